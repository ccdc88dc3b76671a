/*
 * Builds the customer service screen under Robolectric, taps its online-service text and checks
 * that exactly one WeChat mini program launch request is sent. WeChat is simulated through the
 * static WXAPIFactory.installed flag and SENT_REQUESTS list, which every test class shares, so the
 * test sets them itself and clears the flag afterwards.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cylatix.move.customer.AppHost;

/** The other version's customer service page. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        // The flag is static, so it is reset here or WeChat would count as installed for the test
        // classes that run later.
        WXAPIFactory.installed = false;
        host.stop();
    }

    /** The online service button opens the service chat in WeChat. */
    @Test
    public void onlineServiceThroughWeChat() throws Exception {
        CustomerServiceActivity c = Robolectric.buildActivity(CustomerServiceActivity.class,
                new Intent(host.app, CustomerServiceActivity.class)).setup().get();
        WXAPIFactory.installed = true;
        // Cleared so the size check below counts only the request this tap sends.
        WXAPIFactory.SENT_REQUESTS.clear();
        OrderListActivityTest.text(c.getWindow().getDecorView(), "在线客服").performClick();
        AppHost.idle();
        assertEquals(1, WXAPIFactory.SENT_REQUESTS.size());
        assertTrue(WXAPIFactory.SENT_REQUESTS.get(0) instanceof WXLaunchMiniProgram.Req);
    }
}
