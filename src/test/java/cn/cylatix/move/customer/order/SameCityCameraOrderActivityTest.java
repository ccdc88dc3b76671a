package cn.cylatix.move.customer.order;

import static cn.cylatix.move.customer.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import backend.OrderRoutes;
import backend.StandInServer;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.PayActivity;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.net.AppNetHelper;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The other version's photo-order form (SameCityCameraOrderActivity), started as the order history
 * and order details start it to place a photo order again ("再来一单").
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityCameraOrderActivityTest {
    private static final String PHONE = "13800138023";
    private static final String QUOTE = "POST api/orders/expressOrder/v2/calculate-price";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The photo order form, opened to place the old order OLD1 again, its price quoted. */
    private Activity formAgain() throws Exception {
        ExpressOrderAppDetailRequestBean old = new ExpressOrderAppDetailRequestBean();
        old.setOrderNo("OLD1");
        old.setOrderCreationType(2);
        old.setFromAddress("张三的店");
        old.setFromLocation("121.4737,31.2304");
        old.setFromName("张三");
        old.setFromPhone("13900000001");
        old.setGoodsInfo("文件");
        old.setGoodsWeight("7");
        old.setCustomerNote("放门口");
        Intent intent = new Intent(host.app, SameCityCameraOrderActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("expressOrderAppDetailRequestBean", old);
        ActivityController<SameCityCameraOrderActivity> controller = Robolectric.buildActivity(SameCityCameraOrderActivity.class, intent).setup();
        Activity form = controller.get();

        // Opening, the form asks for a quote twice: when the old pickup address is set, before its goods
        // are, then on the whole form; the screen shows the answer that came back last. Once both are
        // back, the user leaves the form and comes back, which asks for the whole form's once more.
        Dispatcher requests = ((OkHttpClient) retrofitOf(AppNetHelper.Companion.getInstance().getRequest()).callFactory()).dispatcher();
        assertTrue(host.server.calls().toString(), AppHost.await(() -> Collections.frequency(host.server.calls(), QUOTE) == 2
                && !quoting(requests.queuedCalls()) && !quoting(requests.runningCalls())));
        AppHost.idle();
        controller.pause().resume();
        // No receiver yet: distance 0, so 800 fen + 2 kg over 5 kg x 100 fen.
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "10.00".contentEquals(total.getText())));
        return form;
    }

    /**
     * The Retrofit that made API, a proxy whose handler is an inner class of it. The request helper is
     * made once per process, so its client is an earlier start's, not NetWorkManager's newest.
     */
    private static Retrofit retrofitOf(Object api) throws Exception {
        Object handler = Proxy.getInvocationHandler(api);
        Field outer = handler.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return (Retrofit) outer.get(handler);
    }

    private static boolean quoting(List<Call> calls) {
        for (Call call : calls) {
            if (call.request().url().encodedPath().endsWith("/calculate-price")) return true;
        }
        return false;
    }

    @Test
    public void placeAPhotoOrderAgainAtTheQuotedPrice() throws Exception {
        Activity form = formAgain();

        form.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        Intent toPay = next(form, PayActivity.class);
        assertNotNull(host.server.calls().toString(), toPay);
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        assertEquals(order.orderNo, toPay.getStringExtra("orderNo"));
        assertEquals("1000", toPay.getStringExtra("tradeAmount"));
        assertEquals(2, order.fields.get("orderCreationType").getAsInt());
        assertEquals("放门口", order.fields.get("customerNote").getAsString());
        assertEquals("WAIT_PAY", order.status());
    }

    @Test
    public void aRefusedOrderSaysWhyAndLeavesNoLoadingShowing() throws Exception {
        Activity form = formAgain();
        host.server.route("POST", "api/orders/expressOrder/v2/create", c -> StandInServer.fail(3301, "下单失败"));
        form.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        assertTrue(AppHost.await(() -> String.valueOf(AppHost.toast()).contains("下单失败")));
        assertNull(AppHost.dialog());
    }
}
