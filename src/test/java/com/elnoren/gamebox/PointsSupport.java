package com.elnoren.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import gamebox.server.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the points and recharge tests: own users on the server stand-in, typing, tapping, toasts. */
public final class PointsSupport {
    private PointsSupport() { }

    /** A user of the server stand-in with the given points, coins and bound Alipay account, logged in. */
    public static Map<String, Object> loginAs(String account, double point, double balance, String alipay) {
        Map<String, Object> u = StubServer.row("users", "account", account);
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("id", StubServer.nextId("users"));
            u.put("account", account);
            u.put("password", "abc12345");
            u.put("nickname", account);
            StubServer.table("users").add(u);
        }
        u.put("point", point);
        u.put("balance", balance);
        u.put("alipay_account", alipay);
        u.put("alipay_name", alipay.isEmpty() ? "" : "张三");
        TestSupport.login(account, "abc12345");
        return u;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static boolean toast(String text) {
        return TestSupport.pumpUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** The activity that a's last startActivity opened, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) throw new AssertionError("not started: " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
