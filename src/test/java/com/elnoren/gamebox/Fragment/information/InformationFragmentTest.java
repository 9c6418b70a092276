/*
 * Robolectric tests of InformationFragment's four category pages against StubServer. Each page
 * first loads up to ten articles, and an upward pull on the SpringView around its list loads the
 * rest. A load-more lost in transit is retried, an EventBus jump selects a page and sub-tab, and
 * an empty category shows its message. Counts are read from the server's articles table at each
 * use, so changes the tests make are counted too.
 */
package com.elnoren.gamebox.Fragment.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.bean.InformationBean;
import com.elnoren.bean.JumpPagerEventBean;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.FragmentHost;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import de.greenrobot.event.EventBus;

import gamebox.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest extends AppTest {
    static int count(int category) {
        // Re-reads the table on each call, so it counts rows added or removed during a test.
        return StubServer.rows("articles", "category", category).size();
    }

    static ListView list(ViewPager pager, int i) {
        // The page's list lives in the view of the fragment that the pager adapter returns for
        // index i.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.information_listview);
    }

    @Test
    public void eachCategoryListsItsArticlesAndLoadsMore() {
        View v = FragmentHost.show(new InformationFragment()).getView();
        ViewPager pager = v.findViewById(R.id.information_vp);
        int[] categories = {2, 3, 4, 1};        // 公告 活动 攻略 资讯
        for (int i = 0; i < 4; i++) {
            ListView list = list(pager, i);
            // The first load holds at most ten: 23 articles give 10, 6 give 6.
            int expected = Math.min(10, count(categories[i]));
            assertTrue("page " + i, TestSupport.pumpUntil(() -> list.getAdapter().getCount() == expected, 10000));
        }

        v.findViewById(R.id.information_huodong).performClick();        // 活动: more than one page
        assertEquals(1, pager.getCurrentItem());
        ListView acts = list(pager, 1);
        // The list's parent is the SpringView that takes the pull gestures.
        View spring = (View) acts.getParent();
        // An upward pull of 400 px asks for the next batch.
        pull(spring, -400);
        // One load-more is expected to bring in the rest, so category 3 must fit within two loads.
        assertTrue(TestSupport.pumpUntil(() -> acts.getAdapter().getCount() == count(3), 10000));

        // Taken before the click so its id can be compared with the detail screen's extra.
        InformationBean last = (InformationBean) acts.getAdapter().getItem(count(3) - 1);
        acts.performItemClick(acts, count(3) - 1, 0);
        Intent det = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.elnoren.gamebox.activity.InformationActivityDet", det.getComponent().getClassName());
        assertEquals("活动详情", det.getStringExtra("title"));
        assertEquals(last.id, ((InformationBean) det.getSerializableExtra("info")).id);
        // An article's url is built from its id as /files/article_<id>.html.
        assertTrue(last.url.endsWith("/files/article_" + last.id + ".html"));

        pull(spring, -400);                                                 // nothing further
        assertTrue(TestSupport.pumpUntil(() -> "已加载全部～".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The pull that found nothing leaves the list unchanged.
        assertEquals(count(3), acts.getAdapter().getCount());
    }

    @Test
    public void aLoadMoreLostOnTheWayIsAskedForAgain() {
        View v = FragmentHost.show(new InformationFragment()).getView();
        ViewPager pager = v.findViewById(R.id.information_vp);
        int[] categories = {3, 4, 1};                                       // 活动 攻略 资讯
        // Kept so the working route can be put back after each dropped request.
        StubServer.Route lists = StubServer.ROUTES.get("article/get_article_lists");
        for (int i = 0; i < 3; i++) {
            // Pages 1 to 3 are checked; categories[i] belongs to page i + 1.
            ListView list = list(pager, i + 1);
            // A full first batch of ten is needed so that a load-more is possible.
            assertTrue(TestSupport.pumpUntil(() -> list.getAdapter().getCount() == 10, 10000));
            try {
                StubServer.ROUTES.put("article/get_article_lists", req -> { req.exchange.close(); return null; });   // the connection drops
                pull((View) list.getParent(), -400);
                // A dropped connection surfaces as this toast.
                assertTrue(TestSupport.pumpUntil(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()), 10000));
            } finally {
                // Restored before the retry so the second pull reaches the real route.
                StubServer.ROUTES.put("article/get_article_lists", lists);
            }
            // Clears the toast so later checks do not see this one.
            ShadowToast.reset();
            pull((View) list.getParent(), -400);
            int all = count(categories[i]);
            // After the retry the page must hold all of its category's articles.
            assertTrue("page " + (i + 1), TestSupport.pumpUntil(() -> list.getAdapter().getCount() == all, 10000));
        }
    }

    @Test
    public void homeMoreLinkOpensItsSubPage() {
        View v = FragmentHost.show(new InformationFragment()).getView();
        JumpPagerEventBean jump = new JumpPagerEventBean();
        jump.pager = 3;
        jump.childPager = 4;                                                // "更多资讯"
        // The pager is checked right after post with no pumping, so the event has to be handled on
        // the posting thread.
        EventBus.getDefault().post(jump);
        ViewPager pager = v.findViewById(R.id.information_vp);
        assertEquals(3, pager.getCurrentItem());
        // childPager 4 checks the zixun radio button.
        assertEquals(R.id.information_zixun, ((android.widget.RadioGroup) v.findViewById(R.id.information_group)).getCheckedRadioButtonId());
    }

    @Test
    public void aCategoryWithoutArticlesSaysSo() {
        java.util.List<java.util.Map<String, Object>> notices = StubServer.rows("articles", "category", 2);
        // Removes every category 2 article, which empties page 0.
        StubServer.table("articles").removeAll(notices);
        try {
            View v = FragmentHost.show(new InformationFragment()).getView();
            View page = ((FragmentPagerAdapter) ((ViewPager) v.findViewById(R.id.information_vp)).getAdapter()).getItem(0).getView();
            TextView text = page.findViewById(R.id.error_text);
            assertTrue(TestSupport.pumpUntil(() -> "暂无公告".contentEquals(text.getText()), 10000));
            assertEquals(View.VISIBLE, page.findViewById(R.id.error_layout).getVisibility());
        } finally {
            // addAll appends the rows at the end of the table, so their order there changes.
            StubServer.table("articles").addAll(notices);
        }
    }

    /** A finger's pull on a SpringView: up (negative) asks for more. */
    public static void pull(View spring, int dy) {
        // The drag moves from y 600 to 600 + dy over 100 ms: dy = -400 ends at y 200, which is
        // upward.
        long t = SystemClock.uptimeMillis();
        spring.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        spring.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600 + dy, 0));
        spring.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
    }
}
