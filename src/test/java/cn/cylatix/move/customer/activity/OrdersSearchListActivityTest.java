/*
 * Tests OrdersSearchListActivity, opened by a plain Intent after login. It covers searching by
 * typed words, the search button, the clear and back controls, and cancelling a found order
 * through its confirm dialog. It also covers the empty result and blank input. search() builds the
 * activity, enters words and fires the keyboard search action. page() gives the decor view, whose
 * rows the shared OrderListActivityTest helpers read. Orders are seeded per test through
 * OrderRoutes on a fresh AppHost server.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.OrderListActivityTest.PHONE;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.click;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.count;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.dialogWith;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.order;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.row;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.rowTexts;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

/** The other version's order search (HistoricalOrdersActivity's search button starts it with no extras). */
@RunWith(RobolectricTestRunner.class)
public class OrdersSearchListActivityTest {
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

    private OrdersSearchListActivity search(String words) throws Exception {
        Activity main = host.loggedIn(PHONE);
        OrdersSearchListActivity s = Robolectric.buildActivity(OrdersSearchListActivity.class,
                new Intent(main, OrdersSearchListActivity.class)).setup().get();
        EditText e = s.findViewById(R.id.editText);
        e.setText(words);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        return s;
    }

    /**
     * Rows are searched from the window's decor view, so the helpers find them wherever the list
     * sits in the layout.
     */
    private static View page(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The words typed find the orders that hold them, of any state. */
    @Test
    public void findsByWords() throws Exception {
        // Created 30 days ago and already received, so the search must reach past both state and
        // age.
        order(orders, "RECEIVED", 30L * 24 * 60 * 60 * 1000, "赵小姐");
        order(orders, "WAIT_TAKE", 0, "钱先生");
        OrdersSearchListActivity s = search("赵小");
        assertTrue(host.server.calls() + " " + AppHost.toast(), waitFor(() -> rowTexts(page(s)).contains("赵小姐")));
        // Only the matching order is listed; 钱先生 does not hold 赵小.
        assertEquals(1, count(page(s)));
        assertTrue(rowTexts(page(s)).contains("已完成"));
        // The search button does what the keyboard's search key does; the cross clears the words; back closes.
        EditText e = s.findViewById(R.id.editText);
        e.setText("钱先");
        // Clicking the button with new text must run a fresh query, just as the keyboard action
        // did.
        s.findViewById(R.id.textView121).performClick();
        assertTrue(waitFor(() -> rowTexts(page(s)).contains("钱先生")));
        s.findViewById(R.id.iv_close).performClick();
        // The cleared field holds the empty string.
        assertEquals("", e.getText().toString());
        s.findViewById(R.id.lay_back).performClick();
        // No idle is needed: the back click marks the activity finishing at once.
        assertTrue(s.isFinishing());
    }

    /** Cancelling a found order that no courier has taken: one confirm, the stand-in refunds it, the list asks again. */
    @Test
    public void cancelsFoundOrder() throws Exception {
        // order() returns the order number, which keys orders.orders so the status can be read
        // later.
        String no = order(orders, "WAIT_TAKE", 0, "收件人甲");
        OrdersSearchListActivity s = search("收件人甲");
        assertTrue(waitFor(() -> rowTexts(page(s)).contains("收件人甲")));
        // The call count before cancelling marks where to look for the list request that must
        // follow.
        int lists = host.server.calls().size();
        row(page(s), "收件人甲").findViewById(R.id.cancelOrderBtn).performClick();
        // Cancelling first asks in a dialog; its right button confirms.
        click(dialogWith("是否取消订单？"), R.id.rightBtn);
        // The server's record must reach REFUNDED, since this untaken order is refunded when
        // cancelled.
        assertTrue(waitFor(() -> "REFUNDED".equals(orders.orders.get(no).status())));
        // Only calls made after the cancel count, so the initial search's list request cannot
        // satisfy this check.
        assertTrue(waitFor(() -> host.server.calls().subList(lists, host.server.calls().size())
                .contains("POST api/orders/expressOrder/app-list-page/customer")));
    }

    /** Words no order holds: the empty view with its text; no words: a toast and no request. */
    @Test
    public void nothingFoundOrNoWords() throws Exception {
        order(orders, "WAIT_TAKE", 0, "钱先生");
        // No order holds 孙, so the empty layout must appear.
        OrdersSearchListActivity s = search("孙");
        View empty = s.findViewById(R.id.layoutEmpty);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(AppHost.texts(empty).contains("暂无订单，现在去下单！"));
        // Snapshot of the call count; the blank search below must add none.
        int calls = host.server.calls().size();
        EditText e = s.findViewById(R.id.editText);
        // Two spaces count as no words, so the input is trimmed before the check.
        e.setText("  ");
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
        assertTrue(String.valueOf(AppHost.toast()).contains("请输入关键字"));
        // Equal counts show the blank search sent no request of any kind, not just no list
        // request.
        assertEquals(calls, host.server.calls().size());
    }
}
