/*
 * Tests AddressEditActivity as reached from the book, from PageEnterHelper, and from the home
 * screen's order address row. It covers when save is enabled, picking a place through
 * MapSearchAddressActivity, editing a phone with an extension, parsing pasted or typed text, the
 * refusal once the book holds AddressRoutes.MAX entries, and passing a picked receiver on to
 * OrderConfirmActivity. Activities are started by hand from the intents the previous screen
 * queued, through startNext or AppHost.follow. backTo replays the lifecycle of returning to a
 * covered screen, so the form goes through those steps before the picked place is checked.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.address;
import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.drain;
import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.pages;
import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.rowTexts;
import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.rows;
import static cn.cylatix.move.customer.activity.AddressBookNewActivityTest.settle;
import static cn.cylatix.move.customer.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.AddressRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.dialog.AddressParseResultDialog;
import cn.cylatix.move.customer.bean.SameCityOrderFromData;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.view.OrderPrepareAddressNewView;

import com.alibaba.fastjson.JSON;

/** Adding and editing an address from the book: the place picked on the map, pasted text parsed, a full book refused. */
@RunWith(RobolectricTestRunner.class)
public class AddressEditActivityTest {
    private static final String PHONE = "13800138000";
    private AppHost host;
    private AddressRoutes book;
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        book = AddressRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The book as PageEnterHelper opens it (both tabs), from the logged-in main screen. */
    private AddressBookNewActivity openBook() throws Exception {
        // main is created once per test and kept, so a second openBook reuses the same logged-in
        // screen.
        if (main == null) main = host.loggedIn(PHONE);
        drain(main);
        PageEnterHelper.Companion.toAddressBookPage(main, 0);
        AddressBookNewActivity a = (AddressBookNewActivity) AppHost.follow(main);
        assertNotNull(a);
        return a;
    }

    /** The user once answered the clipboard prompt with 不同意 on this device, so it is not asked again. */
    private static void pastePromptDeclined() {
        // Must run before the form opens. aPastedTextIsParsedIntoTheForm leaves this out and gets
        // the clipboard question instead.
        t3.g_2.e("agreementPasteType", 2);
    }

    /** Starts, as the host would, the activity FROM asked to start last, keeping its controller. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> startNext(Activity from) {
        // Callers drain first, so the intent taken here is the one their own tap or call queued.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The activity is built with the queued intent itself, so it sees the extras its
            // caller set; the controller is kept for backTo.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, next).setup();
            AppHost.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded becomes a test failure instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The screen was covered by another and is shown again. */
    private static void backTo(ActivityController<? extends Activity> c) {
        // ActivityController needs these steps in this order; leaving out stop and restart would
        // not run the screen's restart path.
        c.pause().stop().restart().start().resume();
        AppHost.idle();
    }

    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View saveButton(Activity a) {
        return a.findViewById(R.id.commonBtnView).findViewById(R.id.commonNewBtnTextView);
    }

    /** Taps the place row, searches the map page for WORD, taps the first tip, confirms and is back on the form. */
    private static void pickOnMap(ActivityController<? extends Activity> edit, String word) throws Exception {
        edit.get().findViewById(R.id.locationItemView).performClick();
        // The 100 of idle lets the click queue its start request before follow looks for it.
        AppHost.idleFor(100);
        MapSearchAddressActivity map = (MapSearchAddressActivity) AppHost.follow(edit.get());
        assertNotNull("the map page opens", map);
        type(map, R.id.keyWorldEditText, word);
        confirmFirstTip(map);
        backTo(edit);
    }

    private static void confirmFirstTip(MapSearchAddressActivity map) throws Exception {
        RecyclerView tips = map.findViewById(R.id.recyclerView);
        // settle is used instead of await because the tips need real time as well as looper time.
        assertTrue("tips for the words typed", settle(() -> tips.getChildCount() > 0));
        tips.getChildAt(0).findViewById(R.id.itemView).performClick();
        AppHost.idle();
        map.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        AppHost.idle();
        // Confirming the tip must finish the map page, which is what returns control to the form.
        assertTrue(map.isFinishing());
    }

    @Test
    public void addAnAddressFromTheBookAndSeeItListed() throws Exception {
        pastePromptDeclined();
        AddressBookNewActivity bookScreen = openBook();
        View senders = pages(bookScreen).get(0);
        // Waits for the page request as well as an empty list, so an empty list shown before the
        // first load does not pass.
        assertTrue(AppHost.await(() -> rows(senders).isEmpty() && host.server.calls().contains("POST api/customer/address-book/page")));
        senders.findViewById(R.id.commonBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        ActivityController<? extends Activity> form = startNext(bookScreen);
        AddressEditActivity edit = (AddressEditActivity) form.get();
        assertEquals("添加取件地址", text(edit, R.id.titleTextView));
        View save = saveButton(edit);
        assertFalse("no place, no phone", save.isEnabled());

        type(edit, R.id.nameEditText, "张三");
        // Ten digits, one short of the eleven typed later; with a place picked, save stays
        // disabled on the phone's length.
        type(edit, R.id.phoneEditText, "1380013800");
        pickOnMap(form, "科技园南区");
        assertEquals("科技园南区", text(edit, R.id.locationTextView));
        assertFalse("a phone of 10 digits", save.isEnabled());
        type(edit, R.id.phoneEditText, "13800138001");
        type(edit, R.id.detailAddressEditText, "3栋501");
        assertTrue(save.isEnabled());
        edit.findViewById(R.id.setDefaultAddressView).performClick();
        save.performClick();

        assertTrue(host.server.calls().toString(), AppHost.await(() -> book.list(PHONE, 1).size() == 1));
        AddressRoutes.Address a = book.list(PHONE, 1).get(0);
        assertEquals("张三", a.name);
        assertEquals("13800138001", a.phone);
        assertEquals("科技园南区", a.addressDetail);
        // address comes from the picked map tip, not from the typed search word, so it differs
        // from addressDetail.
        assertEquals("高新南七道", a.address);
        assertEquals("3栋501", a.addressExtra);
        assertEquals("113.948473,22.534124", a.location);
        // The single tap on setDefaultAddressView before saving is what makes isDefault 1.
        assertEquals(1, a.isDefault);
        assertTrue(toast(), AppHost.await(() -> String.valueOf(toast()).contains("取件地址添加成功")));
        // The form finishes some time after the toast, hence the idle before checking isFinishing.
        AppHost.idleFor(300);
        assertTrue(edit.isFinishing());

        View again = pages(openBook()).get(0);
        assertTrue(AppHost.await(() -> rows(again).size() == 1));
        String row = rowTexts(again).get(0);
        assertTrue(row, row.contains("科技园南区  3栋501") && row.contains("张三") && row.contains("默认"));
    }

    @Test
    public void editAnAddressPinItAndMakeItTheDefault() throws Exception {
        pastePromptDeclined();
        AddressRoutes.Address old = address(1, "张三", "13900000001", "科技园南区", "3栋501");
        old.isDefault = 1;
        book.add(PHONE, old);
        // The phone carries an extension after a comma. The form shows it split into the phone and
        // branch-number fields, and saving joins them again.
        AddressRoutes.Address shop = book.add(PHONE, address(1, "李四", "13900000002,8021", "海岸城购物中心", "L2-201"));
        book.add(PHONE, address(1, "赵六", "13900000004", "软件产业基地", "5栋"));
        AddressBookNewActivity bookScreen = openBook();
        View senders = pages(bookScreen).get(0);
        assertTrue(AppHost.await(() -> rows(senders).size() == 3));
        // Row 1 is 李四: with nothing pinned, rows run newest first (赵六, 李四, 张三).
        rows(senders).get(1).findViewById(R.id.addressEditImageView).performClick();
        AddressEditActivity edit = (AddressEditActivity) AppHost.follow(bookScreen);
        assertNotNull(edit);

        assertEquals("编辑取件地址", text(edit, R.id.titleTextView));
        assertEquals("李四", text(edit, R.id.nameEditText));
        assertEquals("the extension is split off the phone", "13900000002", text(edit, R.id.phoneEditText));
        assertEquals("8021", text(edit, R.id.branchNumEditText));
        assertEquals("海岸城购物中心", text(edit, R.id.locationTextView));
        assertTrue(saveButton(edit).isEnabled());
        type(edit, R.id.nameEditText, "李小四");
        edit.findViewById(R.id.setDefaultAddressView).performClick();
        edit.findViewById(R.id.setTopAddressView).performClick();
        saveButton(edit).performClick();

        assertTrue(toast(), AppHost.await(() -> String.valueOf(toast()).contains("取件地址编辑成功")));
        AddressRoutes.Address now = book.find(PHONE, shop.id);
        assertEquals("李小四", now.name);
        assertEquals("13900000002,8021", now.phone);
        assertEquals(1, now.isDefault);
        assertEquals(1, now.isTop);
        // The former default now holds 2, so each address type keeps a single default.
        assertEquals("one default a type", 2, book.find(PHONE, old.id).isDefault);
        AppHost.idleFor(300);
        assertTrue(edit.isFinishing());

        View again = pages(openBook()).get(0);
        assertTrue(AppHost.await(() -> rows(again).size() == 3));
        List<String> shown = rowTexts(again);
        assertTrue("pinned first " + shown, shown.get(0).contains("李小四") && shown.get(0).contains("默认"));
        // Order is now the pinned 李小四, then 赵六, then 张三, whose default mark is gone.
        assertFalse(shown.toString(), shown.get(2).contains("默认"));
    }

    @Test
    public void aPastedTextIsParsedIntoTheForm() throws Exception {
        main = host.loggedIn(PHONE);
        // The clipboard is filled before the form opens, so the text is there when the form first
        // looks.
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "张三，13800138003转8021，科技园南区3栋501"));
        drain(main);
        PageEnterHelper.Companion.toAddressEditPage(main, 1);
        ActivityController<? extends Activity> form = startNext(main);
        AddressEditActivity edit = (AddressEditActivity) form.get();
        assertEquals("添加收件地址", text(edit, R.id.titleTextView));

        // The screen asks once whether it may read the clipboard.
        AppHost.idleFor(600);
        Dialog ask = AppHost.dialog();
        assertNotNull(ask);
        assertTrue(((TextView) ask.findViewById(R.id.contentTextView)).getText().toString().contains("是否允许获取粘贴板"));
        ask.findViewById(R.id.rightBtn).performClick();
        // After the right-hand button, agreementPaste reads back as true.
        assertTrue((Boolean) t3.g_2.c("agreementPaste", false));

        assertTrue(host.server.calls().toString(), AppHost.await(() -> AppHost.dialog() instanceof AddressParseResultDialog));
        Dialog result = AppHost.dialog();
        assertEquals("张三", ((TextView) result.findViewById(R.id.nameTextView)).getText().toString());
        // The result dialog shows the phone and extension joined by a comma; the form below shows
        // them split into two fields again.
        assertEquals("13800138003,8021", ((TextView) result.findViewById(R.id.phoneNumTextView)).getText().toString());
        assertEquals("科技园南区", ((TextView) result.findViewById(R.id.locationTextView)).getText().toString());
        assertEquals("3栋501", ((TextView) result.findViewById(R.id.detailAddressTextView)).getText().toString());
        result.findViewById(R.id.confirmBtn).performClick();
        AppHost.idle();

        assertEquals("张三", text(edit, R.id.nameEditText));
        assertEquals("13800138003", text(edit, R.id.phoneEditText));
        assertEquals("8021", text(edit, R.id.branchNumEditText));
        assertEquals("3栋501", text(edit, R.id.detailAddressEditText));
        // The parsed place is looked up on the map page.
        AppHost.idleFor(100);
        // Confirming the parse also opens the map page, searching for the parsed place.
        MapSearchAddressActivity map = (MapSearchAddressActivity) AppHost.follow(edit);
        assertNotNull(map);
        AppHost.idleFor(600);
        assertEquals("科技园南区", text(map, R.id.keyWorldEditText));
        confirmFirstTip(map);
        backTo(form);
        assertEquals("科技园南区", text(edit, R.id.locationTextView));
        assertTrue(saveButton(edit).isEnabled());
    }

    @Test
    public void typedTextWithNothingToRecognizeIsSaidSo() throws Exception {
        pastePromptDeclined();
        main = host.loggedIn(PHONE);
        drain(main);
        PageEnterHelper.Companion.toAddressEditPage(main, 0);
        AddressEditActivity edit = (AddressEditActivity) startNext(main).get();
        View recognize = edit.findViewById(R.id.recognizeBtn);
        // Only separators are typed, so nothing can be recognized. With text in the box, the
        // recognize button is visible.
        type(edit, R.id.contentEditText, "，；，");
        assertEquals(View.VISIBLE, recognize.getVisibility());
        recognize.performClick();

        assertTrue(host.server.calls().toString(), AppHost.await(() -> String.valueOf(toast()).contains("未识别到地址")));
        assertEquals("", text(edit, R.id.nameEditText));
        assertEquals("", text(edit, R.id.phoneEditText));
        assertEquals("the text stays to be mended", "，；，", text(edit, R.id.contentEditText));
        AppHost.idleFor(100);
        // No map page start is queued, unlike after a successful parse.
        assertEquals("no map page", null, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void aFullBookRefusesANewAddress() throws Exception {
        pastePromptDeclined();
        // Fills the sender book to AddressRoutes.MAX; the index goes into the extra so the rows
        // differ.
        for (int i = 0; i < AddressRoutes.MAX; i++) book.add(PHONE, address(1, "张三", "13900000001", "科技园南区", i + "栋"));
        main = host.loggedIn(PHONE);
        drain(main);
        PageEnterHelper.Companion.toAddressEditPage(main, 0);
        ActivityController<? extends Activity> form = startNext(main);
        AddressEditActivity edit = (AddressEditActivity) form.get();
        pickOnMap(form, "海岸城");
        type(edit, R.id.nameEditText, "李四");
        type(edit, R.id.phoneEditText, "13800138002");
        saveButton(edit).performClick();

        // The refusal is the dialog that has a singleBtn, which tells it apart from two-button
        // dialogs.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.singleBtn) != null));
        assertEquals("取件地址簿最多添加50条，\n此次添加失败。",
                ((TextView) AppHost.dialog().findViewById(R.id.contentTextView)).getText().toString());
        assertEquals(AddressRoutes.MAX, book.list(PHONE, 1).size());
        AppHost.dialog().findViewById(R.id.singleBtn).performClick();
        AppHost.idleFor(300);
        // The form stays open after the refusal is dismissed.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aReceiverPickedFromTheBookGoesIntoTheOrder() throws Exception {
        pastePromptDeclined();
        AddressRoutes.Address station = address(2, "王五", "13900000003", "深圳北站", "出站口");
        station.isDefault = 1;
        book.add(PHONE, station);
        book.add(PHONE, address(2, "赵六", "13900000004", "软件产业基地", "5栋"));
        main = host.loggedIn(PHONE);
        drain(main);
        // The address rows of the home screen's order pages.
        OrderPrepareAddressNewView order = new OrderPrepareAddressNewView(main, Robolectric.buildAttributeSet().build());
        order.findViewById(R.id.toAddressItemView).performClick();
        AddressEditActivity edit = (AddressEditActivity) startNext(main).get();
        assertEquals("收件信息", text(edit, R.id.titleTextView));
        assertEquals("地址簿", text(edit, R.id.rightBtnTextView));
        edit.findViewById(R.id.rightBtnTextView).performClick();

        AddressBookNewActivity bookScreen = (AddressBookNewActivity) AppHost.follow(edit);
        assertNotNull(bookScreen);
        assertEquals("收件地址", text(bookScreen, R.id.titleTextView));
        // Opened from the receiver form, the book shows a single receiver page with the tabs
        // hidden.
        assertEquals(View.GONE, bookScreen.findViewById(R.id.tabLayout).getVisibility());
        View receivers = pages(bookScreen).get(0);
        assertTrue(AppHost.await(() -> rows(receivers).size() == 2));
        // 赵六 was added last and nothing is pinned, so it comes before the default 王五.
        assertTrue(rowTexts(receivers).get(0).contains("赵六"));
        rows(receivers).get(0).findViewById(R.id.bgItemView).performClick();
        AppHost.idle();

        // Picking a row closes both the book and the form. main then starts order confirmation,
        // with the order data as JSON in the sameCityOrderFromDataJson extra.
        assertTrue(bookScreen.isFinishing());
        assertTrue(edit.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        SameCityOrderFromData data = JSON.parseObject(next.getStringExtra("sameCityOrderFromDataJson"), SameCityOrderFromData.class);
        assertEquals("赵六", data.getToAddress().getName());
        assertEquals("软件产业基地", data.getToAddress().getAddressDetail());
        assertEquals("113.948473,22.534124", data.getToAddress().getLocation());
    }
}
