/*
 * Robolectric tests of the HomeNew fragment against StubServer's tables. Each test hosts a fresh
 * fragment through FragmentHost and pumps the main looper until the network replies have filled
 * the views. It then compares counts, texts and started intents with values worked out from the
 * same tables, using ranked() for ranking order. Tests that change a table, a settings value or a
 * route put it back in a finally block, so later tests see the original data.
 */
package com.elnoren.gamebox.Fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.Utils;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.FragmentHost;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import gamebox.server.StubServer;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeNewTest extends AppTest {
    /** The games of one ranking as the server has them: marked with the key, most downloaded first. */
    static List<Map<String, Object>> ranked(String key) {
        // recommend_status holds comma-separated keys that are matched whole, so "1,2" matches key
        // "2" but "12" does not. Negating dow_num sorts descending, and the stable sort keeps
        // table order among equal counts.
        return StubServer.table("games").stream()
                .filter(g -> List.of(StubServer.str(g.get("recommend_status")).split(",")).contains(key))
                .sorted(Comparator.comparingDouble(g -> -StubServer.dbl(g.get("dow_num"))))
                .collect(Collectors.toList());
    }

    /**
     * Each call removes one intent from the application's started queue, so the calls must follow
     * the clicks in order; it returns null once the queue is empty.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsEachBlockAndAHotGameOpensItsDetail() {
        // show() takes the host activity through setup(), so the fragment's view exists on return.
        View v = FragmentHost.show(new HomeNew()).getView();
        RecyclerView hot = v.findViewById(R.id.home_list_hotgame);
        RecyclerView reserve = v.findViewById(R.id.home_list_reservegame);
        GridView gifts = v.findViewById(R.id.gridview_gift);
        // The banner widget keeps its ViewPager as child 0; the slides' adapter sits on that
        // pager.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        // Each adapter is set only when its reply arrives, so all four are awaited together for up
        // to ten seconds.
        assertTrue(TestSupport.pumpUntil(() -> hot.getAdapter() != null && reserve.getAdapter() != null
                && gifts.getAdapter() != null && banner.getAdapter() != null, 10000));

        assertEquals(StubServer.rows("slides", "position", "home").size(), banner.getAdapter().getCount());
        // The hot block shows the games marked with key "2".
        List<Map<String, Object>> hotGames = ranked("2");
        assertEquals(hotGames.size() + 1, hot.getAdapter().getItemCount());       // and the "more" cell
        // The reserve block lists the games whose is_open_test is 1.
        assertEquals(StubServer.rows("games", "is_open_test", 1).size(), reserve.getAdapter().getItemCount());
        assertEquals(4, gifts.getAdapter().getCount());

        // Gives the RecyclerView time to lay out; findViewHolderForAdapterPosition(0) is null
        // until a holder is bound.
        TestSupport.pump(300);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started();
        assertEquals("com.elnoren.gamebox.activity.GameDetActivity", detail.getComponent().getClassName());
        // The detail screen gets the game id as a string extra, here that of the most downloaded
        // hot game.
        assertEquals(StubServer.str(hotGames.get(0).get("id")), detail.getStringExtra("id"));

        banner.getChildAt(0).performClick();                 // the first slide names a game id
        // The slide's url value is passed on as the id extra.
        assertEquals(StubServer.str(StubServer.rows("slides", "position", "home").get(0).get("url")),
                started().getStringExtra("id"));
    }

    @Test
    public void anInformationTabListsItsCategory() {
        View v = FragmentHost.show(new HomeNew()).getView();
        // TestSupport.click is used so ButterKnife's debounce does not swallow the tap.
        TestSupport.click(v.findViewById(R.id.btn_information_gonglue));
        ViewPager pager = v.findViewById(R.id.vp_information);
        // The gonglue button selects page 2 of the information pager.
        assertEquals(2, pager.getCurrentItem());
        ListView list = page(pager, 2).findViewById(R.id.list_information);
        assertTrue(TestSupport.pumpUntil(() -> list.getAdapter() != null, 10000));
        List<Map<String, Object>> guides = StubServer.rows("articles", "category", 4);
        // Newest first: create_time descending.
        guides.sort(Comparator.comparingDouble(a -> -StubServer.dbl(a.get("create_time"))));
        // The block shows at most five articles: 7 guides give 5 rows, 3 give 3.
        assertEquals(Math.min(5, guides.size()), list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row for position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(guides.get(0).get("title"), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent page = started();
        assertEquals("com.elnoren.gamebox.activity.WebGuanWangActivity", page.getComponent().getClassName());
        assertEquals(StubServer.str(guides.get(0).get("id")), page.getStringExtra("id"));
    }

    @Test
    public void aRankingTabListsItsRankingAndOpensTheWholeOne() {
        View v = FragmentHost.show(new HomeNew()).getView();
        // The download button selects page 3 of the ranking pager, which shows the games marked
        // "4".
        TestSupport.click(v.findViewById(R.id.btn_ranking_xiazai));
        ViewPager pager = v.findViewById(R.id.vp_ranking);
        assertEquals(3, pager.getCurrentItem());
        View page = page(pager, 3);
        TextView first = page.findViewById(R.id.tv_top1_gamename);
        // The top-one name is set from the reply, so an empty text means it has not arrived.
        assertTrue(TestSupport.pumpUntil(() -> first.getText().length() > 0, 10000));
        List<Map<String, Object>> downloads = ranked("4");
        assertEquals(Utils.getJieQu(StubServer.str(downloads.get(0).get("game_name"))), first.getText().toString());
        ListView rest = page.findViewById(R.id.list_ranking);
        // The first three games fill the top slots and the list holds up to four more: 10 games
        // give min(4, 7) = 4, 5 give 2, 2 give max(0, -1) = 0.
        assertEquals(Math.max(0, Math.min(4, downloads.size() - 3)), rest.getAdapter().getCount());

        TestSupport.click(page.findViewById(R.id.rl_ranking_top1));
        assertEquals(StubServer.str(downloads.get(0).get("id")), started().getStringExtra("id"));
        TestSupport.click(page.findViewById(R.id.btn_more_ranking));
        Intent all = started();
        assertEquals("com.elnoren.gamebox.activity.RankingActivity", all.getComponent().getClassName());
        // The whole-ranking screen gets the ranking key as the int extra type.
        assertEquals(4, all.getIntExtra("type", 0));
    }

    @Test
    public void smallAccountTradeShowsOnlyWhenSwitchedOn() {
        Map<String, Object> settings = StubServer.table("settings").get(0);
        Object was = settings.get("small_switch");
        // With the open-test route taken out, that request fails, which the reserve block must
        // show.
        StubServer.Route openTest = StubServer.ROUTES.remove("game/get_open_test_games");
        try {
            settings.put("small_switch", 1);
            View v = FragmentHost.show(new HomeNew()).getView();
            View trade = v.findViewById(R.id.menu_bar_jiaoyi);
            assertTrue(TestSupport.pumpUntil(() -> trade.getVisibility() == View.VISIBLE, 10000));
            trade.performClick();
            Intent small = started();
            assertEquals("com.elnoren.gamebox.activity.SmallAccountTransactionActivity", small.getComponent().getClassName());
            // The url extra ends with the settings' small_url under /files/.
            assertTrue(small.getStringExtra("url").endsWith("/files/" + settings.get("small_url")));
            // the open-test request failed: its block says so
            assertTrue(TestSupport.pumpUntil(() -> v.findViewById(R.id.error_layout_reserve).getVisibility() == View.VISIBLE, 10000));

            settings.put("small_switch", 0);
            View off = FragmentHost.show(new HomeNew()).getView();
            // GONE may also be the starting state, so nothing can be awaited; the test waits for
            // the hot list and pumps 500 ms more so the settings reply has arrived before the
            // check.
            TestSupport.pumpUntil(() -> ((RecyclerView) off.findViewById(R.id.home_list_hotgame)).getAdapter() != null, 10000);
            TestSupport.pump(500);
            assertEquals(View.GONE, off.findViewById(R.id.menu_bar_jiaoyi).getVisibility());
        } finally {
            // Restores both the switch and the route even when an assertion fails.
            settings.put("small_switch", was);
            StubServer.ROUTES.put("game/get_open_test_games", openTest);
        }
    }

    @Test
    public void pullToRefreshReloadsTheShownInformationPage() {
        View v = FragmentHost.show(new HomeNew()).getView();
        // Page 0 of the information pager lists category 2.
        ListView notices = page(v.findViewById(R.id.vp_information), 0).findViewById(R.id.list_information);
        assertTrue(TestSupport.pumpUntil(() -> notices.getAdapter() != null, 10000));
        Map<String, Object> fresh = new LinkedHashMap<>();
        // nextId keeps the new row's id from clashing with the existing ones.
        fresh.put("id", StubServer.nextId("articles"));
        fresh.put("category", 2);
        fresh.put("title", "今日停服维护公告");
        // Seconds since the epoch, so the row sorts as the newest.
        fresh.put("create_time", System.currentTimeMillis() / 1000);
        StubServer.table("articles").add(fresh);
        try {
            View spring = v.findViewById(R.id.springView);
            long t = SystemClock.uptimeMillis();
            // A drag from y 100 to y 700 pulls the SpringView down by 600 px, which triggers a
            // refresh.
            spring.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            spring.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
            spring.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
            // The refreshed list must put the added article first.
            assertTrue(TestSupport.pumpUntil(() -> "今日停服维护公告".contentEquals(((TextView) notices.getAdapter()
                    .getView(0, null, notices).findViewById(R.id.tv_title)).getText()), 10000));
        } finally {
            // Removes the row even on failure, so other tests keep their counts.
            StubServer.table("articles").remove(fresh);
        }
    }

    /** The view of one page of a home pager. */
    static View page(ViewPager pager, int i) {
        // Takes the page fragment from the adapter and returns its view, which is null until that
        // fragment has created it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }
}
