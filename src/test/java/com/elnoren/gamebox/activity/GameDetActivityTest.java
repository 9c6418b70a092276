/*
 * Opens the game detail screen for a StubServer game and reads its five ViewPager pages through
 * the fragments the pager adapter hands back. open waits until the game name and the intro text
 * are set, because the replies arrive asynchronously. The pages checked are the intro (0), gifts
 * (1), servers (2), comments (3) and small accounts (4). Counts are compared against
 * StubServer.rows, so the expectations follow the seeded tables. After each test, logOut settles
 * pending replies and then deletes the stored UserInfo, because the database is shared across
 * tests.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.PinglunBean;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.adapter.GameDetListPinglunAdapter;

import gamebox.server.StubServer;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetActivityTest extends AppTest {

    /** The app's database lives on across tests: nobody stays logged in, once the replies have run. */
    @After
    public void logOut() throws Exception {
        // Settling first stops a reply still in flight from writing a user after the delete.
        settle();
        DbUtils.getDB().delete(UserInfo.class);
    }

    static GameDetActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("id", id);
        final GameDetActivity a = Robolectric.buildActivity(GameDetActivity.class, intent).setup().get();
        assertTrue(pumpUntil(() -> a.homeGameName.getText().length() > 0 && text(page(a, 0), R.id.jieshao).length() > 0, 10000));
        return a;
    }

    static View page(GameDetActivity a, int i) {
        // Fragment.getView is null until the fragment has created its view, so page reads are only
        // valid once the pager has built that page.
        Fragment f = (Fragment) a.kfViewpager.getAdapter().instantiateItem(a.kfViewpager, i);
        return f.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(View root, int id) {
        ListView list = (ListView) root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void detailShowsTheServersGame() {
        GameDetActivity a = open("1");
        assertEquals("仙剑奇缘", a.title.getText().toString());
        assertEquals("25830人下载", a.downNum.getText().toString());
        // For game 1, warp_ll holds three child views.
        assertEquals(3, a.warp_ll.getChildCount());
        assertEquals("5%", a.fanli.getText().toString());
        assertEquals(5, a.kfViewpager.getAdapter().getCount());

        View intro = page(a, 0);
        assertTrue(text(intro, R.id.jieshao).startsWith("《仙剑奇缘》"));
        // Game 1 has three screenshots, each added as a child of the images layout.
        assertEquals(3, ((LinearLayout) intro.findViewById(R.id.gameInfo_ImagesLayout)).getChildCount());
        assertEquals(StubServer.rows("articles", "game_id", 1).size(), rows(intro, R.id.list_zixun));
        assertEquals("下载", text(intro, R.id.zi_down));

        // a screenshot opens the viewer, where it fills the page
        TestSupport.click(((LinearLayout) intro.findViewById(R.id.gameInfo_ImagesLayout)).getChildAt(0));
        Intent shot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The viewer is built from the intent the screenshot tap started.
        View picture = Robolectric.buildActivity(PictureActivity.class, shot).setup().get().findViewById(R.id.vp_item);
        assertTrue(picture.getHeight() > 0);
        // The picture's height equals its parent's height, that is, it fills the page.
        assertEquals(((View) picture.getParent()).getHeight(), picture.getHeight());

        // past the comments, the fifth page: this game's small accounts on sale, none
        a.kfViewpager.setCurrentItem(4);
        assertEquals(View.VISIBLE, page(a, 4).findViewById(R.id.error_layout).getVisibility());

        // The gift, server and comment pages load from separate replies, so a single wait covers
        // all three; game 1 has two comments.
        assertTrue(pumpUntil(() -> rows(page(a, 1), R.id.gift_list) == StubServer.rows("gifts", "game_id", 1).size()
                && rows(page(a, 2), R.id.game_listview) == StubServer.rows("servers", "game_id", 1).size()
                && rows(page(a, 3), R.id.listview) == 2, 10000));
    }

    @Test
    public void giftAndServerPagesShowEachRowOnceWhenTheirViewIsMadeAgain() {
        GameDetActivity a = open("1");
        int gifts = StubServer.rows("gifts", "game_id", 1).size(), servers = StubServer.rows("servers", "game_id", 1).size();
        for (int i : new int[]{1, 2}) {
            // Detaching and then attaching pages 1 and 2 rebuilds their views; the counts below
            // must stay the same, with no rows doubled.
            Fragment f = (Fragment) a.kfViewpager.getAdapter().instantiateItem(a.kfViewpager, i);
            a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
            a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        }
        settle();
        assertEquals(gifts, rows(page(a, 1), R.id.gift_list));
        assertEquals(servers, rows(page(a, 2), R.id.game_listview));
    }

    @Test
    public void repliesThatArriveAfterLeavingDoNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetActivity.class).putExtra("id", "1");
        CountDownLatch left = new CountDownLatch(1);        // the game's reply waits until the user has left
        StubServer.Route detail = StubServer.ROUTES.get("game/get_game_detail");
        // The replacement route blocks the request thread on the latch for up to 10 s, then
        // answers with the real route, or with null on timeout.
        StubServer.ROUTES.put("game/get_game_detail", req -> left.await(10, TimeUnit.SECONDS) ? detail.handle(req) : null);
        try {
            // The activity goes all the way to destroy while the detail reply is still held.
            Robolectric.buildActivity(GameDetActivity.class, intent).setup().pause().stop().destroy();
        } finally {
            // The latch is released only after destroy, so the reply arrives after the screen has
            // gone; the real route is put back either way.
            left.countDown();
            StubServer.ROUTES.put("game/get_game_detail", detail);
        }
        // settle lets the late reply run; the test passes if nothing throws.
        settle();
    }

    @Test
    public void loggedInUserCommentsAndSeesIt() {
        TestSupport.login("test001", "abc12345");
        GameDetActivity a = open("4");
        View comments = page(a, 3);
        // Game 4 starts with one comment.
        assertTrue(pumpUntil(() -> rows(comments, R.id.listview) == 1, 10000));

        TestSupport.click(comments.findViewById(R.id.pinglun));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_con)).setText("枪械手感很棒");
        dialog.findViewById(R.id.btn_ok).performClick();

        assertTrue(pumpUntil(() -> rows(comments, R.id.listview) == 2, 10000));
        List<PinglunBean> list = ((GameDetListPinglunAdapter) ((ListView) comments.findViewById(R.id.listview)).getAdapter()).getList();
        // The new comment is listed first, under the display name of the account logged in as.
        assertEquals("枪械手感很棒", list.get(0).conte);
        assertEquals("玩家小明", list.get(0).name);
    }

    @Test
    public void favouriteOnAndOff() {
        TestSupport.login("test001", "abc12345");
        GameDetActivity a = open("5");
        View intro = page(a, 0);
        TestSupport.click(intro.findViewById(R.id.shoucang));
        // favourites counts game 5 rows in the server's favourites table, so the first tap must
        // add exactly one.
        assertTrue(pumpUntil(() -> favourites(5) == 1, 10000));
        assertTrue(pumpUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 2000));

        TestSupport.click(intro.findViewById(R.id.shoucang));
        // The second tap removes it and shows 取消收藏.
        assertTrue(pumpUntil(() -> favourites(5) == 0 && "取消收藏".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void loggedOutUserIsAskedToLogInBeforeCommenting() throws Exception {
        // logOut is called directly so the test starts with no stored user.
        logOut();
        GameDetActivity a = open("1");
        TestSupport.click(page(a, 3).findViewById(R.id.pinglun));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static int favourites(int gameId) {
        return StubServer.rows("favourites", "game_id", gameId).size();
    }
}
