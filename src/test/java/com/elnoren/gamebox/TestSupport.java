package com.elnoren.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.activity.LoginActivity;

import gamebox.server.StubServer;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the server stand-in (once per JVM) and pumping the main looper. */
public final class TestSupport {
    private TestSupport() { }

    /** Starts the server stand-in and points gamebox.server at it; call before the app loads HttpCom. */
    public static StubServer server() {
        try {
            return StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (xUtils and Glide post from their own threads). */
    public static boolean pumpUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return false; }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Lets the replies of the requests a screen made arrive: pumps for the given time. */
    public static void pump(long millis) {
        pumpUntil(() -> false, millis);
    }

    /**
     * Ends a test only after every reply it caused has run: pumps until xUtils' request threads have been
     * idle for a while (a reply that sends the next request keeps them busy), so no late reply reaches the
     * next test's screens.
     */
    public static void settle() {
        int[] quiet = {0};
        if (!pumpUntil(() -> (quiet[0] = requestsRunning() ? 0 : quiet[0] + 1) > 5, 20000)) {
            throw new AssertionError("requests still running");
        }
    }

    private static boolean requestsRunning() {
        try {
            for (String name : new String[] {"HTTP_EXECUTOR", "CACHE_EXECUTOR"}) {
                java.lang.reflect.Field f = org.xutils.http.HttpTask.class.getDeclaredField(name);
                f.setAccessible(true);
                java.util.concurrent.ThreadPoolExecutor e = ((org.xutils.common.task.PriorityExecutor) f.get(null)).getThreadPoolExecutor();
                if (e.getActiveCount() > 0 || !e.getQueue().isEmpty()) return true;
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A route that fails as a network does: HTTP 503 and no reply. */
    public static final StubServer.Route DOWN = req -> {
        req.exchange.sendResponseHeaders(503, -1);
        req.exchange.close();
        return null;
    };

    /** Runs r, and settles, while the server stand-in answers the action (lower case) by route. */
    public static void answering(String action, StubServer.Route route, Runnable r) {
        StubServer.Route given = StubServer.ROUTES.put(action, route);
        try {
            r.run();
            settle();
        } finally {
            StubServer.ROUTES.put(action, given);
        }
    }

    /** Advances the clock for timers and postDelayed work. */
    public static void advance(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * Logs in through the real LoginActivity (any user logged in before is logged out first): types
     * account and password, taps 登录 and pumps until the UserInfo row exists. Needs server() first.
     */
    public static void login(String account, String password) {
        try {
            DbUtils.getDB().delete(UserInfo.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ed_hao)).setText(account);
        ((EditText) a.findViewById(R.id.ed_pass)).setText(password);
        click(a.findViewById(R.id.te_login));
        if (!pumpUntil(() -> Utils.getLoginUser() != null, 10000)) {
            throw new AssertionError("log in as " + account + " failed");
        }
    }

    /**
     * Taps a view. ButterKnife's bindings ignore a tap until the main looper has run the re-enable
     * that the previous tap posted; Robolectric drops that post when a test ends, so it is undone here.
     */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }
}
