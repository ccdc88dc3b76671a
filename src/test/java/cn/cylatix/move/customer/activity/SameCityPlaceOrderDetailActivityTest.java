package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.OrderListActivityTest.PHONE;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.waitFor;
import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.order;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.pages;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.row;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.rowTexts;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** An order's detail opened from the list: the courier as the stand-in moves the order on, blocking the courier. */
@RunWith(RobolectricTestRunner.class)
public class SameCityPlaceOrderDetailActivityTest {
    private AppHost host;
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

    private SameCityPlaceOrderDetailActivity detail(int tab, int title, String rowText) throws Exception {
        Activity main = host.loggedIn(PHONE);
        AppHost.idleFor(2_500); // the main screen loads the navigation config 2 s after it starts
        assertTrue(waitFor(() -> host.server.calls().contains("GET rests/map/v2/client-config")));
        main.findViewById(R.id.orderListBtn).performClick();
        AppHost.idle();
        OrderListActivity list = started(main, OrderListActivity.class);
        if (title != 0) tab(list, title);
        View page = pages(list).get(tab);
        assertTrue(host.server.calls() + " " + AppHost.toast(), waitFor(() -> rowTexts(page).contains(rowText)));
        row(page, rowText).findViewById(R.id.itemView).performClick();
        return started(list, SameCityPlaceOrderDetailActivity.class);
    }

    private static String shown(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView()).toString();
    }

    /** Waiting for a courier (the route planned by the server), then taken: the page reloads on its own, shows the courier to call and follows where the courier is. */
    @Test
    public void showsCourierOnceTaken() throws Exception {
        host.server.appRoutePlanningRules = 2; // routes planned by the server
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        SameCityPlaceOrderDetailActivity d = detail(0, 0, "收件人甲");
        assertTrue(waitFor(() -> shown(d).contains("待接单")));
        assertTrue(waitFor(() -> host.server.calls().contains("POST rests/map/v2/drivingPlan")));
        orders.advance(no);
        AppHost.idleFor(10_000); // a waiting order is reloaded every 10 s
        assertTrue(waitFor(() -> shown(d).contains("联系配送员  |  王师傅")));
        assertTrue(shown(d), shown(d).contains("待取件"));
        assertTrue(waitFor(() -> host.server.calls().contains("POST api/orders/expressOrder/query-worker-location")));
        assertEquals("王师傅", d.detailBean.getExpressWorkerName());
        // Calling the courier dials the courier's phone.
        View call = OrderListActivityTest.text(d.getWindow().getDecorView(), "联系配送员");
        while (!call.hasOnClickListeners()) call = (View) call.getParent();
        call.performClick();
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(d).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        orders.advance(no);
        orders.advance(no);
        AppHost.idleFor(3_000); // an order on its way is reloaded every 3 s
        assertTrue(waitFor(() -> shown(d).contains("配送中")));
    }

    /** Cancelling from the detail after the courier took the order: the cost is kept, the rest comes back and shows as the refund; the timeline tells when. */
    @Test
    public void cancelShowsRefund() throws Exception {
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        orders.advance(no);
        SameCityPlaceOrderDetailActivity d = detail(0, 0, "收件人甲");
        assertTrue(waitFor(() -> d.findViewById(R.id.rlCancelOrder).getVisibility() == View.VISIBLE));
        d.findViewById(R.id.rlCancelOrder).performClick();
        android.app.Dialog plan = OrderListActivityTest.dialogWith("2.00");
        plan.findViewById(R.id.rightBtnTextView).performClick();
        assertTrue(waitFor(() -> shown(d).contains("已退款") && shown(d).contains("¥13.00")));
        assertEquals(1300L, backend.WalletRoutes.of(host.server).balance(PHONE));
        AppHost.idleFor(1_100);
        d.findViewById(R.id.seeOrderTime).performClick();
        AppHost.idle();
        View timeline = AppHost.dialog().getWindow().getDecorView();
        timeline.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        timeline.layout(0, 0, 1080, timeline.getMeasuredHeight());
        String times = AppHost.texts(timeline).toString();
        assertTrue(times, times.contains("取消时间") && times.contains("接单时间") && times.contains("支付时间"));
    }

    /** Blocking the courier of a completed order: the page then offers to unblock, and the next order gets another courier. */
    @Test
    public void blocksCourier() throws Exception {
        String no = order(orders, "WAIT_TAKE", HOUR, "收件人甲");
        for (int i = 0; i < 4; i++) orders.advance(no);
        SameCityPlaceOrderDetailActivity d = detail(1, R.string.orders_completed, "收件人甲");
        assertTrue(waitFor(() -> d.findViewById(R.id.blackWorkBtn).getVisibility() == View.VISIBLE));
        d.findViewById(R.id.blackWorkBtn).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).toString().contains("是否拉黑配送员？"));
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();
        assertTrue(waitFor(() -> d.findViewById(R.id.cancelBlack).getVisibility() == View.VISIBLE));
        assertEquals(Collections.singletonList("13900000001"), backend.ProfileRoutes.of(host.server).blacklisted(PHONE));
        String next = order(orders, "WAIT_TAKE", 0, "收件人乙");
        orders.advance(next);
        assertEquals("李师傅", orders.orders.get(next).fields.get("expressWorkerName").getAsString());
    }

    private static final long HOUR = 60 * 60 * 1000L;
}
