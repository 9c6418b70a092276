/*
 * Drives RankingActivity under Robolectric against StubServer's data. Each test opens it with the
 * "type" extra 2, takes the hot page's fragment view from the view pager, and waits with pumpUntil
 * until the asynchronous load fills the header. The tests then check the three header games and
 * the list rows below them, and tap download buttons while StubServer rows or routes are changed
 * so that the link request is refused, fails or arrives late. The second test puts the server row
 * and route back in a finally block, and the later tests delete the games' downloads before they
 * start, so each starts from the not-downloaded state.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.manager.DownloadManager;

import gamebox.server.StubServer;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A ranking page: the top three in the header, the rest below, download through DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest extends AppTest {

    /**
     * Reads the text of the TextView with the given id under root. The cast fails if that view is
     * not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hotPageShowsTheMostDownloadedGames() {
        // The "type" extra 2 selects the third page; the next two assertions check that it is
        // pager index 2 with the hot tab checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("type", 2);
        final RankingActivity a = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        assertEquals(2, a.kfViewpager.getCurrentItem());
        assertTrue(a.btnHot.isChecked());
        // Asks the pager's adapter for the fragment at index 2 and takes its root view, the page
        // whose header and list are checked below.
        final View page = ((Fragment) a.kfViewpager.getAdapter().instantiateItem(a.kfViewpager, 2)).getView();
        // The ranking arrives asynchronously, so the test waits up to 10 seconds for the first
        // header name to become non-empty.
        assertTrue(pumpUntil(() -> text(page, R.id.name1).length() > 0, 10000));

        // 热门: the games marked 2, most downloaded first
        assertEquals("萌宠消消乐", text(page, R.id.name1));
        assertEquals("仙剑奇缘", text(page, R.id.name2));
        assertEquals("枪火前线", text(page, R.id.name3));
        ListView list = (ListView) page.findViewById(R.id.listview);
        // The three header games are not repeated in the list, so five hot games leave two rows
        // here.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 of the list is ranked 4 because the header holds ranks 1 to 3.
        assertEquals("4", text(row, R.id.tv_num));
        assertEquals("三国志·群英", text(row, R.id.tv_game_name));

        // the first game's button asks for its package and hands it to DownloadManager
        assertEquals("下载", text(page, R.id.dowm1));
        page.findViewById(R.id.dowm1).performClick();
        // The label changes only after the link request returns and DownloadManager takes the
        // game, so the wait allows 15 seconds.
        assertTrue(pumpUntil(() -> !"下载".equals(text(page, R.id.dowm1)), 15000));
    }

    /** A refused link leaves the header's buttons working; a link on its way goes to the game tapped first. */
    @Test
    public void headerDownloadsAfterARefusedLinkAndGoToTheTappedGame() {
        // Games 3 and 1 are the first two header entries. Their downloads are deleted so both
        // buttons start on the download label.
        for (int id : new int[]{3, 1}) DownloadManager.getInstance().delete(game(id));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("type", 2);
        RankingActivity a = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        View page = ((Fragment) a.kfViewpager.getAdapter().instantiateItem(a.kfViewpager, 2)).getView();
        assertTrue(pumpUntil(() -> text(page, R.id.name2).length() > 0, 10000));
        // The test edits this StubServer row in place and relies on the server reading it on the
        // next link request.
        Map<String, Object> first = StubServer.row("games", "id", 3);          // 萌宠消消乐, then 仙剑奇缘
        CountDownLatch tapped = new CountDownLatch(1);
        // The original route is kept so that it can be wrapped below and restored in finally.
        StubServer.Route link = StubServer.ROUTES.get("down/down");
        try {
            first.put("xia_status", 0);                                         // the server refuses its link
            TestSupport.click(page.findViewById(R.id.dowm1));
            // Lets the refused answer arrive while xia_status is still 0, before the status goes
            // back to 1.
            TestSupport.settle();
            first.put("xia_status", 1);
            // The wrapped route holds each link request until the latch is released, for up to 10
            // seconds, then answers like the original. On a timeout it answers null. Both taps
            // below therefore happen while the first link is still pending.
            StubServer.ROUTES.put("down/down", req -> tapped.await(10, TimeUnit.SECONDS) ? link.handle(req) : null);
            TestSupport.click(page.findViewById(R.id.dowm1));
            TestSupport.click(page.findViewById(R.id.dowm2));                  // before the first link has come
            // Releases every held request at once, after both games have been tapped.
            tapped.countDown();
            assertTrue(pumpUntil(() -> !"下载".equals(text(page, R.id.dowm1)), 15000));
            // The second game keeps its download label: the pending link went only to the game
            // tapped first.
            assertEquals("下载", text(page, R.id.dowm2));
        } finally {
            tapped.countDown();
            first.put("xia_status", 1);
            StubServer.ROUTES.put("down/down", link);
            for (int id : new int[]{3, 1}) DownloadManager.getInstance().delete(game(id));
        }
    }

    /**
     * Builds an AppInfo that carries only an id, used here as the key for DownloadManager.delete.
     */
    static AppInfo game(int id) {
        AppInfo game = new AppInfo();
        game.id = id;
        return game;
    }

    /** The hot page's rows below its top three (games 2 and 6), neither with a download. */
    static ListView hotRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("type", 2);
        RankingActivity a = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        View page = ((Fragment) a.kfViewpager.getAdapter().instantiateItem(a.kfViewpager, 2)).getView();
        assertTrue(pumpUntil(() -> text(page, R.id.name1).length() > 0, 10000));
        ListView list = (ListView) page.findViewById(R.id.listview);
        // Removes any download left by earlier tests for both rows, so callers start with
        // not-downloaded buttons.
        DownloadManager.getInstance().delete((AppInfo) list.getAdapter().getItem(0));
        DownloadManager.getInstance().delete((AppInfo) list.getAdapter().getItem(1));
        return list;
    }

    @Test
    public void aRowAsksAgainAfterAFailedLinkAndALateLinkStartsTheGameItWasAskedFor() {
        // Calls DownloadActivityTest's wifi set-up before any download is started.
        DownloadActivityTest.wifi();
        ListView list = hotRows();
        View row = list.getAdapter().getView(0, null, list);
        // The 404 route applies only while the click in the lambda runs, so the first tap gets no
        // link. The tap on the next line uses the normal route.
        TestSupport.answering("down/down", req -> StubServer.fail(404, "no link"),                  // no link comes
                () -> row.findViewById(R.id.btn_down).performClick());
        row.findViewById(R.id.btn_down).performClick();
        // Passing row as the convertView rebinds the same view to game 6 while the second link
        // request is still pending.
        list.getAdapter().getView(1, row, list);               // the row shows game 6 before the link comes
        // Game 2's download record reaching btnStatus 3 shows that the late link started the game
        // it was asked for, not the one the row shows now.
        assertTrue(pumpUntil(() -> { AppInfo r = DownloadActivityTest.rowOrNull(2); return r != null && r.btnStatus == 3; }, 15000));
        assertNull(DownloadActivityTest.rowOrNull(6));
    }

    @Test
    public void aRowReboundFromAGameThatCantBeDownloadedTakesTaps() {
        ListView list = hotRows();
        ((AppInfo) list.getAdapter().getItem(1)).canDownload = 0;
        ((AppInfo) list.getAdapter().getItem(0)).btnStatus = 6;     // paused
        // Item 1 is game 6, now marked canDownload 0, so binding it disables the button.
        View row = list.getAdapter().getView(1, null, list);
        assertFalse(row.findViewById(R.id.btn_down).isEnabled());
        // Rebinding the same view to paused game 2 must re-enable the button and show the continue
        // label. Otherwise the disabled state from game 6 would carry over.
        list.getAdapter().getView(0, row, list);
        assertEquals("继续", text(row, R.id.btn_down));
        assertTrue(row.findViewById(R.id.btn_down).isEnabled());
    }
}
