/*
 * Drives three list screens under Robolectric: the category tabs with their games, one category's
 * games with search, and the discount list. Each screen loads asynchronously, so every check first
 * waits with pumpUntil and then reads rows back through the list's adapter using rows and cell.
 * The expected counts come from StubServer's seeded tables: four categories, four games in the
 * first category, two in the second and six discounted games. One test shrinks the types table in
 * place and restores it in finally, because later tests share that table.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Categories, the games of a category (with search) and the discount list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationActivitTest extends AppTest {

    /**
     * A list whose adapter is not set yet counts as 0 rows, so pumpUntil can poll before the first
     * reply arrives instead of throwing.
     */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Text of view id in row i of the list, as the list's adapter draws it. */
    static String cell(ListView list, int i, int id) {
        // Passing a null convertView makes the adapter build and bind a fresh row for position i,
        // so the text does not depend on which rows happen to be on screen.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesShowTheFirstCategorysGamesAndATapOpensTheCategory() {
        final ClassificationActivit a = Robolectric.buildActivity(ClassificationActivit.class).setup().get();
        // The tab list and the game list fill from separate replies, so the wait covers both;
        // 10000 is the pumpUntil timeout.
        assertTrue(pumpUntil(() -> rows(a.listTab) == 4 && rows(a.listGame) > 0, 10000));
        assertEquals("角色扮演", cell(a.listTab, 0, R.id.tv_name));
        assertEquals("策略卡牌", cell(a.listTab, 1, R.id.tv_name));
        // category 1 (角色扮演) holds four games, highest sort first
        assertEquals(4, rows(a.listGame));
        assertEquals("仙剑奇缘", cell(a.listGame, 0, R.id.home_game_name));

        // ListView.performItemClick with a null view still calls the item-click listener with
        // position 1, the second category.
        a.listTab.performItemClick(null, 1, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("策略卡牌", next.getStringExtra("name"));
        assertEquals("2", next.getStringExtra("id"));
        // Besides starting GameCategoryActivity, the tap reloads this screen's game list with
        // category 2's two games.
        assertTrue(pumpUntil(() -> rows(a.listGame) == 2, 10000));
    }

    @Test
    public void aSingleCategoryIsShownWithItsGames() {
        // table returns the list the server answers from, so removing rows here changes what the
        // next types request returns.
        java.util.List<java.util.Map<String, Object>> types = gamebox.server.StubServer.table("types");
        // The rest is copied out first because subList is a view of types and would be changed by
        // removeAll.
        java.util.List<java.util.Map<String, Object>> others = new java.util.ArrayList<>(types.subList(1, types.size()));
        // Only the first category, 角色扮演, is left.
        types.removeAll(others);
        try {
            final ClassificationActivit a = Robolectric.buildActivity(ClassificationActivit.class).setup().get();
            assertTrue(pumpUntil(() -> rows(a.listTab) == 1 && rows(a.listGame) == 4, 10000));
            assertEquals("角色扮演", cell(a.listTab, 0, R.id.tv_name));
        } finally {
            // The removed categories go back even when an assertion fails, so later tests see all
            // four again.
            types.addAll(others);
        }
    }

    @Test
    public void categoryScreenListsItsGamesAndSearchesWithinThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCategoryActivity.class)
                .putExtra("name", "策略卡牌").putExtra("id", "2");
        final GameCategoryActivity a = Robolectric.buildActivity(GameCategoryActivity.class, intent).setup().get();
        assertEquals("策略卡牌", a.title.getText().toString());
        assertTrue(pumpUntil(() -> rows(a.gameList) == 2, 10000));
        assertEquals("三国志·群英", cell(a.gameList, 0, R.id.home_game_name));

        // This search runs through the keyboard's done action; the second search below goes
        // through the search button, so both paths are covered.
        a.gameName.setText("星际");
        a.gameName.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(pumpUntil(() -> rows(a.gameList) == 1, 10000));
        assertEquals("星际指挥官", cell(a.gameList, 0, R.id.home_game_name));

        // a name that no game of this category holds: the code's empty-state text
        a.gameName.setText("仙剑");
        a.sreach.performClick();
        // An empty result shows errorLayout rather than leaving an empty list.
        assertTrue(pumpUntil(() -> a.errorLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals("暂无数据", a.errorText.getText().toString());
    }

    @Test
    public void discountZoneListsDiscountedGamesDeepestFirst() {
        final DiscountZoneActivity a = Robolectric.buildActivity(DiscountZoneActivity.class).setup().get();
        assertTrue(pumpUntil(() -> rows(a.listview) == 6, 10000));
        assertEquals("龙域传说", cell(a.listview, 0, R.id.home_game_name));
        // The first row is the deepest discount, 6.5折.
        assertEquals("6.5折", cell(a.listview, 0, R.id.home_game_zhekou));

        a.listview.performItemClick(null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the game id as the string "5" and the type 折扣.
        assertEquals("5", next.getStringExtra("id"));
        assertEquals("折扣", next.getStringExtra("type"));
    }
}
