/*
 * Tests logging in, the recent-accounts popup, the third-party button, registering by account name
 * or by phone (with and without a real-name step) and the agreement page, all against StubServer.
 * It also holds static helpers that AccountSecurityTest imports: user seeds a server row once, sms
 * reads the latest code from the server log, type and tap drive views, toast waits for a toast and
 * logout wipes the stored login. Screens are built one at a time with Robolectric, because a tap
 * only records the start, and asynchronous replies are awaited with TestSupport.pumpUntil.
 */
package com.elnoren.gamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.Tools.Utils;
import com.elnoren.bean.AccountBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import gamebox.server.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: log in, recent accounts, third-party buttons, register by account or phone, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    /** A user row kept by the server stand-in (made once per JVM). */
    static void user(String account, String password, String phone) {
        // Returns early when the account exists, so repeated calls in one run keep the first row,
        // with its password and phone.
        if (StubServer.row("users", "account", account) != null) return;
        Map<String, Object> u = new LinkedHashMap<>();
        // The id comes from the stub's own counter for the users table.
        u.put("id", StubServer.nextId("users"));
        u.put("account", account);
        u.put("password", password);
        // The nickname starts out equal to the account name.
        u.put("nickname", account);
        u.put("phone", phone);
        StubServer.table("users").add(u);
    }

    /** The last SMS code the server stand-in "sent" to phone (from its log). */
    static String sms(String phone) {
        // Scans the log under its lock, newest line first, so the most recent code for the number
        // wins.
        synchronized (StubServer.LOG) {
            for (int i = StubServer.LOG.size() - 1; i >= 0; i--) {
                String line = StubServer.LOG.get(i);
                // The code is the last space-separated word of the matching line: a line ending "
                // to 13700000021: 482913" yields 482913.
                if (line.contains(" to " + phone + ": ")) return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        // null means no code has been logged for this number yet, which is what callers poll for.
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        TestSupport.click(a.findViewById(id));
    }

    static boolean toast(String text) {
        // Waits until the newest toast has exactly this text; an earlier toast with the same text
        // still counts as a match.
        return TestSupport.pumpUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    static void logout() {
        try {
            // Deleting every stored UserInfo row leaves no logged-in user, as the tests that
            // follow assert.
            DbUtils.getDB().delete(UserInfo.class);
        } catch (Exception e) {
            // Wrapped so tests can call logout without declaring the checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void logInWrongPasswordThenRight() throws Exception {
        user("player01", "abc12345", "");
        TestSupport.login("player01", "abc12345");
        // The client keeps exactly the token the server stored on the user's row.
        assertEquals(StubServer.str(StubServer.row("users", "account", "player01").get("token")), Utils.getLoginUser().token);
        // Logging in as test001 last makes it the newest recent account before the logout.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());   // already logged in
        TestSupport.login("test001", "abc12345");     // the seeded user
        logout();

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("test001", ((EditText) a.findViewById(R.id.ed_hao)).getText().toString());  // the last account
        type(a, R.id.ed_hao, "player01");
        type(a, R.id.ed_pass, "wrong999");
        tap(a, R.id.te_login);
        // A wrong password leaves no user logged in, as the next line checks.
        assertTrue(toast("密码错误"));
        assertNull(Utils.getLoginUser());

        // the recent-accounts popup lists the newest first; a row fills the account field
        tap(a, R.id.btn_xiala);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.listview);
        // Row 1 is player01, because test001, logged in later, sits at row 0.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("player01", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Clearing the field first shows that the row click itself fills it in.
        type(a, R.id.ed_hao, "");
        list.performItemClick(row, 1, 1);
        assertEquals("player01", ((EditText) a.findViewById(R.id.ed_hao)).getText().toString());
        assertTrue(!popup.isShowing());

        type(a, R.id.ed_pass, "abc12345");
        tap(a, R.id.te_login);
        assertTrue(TestSupport.pumpUntil(a::isFinishing, 10000));
        assertEquals("player01", Utils.getLoginUser().account);
        for (AccountBean saved : DbUtils.getDB().findAll(AccountBean.class)) {
            assertNull(saved.pass);                             // the recent accounts keep no password
        }
    }

    @Test
    public void emptyFieldsRefusedAndLinks() throws Exception {
        logout();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.ed_hao, "test001");
        type(a, R.id.ed_pass, "");
        tap(a, R.id.te_login);
        // An empty password is refused before any request is sent, so the toast is checked at once
        // without waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        tap(a, R.id.lebazhuce);
        assertEquals(RegisterAccActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.zhuce);
        assertEquals(RegisterPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.forget_password);
        assertEquals(ForgetPassActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        RegisterAccActivity r = Robolectric.buildActivity(RegisterAccActivity.class).setup().get();
        tap(r, R.id.next);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        // the agreement, from both register screens: a page of the server the app is set to, with its terms
        RegisterPhoneActivity p = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        for (Activity from : new Activity[]{r, p}) {
            tap(from, R.id.xieyi);
            // The agreement screen is built from the intent the register screen started, so
            // whatever that intent carries is passed on.
            XieYiActivity x = Robolectric.buildActivity(XieYiActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            String page = shadowOf((WebView) x.findViewById(R.id.webview)).getLastLoadedUrl();
            // The page must be served from the configured server, which is the gamebox.server
            // property with its app.php/ part removed.
            assertTrue(page, page.startsWith(System.getProperty("gamebox.server").replace("app.php/", "")));
            // The page is fetched from the stub server to check its heading and the term stored in
            // its agreement table.
            try (java.io.InputStream in = new java.net.URL(page).openStream()) {
                String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                assertTrue(html, html.contains("<h3>用户协议</h3>") && html.contains(StubServer.str(StubServer.table("agreement").get(0).get("term"))));
            }
        }
    }

    @Test
    public void thirdPartyLoginIsNotAvailable() {
        logout();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The third-party row becomes visible only after an asynchronous step, so the test waits
        // for it.
        assertTrue(TestSupport.pumpUntil(() -> a.findViewById(R.id.layout_third_login).getVisibility() == View.VISIBLE, 10000));
        tap(a, R.id.btn_third_qq);
        // The sign-in reports the authorisation as cancelled and logs nobody in.
        assertTrue(toast("已取消授权"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());     // 正在处理... closes with the sign-in
        assertNull(Utils.getLoginUser());
    }

    @Test
    public void registerAccountThenLogIn() {
        RegisterAccActivity r = Robolectric.buildActivity(RegisterAccActivity.class).setup().get();
        type(r, R.id.edt_account, "test001");
        type(r, R.id.edt_password, "pass1234");
        type(r, R.id.edt_password1, "pass1234");
        tap(r, R.id.next);
        // The seeded account name is taken, so registration is refused.
        assertTrue(toast("账号已存在"));

        // Only the account changes; the passwords typed earlier stay in their fields.
        type(r, R.id.edt_account, "newbie01");
        tap(r, R.id.next);
        assertTrue(TestSupport.pumpUntil(r::isFinishing, 10000));
        assertEquals("newbie01", Utils.getLoginUser().account);    // registered and logged in
        // The new account's password works for a fresh login.
        TestSupport.login("newbie01", "pass1234");
        assertEquals("newbie01", Utils.getLoginUser().account);
    }

    @Test
    public void registerByPhoneWithSentCode() {
        RegisterPhoneActivity r = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        TextView next = r.findViewById(R.id.next);
        // The next button gets its listener only later, so the test waits before using the form.
        assertTrue(TestSupport.pumpUntil(next::hasOnClickListeners, 10000));
        type(r, R.id.edt_phone, "13800000011");
        tap(r, R.id.tv_code);
        assertTrue(TestSupport.pumpUntil(() -> sms("13800000011") != null, 10000));
        type(r, R.id.edt_password, "pass1234");
        type(r, R.id.edt_password1, "pass1234");
        // Chooses a code sure to differ from the one sent: 111111 if the real one is 000000, and
        // 000000 otherwise.
        type(r, R.id.edt_code, "000000".equals(sms("13800000011")) ? "111111" : "000000");
        tap(r, R.id.next);
        assertTrue(toast("验证码错误"));

        type(r, R.id.edt_code, sms("13800000011"));
        tap(r, R.id.next);
        assertTrue(TestSupport.pumpUntil(r::isFinishing, 10000));
        assertEquals("13800000011", Utils.getLoginUser().phone);
        // The phone number and password then work for a fresh login.
        TestSupport.login("13800000011", "pass1234");
    }

    @Test
    public void registerByPhoneThroughRealName() {
        // Turns on real-name registration in the stub's settings row; the finally block turns it
        // off again so later tests see the usual flow.
        StubServer.table("settings").get(0).put("real_register_status", 1);
        try {
            RegisterPhoneActivity r = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
            TextView next = r.findViewById(R.id.next);
            // The button's label becomes 下一步 once the setting has been read, so the test waits for
            // that before filling the form.
            assertTrue(TestSupport.pumpUntil(() -> "下一步".equals(next.getText().toString()), 10000));
            type(r, R.id.edt_phone, "13800000012");
            tap(r, R.id.tv_code);
            assertTrue(TestSupport.pumpUntil(() -> sms("13800000012") != null, 10000));
            type(r, R.id.edt_code, sms("13800000012"));
            type(r, R.id.edt_password, "pass1234");
            type(r, R.id.edt_password1, "pass1234");
            tap(r, R.id.next);
            // With the setting on, submitting starts the real-name screen for a result instead of
            // registering at once.
            assertTrue(TestSupport.pumpUntil(() -> shadowOf(r).peekNextStartedActivityForResult() != null, 10000));
            Intent i = shadowOf(r).getNextStartedActivityForResult().intent;

            RealNameActivity n = Robolectric.buildActivity(RealNameActivity.class, i).setup().get();
            type(n, R.id.edt_realName, "张三");
            type(n, R.id.edt_idCard, "110101199013011234");          // month 13: no ID number, no account
            tap(n, R.id.btn_ok);
            assertTrue(toast("姓名或身份证号有误"));
            // A refused ID creates no account for the phone.
            assertNull(StubServer.row("users", "phone", "13800000012"));
            type(n, R.id.edt_idCard, "110101199001011234");
            tap(n, R.id.btn_ok);
            assertTrue(TestSupport.pumpUntil(n::isFinishing, 10000));
            // On success the real-name screen finishes with RESULT_OK, and the new user is logged
            // in with the name and the age_status of 2 checked below.
            assertEquals(Activity.RESULT_OK, shadowOf(n).getResultCode());
            assertEquals("张三", Utils.getLoginUser().real_name);
            assertEquals(2, Utils.getLoginUser().age_status);
            assertNotNull(StubServer.row("users", "phone", "13800000012"));
        } finally {
            StubServer.table("settings").get(0).put("real_register_status", 0);
        }
    }
}
