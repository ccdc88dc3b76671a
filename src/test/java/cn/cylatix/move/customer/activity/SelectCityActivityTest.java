package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The city of the user's location: on the main screen's title and on the city screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
    private static final String PHONE = "13800138015";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Where the device is: by the map SDK's stand-in, near a place of its list in Shenzhen.
        System.setProperty("amap.stub.lat", "22.5336");
        System.setProperty("amap.stub.lng", "113.9480");
    }

    @After
    public void stop() {
        System.clearProperty("amap.stub.lat");
        System.clearProperty("amap.stub.lng");
        cn.cylatix.move.customer.net.BaseRuntimeData.Companion.getInstance().clearToken();
        cn.cylatix.move.customer.net.websocket.WebSocketManager.Companion.getInstance().cancel();
        host.stop();
    }

    private static List<String> started(Activity a) {
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) out.add(i.getComponent() == null ? String.valueOf(i) : i.getComponent().getClassName());
        return out;
    }

    @Test
    public void theLocatedCityIsShownAndOnTheCityScreen() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = host.loggedIn(PHONE);
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true); // the screen gets the focus
        TextView city = main.findViewById(R.id.mainCityTextView);
        assertTrue(city.getText() + " " + host.server.calls() + " " + cn.cylatix.move.customer.map.AddressCacheHelper.Companion.getLastLocationCity(), AppHost.await(() -> "深圳市".contentEquals(city.getText())));
        started(main);

        main.findViewById(R.id.cityChooseView).performClick();
        Activity select = AppHost.follow(main);
        assertTrue(String.valueOf(select), select instanceof SelectCityActivity);
        assertEquals("深圳市", ((TextView) select.findViewById(R.id.cityTextView)).getText().toString());
        select.findViewById(R.id.cityTextView).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void withoutLocationPermissionTheCityAsksForItFirst() throws Exception {
        Activity main = host.loggedIn(PHONE);
        started(main);
        main.findViewById(R.id.cityChooseView).performClick();
        AppHost.idle();
        List<String> next = started(main);
        assertTrue(next.toString(), next.contains(LocationPermissionRequestActivity.class.getName()));
        assertTrue(next.toString(), !next.contains(SelectCityActivity.class.getName()));
    }
}
