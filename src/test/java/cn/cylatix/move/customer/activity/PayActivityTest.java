/*
 * Drives PayActivity with the extras sent by the order form and by order details. A per-test
 * server's wallet and order routes hold the balance and the unpaid order. unpaidOrder() seeds a
 * WAIT_PAY order, and payScreen() opens the screen and waits until the balance has loaded; other
 * tests reuse both. Tests tap the pay button, then check toasts, order status, wallet balance and
 * the next activity. WeChat payment is seen through WXAPIFactory's static installed flag and
 * sent-request list, and stop() resets the flag.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.texts;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.OrderRoutes;
import backend.PlaceOrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** Paying a new order on the other version's pay screen: from the balance, or in WeChat when the balance is short. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Customer for the wallet and orders. unpaidOrder() files every order under it, so a test
     * using it must log in with this number.
     */
    static final String PHONE = "13900139055";
    private AppHost host;
    private WalletRoutes wallet;
    /**
     * Logged-in main screen, made in start() so each test begins logged in as PHONE and can start
     * the pay screen from it.
     */
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        wallet = WalletRoutes.of(host.server);
        main = host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        // installed is static and outlives the test, so it is reset here whatever the test left.
        WXAPIFactory.installed = false;
        host.stop();
    }

    /** An order of PHONE waiting for payment of FEN, as the order form leaves it. */
    static OrderRoutes.Order unpaidOrder(AppHost host, long fen) {
        JsonObject f = new JsonObject();
        f.addProperty("expressStatus", "WAIT_PAY");
        // The fee is kept as a string of fen; payScreen passes it on unchanged as tradeAmount.
        f.addProperty("payTotalFee", String.valueOf(fen));
        f.addProperty("timeCreateOrder", System.currentTimeMillis());
        return OrderRoutes.of(host.server).add(PHONE, f);
    }

    /** The pay screen as the order form opens it after creating ORDER, with the wallet loaded. */
    static ActivityController<PayActivity> payScreen(Activity from, AppHost host, OrderRoutes.Order order) throws Exception {
        Intent intent = new Intent(from, PayActivity.class);
        intent.putExtra("type", "addOrder");
        intent.putExtra("orderNo", order.orderNo);
        intent.putExtra("tradeAmount", order.fields.get("payTotalFee").getAsString());
        // The full payment window in milliseconds, as a long: the minute count times 60,000.
        intent.putExtra("timeRemaining", (long) PlaceOrderRoutes.PAY_MINUTES * 60_000L);
        // The cast selects the String overload of putExtra, so the extra is an explicit null
        // coupon.
        intent.putExtra("userCouponNo", (String) null);
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, intent).setup();
        // The balance label starting with its prefix shows the wallet request has returned, so the
        // method chosen from the balance is settled.
        assertTrue(AppHost.await(() -> ((android.widget.TextView) c.get().findViewById(R.id.balanceText)).getText().toString().startsWith("余额")));
        return c;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idle after each tap so its handlers and any toast run before asserting.
        AppHost.idle();
    }

    @Test
    public void anOrderIsPaidFromTheBalance() throws Exception {
        // Credits 5000 fen (50.00), enough for the 1500-fen (15.00) order below.
        wallet.credit(PHONE, 5000, "2", "CZ1");
        OrderRoutes.Order order = unpaidOrder(host, 1500);
        PayActivity a = payScreen(main, host, order).get();
        assertTrue(texts(a), texts(a).contains("15.00"));
        assertTrue(texts(a), texts(a).contains("余额 （¥50.00）"));
        assertTrue("the balance is chosen", a.findViewById(R.id.balance).isSelected());
        // Only the start of the countdown is compared, since it keeps ticking.
        assertTrue(texts(a), texts(a).contains("剩余时间  00:1"));

        // textView133 submits the payment.
        tap(a, R.id.textView133);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> toast().contains("支付成功")));
        assertEquals("WAIT_TAKE", order.status());
        // 5000 - 1500 = 3500 fen left.
        assertEquals(3500, wallet.balance(PHONE));
        Intent home = AppHost.next(a, MainActivity.class);
        assertNotNull(home);
        // Success reopens the main screen with type "pay".
        assertEquals("pay", home.getStringExtra("type"));
    }

    @Test
    public void anOrderWithNothingToPayOffersTheBalance() throws Exception {
        OrderRoutes.Order order = unpaidOrder(host, 0);
        // payScreen reads payTotalFee from these fields, so tradeAmount becomes "0.0" rather than
        // "0"; with nothing to pay, the balance is still selected.
        order.fields.addProperty("payTotalFee", "0.0");
        PayActivity a = payScreen(main, host, order).get();
        AppHost.idle();
        assertTrue("the balance is chosen", a.findViewById(R.id.balance).isSelected());
    }

    @Test
    public void aShortBalanceIsPaidInWeChatOnceThePayerPays() throws Exception {
        // 1000 fen (10.00) is less than the 1500-fen order, so the balance cannot cover it.
        wallet.credit(PHONE, 1000, "2", "CZ1");
        OrderRoutes.Order order = unpaidOrder(host, 1500);
        ActivityController<PayActivity> c = payScreen(main, host, order);
        PayActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.balanceTextHint).getVisibility());
        assertTrue("WeChat is chosen", a.findViewById(R.id.newWechat).isSelected());
        // The balance option is disabled, yet tapping its row still gives a warning.
        assertFalse(a.findViewById(R.id.balance).isEnabled());
        tap(a, R.id.balanceItemView);
        assertTrue(toast(), toast().contains("余额不足"));
        assertFalse(a.findViewById(R.id.balance).isSelected());

        // Marks WeChat as installed and empties the sent list, so only this payment's request is
        // seen.
        WXAPIFactory.installed = true;
        WXAPIFactory.SENT_REQUESTS.clear();
        tap(a, R.id.textView133);
        assertTrue(AppHost.await(() -> !WXAPIFactory.SENT_REQUESTS.isEmpty()));
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.SENT_REQUESTS.get(0);
        // The only trade created so far is the one this payment opened.
        PlaceOrderRoutes.Trade trade = PlaceOrderRoutes.of(host.server).trades.values().iterator().next();
        // The mini-program path carries both the order number and the new trade number.
        assertTrue(req.path, req.path.contains("outOrderNo=" + order.orderNo) && req.path.contains("tradeNo=" + trade.tradeNo));

        // Back from WeChat without paying: the server says so and the order still waits.
        c.pause().stop().restart().start().resume();
        assertTrue(AppHost.await(() -> toast().contains("订单未支付")));
        assertEquals("WAIT_PAY", order.status());

        // Marks the trade paid on the server, as happens after the payer pays in WeChat.
        PlaceOrderRoutes.of(host.server).paidOutside(host.server, trade.tradeNo);
        c.pause().stop().restart().start().resume();
        assertTrue(AppHost.await(() -> toast().contains("支付成功")));
        assertEquals("WAIT_TAKE", order.status());
        // The balance stays at 1000: the whole 1500 was paid in WeChat.
        assertEquals(1000, wallet.balance(PHONE));
    }

    @Test
    public void aShortBalanceFromTheOrderDetailsOnlyWarns() throws Exception {
        OrderRoutes.Order order = unpaidOrder(host, 1500);
        Intent intent = new Intent(main, PayActivity.class);
        // Opened with the order-details type and from=1, and with no countdown extra; this entry
        // offers only the balance.
        intent.putExtra("type", "ordersDetails");
        intent.putExtra("tradeAmount", "1500");
        intent.putExtra("from", 1);
        intent.putExtra("orderNo", order.orderNo);
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertTrue(AppHost.await(() -> a.findViewById(R.id.balanceTextHint).getVisibility() == View.VISIBLE));
        assertEquals("no WeChat for this entry", View.GONE, a.findViewById(R.id.wxPayItemView).getVisibility());

        tap(a, R.id.textView133);
        assertTrue(toast(), toast().contains("余额不足，请先充值"));
        // Waits half a second so any late request would show up before asserting that none was
        // made.
        AppHost.idleFor(500);
        // pre-paid is the payment request; its absence shows the warning stopped the flow before
        // the server.
        assertFalse(host.server.calls().toString(), host.server.calls().contains("POST api/orders/expressOrder/pre-paid"));
        assertEquals("WAIT_PAY", order.status());
    }

    @Test
    public void thePageClosesWhenThePayTimeRunsOut() throws Exception {
        wallet.credit(PHONE, 5000, "2", "CZ1");
        OrderRoutes.Order order = unpaidOrder(host, 1500);
        Intent intent = new Intent(main, PayActivity.class);
        intent.putExtra("type", "orders");
        intent.putExtra("orderNo", order.orderNo);
        intent.putExtra("tradeAmount", "1500");
        // Three seconds left, so idling for four seconds passes the deadline.
        intent.putExtra("timeRemaining", 3000L);
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertFalse(a.isFinishing());
        AppHost.idleFor(4000);
        assertTrue(a.isFinishing());
        // Time running out closes the page without paying, though the 5000-fen balance could have
        // covered it.
        assertEquals("WAIT_PAY", order.status());
    }
}
