package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.OrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.OrderListItemView;

/** My orders from the main screen's order button: the tabs, the date range, cancelling, a tip. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    static final String PHONE = "13800138007";
    private static final long DAY = 24 * 60 * 60 * 1000L;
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

    /** An order of PHONE's account as the order form leaves it (paid unless WAIT_PAY), made AGO ms back. */
    static String order(OrderRoutes orders, String status, long ago, String toName) {
        JsonObject f = new JsonObject();
        f.addProperty("expressStatus", status);
        f.addProperty("orderCreationType", 1);
        f.addProperty("fromName", "陈先生");
        f.addProperty("fromPhone", "13800138007");
        f.addProperty("fromAddress", "科技园");
        f.addProperty("fromAddressDetail", "科技园南区1栋");
        f.addProperty("fromLocation", "113.943,22.540");
        f.addProperty("toName", toName);
        f.addProperty("toPhone", "13700137000");
        f.addProperty("toAddress", "海岸城");
        f.addProperty("toAddressDetail", "海岸城购物中心");
        f.addProperty("toLocation", "113.936,22.517");
        f.addProperty("goodsInfo", "文件");
        f.addProperty("payTotalFee", "1500");
        f.addProperty("timeCreateOrder", System.currentTimeMillis() - ago);
        if (!"WAIT_PAY".equals(status)) f.addProperty("timePay", System.currentTimeMillis() - ago + 1000);
        return orders.add(PHONE, f).orderNo;
    }

    /**
     * AppHost.await, given three times the time (the machine may be busy); the clock moves a frame
     * at each look, so that lists given their rows get laid out.
     */
    static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        java.util.function.BooleanSupplier framed = () -> {
            AppHost.idleFor(16);
            return done.getAsBoolean();
        };
        return AppHost.await(framed) || AppHost.await(framed) || AppHost.await(framed);
    }

    /** The order list as the title bar's order button opens it. */
    private OrderListActivity orderList() throws Exception {
        Activity main = host.loggedIn(PHONE);
        main.findViewById(R.id.orderListBtn).performClick();
        AppHost.idle();
        return started(main, OrderListActivity.class);
    }

    @SuppressWarnings("unchecked")
    public static List<OrderListItemView> pages(Activity a) throws Exception {
        Object adapter = ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        java.lang.reflect.Field f = adapter.getClass().getDeclaredField("list");
        f.setAccessible(true);
        return (List<OrderListItemView>) f.get(adapter);
    }

    /** The rows a list shows, laid out (the order list's, or the other version's order history's). */
    public static RecyclerView rows(View page) {
        RecyclerView rv = page.findViewById(page.findViewById(R.id.recyclerView) != null ? R.id.recyclerView : R.id.rec);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Texts of the order rows of a list (the orders' status and addresses), row by row. */
    public static String rowTexts(View page) {
        RecyclerView rv = rows(page);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) b.append(AppHost.texts(rv.getChildAt(i))).append('\n');
        return b.toString();
    }

    /** How many orders a list shows. */
    static int count(View page) {
        RecyclerView rv = rows(page);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.orderStatusTextView) != null || row.findViewById(R.id.pay_status) != null) n++;
        }
        return n;
    }

    /**
     * The dialog showing TEXT, once it shows. Looked for among all dialogs still showing: a courier step's push
     * refreshes the open list, whose loading dialog may come after the one sought.
     */
    static Dialog dialogWith(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && AppHost.texts(d.getWindow().getDecorView()).toString().contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        assertNotNull("a dialog with " + text, found[0]);
        return found[0];
    }

    static View row(View page, String text) {
        RecyclerView rv = rows(page);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppHost.texts(rv.getChildAt(i)).toString().contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in\n" + rowTexts(page));
    }

    /** The list item V is in. */
    static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void tab(Activity a, int title) {
        View strip = a.findViewById(R.id.xTabLayout);
        TextView t = text(strip, a.getString(title));
        assertNotNull("tab " + a.getString(title), t);
        ((View) t.getParent()).performClick();
        AppHost.idle();
    }

    static void tab(Activity a, String title) {
        View strip = a.findViewById(R.id.xTabLayout);
        TextView t = text(strip, title);
        assertNotNull("tab " + title, t);
        ((View) t.getParent()).performClick();
        AppHost.idle();
    }

    static TextView text(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        AppHost.idle();
    }

    /** The in-progress tab lists the running orders with their count; the other tabs list by state within the last week, or say they have none. */
    @Test
    public void listsOrdersByStateAndWeek() throws Exception {
        String running = order(orders, "WAIT_TAKE", 0, "收件人甲");
        order(orders, "RECEIVED", 2 * DAY, "收件人乙");
        order(orders, "RECEIVED", 10 * DAY, "收件人丙");
        OrderListActivity list = orderList();
        List<OrderListItemView> pages = pages(list);
        assertTrue(waitFor(() -> rowTexts(pages.get(0)).contains("收件人甲")));
        assertTrue(rowTexts(pages.get(0)), rowTexts(pages.get(0)).contains("待接单"));
        assertEquals("进行中 1", text(list.findViewById(R.id.xTabLayout), "进行中").getText().toString());
        assertEquals(1, count(pages.get(0)));

        tab(list, R.string.orders_completed);
        assertTrue(host.server.calls() + " " + toast(), waitFor(() -> rowTexts(pages.get(1)).contains("收件人乙")));
        // An order of ten days ago is outside the week the tab opens with.
        assertEquals(rowTexts(pages.get(1)), 1, count(pages.get(1)));
        assertTrue(rowTexts(pages.get(1)).contains("已完成"));

        // The stand-in now moves the running order on: its row follows on the next load.
        orders.advance(running);
        tab(list, "进行中");
        assertTrue(waitFor(() -> rowTexts(pages.get(0)).contains("待取件")));

        // A tab without orders shows its empty text.
        tab(list, R.string.orders_Cancelled);
        View empty = pages.get(2).findViewById(R.id.orderEmptyView);
        assertTrue(waitFor(() -> AppHost.texts(empty).toString().contains("暂无已取消订单")));
    }

    /** Cancelling a paid order that no courier has taken: one confirm, and the whole fare comes back to the balance. */
    @Test
    public void cancelRefundsToBalance() throws Exception {
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        OrderListActivity list = orderList();
        View page = pages(list).get(0);
        assertTrue(host.server.calls() + " " + toast(), waitFor(() -> rowTexts(page).contains("收件人甲")));
        row(page, "收件人甲").findViewById(R.id.cancelOrderBtn).performClick();
        click(dialogWith("是否取消订单？"), R.id.rightBtn);
        assertTrue(waitFor(() -> "REFUNDED".equals(orders.orders.get(no).status())));
        assertEquals(1500L, WalletRoutes.of(host.server).balance(PHONE));
        assertTrue(waitFor(() -> String.valueOf(toast()).contains("取消成功") && count(page) == 0));
    }

    /**
     * Cancelling after the courier took the order shows the cost; if the courier reaches the sender
     * before the user confirms, the stand-in answers -2 and the app shows the new cost to confirm.
     */
    @Test
    public void cancelCostChangedAsksAgain() throws Exception {
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        orders.advance(no);
        OrderListActivity list = orderList();
        View page = pages(list).get(0);
        assertTrue(waitFor(() -> rowTexts(page).contains("待取件")));
        row(page, "待取件").findViewById(R.id.cancelOrderBtn).performClick();
        Dialog first = dialogWith("2.00");
        orders.advance(no);
        click(first, R.id.rightBtnTextView);
        Dialog second = dialogWith("5.00");
        assertTrue(toast(), toast().contains("取消扣款金额已变化"));
        assertEquals("PICKING", orders.orders.get(no).status());
        click(second, R.id.rightBtnTextView);
        assertTrue(waitFor(() -> "REFUNDED".equals(orders.orders.get(no).status())));
        assertEquals(1000L, WalletRoutes.of(host.server).balance(PHONE));
    }

    /** Sharing a running order goes to WeChat, which the WeChat stand-in reports as not installed: the app says so and sends nothing. */
    @Test
    public void shareNeedsWeChat() throws Exception {
        order(orders, "WAIT_TAKE", 0, "收件人甲");
        OrderListActivity list = orderList();
        View page = pages(list).get(0);
        assertTrue(waitFor(() -> rowTexts(page).contains("收件人甲")));
        int sent = com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.size();
        row(page, "收件人甲").findViewById(R.id.shareBtn).performClick();
        AppHost.idle();
        assertTrue(toast(), String.valueOf(toast()).contains("您还没有安装微信"));
        assertEquals(sent, com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.size());
    }

    /** "再来一单" on a completed order: the server lets the customer's own order be placed again, and the form opens with it. */
    @Test
    public void orderAgainOpensTheForm() throws Exception {
        String no = order(orders, "RECEIVED", 0, "收件人乙");
        OrderListActivity list = orderList();
        View page = pages(list).get(1);
        tab(list, R.string.orders_completed);
        assertTrue(waitFor(() -> rowTexts(page).contains("收件人乙")));
        row(page, "收件人乙").findViewById(R.id.copyOrderBtn).performClick();
        Intent form = AppHost.next(list, OrderConfirmActivity.class);
        assertNotNull(host.server.calls() + " " + toast(), form);
        assertEquals(no, ((cn.cylatix.move.customer.bean.OrderInfo) form.getSerializableExtra("orderInfo")).getOrderNo());
    }

    /** The tip button of a running order: choose 5 yuan, and the payment screen opens for a 500 fen tip. */
    @Test
    public void tipOpensPayment() throws Exception {
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        OrderListActivity list = orderList();
        View page = pages(list).get(0);
        assertTrue(waitFor(() -> rowTexts(page).contains("给小费")));
        row(page, "收件人甲").findViewById(R.id.payBtn).performClick();
        Dialog d = AppHost.dialog();
        assertNotNull(d);
        rows(d.getWindow().getDecorView());
        item(text(d.getWindow().getDecorView(), "¥5")).performClick();
        AppHost.idle();
        d.findViewById(R.id.commonBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        AppHost.idle();
        Intent pay = AppHost.next(list, PaymentActivity.class);
        assertNotNull(pay);
        assertEquals("tips", pay.getStringExtra("type"));
        assertEquals("500", pay.getStringExtra("tradeAmount"));
        assertEquals(no, pay.getStringExtra("orderNo"));
    }
}
