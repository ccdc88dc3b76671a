/*
 * Robolectric tests of SameCityPlaceOrderNewActivity, with the account logged in before each test.
 * form() gives the activity a sender and a receiver, each built by address() and passed as the
 * string c1.a_2.q returns for it, together with a "from" value for the both-addresses entry. The
 * first test waits for the quoted total, submits, and checks both the PayActivity intent and the
 * order stored on the server. The second test dismisses the goods prompt and presses back,
 * expecting a confirmation instead of an exit.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;

/**
 * The other version's same-city order form (SameCityPlaceOrderNewActivity), started as the main
 * page's address card starts it when a receiver is picked and a sender is known.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityPlaceOrderNewActivityTest {
    private static final String PHONE = "13800138022";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Logged in up front, so every form can ask the server for a price.
        host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Only the location string places the address; its text is derived from the name.
     */
    private static LocalAddressInfo address(String name, String phone, String location) {
        LocalAddressInfo a = new LocalAddressInfo();
        a.setName(name);
        a.setPhone(phone);
        a.setAddress(name + "的地址");
        a.setLocation(location);
        return a;
    }

    /** The intent MainPageAddressView.onJump2OrderPage builds with a default sender. */
    private Activity form() {
        Intent intent = new Intent(host.app, SameCityPlaceOrderNewActivity.class);
        intent.putExtra("toAddressJson", c1.a_2.q(address("李四", "13900000002", "121.5447,31.2304")));
        // The "from" value marks the entry in which both sender and receiver are already known.
        intent.putExtra("from", SameCityOrderFrom.From_FromAndToAddress.getFrom());
        intent.putExtra("fromAddressJson", c1.a_2.q(address("张三", "13900000001", "121.4737,31.2304")));
        return Robolectric.buildActivity(SameCityPlaceOrderNewActivity.class, intent).setup().get();
    }

    @Test
    public void sendBetweenTwoAddressesAtTheQuotedPrice() throws Exception {
        Activity form = form();
        // 6.8 km by the stand-in's rule: 800 + 4 x 200 fen.
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        // The total shows yuan with two decimals, so 1600 fen reads as 16.00.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "16.00".contentEquals(total.getText())));

        // The pay button is a shared component whose click handler sits on its inner
        // commonNewBtnTextView.
        form.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        Intent toPay = next(form, PayActivity.class);
        assertNotNull(host.server.calls().toString(), toPay);
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        assertEquals(order.orderNo, toPay.getStringExtra("orderNo"));
        // The amount handed to pay is in fen and matches the stored payTotalFee.
        assertEquals("1600", toPay.getStringExtra("tradeAmount"));
        assertEquals("1600", order.fields.get("payTotalFee").getAsString());
        // This form creates orders of type 1, unlike the types 2 and 3 used in the photo and batch
        // tests.
        assertEquals(1, order.fields.get("orderCreationType").getAsInt());
        assertEquals("13900000001", order.fields.get("fromPhone").getAsString());
        // The receiver's location string reaches the order unchanged.
        assertEquals("121.5447,31.2304", order.fields.get("toLocation").getAsString());
        assertEquals("WAIT_PAY", order.status());
    }

    @Test
    public void backWithBothAddressesAsksBeforeClosing() throws Exception {
        Activity form = form();
        // Waiting for any total means the form has finished loading and the goods prompt is up;
        // the wait's result is not checked.
        AppHost.await(() -> ((TextView) form.findViewById(R.id.totalPayFeeTextView)).getText().length() > 0);
        AppHost.dialog().dismiss(); // the goods prompt the form opens once both addresses are there

        // Calling onKeyDown directly runs the form's own back handling.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = AppHost.dialog();
        assertNotNull(ask);
        assertTrue(AppHost.texts(ask.getWindow().getDecorView()).contains("是否取消订单?"));
        assertFalse(form.isFinishing());
    }
}
