/*
 * Drives the account-security screens under Robolectric against the in-process StubServer: binding
 * and unbinding a phone by SMS code, the real-name check, password reset, profile edits, avatar
 * upload, Alipay binding and logging out. Each test seeds a user with AccountTest.user and logs in
 * through TestSupport. A tap only records the intent it starts, so started() reads that intent and
 * the test then builds the next screen itself. Server replies arrive asynchronously, so checks on
 * them wait with TestSupport.pumpUntil, with a limit of 10000, and SMS codes are read back from
 * the server log with sms. A user row stays once made, so each test uses its own account name.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.activity.AccountTest.sms;
import static com.elnoren.gamebox.activity.AccountTest.tap;
import static com.elnoren.gamebox.activity.AccountTest.toast;
import static com.elnoren.gamebox.activity.AccountTest.type;
import static com.elnoren.gamebox.activity.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.view.BindPhoneSuccessDialog;
import com.elnoren.gamebox.view.UnbindPhoneSuccessDialog;

import gamebox.server.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Issue 12: the user's own page, phone binding, real-name check, Alipay account, password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends AppTest {
    /**
     * Reads the current text of the view with this id; the view must exist and be a TextView or
     * the cast fails.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last. */
    static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row report two
        // different starts, and with nothing started it returns null and this line throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bindPhoneWithSentCodeThenUnbind() {
        // An empty phone makes this a user with no bound phone, which is why the edit screen's
        // phone row leads to the bind screen below.
        user("phoneless1", "abc12345", "");
        TestSupport.login("phoneless1", "abc12345");
        EditActivity e = Robolectric.buildActivity(EditActivity.class).setup().get();
        assertEquals("未绑定", text(e, R.id.tv_phone));
        tap(e, R.id.rl_bind_phone);
        assertEquals(BindPhoneActivity.class.getName(), started(e));

        // Building by hand stands in for the start recorded just above.
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(b, R.id.et_bind_phone, "13700000021");
        tap(b, R.id.btn_bind_code);
        // The code exists only once the stub server has logged it, so the test waits for that log
        // line before typing it.
        assertTrue(TestSupport.pumpUntil(() -> sms("13700000021") != null, 10000));
        type(b, R.id.et_bind_code, sms("13700000021"));
        tap(b, R.id.btn_bind_submit);
        assertTrue(TestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneSuccessDialog, 10000));
        // The bound number is written into the locally stored login user, not only into the server
        // row.
        assertEquals("13700000021", Utils.getLoginUser().phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind_success_close).performClick();
        // Closing the success dialog finishes the bind screen.
        assertTrue(b.isFinishing());

        // A fresh edit screen rereads the stored user and masks the number, keeping the first
        // three and last four digits: 13700000021 shows as 137****0021.
        e = Robolectric.buildActivity(EditActivity.class).setup().get();
        assertEquals("137****0021", text(e, R.id.tv_phone));
        tap(e, R.id.rl_bind_phone);
        // With a phone bound, the same row now opens the bound-phone screen instead of the bind
        // screen.
        assertEquals(BindedPhoneActivity.class.getName(), started(e));
        BindedPhoneActivity d = Robolectric.buildActivity(BindedPhoneActivity.class).setup().get();
        assertEquals("您绑定的手机号为：137****0021", text(d, R.id.tv_bind_phone));
        tap(d, R.id.btn_unbind_phone);
        // The tip dialog's confirm button is what leads on to the unbind screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm).performClick();
        assertEquals(UnBindPhoneActivity.class.getName(), started(d));

        UnBindPhoneActivity u = Robolectric.buildActivity(UnBindPhoneActivity.class).setup().get();
        assertEquals("137****0021", text(u, R.id.tv_unbind_phone));
        tap(u, R.id.btn_unbind_code);
        // sms alone would return the earlier bind code at once, so the test waits until the newest
        // log line is the unbind send.
        assertTrue(TestSupport.pumpUntil(() -> StubServer.LOG.get(StubServer.LOG.size() - 1).contains("unbind code to 13700000021"), 10000));
        type(u, R.id.et_unbind_code, sms("13700000021"));
        tap(u, R.id.btn_unbind_submit);
        assertTrue(TestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof UnbindPhoneSuccessDialog, 10000));
        // Unbinding clears the phone to an empty string both in the local login user and in the
        // server's users row.
        assertEquals("", Utils.getLoginUser().phone);
        assertEquals("", StubServer.row("users", "account", "phoneless1").get("phone"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unbind_success_ok).performClick();
        // The OK button on the unbind screen's dialog also finishes the earlier bound-phone screen
        // d, and the unbind screen then starts the bind screen.
        assertTrue(d.isFinishing());
        assertEquals(BindPhoneActivity.class.getName(), started(u));
    }

    @Test
    public void wrongSmsCodeRefused() {
        user("phoneless2", "abc12345", "");
        TestSupport.login("phoneless2", "abc12345");
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(b, R.id.et_bind_phone, "13700000022");
        tap(b, R.id.btn_bind_code);
        assertTrue(TestSupport.pumpUntil(() -> sms("13700000022") != null, 10000));
        // Picks a code sure to differ from the one sent: if the real code is 123456 the test types
        // 654321, otherwise 123456.
        type(b, R.id.et_bind_code, sms("13700000022").equals("123456") ? "654321" : "123456");
        tap(b, R.id.btn_bind_submit);
        assertTrue(toast("验证码错误"));
        // A refused code leaves the stored user's phone empty.
        assertEquals("", Utils.getLoginUser().phone);
    }

    @Test
    public void codeRequestThatFailsClosesTheWaitDialog() {
        // This user already has a bound phone; the code request goes to a different number.
        user("phoneuser3", "abc12345", "13700000023");
        TestSupport.login("phoneuser3", "abc12345");
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(b, R.id.et_bind_phone, "13700000024");
        // answering sets the send_sms route's reply to TestSupport.DOWN around this tap, so the
        // code request fails.
        TestSupport.answering("user/send_sms", TestSupport.DOWN, () -> tap(b, R.id.btn_bind_code));
        assertTrue(toast("网络错误"));
        // After the failure, the wait dialog opened for the request must be closed, not left on
        // screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        UnBindPhoneActivity u = Robolectric.buildActivity(UnBindPhoneActivity.class).setup().get();
        TestSupport.answering("user/send_sms", TestSupport.DOWN, () -> tap(u, R.id.btn_unbind_code));
        // The unbind screen's failed request must close its dialog too; no toast is checked here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void realNameCheckStored() {
        user("realname1", "abc12345", "");
        TestSupport.login("realname1", "abc12345");
        EditActivity e = Robolectric.buildActivity(EditActivity.class).setup().get();
        TestSupport.settle();     // its user refresh comes before the check, not after to undo it
        assertEquals("未认证", text(e, R.id.renzheng_state));
        tap(e, R.id.renzheng_lay);
        assertEquals(RenZhengActivity.class.getName(), started(e));

        RenZhengActivity r = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        type(r, R.id.et_name, "李四");
        type(r, R.id.et_idcard, "11010120150101123X");
        tap(r, R.id.ok);
        // The check screen finishes only after the server has accepted the name and number.
        assertTrue(TestSupport.pumpUntil(r::isFinishing, 10000));
        assertEquals(3, Utils.getLoginUser().age_status);      // a minor's ID
        assertEquals("李四", StubServer.row("users", "account", "realname1").get("real_name"));

        // Reopened after the check, the screen shows the stored name and a masked ID in its own
        // text views.
        r = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        assertEquals("李四", text(r, R.id.tvName));
        // The mask keeps only the first and last characters and stars out everything between them.
        assertEquals("1****************X", text(r, R.id.tvIdCard));
        // A new edit screen also reports the check as done.
        assertEquals("已认证", text(Robolectric.buildActivity(EditActivity.class).setup().get(), R.id.renzheng_state));
    }

    @Test
    public void fifteenDigitIdShownMasked() {
        user("realname2", "abc12345", "");
        TestSupport.login("realname2", "abc12345");
        RenZhengActivity r = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        type(r, R.id.et_name, "王五");
        type(r, R.id.et_idcard, "110101800101123");      // the older 15-digit form
        tap(r, R.id.ok);
        assertTrue(TestSupport.pumpUntil(r::isFinishing, 10000));
        r = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        // The run of stars is as long as for an 18-character ID, so this 15-digit number also
        // masks to an 18-character string, keeping only its first and last digits.
        assertEquals("1****************3", text(r, R.id.tvIdCard));
    }

    @Test
    public void passwordChangeThenLogIn() {
        user("forget01", "old12345", "13600000031");
        TestSupport.login("forget01", "old12345");
        EditActivity e = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The change-password row opens the forgot-password screen, which resets the password by
        // SMS code.
        tap(e, R.id.XG_password);
        assertEquals(ForgetPassActivity.class.getName(), started(e));

        ForgetPassActivity f = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(f, R.id.phone, "13600000031");
        tap(f, R.id.yanzheng);
        assertTrue(TestSupport.pumpUntil(() -> sms("13600000031") != null, 10000));
        type(f, R.id.yanzhengma, sms("13600000031"));
        tap(f, R.id.ok);
        // The new-password fields appear only after the code is accepted, so the test waits for
        // onePass to exist.
        assertTrue(TestSupport.pumpUntil(() -> f.findViewById(R.id.onePass) != null, 10000));
        type(f, R.id.onePass, "new12345");
        type(f, R.id.twePass, "new12345");
        tap(f, R.id.next);
        assertTrue(TestSupport.pumpUntil(f::isFinishing, 10000));
        tap(e, R.id.XG_nickname);                                    // still logged in
        AlertDialog nick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(nick).getView()).setText("改密之后");
        nick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toast("修改成功"));
        // Logging in with the new password shows that the server stored it.
        TestSupport.login("forget01", "new12345");
        assertEquals("forget01", Utils.getLoginUser().account);
    }

    @Test
    public void forgotPasswordReplyAfterLeavingDoesNothing() {
        // No one logs in here; the reset screen is used while logged out.
        user("forget02", "old12345", "13600000032");
        ActivityController<ForgetPassActivity> c = Robolectric.buildActivity(ForgetPassActivity.class).setup();
        ForgetPassActivity f = c.get();
        type(f, R.id.phone, "13600000032");
        tap(f, R.id.yanzheng);
        assertTrue(TestSupport.pumpUntil(() -> sms("13600000032") != null, 10000));
        type(f, R.id.yanzhengma, sms("13600000032"));
        CountDownLatch left = new CountDownLatch(1);   // the reply waits until the user has left
        // The real route handler is kept so the finally block can put it back.
        StubServer.Route check = StubServer.ROUTES.get("user/forget_password");
        // The replacement holds each request until left is counted down; if 10 seconds pass first,
        // it returns null without handling the request.
        StubServer.ROUTES.put("user/forget_password", req -> left.await(10, TimeUnit.SECONDS) ? check.handle(req) : null);
        try {
            tap(f, R.id.ok);
            // The reply is held back, so the screen is paused, stopped and destroyed while the
            // request is still open.
            c.pause().stop().destroy();
        } finally {
            // Releasing the latch lets the held request finish after the screen is gone; the route
            // is put back even if the tap throws.
            left.countDown();
            StubServer.ROUTES.put("user/forget_password", check);
        }
        // No assertion follows: the test passes if handling the late reply while settling raises
        // nothing.
        TestSupport.settle();
    }

    @Test
    public void profileAlipayAndLogOut() throws Exception {
        user("profile01", "abc12345", "");
        TestSupport.login("profile01", "abc12345");
        ActivityController<EditActivity> c = Robolectric.buildActivity(EditActivity.class).setup();
        EditActivity e = c.get();
        assertEquals("profile01", text(e, R.id.account));
        // This row later reads 已绑定 once an Alipay account is bound; this user has none yet.
        assertEquals("去绑定", text(e, R.id.renzheng_state1));

        tap(e, R.id.XG_nickname);
        AlertDialog nick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(nick).getView()).setText("新昵称");
        nick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new nickname shows on screen only after the server replies, hence the wait.
        assertTrue(TestSupport.pumpUntil(() -> "新昵称".equals(text(e, R.id.nickname)), 10000));
        tap(e, R.id.xingbie_lay);
        // Item 1 of the gender list is the one the next line expects to show as 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(TestSupport.pumpUntil(() -> "女".equals(text(e, R.id.xingbie)), 10000));
        assertEquals("新昵称", StubServer.row("users", "account", "profile01").get("nickname"));

        // avatar: the picked image is uploaded and served back
        File png = File.createTempFile("head", ".png");
        // A few bytes are enough, because the test checks only that an upload path comes back, not
        // the image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        tap(e, R.id.touxiang);
        // The avatar tap starts a picker for a result; its intent is handed back with the temp
        // file's URI, as if an image had been chosen.
        Intent pick = shadowOf(e).getNextStartedActivityForResult().intent;
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Once the upload completes, the login user's tou field holds the path the server serves
        // it from.
        assertTrue(TestSupport.pumpUntil(() -> Utils.getLoginUser().tou.contains("/files/upload_"), 10000));

        tap(e, R.id.XG_shouhuo);
        assertEquals(ShouHuoActivity.class.getName(), started(e));
        tap(e, R.id.bangding_pay);
        // Each row only records its start; BandPayActivity is then built by hand to bind the
        // account.
        assertEquals(BandPayActivity.class.getName(), started(e));
        BandPayActivity p = Robolectric.buildActivity(BandPayActivity.class).setup().get();
        type(p, R.id.edit_hao, "pay@example.com");
        type(p, R.id.edit_name, "王五");
        type(p, R.id.edit_pass, "wrong123");
        tap(p, R.id.btn_tijiao);
        // The login password must match before an Alipay account is stored.
        assertTrue(toast("登录密码错误"));
        type(p, R.id.edit_pass, "abc12345");
        tap(p, R.id.btn_tijiao);
        assertTrue(TestSupport.pumpUntil(p::isFinishing, 10000));
        assertEquals("pay@example.com", StubServer.row("users", "account", "profile01").get("alipay_account"));
        // Pausing and resuming the edit screen brings up the newly bound state, which the wait
        // then confirms.
        c.pause().resume();
        assertTrue(TestSupport.pumpUntil(() -> "已绑定".equals(text(e, R.id.renzheng_state1)), 10000));

        tap(e, R.id.tuichu);
        // Logging out finishes the screen and clears the stored login user.
        assertTrue(e.isFinishing());
        assertEquals(null, Utils.getLoginUser());
    }
}
