/*
 * Opens the main screen's drawer through PersonalInfoActivityTest.drawer and checks where each
 * item leads. Web items load URLs built on the server's base into X5WebViewActivity. A toast
 * replaces the page when the server closes the partner page or the account is already a merchant.
 * Other items cover the business manager list with copy and dial, WeChat mini-program requests
 * collected in WXAPIFactory.SENT_REQUESTS, and order-state labels fitting on one line.
 * ProfileRoutes settings made before a click shape what the server answers. Drawer taps less than
 * a second apart are dropped, so tests that tap twice sleep 1.1 s in between.
 */
package cn.cylatix.move.customer.main.drawer;

import static cn.cylatix.move.customer.activity.PersonalInfoActivityTest.drawer;
import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.PersonalInfoActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.AccountRoutes;
import backend.ProfileRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.ContactBusinessesManagerActivity;
import cn.cylatix.move.customer.activity.MainActivity;
import cn.cylatix.move.customer.activity.X5WebViewActivity;

/** The drawer's links: partner recruitment, promotion centre and become-a-merchant pages, business manager, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LeftDrawerItemViewTest {
    private static final String PHONE = "13800138005";
    private AppHost host;
    /**
     * Server-side profile settings, such as the partner page switch and station phones, that tests
     * change before clicking.
     */
    private ProfileRoutes profile;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        profile = ProfileRoutes.of(host.server);
        main = (MainActivity) host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        // WXAPIFactory.installed is static, so it is reset for the next test that expects WeChat
        // to be absent.
        WXAPIFactory.installed = false;
        host.stop();
    }

    /**
     * Clicks the background view inside a drawer item, then idles so the click's work and any
     * screen it starts run.
     */
    private void click(int item) throws Exception {
        drawer(main, PHONE).findViewById(item).findViewById(R.id.drawerItemBgView).performClick();
        AppHost.idle();
    }

    private static String page(X5WebViewActivity a) {
        // Idles 50 ms so the web view has loaded before the last loaded URL is read.
        AppHost.idleFor(50);
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void webPagesFromTheDrawer() throws Exception {
        String base = host.server.baseUrl();
        click(R.id.leftDrawerItemView3);
        // The partner URL is fetched from the server first. The page opens only after that answer.
        assertTrue(AppHost.await(() -> host.server.calls().contains("GET api/no-auth/getPartnerRecruitmentH5Url")));
        AppHost.idle();
        X5WebViewActivity partner = started(main, X5WebViewActivity.class);
        assertEquals(base + "/h5/partner/recruit", page(partner));
        assertTrue(AppHost.texts(partner.getWindow().getDecorView()).contains("城市合伙人招募"));

        click(R.id.leftDrawerItemView4);
        X5WebViewActivity promotion = started(main, X5WebViewActivity.class);
        assertEquals(base + "/h5/#/marketActive/activeList?userType=1&platform=android", page(promotion));
        assertEquals("title bar hidden", View.GONE, promotion.findViewById(R.id.commonTitleView).getVisibility());

        click(R.id.leftDrawerItemView5);
        X5WebViewActivity merchant = started(main, X5WebViewActivity.class);
        assertEquals(base + "/h5/#/addMerchantInfo", page(merchant));
        // The page's script reports the merchant registered through the bridge the page's view offers: the page closes.
        Object bridge = shadowOf((WebView) merchant.findViewById(R.id.webView)).getJavascriptInterface("JsInterface");
        ((cn.cylatix.move.customer.service.JsInterface) bridge).onSuccessToBeMerchant("注册成功");
        assertTrue(AppHost.await(merchant::isFinishing));
        assertTrue(toast(), toast().contains("注册成功"));

        // The server now has the account as a merchant: the item says so instead of opening the form.
        AccountRoutes.of(host.server).accounts.get(PHONE).customerType = 2;
        View drawer = drawer(main, PHONE);
        assertTrue(AppHost.await(() -> cn.cylatix.move.customer.utils.PrefHelper.Companion.getCustomerType() == 2));
        Thread.sleep(1100); // taps within a second (by the wall clock) are dropped
        drawer.findViewById(R.id.leftDrawerItemView5).findViewById(R.id.drawerItemBgView).performClick();
        assertTrue(toast(), toast().contains("您已经是商户"));
    }

    /** The order states under 我的订单 sit side by side, each label on one line; 已取消 opens the list on its tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void orderStatesOnOneLineOpenTheirTab() throws Exception {
        // Native graphics measures real text, so getLineCount reflects wrapping. The drawer is
        // measured at its current width with unbounded height, then laid out, before the counts
        // are read.
        View drawer = drawer(main, PHONE);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(drawer.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        drawer.layout(0, 0, drawer.getMeasuredWidth(), drawer.getMeasuredHeight());
        for (int item : new int[]{R.id.leftDrawerItemViewOrder1, R.id.leftDrawerItemViewOrder2, R.id.leftDrawerItemViewOrder3}) {
            android.widget.TextView label = drawer.findViewById(item).findViewById(R.id.itemTextView);
            assertEquals(label.getText() + " in " + drawer.getWidth() + " px", 1, label.getLineCount());
        }
        // The third order item opens the list on tab index 2.
        click(R.id.leftDrawerItemViewOrder3);
        cn.cylatix.move.customer.activity.OrderListActivity list = started(main, cn.cylatix.move.customer.activity.OrderListActivity.class);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aClosedPartnerPageIsNotOpened() throws Exception {
        // With the partner page switched off, the click yields a toast and starts no
        // X5WebViewActivity. Implicit intents, with no component, are allowed.
        profile.partnerPage = false;
        click(R.id.leftDrawerItemView3);
        assertTrue(AppHost.await(() -> toast() != null && toast().contains("暂停访问")));
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(i.toString(), i.getComponent() == null || !X5WebViewActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void businessManagerPhones() throws Exception {
        // Two phones added in order. Row 0 dials the first and row 1 copies the second.
        profile.stationPhones.add("057188880000");
        profile.stationPhones.add("13600000000");
        click(R.id.leftDrawerItemView8);
        ContactBusinessesManagerActivity a = started(main, ContactBusinessesManagerActivity.class);
        ListView list = a.findViewById(R.id.listView);
        assertTrue(AppHost.await(() -> list.getCount() == 2));
        // A ListView creates its rows only in layout, so it is measured and laid out before
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("13600000000"));

        list.getChildAt(1).findViewById(R.id.copyBtn).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13600000000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Clicking a row opens the dialer with the number rather than calling.
        list.getChildAt(0).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880000", dial.getDataString());
    }

    /** Customer service and the place-order code open WeChat's mini programs; without WeChat the user is told. */
    @Test
    public void customerServiceAndPlaceOrderCodeThroughWeChat() throws Exception {
        // WeChat is absent by default: a toast appears and no request is sent.
        click(R.id.leftDrawerItemView7);
        assertTrue(toast(), toast().contains("未安装微信"));
        assertTrue(WXAPIFactory.SENT_REQUESTS.isEmpty());

        WXAPIFactory.installed = true;
        Thread.sleep(1100); // taps within a second (by the wall clock) are dropped
        click(R.id.leftDrawerItemView7);
        WXLaunchMiniProgram.Req service = (WXLaunchMiniProgram.Req) WXAPIFactory.SENT_REQUESTS.get(0);
        // The service request's path carries the accountNo the server holds for this phone.
        assertEquals("pages/index/index?source=CUSTOMER&accountNo=" + AccountRoutes.of(host.server).accounts.get(PHONE).accountNo, service.path);

        click(R.id.leftDrawerItemView9);
        // The order-code item asks first in a dialog. Its right button confirms and sends the
        // second request.
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();
        WXLaunchMiniProgram.Req code = (WXLaunchMiniProgram.Req) WXAPIFactory.SENT_REQUESTS.get(1);
        assertTrue(code.path, code.path.contains("orderCodeIndex"));
    }
}
