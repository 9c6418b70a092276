/*
 * Exercises the recharge and withdrawal pages that ChongActivity hosts, PayActivity's redirect to
 * login, and the backup discount-recharge fragment, all against StubServer. Users come from
 * loginAs with a set balance and bound account; fields are filled through type. Outcomes are read
 * from toasts and from the server's orders, spends, users and games rows. page() pumps the main
 * looper once, then returns the view of the first attached fragment of the requested class.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.PointsSupport.loginAs;
import static com.elnoren.gamebox.PointsSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.Fragment.PayPtbFragment;
import com.elnoren.gamebox.Fragment.PayZheKouFragment;
import com.elnoren.gamebox.Fragment.PayZheKouFragmentbak;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.FragmentHost;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import gamebox.server.StubServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 15: recharge (answered unpaid) and withdrawal, the two pages of ChongActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {
    /** The view of ChongActivity's page of the given class. */
    static View page(ChongActivity a, Class<? extends Fragment> type) {
        // pump(0) runs pending main-looper work so fragments added during setup are attached
        // before the lookup; if none is an instance of the requested type, the AssertionError
        // names the missing page.
        TestSupport.pump(0);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void payScreenSendsNobodyLoggedInToLogIn() throws Exception {
        // Deleting every stored UserInfo leaves nobody logged in, so confirming payment must send
        // the user to LoginActivity.
        DbUtils.getDB().delete(UserInfo.class);
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("zhanghao", "").putExtra("jine", "10").putExtra("jinbi", "10");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        a.findViewById(R.id.popo).performClick();
        a.findViewById(R.id.queren).performClick();
        // shadowOf(a) reads intents started from this activity, not from the whole application.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeEndsUnpaidWithNoCoins() {
        Map<String, Object> u = loginAs("payer01", 0, 50, "");
        View ptb = page(Robolectric.buildActivity(ChongActivity.class).setup().get(), PayPtbFragment.class);
        // Confirming with no amount entered only shows the prompt; no order is created on the
        // server.
        TestSupport.click(ptb.findViewById(R.id.queren));
        assertTrue(toast("请输入充值金额"));
        assertTrue(StubServer.rows("orders", "user_id", u.get("id")).isEmpty());

        type(ptb, R.id.jine, "30");
        TestSupport.click(ptb.findViewById(R.id.queren));
        // With 30 entered, one order for 30 is recorded with pay_status 0, and the balance stays
        // 50, so a recharge never adds coins.
        assertTrue(toast("支付宝支付不可用，未支付"));
        List<Map<String, Object>> orders = StubServer.rows("orders", "user_id", u.get("id"));
        assertEquals(1, orders.size());
        assertEquals(30.0, StubServer.dbl(orders.get(0).get("pay_amount")), 0);
        assertEquals(0.0, StubServer.dbl(orders.get(0).get("pay_status")), 0);
        assertEquals(50.0, StubServer.dbl(u.get("balance")), 0);
    }

    @Test
    public void withdrawalChecksBalanceAndBoundAccount() {
        Map<String, Object> u = loginAs("payer02", 0, 100, "payer02@example.com");
        ChongActivity a = Robolectric.buildActivity(ChongActivity.class).setup().get();
        // The zhekou tab shows the withdrawal page, so page() looks it up after the click.
        TestSupport.click(a.findViewById(R.id.zhekou));
        View tx = page(a, PayZheKouFragment.class);
        type(tx, R.id.txname, "张三");
        type(tx, R.id.txaccount, "other@example.com");
        // 500 is more than the balance of 100, so this request is refused before the account is
        // compared.
        type(tx, R.id.qian, "500");
        TestSupport.click(tx.findViewById(R.id.queren));
        assertTrue(toast("提现金额不得超过现有平台币"));

        type(tx, R.id.qian, "20");
        TestSupport.click(tx.findViewById(R.id.queren));
        // 20 is within the balance, but the account differs from the one given to loginAs, so the
        // request is refused again.
        assertTrue(toast("支付宝账号或姓名与绑定的不一致"));
        type(tx, R.id.txaccount, "payer02@example.com");
        TestSupport.click(tx.findViewById(R.id.queren));
        assertTrue(toast("提现申请已提交"));
        // The accepted withdrawal takes 100 − 20 = 80 and is logged as a spends row of type 5.
        assertEquals(80.0, StubServer.dbl(u.get("balance")), 0);
        Map<String, Object> spend = StubServer.rows("spends", "user_id", u.get("id")).get(0);
        assertEquals(5.0, StubServer.dbl(spend.get("type")), 0);
    }

    @Test
    public void discountRechargeTakesAGameWithoutADiscount() {
        loginAs("payer03", 0, 0, "");
        // FragmentHost shows the fragment on its own; settle lets its list of discount games load.
        View page = FragmentHost.show(new PayZheKouFragmentbak()).getView();
        TestSupport.settle();                                                   // the games that recharge at a discount
        Map<String, Object> game = StubServer.row("games", "id", 1);
        Object was = game.get("discount");
        try {
            // Game 1's discount is emptied and restored in finally; the page must then show it at
            // 10.0折, the full price, instead of failing.
            game.put("discount", "");                                           // the first listed game's discount is gone
            TestSupport.click(page.findViewById(R.id.xuanze));
            // The game picker is a popup whose content view is the ListView; item 0 is the game
            // whose discount was cleared.
            ListView games = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            games.performItemClick(games, 0, 0);
            TestSupport.settle();
            assertEquals("仙剑奇缘", ((TextView) page.findViewById(R.id.gamename)).getText().toString());
            assertEquals("10.0折", ((TextView) page.findViewById(R.id.bili)).getText().toString());
        } finally {
            game.put("discount", was);
        }
    }
}
