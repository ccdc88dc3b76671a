/*
 * Exercises OrdersSearchActivity the way a user reaches it: log in, tap the order list button on
 * the main screen, then the title's right button on OrderListActivity. search() drives that
 * navigation, using AppHost.started to pick up each activity the clicks start. type() enters words
 * and fires the keyboard's search action. Orders are seeded on the per-test server before
 * navigating, and results are read from the pull-refresh list.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.OrderListActivityTest.PHONE;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.waitFor;
import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.order;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.rowTexts;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** Searching my orders from the order list's search button. */
@RunWith(RobolectricTestRunner.class)
public class OrdersSearchActivityTest {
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

    private OrdersSearchActivity search() throws Exception {
        Activity main = host.loggedIn(PHONE);
        main.findViewById(R.id.orderListBtn).performClick();
        // Idling lets the click finish before the started list activity is fetched.
        AppHost.idle();
        OrderListActivity list = started(main, OrderListActivity.class);
        // The search button sits inside the common title view, so it is found through that view
        // rather than from the activity root.
        list.findViewById(R.id.commonTitleView).findViewById(R.id.rightBtnImageView).performClick();
        return started(list, OrdersSearchActivity.class);
    }

    private static void type(OrdersSearchActivity s, String words) {
        EditText e = s.findViewById(R.id.searchEditText);
        e.setText(words);
        // IME_ACTION_SEARCH mimics the keyboard's search key, as a user would submit the words.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idle();
    }

    /** The words typed find the orders whose names, addresses or number hold them, of any state or age; none, the empty view. */
    @Test
    public void findsByWords() throws Exception {
        // 30 days back in milliseconds: 30*24*60*60*1000 = 2,592,000,000, which overflows int,
        // hence the long literal. The old, received order must still be found.
        order(orders, "RECEIVED", 30L * 24 * 60 * 60 * 1000, "赵小姐");
        order(orders, "WAIT_TAKE", 0, "钱先生");
        OrdersSearchActivity s = search();
        type(s, "赵小");
        View results = s.findViewById(R.id.commonPullRefreshView);
        assertTrue(host.server.calls() + " " + AppHost.toast(), waitFor(() -> rowTexts(results).contains("赵小姐")));
        assertEquals(1, count(results));
        // The matched row carries the label for its finished state, so the RECEIVED order is
        // listed despite its state.
        assertTrue(rowTexts(results).contains("已完成"));

        // Words no order holds: the empty view shows.
        type(s, "孙");
        // A second search on the same screen must replace the earlier results; the empty view
        // shows only once the list is emptied.
        assertTrue(waitFor(() -> s.findViewById(R.id.orderEmptyView).getVisibility() == View.VISIBLE));
        // Counted after the wait, so the new response has already cleared the list.
        assertEquals(0, count(s.findViewById(R.id.commonPullRefreshView)));
    }
}
