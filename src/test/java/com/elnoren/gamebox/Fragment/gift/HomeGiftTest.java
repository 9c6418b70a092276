/*
 * Robolectric tests of the home gift tab, its link to the all-gifts screen, and the gift search
 * field. show() hosts HomeGift in a bare activity and waits until all four sections are visible.
 * The tests then read the adapters directly and click rows built from them. Claim results are
 * checked through GiftDetActivityTest's helpers for the code pool, the claimed code and the user
 * record.
 */
package com.elnoren.gamebox.Fragment.gift;

import static com.elnoren.gamebox.TestSupport.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnoren.Tools.DbUtils;
import com.elnoren.bean.UserInfo;
import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.FragmentHost;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;
import com.elnoren.gamebox.Fragment.information.InformationFragmentTest;
import com.elnoren.gamebox.activity.AllGiftActivity;
import com.elnoren.gamebox.activity.GiftDetActivityTest;
import com.elnoren.gamebox.activity.LoginActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeGiftTest extends AppTest {

    /** The gift tab as page 1 of the main screen holds it, once its four lists have arrived. */
    static HomeGift show() {
        // A plain FragmentActivity, not the app's main screen. setup() brings it to the resumed
        // state so the transaction below can attach the fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final HomeGift f = new HomeGift();
        // commitNow attaches the fragment synchronously, so its view fields exist before the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Each section's layout becoming visible is the sign that its list has loaded. The test
        // fails if all four are not visible within pumpUntil's limit of 10000.
        assertTrue(pumpUntil(() -> f.layoutGiftsTuijian.getVisibility() == View.VISIBLE && f.layoutGiftsNew.getVisibility() == View.VISIBLE
                && f.layoutGiftsTequan.getVisibility() == View.VISIBLE && f.layoutGiftsDujia.getVisibility() == View.VISIBLE, 10000));
        return f;
    }

    @Test
    public void theTabListsGiftsAndClaimsOneForPoints() {
        Map<String, Object> user = GiftDetActivityTest.newUser(500, 0);
        HomeGift f = show();
        assertEquals(4, f.gridviewGiftsTuijian.getAdapter().getCount());
        assertEquals(5, f.recyclerGiftsNew.getAdapter().getItemCount());
        assertEquals("全部3款", f.tvGiftsTequanNum.getText().toString());
        assertEquals("全部3款", f.tvGiftsDujiaNum.getText().toString());

        // the newest privilege gift: 特权加速礼包 of 跑酷小英雄, 100 points
        ListView tequan = f.recyclerGiftsTequan;
        // The row is built straight from the adapter without a layout pass, so clicking its get
        // button runs the adapter's own listener.
        View row = tequan.getAdapter().getView(0, null, tequan);
        TextView get = (TextView) row.findViewById(R.id.get);
        assertEquals("特权加速礼包", ((TextView) row.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("100积分", get.getText().toString());
        // The first code in the pool is read before the click so it can be matched with the code
        // handed out.
        String first = (String) GiftDetActivityTest.pool(14).get(0);

        ShadowDialog.reset();
        get.performClick();
        assertEquals(first, GiftDetActivityTest.claimedCode());
        assertEquals("已领取", get.getText().toString());
        assertFalse(get.isEnabled());
        assertFalse(GiftDetActivityTest.pool(14).contains(first));
        // The user started with 500 points and the gift costs 100, so 500 - 100 leaves 400.
        assertEquals(400.0, (double) user.get("point"), 0);
    }

    @Test
    public void aLoggedOutClaimFromTheTabOpensLogin() throws Exception {
        // Deleting every UserInfo row leaves no logged-in user, so the claim should open
        // LoginActivity instead of reaching the server.
        DbUtils.getDB().delete(UserInfo.class);
        HomeGift f = show();
        View row = f.recyclerGiftsDujia.getAdapter().getView(0, null, f.recyclerGiftsDujia);
        TestSupport.click(row.findViewById(R.id.get));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void allOpensOnTheChosenKind() {
        HomeGift f = show();
        TestSupport.click(f.tvGiftsDujiaNum);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the exclusive section's count opens the all-gifts screen with type 3.
        assertEquals(3, intent.getIntExtra("type", 0));

        AllGiftActivity a = Robolectric.buildActivity(AllGiftActivity.class, intent).setup().get();
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp);
        // Type 3 from the intent becomes page index 2, and the exclusive radio button is checked
        // to match.
        assertEquals(2, vp.getCurrentItem());
        assertTrue(((RadioButton) a.findViewById(R.id.dujia)).isChecked());
        // instantiateItem returns the fragment the adapter holds for page 2. Its list fills
        // asynchronously, hence the wait.
        final Fragment page = (Fragment) vp.getAdapter().instantiateItem(vp, 2);
        assertTrue(pumpUntil(() -> ((ListView) page.getView().findViewById(R.id.gift_listview)).getAdapter().getCount() == 3, 10000));
    }

    @Test
    public void clearingTheGiftSearchDropsItsTermForTheNextRefresh() {
        GiftFragment f = FragmentHost.show(new GiftFragment());
        f.gameName.setText("仙剑");
        TestSupport.click(f.sreach);
        // Searching "仙剑" narrows the list to 1 gift.
        assertTrue(pumpUntil(() -> f.giftList.getAdapter().getCount() == 1, 10000));
        f.gameName.setText("");
        // Clearing the field alone, with no click, brings back the full list of 8.
        assertTrue(pumpUntil(() -> f.giftList.getAdapter().getCount() == 8, 10000));
        // A 400 pull triggers a refresh, and settle waits for its reply. A count still at 8 shows
        // the cleared term was not reused.
        InformationFragmentTest.pull(f.springview, 400);                       // pull down: refresh
        TestSupport.settle();
        assertEquals(8, f.giftList.getAdapter().getCount());
    }
}
