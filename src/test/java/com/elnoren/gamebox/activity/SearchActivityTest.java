/*
 * Drives SearchActivity: the test types text into the name box, taps the search button, and waits
 * for either the result list or the error layout to become visible. Before each test, setUp
 * deletes every stored SreachBean from DbUtils' database. The history therefore starts empty and
 * hidden, and the first test can expect exactly one saved search after searching once.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.SreachBean;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search by part of a name, the past searches it keeps, and a search that finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        DbUtils.getDB().delete(SreachBean.class);
    }

    @Test
    public void findsAGameByPartOfItsNameAndKeepsTheSearch() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With no stored searches, the history layout starts hidden.
        assertEquals(View.GONE, a.findViewById(R.id.history_layout).getVisibility());
        EditText name = (EditText) a.findViewById(R.id.game_name);
        final ListView results = (ListView) a.findViewById(R.id.result_list);
        // Part of one game's name; the result count below expects exactly one match.
        name.setText("仙剑");
        a.findViewById(R.id.sreach).performClick();
        assertTrue(pumpUntil(() -> results.getVisibility() == View.VISIBLE, 10000));
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("仙剑奇缘", ((TextView) row.findViewById(R.id.search_name)).getText().toString());

        // Tapping a result starts GameDetActivity with the game's id as a String extra, "1" for
        // this game.
        results.performItemClick(row, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        // clearing the box shows the past searches; tapping one searches it again
        name.setText("");
        ListView history = (ListView) a.findViewById(R.id.history_list);
        // Emptying the box is enough to bring the history back, holding the one search made above.
        assertEquals(View.VISIBLE, a.findViewById(R.id.history_layout).getVisibility());
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("仙剑", history.getAdapter().getItem(0));
        // A null view is passed because only the position is needed to pick the stored search to
        // run again.
        history.performItemClick(null, 0, 0);
        assertTrue(pumpUntil(() -> results.getVisibility() == View.VISIBLE, 10000));
        // Searching the saved text again gives the same single result.
        assertEquals(1, results.getAdapter().getCount());
    }

    @Test
    public void aNameNoGameHoldsShowsNothingFound() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.game_name)).setText("不存在的游戏");
        a.findViewById(R.id.sreach).performClick();
        final View error = a.findViewById(R.id.error_layout);
        // A search with no match shows the error layout with its message and keeps the result list
        // hidden.
        assertTrue(pumpUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals("未搜索到相关游戏", ((TextView) a.findViewById(R.id.error_text)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.result_list).getVisibility());
    }
}
