/*
 * Keeps a reference to the activity itself, set in onCreate. getActivity returns null if it is
 * called before onCreate has run.
 */
package com.elnoren.gamebox.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
    }

    public Activity getActivity() {
        return activity;
    }

}
