package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.OrderListActivityTest.PHONE;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.count;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.order;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.rowTexts;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.rows;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.androidkun.xtablayout.XTabLayout;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The other version's order history (MainNewActivity's order button starts it with no extras): a page per state. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalOrdersActivityTest {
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

    private HistoricalOrdersActivity history() throws Exception {
        Activity main = host.loggedIn(PHONE);
        HistoricalOrdersActivity h = Robolectric.buildActivity(HistoricalOrdersActivity.class,
                new Intent(main, HistoricalOrdersActivity.class)).setup().get();
        AppHost.idle();
        return h;
    }

    /** The page of tab POSITION, once the user picked that tab. */
    private static View page(HistoricalOrdersActivity h, int position) throws Exception {
        ((XTabLayout) h.findViewById(R.id.tab_layout)).getTabAt(position).select();
        AppHost.idle();
        java.lang.reflect.Field pages = HistoricalOrdersActivity.class.getDeclaredField("fragmentList");
        pages.setAccessible(true);
        return ((java.util.List<? extends Fragment>) pages.get(h)).get(position).getView();
    }

    /** Each state's page lists the orders of that state (or says it has none); the ongoing count shows on the first tab. */
    @Test
    public void listsByState() throws Exception {
        order(orders, "WAIT_TAKE", 0, "收件人甲");
        order(orders, "DISTRIBUTION", 0, "收件人乙");
        String doneNo = order(orders, "RECEIVED", DAY, "收件人丙");
        order(orders, "RECEIVED", 10 * DAY, "收件人戊");
        HistoricalOrdersActivity h = history();
        View ongoing = page(h, 0);
        assertTrue(host.server.calls() + " " + AppHost.toast(), waitFor(() -> rowTexts(ongoing).contains("收件人乙")));
        assertEquals(2, count(ongoing));
        assertTrue(rowTexts(ongoing).contains("待接单"));
        TextView badge = h.findViewById(R.id.onGoingOrdersCountTextView);
        assertTrue(waitFor(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE));

        View done = page(h, 1);
        assertTrue(waitFor(() -> rowTexts(done).contains("收件人丙")));
        // The week before today only: the order of ten days ago stays out.
        assertEquals(1, count(done));
        assertTrue(rowTexts(done).contains("已完成"));
        // A page without orders shows its empty text.
        View cancelled = page(h, 2);
        assertTrue(waitFor(() -> AppHost.texts(cancelled).contains("暂无已取消订单，现在去下单！")));

        // A row opens that order's detail page.
        View first = rows(done).getChildAt(0);
        first.performClick();
        Intent detail = AppHost.next(h, OrderDetailsSameCityActivity.class);
        assertNotNull(detail);
        assertEquals(doneNo, detail.getStringExtra("orderNo"));
        // The search button of the title opens the order search.
        OrderListActivityTest.text(h.getWindow().getDecorView(), "搜索").performClick();
        assertNotNull(AppHost.next(h, OrdersSearchListActivity.class));
    }

    /** An unpaid order's row counts down its pay time; once the list is loaded again, the old row's countdown stops. */
    @Test
    public void aReloadedUnpaidRowLeavesNoOldCountdownRunning() throws Exception {
        order(orders, "WAIT_PAY", 0, "收件人丁");
        Activity main = host.loggedIn(PHONE);
        ActivityController<HistoricalOrdersActivity> c = Robolectric.buildActivity(HistoricalOrdersActivity.class,
                new Intent(main, HistoricalOrdersActivity.class)).setup();
        AppHost.idle();
        View ongoing = page(c.get(), 0);
        assertTrue(waitFor(() -> rowTexts(ongoing).contains("待支付")));
        TextView oldClock = rows(ongoing).getChildAt(0).findViewById(R.id.pay_clock);
        c.pause().resume();
        assertTrue(waitFor(() -> rows(ongoing).getChildAt(0).findViewById(R.id.pay_clock) != oldClock));
        AppHost.idleFor(1500);
        String left = oldClock.getText().toString();
        AppHost.idleFor(3000);
        assertEquals(left, oldClock.getText().toString());
    }
}
