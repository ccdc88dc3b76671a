/*
 * Sets the server's route-planning rule to 3 and waits for the main screen to fetch it into
 * NavConfigData. It then opens OrderConfirmActivity directly with a from and a to address. The
 * check is that its map gains a polyline after a nav/v5/direction request, starting at the sender
 * and ending at the receiver. Locations are "longitude,latitude" strings, as the point checks
 * show.
 */
package cn.cylatix.move.customer.map;

import static cn.cylatix.move.customer.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.activity.OrderConfirmActivity;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.SameCityOrderFromData;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.valrivan.navconfig.bean.NavConfigData;

/** A route on the order screen's map, planned through the proxies the server's nav config lists. */
@RunWith(RobolectricTestRunner.class)
public class RouteSearchHelperTest {
    private static final String PHONE = "13800138016";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Both addresses share PHONE, and the name doubles as the address text.
     */
    private static LocalAddressInfo address(String name, String location) {
        LocalAddressInfo a = new LocalAddressInfo();
        a.setName(name);
        a.setPhone(PHONE);
        a.setAddress(name);
        a.setLocation(location);
        return a;
    }

    @Test
    public void theRouteIsDrawnFromTheProxyTheConfigNames() throws Exception {
        host.server.appRoutePlanningRules = 3;
        host.loggedIn(PHONE);
        // The main screen asks for the nav config a moment after it opens.
        AppHost.idleFor(2100);
        assertTrue(AppHost.await(() -> NavConfigData.getConfigData() != null && NavConfigData.getConfigData().getAppRoutePlanningRules() == 3));

        // As the order panel opens the order screen once both addresses are known.
        SameCityOrderFromData data = new SameCityOrderFromData();
        data.setFromAddress(address("科技园", "113.9343,22.5405"));
        data.setToAddress(address("深圳湾公园", "113.9550,22.5190"));
        // The intent carries what the order panel sends: the create origin, and the form data as
        // fastjson JSON under sameCityOrderFromDataJson.
        Intent intent = new Intent(host.app, OrderConfirmActivity.class);
        intent.putExtra("from", SameCityOrderFrom.FromCreate.getFrom());
        intent.putExtra("sameCityOrderFromDataJson", JSON.toJSONString(data));
        Activity order = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        AppHost.idleFor(300);

        AMap map = find(order.getWindow().getDecorView(), MapView.class).getMap();
        assertTrue(host.server.calls().toString(), AppHost.await(() -> !map.getPolylines().isEmpty()));
        // A request under nav/v5/direction/ shows the route was planned through that path.
        assertTrue(host.server.calls().toString(), host.server.calls().stream().anyMatch(c -> c.startsWith("GET nav/v5/direction/")));
        List<Polyline> lines = map.getPolylines();
        // The last polyline is taken in case several are drawn. Its first point is 科技园 (113.9343
        // east, 22.5405 north) and its last is 深圳湾公园 (113.9550 east, 22.5190 north).
        List<LatLng> points = lines.get(lines.size() - 1).getPoints();
        assertEquals(22.5405, points.get(0).latitude, 1e-6);
        assertEquals(113.9343, points.get(0).longitude, 1e-6);
        assertEquals(22.5190, points.get(points.size() - 1).latitude, 1e-6);
        assertEquals(113.9550, points.get(points.size() - 1).longitude, 1e-6);
    }
}
