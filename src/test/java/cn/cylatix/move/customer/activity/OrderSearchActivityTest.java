/*
 * Checks OrderSearchActivity, opened straight from an Intent after login. It should filter the
 * customer's orders by the typed words and refuse blank input. Each test gets a fresh AppHost, and
 * its OrderRoutes seed orders on that host's server. search() types the words, clicks the search
 * button and idles. The tests then read the result list through the shared OrderListActivityTest
 * helpers.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.OrderListActivityTest.PHONE;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.count;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.order;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.rowTexts;
import static cn.cylatix.move.customer.activity.OrderListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The other version's plain order search screen (nothing in the code starts it: started by its class). */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {
    /**
     * A new host is made in start() and stopped in stop(), so each test begins with its own server
     * and call log.
     */
    private AppHost host;
    private OrderRoutes orders;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Routes bound to this host's server; order() seeds through them, so the seeded orders
        // answer the screen's list request.
        orders = OrderRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    private OrderSearchActivity search(String words) throws Exception {
        // The search runs as the logged-in customer PHONE; the main activity only serves as the
        // Intent's context.
        Activity main = host.loggedIn(PHONE);
        OrderSearchActivity s = Robolectric.buildActivity(OrderSearchActivity.class,
                new Intent(main, OrderSearchActivity.class)).setup().get();
        ((EditText) s.findViewById(R.id.keyWorldEditText)).setText(words);
        s.findViewById(R.id.searchBtnTextView).performClick();
        // Runs pending main-looper work so the click's toast or request has started before the
        // caller asserts.
        AppHost.idle();
        return s;
    }

    /** The search button finds the orders that hold the words. */
    @Test
    public void findsByWords() throws Exception {
        order(orders, "WAIT_TAKE", 0, "赵小姐");
        order(orders, "WAIT_TAKE", 0, "钱先生");
        OrderSearchActivity s = search("钱先");
        // waitFor polls because the list fills after an asynchronous request; the message prints
        // the server's calls and the last toast to show why it failed.
        assertTrue(host.server.calls() + " " + AppHost.toast(),
                waitFor(() -> rowTexts(s.findViewById(R.id.commonPullRefreshView2)).contains("钱先生")));
        // Exactly one row: "钱先" matches 钱先生 but not 赵小姐, so the other order must be filtered out.
        assertEquals(1, count(s.findViewById(R.id.commonPullRefreshView2)));
    }

    /** No words: a toast, and nothing is asked of the server. */
    @Test
    public void noWords() throws Exception {
        // A single space counts as no words, so the screen trims before checking.
        OrderSearchActivity s = search(" ");
        assertTrue(String.valueOf(AppHost.toast()).contains("请输入关键字"));
        assertTrue(!host.server.calls().contains("POST api/orders/expressOrder/app-list-page/customer"));
    }
}
