/*
 * Drives the user-centre screens through Robolectric against the in-process StubServer, and checks
 * what each screen shows against the server's tables. Most tests log in through TestSupport, build
 * an activity, then poll with pumpUntil, for up to 10000 per wait, until asynchronous replies have
 * been bound. Started intents are read one at a time through next(), which takes each intent off
 * the shadow application's queue. Tests that add rows or change server settings put the old values
 * back in finally blocks. The private helpers find a game's index in an adapter by id, or count
 * adapter rows, returning -1 or 0 when there is nothing to find.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.bean.AppInfo;
import com.elnoren.bean.ShareInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.adapter.MyCollectionListAdapter;
import com.elnoren.gamebox.manager.DownloadManager;
import com.elnoren.gamebox.view.SwitchButton;

import gamebox.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My centre's screens: settings, favourites, records, invitations, reservations. */
@RunWith(RobolectricTestRunner.class)
public class MyCentreTest extends AppTest {

    @Test
    public void logOutFromSettingsLeavesNoLoggedInUser() {
        // Logging in first gives the final assertNull something to undo; with nobody logged in it
        // would pass without the logout doing anything.
        TestSupport.login("test001", "abc12345");
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The logout click only opens a dialog; the user is cleared when that dialog's OK button
        // is clicked, so the latest shown dialog is fetched next.
        a.findViewById(R.id.tuichu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_million_ok).performClick();
        assertNull(Utils.getLoginUser());
    }

    @Test
    public void settingsSwitchesSurviveARestartOfTheScreen() {
        // The controller is kept so this same instance can be paused, stopped and destroyed before
        // a second screen is built.
        ActivityController<SetActivity> c = Robolectric.buildActivity(SetActivity.class).setup();
        SwitchButton wangluo = c.get().findViewById(R.id.wangluo);
        SwitchButton delete = c.get().findViewById(R.id.delete);
        // The starting states are read, not assumed, so the test holds whatever the stored
        // settings begin with.
        boolean net = wangluo.isChecked(), del = delete.isChecked();
        wangluo.performClick();
        delete.performClick();
        // Destroying the first screen before building the second means the new switches can only
        // get their states from stored settings, not from the old views.
        c.pause().stop().destroy();

        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(!net, ((SwitchButton) again.findViewById(R.id.wangluo)).isChecked());
        assertEquals(!del, ((SwitchButton) again.findViewById(R.id.delete)).isChecked());
        // Stored wlti tracks the network switch after one click: if it started checked (net true)
        // it ends unchecked and wlti must be 2; if it started unchecked it ends checked and wlti
        // must be 1.
        assertEquals(net ? 2 : 1, Utils.getSettingBean().wlti);
    }

    @Test
    public void aboutUsFromSettingsShowsTheBoxAndOpensItsSite() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView version = set.findViewById(R.id.banben);
        // banben gets this text only after the version-check reply has arrived, so the wait also
        // orders the later steps after that reply.
        assertTrue(pumpUntil(() -> "已经是最新版本".equals(version.getText().toString()), 10000));
        set.findViewById(R.id.about_us).performClick();
        // The about screen is built from the intent the click queued, so whatever extras the click
        // put there reach the new activity.
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class, next()).setup().get();
        TextView name = a.findViewById(R.id.about_name);
        assertTrue(pumpUntil(() -> "游戏盒子".equals(name.getText().toString()), 10000));
        a.findViewById(R.id.about_guanwang).performClick();
        Intent web = next();
        assertEquals(WebGuanWangActivity.class.getName(), web.getComponent().getClassName());
        // The url must end in /files/ plus the server's "network" setting, tying the opened page
        // to a file StubServer serves.
        assertTrue(web.getStringExtra("url").endsWith("/files/" + StubServer.settings().get("network")));   // a page of the server
    }

    @Test
    public void aPackageLeftFromAnEarlierUpdateIsNotOfferedForInstall() throws Exception {
        // The built resource package is copied into the path Utils.getApkFile gives for "1",
        // standing as a package left behind from an earlier download.
        java.io.File left = Utils.getApkFile("1");
        java.nio.file.Files.copy(new java.io.File("target/resources.ap_").toPath(), left.toPath());   // version 1, this app's
        Object version = StubServer.settings().get("version");
        // With the server reporting version "2", an update is available; the old value is saved
        // and put back in finally, and the leftover file is deleted there too.
        StubServer.settings().put("version", "2");
        try {
            SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
            TestSupport.settle();
            // The leftover file is older than what the server offers, so the screen shows the news
            // indicator for a new download and hides banben, rather than offering the old file.
            assertEquals(View.VISIBLE, set.findViewById(R.id.news).getVisibility());     // version 2 is offered for download
            assertEquals(View.GONE, set.findViewById(R.id.banben).getVisibility());
        } finally {
            StubServer.settings().put("version", version);
            left.delete();
        }
    }

    @Test
    public void favouriteFromGameDetailAppearsInMyFavouritesAndCanBeRemoved() {
        TestSupport.login("test001", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("id", "2");
        GameDetActivity det = Robolectric.buildActivity(GameDetActivity.class, intent).setup().get();
        assertTrue(pumpUntil(() -> det.homeGameName.getText().length() > 0, 10000));
        // instantiateItem on the pager's adapter yields the page-0 fragment; its view exists only
        // once the fragment is attached, hence the wait.
        Fragment intro = (Fragment) det.kfViewpager.getAdapter().instantiateItem(det.kfViewpager, 0);
        assertTrue(pumpUntil(() -> intro.getView() != null, 10000));
        intro.getView().findViewById(R.id.shoucang).performClick();
        // The favourite is judged by the server's favourites table gaining a row for game 2, not
        // by the button's look.
        assertTrue(pumpUntil(() -> !StubServer.rows("favourites", "game_id", 2).isEmpty(), 10000));

        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listview);
        MyCollectionListAdapter adapter = (MyCollectionListAdapter) list.getAdapter();
        // row() returns -1 until game 2 is in the adapter's list, so this waits for the favourites
        // reply to be bound.
        assertTrue(pumpUntil(() -> row(adapter, 2) >= 0, 10000));
        AppInfo game = adapter.getList().get(row(adapter, 2));
        assertEquals("三国志·群英", game.name);
        assertEquals(View.GONE, a.findViewById(R.id.error_layout).getVisibility());

        // A null convertView makes getView inflate a fresh row for that position, whose quxiao
        // button acts on game 2.
        View item = adapter.getView(row(adapter, 2), null, list);
        assertEquals("三国志·群英", ((TextView) item.findViewById(R.id.home_game_name)).getText().toString());
        item.findViewById(R.id.quxiao).performClick();
        assertTrue(pumpUntil(() -> row(adapter, 2) < 0, 10000));
        assertTrue(StubServer.rows("favourites", "game_id", 2).isEmpty());
        // After the removal, either rows remain or, if the list is empty, error_layout must be
        // visible; an empty list with a hidden error layout fails.
        assertFalse(adapter.getList().isEmpty() && a.findViewById(R.id.error_layout).getVisibility() != View.VISIBLE);
    }

    @Test
    public void recordScreensShowTheUsersOwnData() {
        TestSupport.login("test001", "abc12345");
        // The user's id is read from the server so every row count below filters the same user's
        // rows.
        Object uid = StubServer.row("users", "account", "test001").get("id");
        MyXFJLActivity xf = Robolectric.buildActivity(MyXFJLActivity.class).setup().get();
        BangBiActivity bb = Robolectric.buildActivity(BangBiActivity.class).setup().get();
        // Both screens load at once; the wait passes only when each list's count equals that
        // user's rows in spends and bind_coins respectively. rows() gives 0 while no adapter is
        // set, so polling can start before the first reply.
        assertTrue(pumpUntil(() -> rows(xf, R.id.jl_listview) == StubServer.rows("spends", "user_id", uid).size()
                && rows(bb, R.id.bangbi_listview) == StubServer.rows("bind_coins", "user_id", uid).size(), 10000));
        // Row 0 is compared with fixed text, so this relies on the seeded spends putting that
        // record first.
        View spend = ((ListView) xf.findViewById(R.id.jl_listview)).getAdapter().getView(0, null, null);
        assertEquals("账户充值", ((TextView) spend.findViewById(R.id.type)).getText().toString());
        assertEquals("折扣充值-枪火前线", ((TextView) spend.findViewById(R.id.game_name)).getText().toString());

        // The row is copied into a HashMap because Map.of returns an immutable map. Its
        // create_time is one past StubServer.now(), making it the newest comment, which the checks
        // below expect at index 0 with game 3.
        StubServer.table("comments").add(new java.util.HashMap<>(java.util.Map.of("id", 90, "game_id", 3, "user_id", uid,
                "content", "消除得停不下来", "create_time", (double) StubServer.now() + 1)));
        MyCommentActivity mc = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        assertTrue(pumpUntil(() -> rows(mc, R.id.pl_listview) == StubServer.rows("comments", "user_id", uid).size(), 10000));
        assertTrue(((TextView) mc.findViewById(R.id.tiao)).getText().toString().startsWith("共"));
        assertEquals("3", mc.list.get(0).gameid);
        assertEquals("萌宠消消乐", mc.list.get(0).name);
        // a row tapped while a pull-to-refresh waits for its reply still opens its game
        mc.onFreshListener.onRefresh();
        mc.plListview.performItemClick(null, 0, 0);
        // next() takes the intent the item click started; its id extra is compared as the String
        // "3".
        assertEquals("3", next().getStringExtra("id"));
    }

    @Test
    public void invitationsAndTheInviteLink() {
        TestSupport.login("test001", "abc12345");
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        // haoyou and pingtaibi are filled by the same reply, so once the friend count reads "2"
        // the other value can be checked straight away.
        assertTrue(pumpUntil(() -> "2".equals(share.haoyou.getText().toString()), 10000));
        assertEquals("20", share.pingtaibi.getText().toString());
        share.haoyou.performClick();
        // This next() takes the intent from the haoyou click; the invitation screen is then built
        // on its own, without that intent.
        assertEquals(MyInvitationActivity.class.getName(), next().getComponent().getClassName());
        MyInvitationActivity inv = Robolectric.buildActivity(MyInvitationActivity.class).setup().get();
        assertTrue(pumpUntil(() -> rows(inv, R.id.listview) == 2, 10000));

        share.yaoqing.performClick();
        // The invite link starts its activity only after an asynchronous reply, so
        // peekNextStartedActivity polls without taking the intent off the queue; next() takes it
        // afterwards.
        assertTrue(pumpUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        ShareAppActivity app = Robolectric.buildActivity(ShareAppActivity.class, next()).setup().get();
        TextView url = app.findViewById(R.id.shareapp_url);
        assertTrue(pumpUntil(() -> url.getText().toString().endsWith("/files/invite_1.html"), 10000));
        app.findViewById(R.id.shareapp_share).performClick();
        Intent toShare = next();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        // The shared link must be exactly the one shown on the screen, read from the shareInfo
        // extra's shareUrl.
        assertEquals(url.getText().toString(), ((ShareInfo) toShare.getSerializableExtra("shareInfo")).shareUrl);
    }

    @Test
    public void reservationsOfferDownloadWhenOpenAndCanBeCancelled() {
        TestSupport.login("test001", "abc12345");
        Object uid = StubServer.row("users", "account", "test001").get("id");
        // Adds reservations for games 7 and 9 with ids 97 and 99; their create_time is now-7 and
        // now-9, so game 7's is the newer one.
        for (int game : new int[]{7, 9}) {
            StubServer.table("appointments").add(new java.util.HashMap<>(java.util.Map.of("id", 90 + game, "user_id", uid,
                    "game_id", game, "create_time", (double) StubServer.now() - game)));
        }
        // n counts every appointment this user has, seeded ones included, so the list is compared
        // with the whole set.
        int n = StubServer.rows("appointments", "user_id", uid).size();
        MyReserveActivity a = Robolectric.buildActivity(MyReserveActivity.class).setup().get();
        assertTrue(pumpUntil(() -> rows(a, R.id.listview) == n, 10000));
        ListView list = a.findViewById(R.id.listview);
        // position() looks rows up by game id, so the checks do not depend on the order the server
        // returns.
        View open = list.getAdapter().getView(position(list, 7), null, list);
        View ahead = list.getAdapter().getView(position(list, 9), null, list);
        assertEquals(View.VISIBLE, open.findViewById(R.id.home_game_download).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.btn_un_reserve).getVisibility());
        assertEquals(View.VISIBLE, ahead.findViewById(R.id.btn_un_reserve).getVisibility());
        ahead.findViewById(R.id.btn_un_reserve).performClick();
        // Both conditions are needed: the count must fall by one and game 9 must be the row that
        // went.
        assertTrue(pumpUntil(() -> rows(a, R.id.listview) == n - 1 && position(list, 9) < 0, 10000));
        assertEquals(n - 1, StubServer.rows("appointments", "user_id", uid).size());
    }

    /** A reserved game's download: off Wi-Fi each tap asks first; a refused link can be asked again; a link that
     *  arrives after the row turns to another game downloads the game it was asked for. */
    @Test
    public void reservedGameDownloadAsksEachTimeAndRetries() {
        // loginAs creates and logs in a user with no points and no balance; its id is used for the
        // reservations below.
        Object uid = com.elnoren.gamebox.PointsSupport.loginAs("reserve01", 0, 0, "").get("id");
        for (int game : new int[]{7, 9}) {
            AppInfo gone = new AppInfo();
            gone.id = game;
            // Any download entry left for games 7 or 9 by other tests is deleted first, so the
            // rowOrNull checks at the end see only this test's downloads.
            DownloadManager.getInstance().delete(gone);
            StubServer.table("appointments").add(new java.util.HashMap<>(java.util.Map.of("id", StubServer.nextId("appointments"),
                    "user_id", uid, "game_id", game, "create_time", (double) StubServer.now() - game)));
        }
        MyReserveActivity a = Robolectric.buildActivity(MyReserveActivity.class).setup().get();
        assertTrue(pumpUntil(() -> rows(a, R.id.listview) == 2, 10000));
        ListView list = a.findViewById(R.id.listview);
        View open = list.getAdapter().getView(position(list, 7), null, list);
        View down = open.findViewById(R.id.home_game_download);
        // Off Wi-Fi, a tap on download opens a network dialog; after the first is cancelled, a
        // second tap must open a new dialog (compared by identity) that is showing.
        TestSupport.click(down);
        Dialog first = ShadowDialog.getLatestDialog();
        TestSupport.click(first.findViewById(R.id.btn_network_cancel));
        TestSupport.click(down);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        TestSupport.click(second.findViewById(R.id.btn_network_cancel));

        DownloadActivityTest.wifi();
        java.util.Map<String, Object> game = StubServer.row("games", "id", 7);
        // With game 7's xia_status set to 0 for a single tap, that request is the refused one;
        // settle lets its reply land before the old value is restored in finally.
        Object was = game.put("xia_status", 0);
        try {
            TestSupport.click(down);
            TestSupport.settle();
        } finally {
            game.put("xia_status", was);
        }
        // The row is rebound to game 9 by passing the same view as convertView right after the
        // tap, before the link's reply arrives; the download that appears must be game 7's, and
        // none for game 9.
        TestSupport.click(down);
        list.getAdapter().getView(position(list, 9), open, list);           // the row now shows game 9
        assertTrue(pumpUntil(() -> DownloadActivityTest.rowOrNull(7) != null, 10000));
        assertNull(DownloadActivityTest.rowOrNull(9));
        // The download is deleted so later tests do not find it.
        DownloadManager.getInstance().delete(DownloadActivityTest.rowOrNull(7));
    }

    /**
     * Casts the adapter to MyReserveListAdapter to read its list, and returns -1 when no entry has
     * the game id.
     */
    private static int position(ListView list, int gameId) {
        java.util.List<AppInfo> games = ((com.elnoren.gamebox.adapter.MyReserveListAdapter) list.getAdapter()).list;
        for (int i = 0; i < games.size(); i++) if (games.get(i).id == gameId) return i;
        return -1;
    }

    private static int rows(android.app.Activity a, int id) {
        ListView list = a.findViewById(id);
        // Returns 0 while the list has no adapter yet, so pumpUntil can poll before the first
        // reply is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one,
        // or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int row(MyCollectionListAdapter adapter, int gameId) {
        // Scans getList() for the game id, giving -1 when absent, which the favourites waits rely
        // on.
        for (int i = 0; i < adapter.getList().size(); i++) if (adapter.getList().get(i).id == gameId) return i;
        return -1;
    }
}
