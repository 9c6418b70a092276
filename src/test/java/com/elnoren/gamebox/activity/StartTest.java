/*
 * Exercises the launch path, WelcomeActivity and then MainActivity, with the storage and
 * phone-state permissions granted before each test. launchAndWait builds the splash and pumps
 * until either an activity was started or a dialog is showing, so a test can tell the privacy
 * prompt from a direct start. The other tests check MainActivity's tabs, the lifetime of its
 * network receiver, the update dialog and the start-up popup. They also check that failed
 * requests, or a splash left early, open nothing. Changed StubServer settings and routes are
 * restored in finally blocks or limited to a TestSupport.answering call.
 */
package com.elnoren.gamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.view.VersionDialog;

import gamebox.server.StubServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    /**
     * Set in grant before each test; its shadow holds the started activities and the registered
     * receivers that the tests inspect.
     */
    Application app;

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that the launch path's permission checks find them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private Intent launchAndWait() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The result of pumpUntil is not checked; on a timeout the method returns whatever was
        // started, which may be null.
        TestSupport.pumpUntil(() -> shadowOf(app).peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()), 15000);
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only activities started after this one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksForPrivacyConsentAndTheNextGoesStraightToTheMainScreen() {
        // On the first launch nothing is started; the privacy dialog shows instead.
        assertEquals(null, launchAndWait());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        String tips = ((TextView) privacy.findViewById(R.id.tv_privacy_tips)).getText().toString();
        assertTrue(tips, tips.contains("《用户协议》") && tips.contains("《隐私政策》"));
        // Accepting starts MainActivity, and the second launch below relies on that consent having
        // been kept.
        privacy.findViewById(R.id.btn_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Intent second = launchAndWait();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        // Passes only if no dialog other than the privacy one is showing after the second launch.
        assertFalse(ShadowDialog.getLatestDialog() != privacy && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTabsSwitchThePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_content);
        main.findViewById(R.id.rb_gifts).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.rb_shop).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.rb_mcenter).performClick();
        // The member-centre tab is pager index 4.
        assertEquals(4, pager.getCurrentItem());
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theMainScreenListensForNetworkChangesUntilItCloses() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The NetWorkBroadcast receiver is registered once MainActivity is set up, and destroying
        // the activity must unregister it.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof http.NetWorkBroadcast));
        c.pause().stop().destroy();
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof http.NetWorkBroadcast));
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerServerVersion() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the server's normal version, two seconds of pumping show no VersionDialog.
        TestSupport.pump(2000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);

        // The original values are kept so that finally can put them back for later tests.
        Object version = StubServer.settings().get("version"), name = StubServer.settings().get("version_name");
        StubServer.settings().put("version", "2");
        StubServer.settings().put("version_name", "2.0");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // versionDialog searches all shown dialogs, not just the latest, for a showing
            // VersionDialog.
            assertTrue(TestSupport.pumpUntil(() -> versionDialog() != null, 10000));
            assertEquals("最新版本：2.0", ((TextView) versionDialog().findViewById(R.id.version_msg)).getText().toString());
        } finally {
            StubServer.settings().put("version", version);
            StubServer.settings().put("version_name", name);
        }
    }

    @Test
    public void theMainScreenStaysWhenItsVersionOrPopupRequestFails() {
        MainActivity[] main = new MainActivity[2];
        // The first activity's base/about_us request gets a 500; the second activity's base/dialog
        // route is TestSupport.DOWN. Neither activity may finish.
        TestSupport.answering("base/about_us", req -> StubServer.fail(500, "服务器错误"),
                () -> main[0] = Robolectric.buildActivity(MainActivity.class).setup().get());
        TestSupport.answering("base/dialog", TestSupport.DOWN,
                () -> main[1] = Robolectric.buildActivity(MainActivity.class).setup().get());
        assertFalse(main[0].isFinishing() || main[1].isFinishing());
    }

    @Test
    public void aSplashLeftBeforeItsThreeSecondsOpensNothing() {
        ActivityController<WelcomeActivity> replied = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Lets the first splash receive its picture, so its three-second wait is running when it
        // is left.
        TestSupport.settle();                                   // its picture came: the three seconds run
        leave(replied);
        CountDownLatch left = new CountDownLatch(1);
        StubServer.Route picture = StubServer.ROUTES.get("user/open_picture");
        // The second splash's picture request is held until that splash has been left, then
        // answered normally, so the reply lands on a finished activity.
        TestSupport.answering("user/open_picture", req -> left.await(10, TimeUnit.SECONDS) ? picture.handle(req) : null, () -> {
            leave(Robolectric.buildActivity(WelcomeActivity.class).setup());     // left before its picture came
            left.countDown();
        });
        // Pumps past the three seconds: neither splash may start an activity or show a dialog.
        TestSupport.pump(4000);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private static void leave(ActivityController<WelcomeActivity> splash) {
        // finish() stands for a back press, then the lifecycle is driven through to destroy.
        splash.get().finish();                                  // back
        splash.pause().stop().destroy();
    }

    static Dialog versionDialog() {
        // Returns the first showing VersionDialog among all shown dialogs, or null if there is
        // none.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionDialog && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void theStartUpPopupOpensTheDiscountZone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for a showing dialog that contains a start_img view, which marks the start-up
        // popup.
        assertTrue(TestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.start_img) != null, 10000));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.start_img));
        assertEquals(DiscountZoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
