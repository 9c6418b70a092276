/*
 * Tests the delivery-address list and its add/edit screen against StubServer, using the login,
 * screen and toast helpers from PointsSupport. One test adds two addresses, edits one, switches
 * the default and deletes it, checking both the list rows and the server rows for a single
 * default. The other checks that showing the list sends no set-default request and that closing it
 * leaves the shop detail page in control of its own back button.
 */
package com.elnoren.gamebox.activity;

import static com.elnoren.gamebox.PointsSupport.loginAs;
import static com.elnoren.gamebox.PointsSupport.next;
import static com.elnoren.gamebox.PointsSupport.toast;
import static com.elnoren.gamebox.PointsSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.gamebox.AppTest;
import com.elnoren.gamebox.R;
import com.elnoren.gamebox.TestSupport;

import gamebox.server.StubServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14: delivery addresses, one default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {
    static View row(ListView list, int i) {
        // populateItems makes the ListView lay out its adapter's rows, so getChildAt can return
        // them; i counts laid-out children.
        shadowOf(list).populateItems();
        return list.getChildAt(i);
    }

    static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Fills and saves AddAddressActivity, the region picked from its list. */
    static void save(AddAddressActivity a, String name, String address, boolean moren) {
        type(a, R.id.name, name);
        type(a, R.id.phone, "13800000000");
        TestSupport.click(a.findViewById(R.id.shiqu));
        // Picks item 2 of the dialog the region row opens; the list later shows it as 上海市 before
        // the street.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        type(a, R.id.address, address);
        ((CheckBox) a.findViewById(R.id.moren)).setChecked(moren);
        TestSupport.click(a.findViewById(R.id.baocun));
    }

    @Test
    public void addEditSetDefaultDelete() {
        Map<String, Object> u = loginAs("address01", 0, 0, "");
        ActivityController<ShouHuoActivity> c = Robolectric.buildActivity(ShouHuoActivity.class).setup();
        ShouHuoActivity list = c.get();
        ListView lv = list.findViewById(R.id.listview);
        // With no addresses yet, the list shows its error text, which marks that the first load
        // has finished.
        assertTrue(TestSupport.pumpUntil(() -> list.findViewById(R.id.error_text).getVisibility() == View.VISIBLE, 10000));

        TestSupport.click(list.findViewById(R.id.add));
        AddAddressActivity add = next(AddAddressActivity.class);
        save(add, "张一", "人民路1号", false);
        assertTrue(toast("添加成功"));
        assertTrue(add.isFinishing());
        TestSupport.click(list.findViewById(R.id.add));
        org.robolectric.shadows.ShadowToast.reset();                       // wait for the second save's own toast
        // The second address is saved as the default.
        save(next(AddAddressActivity.class), "张二", "人民路2号", true);
        assertTrue(toast("添加成功"));

        // Pausing and resuming the list lets it fetch again, after which both saved rows appear.
        c.pause().resume();
        assertTrue(TestSupport.pumpUntil(() -> lv.getAdapter().getCount() == 2, 10000));
        // The default row is listed first even though it was added second.
        assertEquals("张二", rowText(lv, 0, R.id.name));
        assertEquals("默认地址", rowText(lv, 0, R.id.check_text));
        // Rows show the region and the street joined by a dash.
        assertEquals("上海市-人民路1号", rowText(lv, 1, R.id.address));

        // edit the second row
        TestSupport.click(row(lv, 1).findViewById(R.id.bainji));
        AddAddressActivity edit = next(AddAddressActivity.class);
        // The edit screen opens filled with the row's stored fields.
        assertEquals("张一", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        type(edit, R.id.address, "解放路9号");
        TestSupport.click(edit.findViewById(R.id.baocun));
        assertTrue(toast("修改成功"));

        // make it the default: the list reloads with it first
        ((CheckBox) row(lv, 1).findViewById(R.id.add_checkbox)).setChecked(true);
        // Checking a row's box makes it the default, and the list reloads with it at row 0.
        assertTrue(TestSupport.pumpUntil(() -> "张一".equals(rowText(lv, 0, R.id.name)), 10000));
        assertEquals("上海市-解放路9号", rowText(lv, 0, R.id.address));
        List<Map<String, Object>> rows = StubServer.rows("addresses", "user_id", u.get("id"));
        // Exactly one of the user's server rows is the default after the switch; StubServer.same
        // compares the stored value to 1.
        assertEquals(1, rows.stream().filter(r -> StubServer.same(r.get("is_default"), 1)).count());

        // delete the default one: the other becomes the default
        TestSupport.click(row(lv, 0).findViewById(R.id.delete));
        // Delete asks for confirmation, and its OK button sends the delete.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_million_ok));
        assertTrue(TestSupport.pumpUntil(() -> lv.getAdapter().getCount() == 1, 10000));
        assertEquals("张二", rowText(lv, 0, R.id.name));
        // The remaining row's is_default on the server is 1, compared as a double with zero
        // tolerance.
        assertEquals(1, StubServer.dbl(StubServer.rows("addresses", "user_id", u.get("id")).get(0).get("is_default")), 0);
    }

    /** Showing the list (the default first) sends no set-default; the title bar's back closes its own screen. */
    @Test
    public void listingSetsNoDefaultAndBackClosesItsOwnScreen() {
        Map<String, Object> u = loginAs("address02", 1000, 0, "");
        // The default address is put straight into the server table, so no save request is sent.
        StubServer.table("addresses").add(new HashMap<>(Map.of("id", StubServer.nextId("addresses"), "user_id", u.get("id"),
                "name", "赵六", "phone", "13700000000", "shiqu", "上海市", "address", "南京路1号", "is_default", 1)));
        // The shop detail page comes from PointsTest.detail; the latest dialog is noted so that
        // any new one can be spotted.
        ShopDetActivity shop = PointsTest.detail("4");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        ShouHuoActivity list = Robolectric.buildActivity(ShouHuoActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.listview);
        assertTrue(TestSupport.pumpUntil(() -> lv.getAdapter().getCount() == 1, 10000));
        assertEquals("默认地址", rowText(lv, 0, R.id.check_text));
        assertSame(shown, ShadowDialog.getLatestDialog());             // no progress dialog of a set-default

        list.finish();                                   // picked or left: the shop's page is back
        TestSupport.click(shop.findViewById(R.id.back));
        // The back button in the shop's title bar finishes the shop page itself, not some other
        // screen.
        assertTrue(shop.isFinishing());
    }
}
