/*
 * Checks how a click on a coupon notification is routed, by handing a NotificationMessage to
 * JPushInterface and building the OpenClickActivity it starts, which finishes at once after
 * passing the click on. The static AppStatus launched-by-user flag picks the path: when set, the
 * coupon list opens directly; when not, the launch screen gets the notification's business fields,
 * hands the main screen page "myCoupon", and the main screen opens the coupons. The flag is reset
 * in stop() because it outlives each test.
 */
package cn.cylatix.move.customer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.activity.FirstLaunchActivity;
import cn.cylatix.move.customer.activity.MainActivity;
import cn.cylatix.move.customer.activity.MyCouponActivity;
import cn.cylatix.move.customer.activity.OpenClickActivity;
import cn.cylatix.move.customer.bean.AppStatus;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** A click on a coupon notification (businessType "1"), with the app running and not running. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        // The flag is static, so it is cleared here or a later test in the same process would
        // start with this test's value.
        AppStatus.setAppLaunchedByUser(false);
        host.stop();
    }

    /** Clicks a coupon notification and starts, as the host would, the activity the receiver asked for. */
    private Activity clickCouponNotification() throws Exception {
        NotificationMessage message = new NotificationMessage();
        // The extras carry businessType "1" plus an id and a number, which the not-running path
        // later checks are carried unchanged into the launch screen's intent.
        message.notificationExtras = "{\"businessType\":\"1\",\"businessId\":\"42\",\"businessNo\":\"C-7\"}";
        JPushInterface.deliverNotification(host.app, message, true);
        AppHost.idle();
        // Read from the application, since the click is delivered with the application as context
        // rather than from an activity.
        Intent next = shadowOf(host.app).getNextStartedActivity();
        assertEquals(OpenClickActivity.class.getName(), next.getComponent().getClassName());
        // Built with the exact intent that was started, so OpenClickActivity sees the
        // notification's extras.
        Activity open = Robolectric.buildActivity(OpenClickActivity.class, next).setup().get();
        AppHost.idle();
        assertTrue("it only routes", open.isFinishing());
        return open;
    }

    @Test
    public void appRunningOpensTheCouponsDirectly() throws Exception {
        AppStatus.setAppLaunchedByUser(true);
        Activity open = clickCouponNotification();
        // With the app already running, OpenClickActivity goes straight to the coupon list.
        assertEquals(MyCouponActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appNotRunningGoesThroughTheLaunchScreenToTheCoupons() throws Exception {
        AppStatus.setAppLaunchedByUser(false);
        // The agreement is accepted and a token for a logged-in account stored before onCreate
        // runs again, so the app starts as a returning, logged-in user and not on a first-run or
        // login path.
        PrefHelper.Companion.userAgreeUserAgreement();
        t3.KvStore.put("token", backend.AccountRoutes.of(host.server).loggedIn("13800000001"));
        host.app.onCreate(); // the process starts with the stored token

        Activity open = clickCouponNotification();
        // Peeking leaves the intent queued instead of taking it, so the next activity can still be
        // followed from open below.
        Intent toLauncher = shadowOf(open).peekNextStartedActivity();
        assertEquals(FirstLaunchActivity.class.getName(), toLauncher.getComponent().getClassName());
        assertEquals("1", toLauncher.getStringExtra("businessType"));
        assertEquals("42", toLauncher.getStringExtra("businessId"));
        assertEquals("C-7", toLauncher.getStringExtra("businessNo"));

        Activity launcher = AppHost.follow(open);
        Intent toMain = shadowOf(launcher).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The main screen is told which page to open through the "page" extra, taken from
        // businessType "1".
        assertEquals("myCoupon", toMain.getStringExtra("page"));

        Activity main = AppHost.follow(launcher);
        assertNotNull(AppHost.next(main, MyCouponActivity.class));
    }
}
