package cn.cylatix.move.customer.net.websocket;

import static cn.cylatix.move.customer.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.OrderListActivity;
import cn.cylatix.move.customer.activity.OrderListActivityTest;
import cn.cylatix.move.customer.activity.SameCityPlaceOrderDetailActivity;
import cn.cylatix.move.customer.utils.SoundPoolHelper;
import cn.valrivan.navconfig.bean.NavConfigData;

/** The push socket the main screen opens: order state changes (2011), the nav config (2506), other codes. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {
    private static final String PHONE = "13800138011";
    private static final String LIST = "POST api/orders/expressOrder/appListForCustomer";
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

    /** The order list from the main screen's order button, once the push socket is open and the list shows TEXT. */
    private Activity[] openList(String text) throws Exception {
        Activity main = host.loggedIn(PHONE);
        assertTrue(AppHost.await(() -> host.server.openSockets(PHONE) == 1));
        main.findViewById(R.id.orderListBtn).performClick();
        AppHost.idle();
        Activity list = started(main, OrderListActivity.class);
        View page = OrderListActivityTest.pages(list).get(0);
        assertTrue(AppHost.await(() -> OrderListActivityTest.rowTexts(page).contains(text)));
        return new Activity[]{main, list};
    }

    private String order() {
        JsonObject f = new JsonObject();
        f.addProperty("expressStatus", "WAIT_TAKE");
        f.addProperty("orderCreationType", 1);
        f.addProperty("fromName", "陈先生");
        f.addProperty("fromPhone", PHONE);
        f.addProperty("fromAddress", "科技园");
        f.addProperty("fromLocation", "113.943,22.540");
        f.addProperty("toName", "收件人甲");
        f.addProperty("toPhone", "13700137000");
        f.addProperty("toAddress", "海岸城");
        f.addProperty("toLocation", "113.936,22.517");
        f.addProperty("goodsInfo", "文件");
        f.addProperty("payTotalFee", "1500");
        f.addProperty("timePay", System.currentTimeMillis());
        return orders.add(PHONE, f).orderNo;
    }

    /** The prompts' pool (one a process: what earlier tests played stays in it until cleared). */
    private static org.robolectric.shadows.ShadowSoundPool prompts() throws Exception {
        java.lang.reflect.Field f = SoundPoolHelper.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(SoundPoolHelper.Companion.getInstance()));
    }

    private static String shown(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView()).toString();
    }

    /** A courier takes the order: the open detail and the list behind it reload at the push, and the taken prompt plays. */
    @Test
    public void orderStatePushRefreshesListAndDetail() throws Exception {
        String no = order();
        Activity list = openList("待接单")[1];
        View page = OrderListActivityTest.pages(list).get(0);
        View row = page.findViewById(R.id.recyclerView);
        ((RecyclerView) row).getChildAt(0).findViewById(R.id.itemView).performClick();
        SameCityPlaceOrderDetailActivity d = started(list, SameCityPlaceOrderDetailActivity.class);
        assertTrue(AppHost.await(() -> shown(d).contains("待接单")));
        orders.advance(no);
        // No clock moves here: only the push makes them reload (the detail's own reload is 10 s away).
        assertTrue(AppHost.await(() -> shown(d).contains("待取件") && OrderListActivityTest.rowTexts(page).contains("待取件")));
        assertTrue(prompts().wasResourcePlayed(R.raw.order_received));
    }

    /** A nav config the server pushes (2506) replaces the one the main screen loaded. */
    @Test
    public void navConfigPushReplacesConfig() throws Exception {
        host.loggedIn(PHONE);
        AppHost.idleFor(2_500); // the main screen loads the nav config 2 s after it starts
        assertTrue(AppHost.await(() -> host.server.calls().contains("GET rests/map/v2/client-config")
                && NavConfigData.getConfigData() != null && host.server.openSockets(PHONE) == 1));
        assertEquals(1, NavConfigData.getConfigData().getAppRoutePlanningRules());
        host.server.changeNavConfig(3);
        assertTrue(AppHost.await(() -> NavConfigData.getConfigData().getAppRoutePlanningRules() == 3));
        assertEquals(1, NavConfigData.getConfigData().getApiProxyUrlMap().getDriveUrls().size());
    }

    /** A message of another code, with an order's new state in it, reloads nothing and plays nothing. */
    @Test
    public void otherCodeChangesNothing() throws Exception {
        String no = order();
        Activity list = openList("待接单")[1];
        View page = OrderListActivityTest.pages(list).get(0);
        long loads = host.server.calls().stream().filter(LIST::equals).count();
        prompts().clearPlayed();
        orders.orders.get(no).fields.addProperty("expressStatus", "WAIT_PICKUP");
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put("orderNo", no);
        data.put("expressStatus", "WAIT_PICKUP");
        data.put("promptToneType", 1);
        assertEquals(1, host.server.push(PHONE, 2012, data));
        // Messages are handled in order: once the nav config pushed after it is in, so is the other one.
        host.server.changeNavConfig(2);
        assertTrue(AppHost.await(() -> NavConfigData.getConfigData() != null && NavConfigData.getConfigData().getAppRoutePlanningRules() == 2));
        Thread.sleep(300);
        AppHost.idle();
        assertEquals(loads, host.server.calls().stream().filter(LIST::equals).count());
        assertTrue(OrderListActivityTest.rowTexts(page).contains("待接单"));
        assertFalse(prompts().wasResourcePlayed(R.raw.order_received));
    }
}
