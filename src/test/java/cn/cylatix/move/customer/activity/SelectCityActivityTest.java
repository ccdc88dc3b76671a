/*
 * Checks, under Robolectric, that after login with location permission granted the main screen's
 * city label comes to read 深圳市, and that the city screen opened from it offers the same city and
 * closes when that city is tapped. Without the permission, the same tap starts
 * LocationPermissionRequestActivity and nothing else. Each test gets a fresh AppHost. The device
 * coordinates are JVM-wide system properties set in start() and cleared in stop() before the host
 * is stopped.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        // System properties live for the whole JVM, so stop() must clear both of them or they
        // would reach later test classes run in the same process.
        System.setProperty("amap.stub.lng", "113.9480");
    }

    @After
    public void stop() {
        System.clearProperty("amap.stub.lat");
        System.clearProperty("amap.stub.lng");
        host.stop();
    }

    @Test
    public void theLocatedCityIsShownAndOnTheCityScreen() throws Exception {
        // Permissions are granted before login so the main screen can locate on start. The second
        // test leaves them out to cover the ungranted path.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = host.loggedIn(PHONE);
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true); // the screen gets the focus
        TextView city = main.findViewById(R.id.mainCityTextView);
        // The failure message bundles the shown text, the server call log and the cached last
        // location city, so a timeout shows at which step the city was lost.
        assertTrue(city.getText() + " " + host.server.calls() + " " + cn.cylatix.move.customer.map.AddressCacheHelper.Companion.getLastLocationCity(), AppHost.await(() -> "深圳市".contentEquals(city.getText())));
        // Intents queued during login are dropped so the activity followed next is the one started
        // by the city click.
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.cityChooseView).performClick();
        Activity select = AppHost.follow(main);
        assertTrue(String.valueOf(select), select instanceof SelectCityActivity);
        assertEquals("深圳市", ((TextView) select.findViewById(R.id.cityTextView)).getText().toString());
        // Tapping the offered city is expected to close the city screen.
        select.findViewById(R.id.cityTextView).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void withoutLocationPermissionTheCityAsksForItFirst() throws Exception {
        Activity main = host.loggedIn(PHONE);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.cityChooseView).performClick();
        // The click's pending work is let run before the queue of started activities is read.
        AppHost.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Mapping a missing intent to null turns "nothing started" into an assertion failure
        // instead of a NullPointerException.
        assertEquals(LocationPermissionRequestActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // A second queued intent would mean the city screen was started alongside the permission
        // request instead of after it.
        assertNull("the city screen waits for the answer", shadowOf(main).getNextStartedActivity());
    }
}
