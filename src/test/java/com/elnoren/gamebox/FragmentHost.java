/*
 * Hosts a single fragment for a test. show() stores it in the static next and builds this activity
 * through setup(). onCreate then adds it to a FrameLayout with commitNow, so the fragment's view
 * exists when show() returns.
 */
package com.elnoren.gamebox;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

/** Shows one of the main screen's pages on its own, as MainActivity's pager does. */
public class FragmentHost extends FragmentActivity {
    /**
     * Read by the next onCreate; calls of show() must not overlap.
     */
    static Fragment next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.R.id.custom);
        setContentView(frame);
        // commitNow adds the fragment at once instead of on a later looper pass.
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, next).commitNow();
    }

    public static <T extends Fragment> T show(T fragment) {
        next = fragment;
        // setup() runs create, start and resume, which calls onCreate above.
        Robolectric.buildActivity(FragmentHost.class).setup();
        return fragment;
    }
}
