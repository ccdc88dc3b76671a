/*
 * Robolectric tests that drive SameCityPlaceOrderActivity against the server held by a fresh
 * AppHost. open() builds the start intent, runs the activity through setup() and keeps its
 * controller in a field so a test can later pause and resume it. chooseGoods() then fills the
 * goods dialog the form raises and waits for the price the server quotes. Each test checks what
 * the form leaves behind: the created order and the PayActivity intent, a repriced receiver, the
 * login prompt, or the back confirmation. stop() clears the process-wide dialog helper before
 * stopping the host, so the next test starts without it.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.all;
import static cn.cylatix.move.customer.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.view.dialog.DialogForRemarks;
import cn.cylatix.move.customer.view.dialog.GoodsInfoSelectDialog;

/**
 * The other version's same-city order form, started as its main screen starts it (sender and receiver under
 * "out"/"in" keys, type "outAndIn"): goods, the stand-in's price, remarks, and the order it creates.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityPlaceOrderActivityTest {
    /**
     * Account the ordering tests log in with; orders created on the server are looked up under it.
     */
    private static final String PHONE = "13800138031";
    private AppHost host;
    /**
     * Set only by open(), so lifecycle calls such as pause() and resume() are valid only after a
     * test has opened the form.
     */
    private org.robolectric.android.controller.ActivityController<SameCityPlaceOrderActivity> controller;

    @Before
    public void start() throws Exception {
        // A new host for each test, so server state and orders never carry from one test to the
        // next.
        host = new AppHost();
    }

    @After
    public void stop() {
        // the goods dialog's helper is one per process; the form resets it when it is destroyed
        cn.cylatix.move.customer.dialog.DialogInstanceHelper.Companion.getInstance().reset();
        // Runs after the helper reset, while the host still exists.
        host.stop();
    }

    /** The form as MainNewActivityContentView opens it: the default sender and a receiver 6.75 km east. */
    private SameCityPlaceOrderActivity open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SameCityPlaceOrderActivity.class);
        intent.putExtra("outPhone", "13900000001");
        intent.putExtra("outName", "张三");
        intent.putExtra("outAddress", "人民广场");
        // Sender and receiver share the second coordinate, so their distance comes only from the
        // first one.
        intent.putExtra("outLatLonPoint", "121.4737,31.2304");
        intent.putExtra("outAddressDetailed", "人民广场");
        intent.putExtra("outAddressExtra", "1号门");
        intent.putExtra("inPhone", "13900000002");
        intent.putExtra("inName", "李四");
        intent.putExtra("inAddress", "世纪公园");
        intent.putExtra("inLatLonPoint", "121.5447,31.2304");
        intent.putExtra("inAddressDetailed", "世纪公园");
        intent.putExtra("inAddressExtra", "2号门");
        intent.putExtra("type", "outAndIn");
        // setup() takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(SameCityPlaceOrderActivity.class, intent).setup();
        SameCityPlaceOrderActivity form = controller.get();
        AppHost.idle();
        return form;
    }

    /** With both addresses and no goods the form asks for them: "文件" of 8 kg; waits for the price. */
    private void chooseGoods(SameCityPlaceOrderActivity form) throws Exception {
        // The dialog appears asynchronously, so the test waits for it instead of expecting it
        // right after open().
        assertTrue(AppHost.await(() -> shown(GoodsInfoSelectDialog.class) != null));
        Dialog goods = shown(GoodsInfoSelectDialog.class);
        // The goods options fill in after the dialog shows, so the test waits until the label is
        // present before clicking.
        assertTrue(AppHost.await(() -> AppHost.texts(goods.getWindow().getDecorView()).contains("文件")));
        for (TextView t : all(goods.getWindow().getDecorView(), TextView.class)) {
            // The click goes to the label's parent view, the option's row, rather than the label
            // itself.
            if ("文件".contentEquals(t.getText())) ((View) t.getParent()).performClick();
        }
        AppHost.idle();
        ((SeekBar) goods.findViewById(R.id.seekBar)).setProgress(3); // 5 + 3 kg
        AppHost.idle();
        goods.findViewById(R.id.submit).performClick();
        TextView price = form.findViewById(R.id.price);
        // The failure message carries the server calls and the last toast; the expected total is
        // 16 for distance plus 3 for weight, 19.00.
        assertTrue(host.server.calls() + " " + AppHost.toast(), AppHost.await(() -> "19.00".contentEquals(price.getText())));
    }

    @Test
    public void placeAnOrderWithRemarks() throws Exception {
        // Logged in, so the form prices the order instead of asking for a login.
        host.loggedIn(PHONE);
        SameCityPlaceOrderActivity form = open();
        chooseGoods(form);
        // Price rule of the stand-in: 6.8 km -> 8 + 4 x 2 yuan, 8 kg -> 3 x 1 yuan over 5 kg.
        assertEquals("8公斤", ((TextView) form.findViewById(R.id.itemDetails)).getText().toString());

        form.findViewById(R.id.tip).performClick();
        Dialog remarks = shown(DialogForRemarks.class);
        assertNotNull(remarks);
        ((EditText) remarks.findViewById(R.id.tip_edt)).setText("放门口");
        // The counter shows characters typed out of the limit: three characters against 80.
        assertEquals("3/80", ((TextView) remarks.findViewById(R.id.tip_edt_length_text)).getText().toString());
        remarks.findViewById(R.id.submit).performClick();
        AppHost.idle();
        assertEquals("订单备注:放门口", ((TextView) form.findViewById(R.id.tip)).getText().toString());

        // textView20 acts as the place-order button: one click creates the order and starts
        // PayActivity.
        form.findViewById(R.id.textView20).performClick();
        Intent pay = AppHost.next(form, PayActivity.class);
        assertNotNull(host.server.calls() + " " + AppHost.toast(), pay);
        List<OrderRoutes.Order> orders = OrderRoutes.of(host.server).of(PHONE);
        // Exactly one order exists for the account, the one this click created.
        assertEquals(1, orders.size());
        OrderRoutes.Order order = orders.get(0);
        assertEquals(order.orderNo, pay.getStringExtra("orderNo"));
        // The pay screen receives the amount in fen, so 19.00 becomes "1900".
        assertEquals("1900", pay.getStringExtra("tradeAmount"));
        assertEquals("文件", order.fields.get("goodsInfo").getAsString());
        assertEquals("李四", order.fields.get("toName").getAsString());
        assertEquals("放门口", order.fields.get("customerNote").getAsString());
        assertEquals("WAIT_PAY", order.status());
        // The form closes itself once the order is handed to pay.
        assertTrue(form.isFinishing());
    }

    /** The receiver picked from the address book replaces the one given, and the price follows the new distance. */
    @Test
    public void receiverFromTheAddressBook() throws Exception {
        host.loggedIn(PHONE);
        SameCityPlaceOrderActivity form = open();
        chooseGoods(form);
        form.findViewById(R.id.toAddressBookBtn).performClick();
        Intent book = AppHost.next(form, AddressBookNewActivity.class);
        assertNotNull(book);
        // The "from" extra tells the address book that its pick replaces the receiver.
        assertEquals(AddressFrom.SelectToAddress.getFrom(), book.getIntExtra("from", -1));
        controller.pause(); // the address book covers the form
        LocalAddressInfo picked = new LocalAddressInfo();
        picked.setName("王五");
        picked.setPhone("13900000003");
        picked.setAddress("外滩");
        picked.setAddressDetail("外滩");
        picked.setAddressExtra("3号楼");
        picked.setLocation("121.4900,31.2400");
        // The pick reaches the form through the listener held by AddressListenConfig, called here
        // as the address book would call it.
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(picked);
        // Resuming after the pick mirrors returning from the address book.
        controller.resume();
        AppHost.idle();
        // The receiver line joins the address detail with its extra text.
        assertEquals("外滩3号楼", ((TextView) form.findViewById(R.id.addressIn)).getText().toString());
        // 1.9 km -> 8 yuan, 8 kg -> 3 yuan
        TextView price = form.findViewById(R.id.price);
        // Repricing goes through the server again, so the test waits for the new total.
        assertTrue(AppHost.await(() -> "11.00".contentEquals(price.getText())));
    }

    /** Without a login the form asks to log in instead of pricing; the login entry opens the login screen. */
    @Test
    public void loggedOutAsksToLogIn() throws Exception {
        // No loggedIn() call, so the form opens without an account.
        SameCityPlaceOrderActivity form = open();
        assertEquals(View.VISIBLE, form.findViewById(R.id.loginAndNoneLoginView).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.none_login).getVisibility());
        // Gives any pricing request time to go out, so the check below can show that none did.
        AppHost.idleFor(500);
        assertFalse(host.server.calls().toString(), host.server.calls().toString().contains("calculate-price"));
        form.findViewById(R.id.none_login).performClick();
        assertNotNull(AppHost.next(form, LoginActivity.class));
    }

    /** Backing out of a filled-in form asks first; "取消订单" leaves it. */
    @Test
    public void backAsksBeforeDroppingTheForm() throws Exception {
        host.loggedIn(PHONE);
        SameCityPlaceOrderActivity form = open();
        // The goods dialog showing means both addresses are filled, the state in which back asks
        // first.
        assertTrue(AppHost.await(() -> shown(GoodsInfoSelectDialog.class) != null));
        form.findViewById(R.id.lay_back).performClick();
        // Still open right after the back click, because the form asks before leaving.
        assertFalse(form.isFinishing());
        Dialog ask = shown(cn.cylatix.move.customer.dialog.CommonPatternDialog.class);
        assertNotNull(ask);
        assertTrue(AppHost.texts(ask.getWindow().getDecorView()).contains("是否取消订单?"));
        for (TextView t : all(ask.getWindow().getDecorView(), TextView.class)) {
            // Clicks the text view whose label matches, not a button found by id.
            if ("取消订单".contentEquals(t.getText())) t.performClick();
        }
        assertTrue(form.isFinishing());
    }
}
