/*
 * Claims gifts on GiftDetActivity as fresh users added to StubServer, then checks both the screen
 * and the server's own data: the gift's code pool, the user's points and coins, and the list of
 * claimed gifts. newUser copies test001's row, which keeps its password for login, and gives the
 * copy a new id and account, so every claim starts with the gift unclaimed. tapClaim clears the
 * shadow dialog and toast before each tap, so the following reads only see what that tap produced.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import gamebox.server.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftDetActivityTest extends AppTest {
    /**
     * Counter that makes each account name in this JVM different.
     */
    private static int users;

    /** A new user of the server stand-in with these points and platform coins, logged in through the app. */
    public static Map<String, Object> newUser(int point, int balance) {
        // Copying keeps test001's own row unchanged.
        Map<String, Object> u = new LinkedHashMap<>(StubServer.row("users", "account", "test001"));
        // Numbers are stored as Double, which the tests rely on when they read balance and point
        // back with a (double) cast.
        u.put("id", (double) StubServer.nextId("users"));
        // The counter plus nanoTime mod 1000, for example giftuser1 followed by up to three
        // digits, so the account is new for the server.
        u.put("account", "giftuser" + (++users) + System.nanoTime() % 1000);
        u.put("token", "");
        u.put("point", (double) point);
        u.put("balance", (double) balance);
        // Once added to the live users table, the account can log in through the app.
        StubServer.table("users").add(u);
        TestSupport.login((String) u.get("account"), (String) u.get("password"));
        return u;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> pool(int giftId) {
        // A copy, so comparisons later in a test still see the pool as it was before the claim.
        return new ArrayList<>((List<Object>) StubServer.row("gifts", "id", giftId).get("novice"));
    }

    /** The code the claim dialog shows, once it is open. */
    public static String claimedCode() {
        // Waits for the claim dialog to show and then reads the code from tv_gift_code.
        assertTrue(pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_code)).getText().toString();
    }

    static GiftDetActivity open(int giftId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetActivity.class)
                .putExtra("id", "" + giftId).putExtra("gamename", "游戏");
        final GiftDetActivity a = Robolectric.buildActivity(GiftDetActivity.class, intent).setup().get();
        // shuliang is filled once the gift detail reply arrives.
        assertTrue(pumpUntil(() -> a.shuliang.getText().length() > 0, 10000));
        return a;
    }

    static void tapClaim(GiftDetActivity a) {
        // Without these resets, getLatestDialog and getTextOfLatestToast could return results from
        // an earlier tap.
        ShadowDialog.reset();
        ShadowToast.reset();
        TestSupport.click(a.duihuan);
    }

    @Test
    public void claimingShowsACodeFromThePoolAndPaysWithPlatformCoins() {
        // 0 points and 100 coins; gift 3 costs 10 platform coins.
        Map<String, Object> user = newUser(0, 100);
        List<Object> before = pool(3);
        GiftDetActivity a = open(3);
        assertEquals("游戏(VIP特权礼包)", a.title.getText().toString());
        assertEquals("剩余：" + before.size(), a.shuliang.getText().toString());
        assertEquals("10平台币兑换", a.tvJifen.getText().toString());
        assertEquals("立即兑换", a.duihuan.getText().toString());

        tapClaim(a);
        String code = claimedCode();
        // The first code in the pool is handed out and then removed from it.
        assertEquals(before.get(0), code);
        assertFalse(pool(3).contains(code));
        // user is the live server row, so the charge shows here: 100 - 10 = 90.
        assertEquals(90.0, (double) user.get("balance"), 0);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // the same gift again: the server refuses and the app shows why
        tapClaim(a);
        assertTrue(pumpUntil(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refused claim takes no code and charges nothing.
        assertEquals(before.size() - 1, pool(3).size());
        assertEquals(90.0, (double) user.get("balance"), 0);

        GiftDetActivity again = open(3);
        assertEquals("已领取", again.duihuan.getText().toString());
        // Reopening the gift shows it as claimed, and the button is disabled.
        assertFalse(again.duihuan.isEnabled());
    }

    @Test
    public void aLoggedOutClaimAsksForLogin() throws Exception {
        // Deleting every UserInfo row logs the user out.
        DbUtils.getDB().delete(UserInfo.class);
        int left = pool(1).size();
        GiftDetActivity a = open(1);
        assertEquals("免费领取", a.tvJifen.getText().toString());
        tapClaim(a);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // After 300 ms of pumping there is still no dialog, and the pool is unchanged.
        TestSupport.pump(300);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(left, pool(1).size());
    }

    @Test
    public void aClaimThePointsDoNotCoverIsRefused() {
        // 20 points against gift 5's price of 30.
        Map<String, Object> user = newUser(20, 0);
        int left = pool(5).size();
        GiftDetActivity a = open(5);
        assertEquals("30积分兑换", a.tvJifen.getText().toString());
        tapClaim(a);
        assertTrue(pumpUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(left, pool(5).size());
        assertEquals(20.0, (double) user.get("point"), 0);
    }

    @Test
    public void myGiftsListTheClaimedOneAndDeletingRemovesIt() {
        newUser(500, 0);
        GiftDetActivity det = open(1);
        tapClaim(det);
        String code = claimedCode();

        final MyGiftActivity a = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.list);
        // The new user has claimed only one gift, so the list holds exactly one row.
        assertTrue(pumpUntil(() -> list.getAdapter().getCount() == 1, 10000));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("激活码：" + code, ((TextView) row.findViewById(R.id.jihuoma)).getText().toString());
        assertEquals("仙剑奇缘(新手礼包)", ((TextView) row.findViewById(R.id.gift_name)).getText().toString());

        ShadowToast.reset();
        row.findViewById(R.id.delete).performClick();
        // Deleting the only record leaves the list empty and shows llError.
        assertTrue(pumpUntil(() -> a.findViewById(R.id.llError).getVisibility() == View.VISIBLE, 10000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // deleting the record does not make the gift claimable again
        GiftDetActivity again = open(1);
        // The server still counts the gift as claimed after the record is deleted.
        assertEquals("已领取", again.duihuan.getText().toString());
    }

    @Test
    public void aGamesGiftListOpensAGiftsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("id", "4").putExtra("name", "枪火前线");
        final GiftListActivity a = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
        assertTrue(pumpUntil(() -> a.list.getAdapter().getCount() == 2, 10000));
        assertEquals("枪火前线", a.title.getText().toString());
        View row = a.list.getAdapter().getView(1, null, a.list);
        assertEquals("特权武器礼包", ((TextView) row.findViewById(R.id.gift_name)).getText().toString());
        assertEquals("20平台币", ((TextView) row.findViewById(R.id.look)).getText().toString());

        // Tapping row 1 starts the detail screen for that gift, whose id is "9".
        a.list.performItemClick(row, 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiftDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("id"));
    }
}
