/*
 * Opens the same-city order detail page straight from an intent carrying an order number, for
 * orders seeded with OrderListActivityTest's helpers. It checks the status text, the buttons and
 * the server-side effects. detail() logs in once per test and builds one page per order, so a test
 * can open two. Waits go through waitFor, which advances the clock a frame at each look.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.OrderListActivityTest.PHONE;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.click;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.dialogWith;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.order;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.OrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The other version's order detail, started as the history list's row does (extra orderNo). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsSameCityActivityTest {
    private AppHost host;
    /**
     * Server-side order store; tests seed orders into it and read their status back.
     */
    private OrderRoutes orders;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        orders = OrderRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Null at the start of each test because JUnit makes a new instance per test; detail() fills
     * it on first use.
     */
    private Activity main;

    private OrderDetailsSameCityActivity detail(String orderNo) throws Exception {
        if (main == null) main = host.loggedIn(PHONE);
        Intent intent = new Intent(main, OrderDetailsSameCityActivity.class);
        intent.putExtra("orderNo", orderNo);
        // setup() runs the page through its start-up lifecycle, and the idle lets its first loads
        // run.
        OrderDetailsSameCityActivity d = Robolectric.buildActivity(OrderDetailsSameCityActivity.class, intent).setup().get();
        AppHost.idle();
        return d;
    }

    private static String status(Activity d) {
        // Status text of the page; tests poll it because the detail load is asynchronous.
        return ((TextView) d.findViewById(R.id.expressStatus)).getText().toString();
    }

    /** A paid order no courier took: its state and addresses; cancelling it with one confirm refunds it and the page shows so. */
    @Test
    public void showsAndCancels() throws Exception {
        // order() stores a payTotalFee of "1500". With an empty wallet, a full refund leaves a
        // balance of exactly 1500.
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        OrderDetailsSameCityActivity d = detail(no);
        assertTrue(host.server.calls() + " " + AppHost.toast(), waitFor(() -> "待接单".equals(status(d))));
        View page = d.getWindow().getDecorView();
        assertTrue(AppHost.texts(page).toString().contains("收件人甲"));
        TextView btn = d.findViewById(R.id.v1Item2BtnView);
        assertEquals("取消订单", btn.getText().toString());
        btn.performClick();
        // The right button of the confirm dialog is the one that goes ahead with the cancel.
        click(dialogWith("是否取消订单？"), R.id.rightBtn);
        assertTrue(waitFor(() -> "REFUNDED".equals(orders.orders.get(no).status())));
        assertEquals(1500L, WalletRoutes.of(host.server).balance(PHONE));
        assertTrue(waitFor(() -> status(d).startsWith("已退款")));
    }

    /** A completed order: its page offers the order again and shows the courier switch. */
    @Test
    public void completedOrder() throws Exception {
        String no = order(orders, "RECEIVED", 0, "收件人乙");
        // The photo URL points at the test server and is added to the stored order before the page
        // opens, so the detail load returns it.
        String photo = host.server.baseUrl() + "/static/goods.png";
        orders.orders.get(no).fields.addProperty("goodsImg", photo);
        OrderDetailsSameCityActivity d = detail(no);
        assertTrue(waitFor(() -> status(d).startsWith("已完成")));
        assertEquals("再来一单", ((TextView) d.findViewById(R.id.v1Item2BtnView)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.isBlockWorkerSwitch).getVisibility());
        // Tapping the goods photo opens it in the photo screen.
        d.findViewById(R.id.donePicture).performClick();
        Intent big = AppHost.next(d, DocumentsImageOrderActivity.class);
        assertEquals(photo, big.getStringExtra("imageUrl"));
    }

    /** An unpaid order shows its pay button while it may be paid; one past the pay window shows as cancelled. */
    @Test
    public void unpaidOrder() throws Exception {
        String fresh = order(orders, "WAIT_PAY", 0, "收件人丙");
        // 20 × 60 × 1000 ms puts this order's creation 20 minutes in the past.
        String old = order(orders, "WAIT_PAY", 20 * 60 * 1000L, "收件人丁");
        OrderDetailsSameCityActivity d = detail(fresh);
        assertTrue(waitFor(() -> "待支付".equals(status(d))));
        assertEquals(View.VISIBLE, d.findViewById(R.id.pay_btn).getVisibility());
        OrderDetailsSameCityActivity late = detail(old);
        assertTrue(waitFor(() -> status(late).startsWith("已取消")));
        assertEquals(View.GONE, late.findViewById(R.id.pay_btn).getVisibility());
    }
}
