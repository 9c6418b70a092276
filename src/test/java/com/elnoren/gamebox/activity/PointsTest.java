/*
 * Covers the points shop: daily sign-in, redeeming physical and virtual goods, the exchange
 * records and their detail, conversions between points and coins, and the detail page's states for
 * logged-out users and users short of points. Each test makes a user through loginAs with set
 * points and balance, drives the screens in Robolectric, then checks both the text shown and the
 * StubServer rows the action changed. detail() opens a good's page and waits for its
 * available-points line; next(Class) yields the screen a click opened, as these tests use it.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.PointsSupport.loginAs;
import static com.elnoren.gamebox.PointsSupport.next;
import static com.elnoren.gamebox.PointsSupport.toast;
import static com.elnoren.gamebox.PointsSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnoren.gamebox.Fragment.shop.ShopFragment;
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

/** Issue 14: sign-in, redeeming goods, records and their detail, conversions. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends AppTest {
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ShopDetActivity detail(String id) {
        ShopDetActivity a = Robolectric.buildActivity(ShopDetActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The wait's result is not asserted; a page that never loads fails later, on its text
        // checks.
        TestSupport.pumpUntil(() -> text(a, R.id.keyongjifen).startsWith("可用"), 10000);
        return a;
    }

    /** The shop page's points open 我的积分; one sign-in a day, a second one is refused. */
    @Test
    public void signInOnceADay() {
        Map<String, Object> u = loginAs("points01", 100, 0, "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches ShopFragment to the bare host at once, so its views can be looked up
        // straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        TestSupport.pumpUntil(() -> "100".equals(text(host, R.id.jifen)), 10000);
        TestSupport.click(host.findViewById(R.id.jifen));
        MyJiFenActivity a = next(MyJiFenActivity.class);
        GridView days = a.findViewById(R.id.sign_grid);
        // The grid must hold 7 day cells, and the points must come from the loaded reply, before
        // signing in.
        assertTrue(TestSupport.pumpUntil(() -> days.getAdapter().getCount() == 7 && "100".equals(text(a, R.id.jifen)), 10000));
        assertEquals("签到", text(a, R.id.qiandao));

        TestSupport.click(a.findViewById(R.id.qiandao));
        // A sign-in adds 10 points, 100 → 110, and changes the button's text; a second tap is
        // refused and the server's point stays 110.
        assertTrue(toast("签到成功，获得10积分"));
        assertTrue(TestSupport.pumpUntil(() -> "110".equals(text(a, R.id.jifen)) && "已签到".equals(text(a, R.id.qiandao)), 10000));
        TestSupport.click(a.findViewById(R.id.qiandao));
        assertTrue(toast("今日已签到，明天再来吧"));
        assertEquals(110.0, StubServer.dbl(u.get("point")), 0);
        // opened again, the page lists the sign-in among the points earned
        MyJiFenActivity again = Robolectric.buildActivity(MyJiFenActivity.class).setup().get();
        ListView earned = again.findViewById(R.id.jf_listview);
        assertTrue(TestSupport.pumpUntil(() -> earned.getAdapter().getCount() == 1, 10000));
        assertEquals("每日签到", ((TextView) earned.getAdapter().getView(0, null, earned).findViewById(R.id.name)).getText().toString());
    }

    /** A physical good goes to the default address; the record shows it and the points are spent. */
    @Test
    public void redeemToDefaultAddress() {
        Map<String, Object> u = loginAs("points02", 1000, 0, "");
        // The address row is put straight into the server's addresses table with is_default 1, so
        // the redemption popup fills it in.
        Map<String, Object> addr = new LinkedHashMap<>();
        addr.put("id", StubServer.nextId("addresses"));
        addr.put("user_id", u.get("id"));
        addr.put("name", "李四");
        addr.put("phone", "13800000000");
        addr.put("shiqu", "浙江省");
        addr.put("address", "杭州市西湖路1号");
        addr.put("is_default", 1);
        StubServer.table("addresses").add(addr);

        ShopDetActivity a = detail("4");
        assertEquals("可用积分：1000", text(a, R.id.keyongjifen));
        TestSupport.click(a.findViewById(R.id.duihuan));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView name = popup.getContentView().findViewById(R.id.name);
        // The popup fills in the address from its own asynchronous reply, so the confirm waits
        // until the name appears.
        assertTrue(TestSupport.pumpUntil(() -> "李四".equals(name.getText().toString()), 10000));
        TestSupport.click(popup.getContentView().findViewById(R.id.duihuan));
        assertTrue(toast("兑换成功"));
        // Good 4 costs 800: 1000 − 800 = 200, matching the -800积分 shown in the record.
        assertEquals(200.0, StubServer.dbl(u.get("point")), 0);

        MyDHJLActivity records = next(MyDHJLActivity.class);
        ListView list = records.findViewById(R.id.jl_listview);
        assertTrue(TestSupport.pumpUntil(() -> list.getAdapter().getCount() == 1, 10000));
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("定制鼠标垫", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("-800积分", ((TextView) row.findViewById(R.id.jifen)).getText().toString());
        assertTrue(TestSupport.pumpUntil(() -> "800".equals(text(records, R.id.jifen)), 10000));
        Map<String, Object> rec = StubServer.rows("buy_records", "user_id", u.get("id")).get(0);
        // The stored address is shiqu followed directly by address, with no separator.
        assertEquals("浙江省杭州市西湖路1号", rec.get("address"));
    }

    /** A virtual good is confirmed in DuihuanDialog; its record opens the detail with the code. */
    @Test
    public void redeemVirtualGoodAndReadItsCode() {
        // Good 6 is paid from the balance rather than points, 100 − 15 = 85, and is confirmed in a
        // dialog instead of a popup.
        Map<String, Object> u = loginAs("points03", 0, 100, "");
        ShopDetActivity a = detail("6");
        TestSupport.click(a.findViewById(R.id.duihuan));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.queren));
        assertTrue(toast("兑换成功"));
        assertEquals(85.0, StubServer.dbl(u.get("balance")), 0);

        MyDHJLActivity records = next(MyDHJLActivity.class);
        ListView list = records.findViewById(R.id.jl_listview);
        assertTrue(TestSupport.pumpUntil(() -> list.getAdapter().getCount() == 1, 10000));
        // performItemClick is given a freshly inflated row as the clicked view; the detail that
        // opens must show the record's code.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        DHXQActivity det = next(DHXQActivity.class);
        assertTrue(TestSupport.pumpUntil(() -> "VIP-M8K2-Q7".equals(text(det, R.id.jihuoma)), 10000));
        assertEquals("视频会员月卡", text(det, R.id.name));
    }

    /** Points to coins at the server's ratio: both balances change. */
    @Test
    public void conversionChangesBothBalances() {
        Map<String, Object> u = loginAs("points04", 300, 10, "");
        DHPTBActivity a = Robolectric.buildActivity(DHPTBActivity.class).setup().get();
        // At 10:1, 5 coins cost 50 points: points 300 − 50 = 250, balance 10 + 5 = 15.
        assertTrue(TestSupport.pumpUntil(() -> "10:1".equals(text(a, R.id.bili)) && "300".equals(text(a, R.id.jifen)), 10000));
        type(a, R.id.shuliang, "5");
        assertEquals("50", text(a, R.id.xhjifen));
        TestSupport.click(a.findViewById(R.id.duihuan));
        assertTrue(toast("兑换成功"));
        assertEquals(250.0, StubServer.dbl(u.get("point")), 0);
        assertEquals(15.0, StubServer.dbl(u.get("balance")), 0);
        // an amount past an int is worked out in full on both conversion screens
        type(a, R.id.shuliang, "300000000000");
        assertEquals("3000000000000", text(a, R.id.xhjifen));
        DHJFActivity b = Robolectric.buildActivity(DHJFActivity.class).setup().get();
        // DHJFActivity works at 1:10, so the same amount gives the same product in xhptb.
        assertTrue(TestSupport.pumpUntil(() -> "1:10".equals(text(b, R.id.bili)), 10000));
        type(b, R.id.shuliang, "300000000000");
        assertEquals("3000000000000", text(b, R.id.xhptb));
    }

    /** A good tapped while a pull-to-refresh of the shop waits for its reply still opens its detail. */
    @Test
    public void shopRowTappedDuringRefreshOpensItsDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        GridView grid = host.findViewById(R.id.data);
        assertTrue(TestSupport.pumpUntil(() -> grid.getAdapter().getCount() > 0, 10000));
        android.view.View pull = host.findViewById(R.id.springview);
        // A press at y 0 and a release at y 1000 on the springview act as a pull that starts a
        // refresh; item 0 is tapped while that refresh still waits for its reply.
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        pull.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 1000, 0));
        grid.performItemClick(null, 0, 0);
        assertEquals(ShopDetActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened logged out, the detail asks for a login; back from logging in, enough points enable 立即兑换. */
    @Test
    public void loginOnTheWayEnablesRedeeming() throws Exception {
        // Deleting every stored UserInfo leaves the detail page opening logged out.
        com.elnoren.Tools.DbUtils.getDB().delete(com.elnoren.bean.UserInfo.class);
        org.robolectric.android.controller.ActivityController<ShopDetActivity> c =
                Robolectric.buildActivity(ShopDetActivity.class, new Intent().putExtra("id", "4")).setup();
        assertTrue(TestSupport.pumpUntil(() -> "请先登录".equals(text(c.get(), R.id.duihuan)), 10000));
        // The page is paused before logging in and resumed after, so the only way it learns of the
        // login is on resume.
        c.pause();
        loginAs("points06", 1000, 0, "");
        c.resume();
        assertTrue(TestSupport.pumpUntil(() -> "可用积分：1000".equals(text(c.get(), R.id.keyongjifen)), 10000));
        assertEquals("立即兑换", text(c.get(), R.id.duihuan));
        assertTrue(c.get().findViewById(R.id.duihuan).isEnabled());
    }

    /** Too few points: the detail page refuses, and so does the server when points drop meanwhile. */
    @Test
    public void tooFewPointsRefused() {
        Map<String, Object> u = loginAs("points05", 1000, 0, "");
        // Good 2 costs more than 1000 points, so the button reads 积分不足 and is disabled.
        ShopDetActivity dear = detail("2");
        assertEquals("积分不足", text(dear, R.id.duihuan));
        assertFalse(dear.findViewById(R.id.duihuan).isEnabled());

        Map<String, Object> addr = new LinkedHashMap<>();
        addr.put("id", StubServer.nextId("addresses"));
        addr.put("user_id", u.get("id"));
        addr.put("name", "王五");
        addr.put("phone", "13900000000");
        addr.put("shiqu", "北京市");
        addr.put("address", "长安街1号");
        addr.put("is_default", 1);
        StubServer.table("addresses").add(addr);
        ShopDetActivity a = detail("4");
        TestSupport.click(a.findViewById(R.id.duihuan));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView name = popup.getContentView().findViewById(R.id.name);
        assertTrue(TestSupport.pumpUntil(() -> "王五".equals(name.getText().toString()), 10000));
        // The user's points drop to 500 on the server after the popup opened but before
        // confirming; the server refuses, leaving points unchanged and no buy_records row.
        u.put("point", 500.0);
        TestSupport.click(popup.getContentView().findViewById(R.id.duihuan));
        assertTrue(toast("积分不足"));
        assertEquals(500.0, StubServer.dbl(u.get("point")), 0);
        assertTrue(StubServer.rows("buy_records", "user_id", u.get("id")).isEmpty());
    }
}
