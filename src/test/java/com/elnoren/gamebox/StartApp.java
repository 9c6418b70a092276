/*
 * Runs one walk through the app's start-up and records each screen. arrive() lets replies and
 * timers run on a mixed real and simulated clock. show() prints a screen's visible texts, gathered
 * by collect(), and saves its drawing as a PNG. The walk follows the launch intent to the splash
 * and an optional privacy dialog. It then opens the activity the splash starts, closes an optional
 * popup, and visits each main tab in turn.
 */
package com.elnoren.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnoren.gamebox.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric against the server stand-in: the launcher (splash), the privacy dialog,
 * then the main screen and its five tabs. Prints each screen's visible texts and writes its PNG under
 * target/screens/. Not part of the plain test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * A path relative to the working directory.
     */
    static final File OUT = new File("target/screens");

    @BeforeClass
    public static void server() {
        TestSupport.server();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the splash from asking for them.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        arrive(1500);
        show(splash.getWindow().getDecorView(), "01-splash");
        // Waits until the splash shows a dialog or starts the next activity; the result is not
        // checked.
        TestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != null
                || shadowOf(app).peekNextStartedActivity() != null, 10000);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            show(privacy.getWindow().getDecorView(), "02-privacy");
            privacy.findViewById(R.id.btn_enter).performClick();
        }
        // The activity the splash started, built below from its class name with the same intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        arrive(2500);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Compared with privacy so the dialog already handled is not taken for the popup.
        if (popup != privacy && popup != null && popup.isShowing()) {      // the start-up popup
            show(popup.getWindow().getDecorView(), "03-popup");
            popup.findViewById(R.id.close).performClick();
        }
        String[] tabs = {"rb_home", "rb_gifts", "rb_shop", "rb_information", "rb_mcenter"};
        for (int i = 0; i < tabs.length; i++) {
            // Looked up by name; an unknown name gives id 0, findViewById returns null and the tab
            // is skipped.
            int id = app.getResources().getIdentifier(tabs[i], "id", app.getPackageName());
            RadioButton tab = main.findViewById(id);
            if (i == 3) {
                // the information tab button opens the categories; its page is reached by a swipe
                ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3, false);
            } else if (tab != null) {
                tab.performClick();
            }
            arrive(2500);
            // Screens 04 to 08 follow the tab order.
            show(main.getWindow().getDecorView(), String.format("%02d-main-%s", 4 + i, tabs[i]));
        }
    }

    /** Lets the server's replies and pictures arrive (Glide sizes its views on a drawn frame: the clock runs on). */
    static void arrive(long millis) {
        // Runs on real time: each pass pumps for 20 ms and then moves the looper clock 100 ms, so
        // the clock runs at most five times faster than real time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            TestSupport.pump(20);
            TestSupport.advance(java.time.Duration.ofMillis(100));
        }
    }

    static void show(View root, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + name + " (" + root.getContext().getClass().getSimpleName() + ")" + ": " + String.join(" | ", texts));
        // createBitmap rejects a zero size, so an unlaid view still gets a 1 x 1 bitmap.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));                                 // a picture's fade-in starts at its first draw
        // One simulated second lets the fade-ins finish before the second draw, which is the one
        // saved.
        TestSupport.advance(java.time.Duration.ofSeconds(1));
        root.draw(new Canvas(bmp));
        OUT.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(OUT, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    static void collect(View v, List<String> out) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        // Skips views that are not shown or that start right of, end left of, or start below the
        // window; returning prunes a whole subtree, such as a pager page laid out to the right.
        if (!v.isShown() || at[0] >= root.getWidth() || at[0] + v.getWidth() <= 0 || at[1] >= root.getHeight()) return;
        // Texts are collected depth-first, in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
