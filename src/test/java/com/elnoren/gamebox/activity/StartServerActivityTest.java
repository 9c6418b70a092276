/*
 * Drives StartServerActivity, whose view pager has two pages, each with a kaifuList: index 0 lists
 * coming openings and index 1 lists opened ones. The helpers take a page's list from its fragment
 * and read one text view from a newly bound row. The first test checks counts, order and times
 * against StubServer's servers table. The second checks that a download link keeps the game it was
 * requested for after the row view is rebound to another game.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.bean.AppInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.manager.DownloadManager;
import com.mc.developmentkit.utils.MCUtils;

import gamebox.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server-opening table: coming openings (soonest first) and opened ones (latest first). */
@RunWith(RobolectricTestRunner.class)
public class StartServerActivityTest extends AppTest {

    /**
     * Looks the list up through the adapter on every call, so pumpUntil can poll it until the load
     * fills it.
     */
    static ListView list(ViewPager vp, int page) {
        View v = ((Fragment) vp.getAdapter().instantiateItem(vp, page)).getView();
        return (ListView) v.findViewById(R.id.kaifuList);
    }

    static String cell(ListView list, int i, int id) {
        // Binds a new row with a null convertView on each call, so reading a cell never rebinds a
        // row the test holds.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void comingAndOpenedServers() {
        StartServerActivity a = Robolectric.buildActivity(StartServerActivity.class).setup().get();
        final ViewPager vp = (ViewPager) a.findViewById(R.id.kf_viewpager);
        // Both pages load separately, so the test waits until the coming page has 5 rows and the
        // opened page has 6.
        assertTrue(pumpUntil(() -> list(vp, 0).getAdapter().getCount() == 5 && list(vp, 1).getAdapter().getCount() == 6, 10000));

        ListView coming = list(vp, 0);
        assertEquals("三国志·群英", cell(coming, 0, R.id.name));
        assertEquals("群英2区", cell(coming, 0, R.id.qufu));
        // The expected time is not hard-coded. It is built from server 5's start_time with
        // MCUtils.getData and the "HH:mm" pattern.
        String start = StubServer.str(StubServer.row("servers", "id", 5).get("start_time"));
        assertEquals(MCUtils.getData(start, "HH:mm"), cell(coming, 0, R.id.time_shi));
        assertEquals("星域1服", cell(coming, 4, R.id.qufu));

        ListView opened = list(vp, 1);
        // Opened servers come latest first, so the first row and the sixth row (index 5) pin down
        // the order.
        assertEquals("龙域1服", cell(opened, 0, R.id.qufu));
        assertEquals("三界1服", cell(opened, 5, R.id.qufu));

        ((View) a.findViewById(R.id.btn_yikai)).performClick();
        // The opened tab moves the pager to index 1.
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void aLinkThatComesAfterTheRowIsReboundStartsTheGameItWasAskedFor() {
        StartServerActivity a = Robolectric.buildActivity(StartServerActivity.class).setup().get();
        final ViewPager vp = (ViewPager) a.findViewById(R.id.kf_viewpager);
        assertTrue(pumpUntil(() -> list(vp, 0).getAdapter().getCount() == 5, 10000));
        ListView coming = list(vp, 0);
        // Rows 0 and 4 hold two different games: one asks for a link, the other is bound
        // afterwards.
        AppInfo asked = (AppInfo) coming.getAdapter().getItem(0), other = (AppInfo) coming.getAdapter().getItem(4);
        DownloadManager.getInstance().delete(asked);
        // Deleting both downloads makes any record found afterwards the result of this tap alone.
        DownloadManager.getInstance().delete(other);
        View row = coming.getAdapter().getView(0, null, coming);
        row.findViewById(R.id.down_layout).performClick();
        // Reuses row as the convertView, rebinding it to the game at index 4 before the link
        // arrives.
        coming.getAdapter().getView(4, row, coming);           // another game's row before the link comes
        assertTrue(pumpUntil(() -> { AppInfo r = DownloadActivityTest.rowOrNull(asked.id); return r != null && r.btnStatus == 3; }, 15000));
        // No record for the other game means the link was not applied to whatever the row showed
        // when it arrived.
        assertNull(DownloadActivityTest.rowOrNull(other.id));
    }
}
