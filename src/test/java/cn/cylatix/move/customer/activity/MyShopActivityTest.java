/*
 * Tests drive MyShopActivity and ShopEditActivity against the shop list that ShopRoutes keeps for
 * PHONE. The test holds that same list in shops, so it seeds rows by adding maps and reads back
 * what the screens saved or deleted. Each test logs in first, then builds the shop screen and
 * waits for the list request and the expected row count. Edit screens are built from the intent
 * the shop screen started for a result, and saveAndReturn hands RESULT_OK back by hand. Deleting
 * goes through delete mode and a selected row, then either a confirm dialog or a refusal toast.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.settle;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.texts;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.ShopRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** "My shops" of the other version: the list, adding a shop, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {
    private static final String PHONE = "13900139066";
    private AppHost host;
    /**
     * The list the server serves and changes: adding maps seeds it, and the assertions read saves
     * and deletes from it.
     */
    private List<Map<String, Object>> shops;
    /**
     * Used only as the context for the shop screen's intent.
     */
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        shops = ShopRoutes.of(host.server).list(PHONE);
        t3.g_2.e("agreementPasteType", 2); // the clipboard prompt was declined earlier
        // Login comes after the flag above is stored, so the app starts with it already set.
        main = host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    private Map<String, Object> shop(String name, String phone, int residentFlag) {
        Map<String, Object> s = new LinkedHashMap<>();
        // Ids are 700 plus the current size, so the first shop gets 700 and the second 701; they
        // stay distinct while nothing is removed between calls.
        s.put("id", 700L + shops.size());
        s.put("shopName", name);
        s.put("shopPhone", phone);
        s.put("shopAddress", "科技园南区");
        s.put("addressExtra", "3栋1楼");
        s.put("residentFlag", residentFlag);
        shops.add(s);
        return s;
    }

    private ActivityController<MyShopActivity> shopScreen(int rows) throws Exception {
        ActivityController<MyShopActivity> c = Robolectric.buildActivity(MyShopActivity.class, new Intent(main, MyShopActivity.class)).setup();
        // One await holds both conditions: the list request has been seen and the adapter count
        // equals ROWS; zero covers the empty screen.
        assertTrue(AppHost.await(() -> host.server.calls().contains("GET api/customer/resident-shop/list") && rows(c.get()) == rows));
        AppHost.idleFor(100);
        return c;
    }

    /** The shops listed (the list view also holds the pull-to-refresh header and footer). */
    private static int rows(Activity a) {
        // The cast assumes the header and footer are present; the wrapped adapter's count holds
        // shops only.
        return ((HeaderViewListAdapter) ((ListView) a.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter().getCount();
    }

    /** The row of the shop at POSITION. */
    private static View row(Activity a, int position) {
        ListView list = a.findViewById(R.id.listView);
        // getChildAt takes an index among on-screen children: headers first, then POSITION, less
        // the first visible position. With 1 header, position 0 and first visible 0, this gives
        // child 1. Rows scrolled off screen cannot be reached this way.
        return list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
    }

    /** The edit screen the shop screen A asked for. */
    private static ShopEditActivity editScreen(MyShopActivity a) {
        // The shop screen starts the editor for a result; this takes the next such request and
        // builds the editor from its intent.
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ShopEditActivity.class, intent).setup().get();
    }

    private static View button(Activity a, int id) {
        // Buttons are compound views, and the inner text view is the one clicked and checked for
        // enabled.
        return a.findViewById(id).findViewById(R.id.commonNewBtnTextView);
    }

    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        // Runs queued main-looper work so the screen reacts to the new text before the next step.
        AppHost.idle();
    }

    /** The edit screen saves and closes; the shop screen gets its result as the host hands it back. */
    private static void saveAndReturn(Activity edit, ActivityController<MyShopActivity> c, String toastText) throws Exception {
        button(edit, R.id.commonBtnView).performClick();
        // Waits for the toast, then gives 300 ms more before the finishing check.
        assertTrue(AppHost.await(() -> toast().contains(toastText)));
        AppHost.idleFor(300);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The two activities were built on their own, so the editor's result is passed to the shop
        // screen by hand, keyed by the editor's intent.
        shadowOf(c.get()).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        AppHost.idle();
    }

    @Test
    public void aShopIsAddedWithAPlaceFromTheMap() throws Exception {
        ActivityController<MyShopActivity> c = shopScreen(0);
        MyShopActivity a = c.get();
        assertTrue(texts(a), texts(a).contains("还没有门店，快去添加门店吧~"));
        button(a, R.id.commonBtnView).performClick();
        ShopEditActivity edit = editScreen(a);
        assertEquals("添加门店", ((TextView) edit.findViewById(R.id.commonTitleView).findViewById(R.id.titleTextView)).getText().toString());

        edit.findViewById(R.id.locationItemView).performClick();
        AppHost.idleFor(100);
        // The location tap must start the map page; follow returns it, or null if none was
        // started.
        MapSearchAddressActivity map = (MapSearchAddressActivity) AppHost.follow(edit);
        assertNotNull("the map page opens", map);
        type(map, R.id.keyWorldEditText, "科技园");
        RecyclerView tips = map.findViewById(R.id.recyclerView);
        assertTrue("tips for the words typed", settle(() -> tips.getChildCount() > 0));
        tips.getChildAt(0).findViewById(R.id.itemView).performClick();
        AppHost.idle();
        button(map, R.id.commonNewBtnView).performClick();
        AppHost.idle();
        String place = ((TextView) edit.findViewById(R.id.locationTextView)).getText().toString();
        assertFalse(place.isEmpty());
        // Save stays disabled until name and phone are filled, even with a place chosen.
        assertFalse("no name, no phone", button(edit, R.id.commonBtnView).isEnabled());
        type(edit, R.id.nameEditText, "南山店");
        type(edit, R.id.phoneEditText, "075512345678");
        type(edit, R.id.branchNumEditText, "801");
        assertTrue(button(edit, R.id.commonBtnView).isEnabled());

        saveAndReturn(edit, c, "门店添加成功");
        assertTrue(AppHost.await(() -> rows(a) == 1));
        assertEquals("南山店", shops.get(0).get("shopName"));
        // Phone and branch number are stored joined by a comma: "075512345678" and "801" give
        // "075512345678,801".
        assertEquals("075512345678,801", shops.get(0).get("shopPhone"));
        assertEquals(place, shops.get(0).get("shopAddress"));
        AppHost.idleFor(100);
        assertTrue(texts(a), texts(a).contains("南山店"));
        // Having one shop does not disable adding more.
        assertTrue("another shop can be added", button(a, R.id.commonBtnView).isEnabled());
    }

    @Test
    public void aShopIsEditedFromItsRow() throws Exception {
        // The stored "13800138000,12" is split back into the phone and branch fields checked
        // below. A resident flag of 2 is the deletable case used here and in the delete test.
        shop("老店", "13800138000,12", 2);
        ActivityController<MyShopActivity> c = shopScreen(1);
        MyShopActivity a = c.get();
        row(a, 0).findViewById(R.id.addressEditImageView).performClick();
        ShopEditActivity edit = editScreen(a);
        assertEquals("13800138000", ((TextView) edit.findViewById(R.id.phoneEditText)).getText().toString());
        assertEquals("12", ((TextView) edit.findViewById(R.id.branchNumEditText)).getText().toString());
        type(edit, R.id.nameEditText, "新店名");

        saveAndReturn(edit, c, "门店编辑成功");
        assertEquals("新店名", shops.get(0).get("shopName"));
        // The untouched phone fields are joined again into the same stored value.
        assertEquals("13800138000,12", shops.get(0).get("shopPhone"));
        AppHost.idleFor(100);
        assertTrue(AppHost.await(() -> texts(a).contains("新店名")));
    }

    /** Delete mode: selects the row at POSITION and taps 删除. */
    private static void selectAndDelete(MyShopActivity a, int position) {
        // Delete mode comes first; the delete button is asserted enabled only after a row is
        // selected.
        a.findViewById(R.id.tvStartDelete).performClick();
        AppHost.idle();
        row(a, position).findViewById(R.id.bgItemView).performClick();
        AppHost.idle();
        assertTrue(button(a, R.id.commonBtnViewDel).isEnabled());
        button(a, R.id.commonBtnViewDel).performClick();
        AppHost.idle();
    }

    @Test
    public void aSelectedShopIsDeletedAfterConfirming() throws Exception {
        shop("甲店", "13800138001", 2);
        shop("乙店", "13800138002", 2);
        MyShopActivity a = shopScreen(2).get();
        selectAndDelete(a, 0);
        Dialog d = AppHost.dialog();
        assertNotNull(d);
        // The confirm button is found by its text anywhere in the dialog's window.
        MyWalletActivityTest.clickText(d.getWindow().getDecorView(), "确认删除");
        assertTrue(AppHost.await(() -> toast().contains("删除成功")));
        // Both the server list and the screen must drop exactly the selected shop.
        assertEquals(1, shops.size());
        assertEquals("乙店", shops.get(0).get("shopName"));
        assertEquals(1, rows(a));
    }

    @Test
    public void aShopWithResidentBusinessIsNotDeleted() throws Exception {
        shop("驻店", "13800138003", 1);
        MyShopActivity a = shopScreen(1).get();
        selectAndDelete(a, 0);
        assertTrue(toast(), toast().contains("门店存在驻店业务，不允许删除"));
        AppHost.idleFor(300);
        // The 300 ms idle gives any late request time to appear; the refusal must come without a
        // delete request, and the shop must stay.
        assertFalse(host.server.calls().contains("POST api/customer/resident-shop/delete"));
        assertEquals(1, shops.size());
    }
}
