/*
 * Robolectric tests of MyFragment, the user panel. A logged-in user's figures are compared with
 * the StubServer users and bind_coins rows. When logged out, taps lead to LoginActivity, and a
 * login made after the panel opened refreshes it. next() reads the started intents in order, so
 * each test first drains the queue to see only the intent its own tap caused.
 */
package com.elnoren.gamebox.Fragment.my;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.FragmentHost;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.activity.BangBiActivity;
import com.elnoren.gamebox.activity.LoginActivity;
import com.elnoren.gamebox.activity.MyCollectionActivity;

import gamebox.server.StubServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends AppTest {

    /** The me tab as the main screen's page 4. */
    private static MyFragment open() {
        return FragmentHost.show(new MyFragment());
    }

    private static String text(MyFragment f, int id) {
        // Returns the text of a TextView in the fragment's view.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when no started intent is left, which ends the draining loops.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheLoggedInUsersFigures() {
        TestSupport.login("test001", "abc12345");
        MyFragment f = open();
        Map<String, Object> u = StubServer.row("users", "account", "test001");
        double bind = 0;
        // The bound coins are the sum of the user's bind_balance rows: rows of 5 and 3.5 give 8.5,
        // formatted by StubServer.str.
        for (Map<String, Object> r : StubServer.rows("bind_coins", "user_id", u.get("id"))) bind += StubServer.dbl(r.get("bind_balance"));
        String bound = StubServer.str(bind);
        // The bound total comes from its own request, so it is awaited before the other fields are
        // read.
        assertTrue(pumpUntil(() -> bound.equals(text(f, R.id.my_bind)), 10000));
        assertEquals("玩家小明", text(f, R.id.my_nickname));
        assertEquals("账号：test001", text(f, R.id.my_account));
        assertEquals(StubServer.str(u.get("balance")), text(f, R.id.my_balance));
        assertEquals(StubServer.str(u.get("point")), text(f, R.id.my_jifen));

        // Drains intents started earlier, such as by the login, so next() sees only this click's.
        while (next() != null) { }
        f.getView().findViewById(R.id.my_bind_lay).performClick();
        assertEquals(BangBiActivity.class.getName(), next());
    }

    @Test
    public void loggedOutShowsALoginEntry() throws Exception {
        // Deleting the stored UserInfo rows logs the user out.
        DbUtils.getDB().delete(UserInfo.class);
        MyFragment f = open();
        assertEquals("登录/注册", text(f, R.id.my_nickname));
        assertEquals("0", text(f, R.id.my_balance));

        while (next() != null) { }
        f.getView().findViewById(R.id.my_collect).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        f.getView().findViewById(R.id.my_user).performClick();
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void refreshesAfterLogin() throws Exception {
        DbUtils.getDB().delete(UserInfo.class);
        MyFragment f = open();
        // The login happens after the fragment is open, so the panel has to update itself.
        TestSupport.login("test001", "abc12345");
        assertTrue(pumpUntil(() -> "玩家小明".equals(text(f, R.id.my_nickname)), 10000));
        while (next() != null) { }
        // Once logged in, the collection entry opens MyCollectionActivity rather than the login
        // screen.
        f.getView().findViewById(R.id.my_collect).performClick();
        assertEquals(MyCollectionActivity.class.getName(), next());
    }
}
