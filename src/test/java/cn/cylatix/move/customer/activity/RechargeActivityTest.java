/*
 * Tests RechargeActivity opened from the wallet screen, against the per-test server's wallet
 * routes. It covers paying by Alipay through a deep link, and by WeChat app pay through
 * WXAPIFactory's recorded requests and WXPayEntryActivity. It also covers a custom amount too
 * large to pay in the app. rechargeScreen() waits until the amounts and the pay config have
 * loaded. pay() taps the pay button, and comeBack() replays the return from the payment app so the
 * screen asks for the result. Results are checked in the wallet's balance, records and last
 * recharge.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.open;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.text;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.texts;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.wxapi.WXPayEntryActivity;

/** Recharging the wallet from the wallet screen: Alipay, WeChat app pay, a large sum. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private static final String PHONE = MyWalletActivityTest.PHONE;
    private AppHost host;
    private WalletRoutes wallet;
    /**
     * Kept so a test can bring the wallet screen back after the recharge screen closes.
     */
    private ActivityController<MyWalletActivity> walletScreen;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        wallet = WalletRoutes.of(host.server);
    }

    @After
    public void stop() {
        // setPaid is static state in WXAPIFactory, reset so a paid result cannot leak into the
        // next test.
        WXAPIFactory.setPaid(false);
        host.stop();
    }

    /** Wallet screen -> 充值, the amounts of the recharge rule and the pay config loaded. */
    private ActivityController<RechargeActivity> rechargeScreen() throws Exception {
        walletScreen = MyWalletActivityTest.walletScreen(host, PHONE);
        walletScreen.get().findViewById(R.id.rechargeBtnTextView).performClick();
        ActivityController<RechargeActivity> c = open(walletScreen.get(), RechargeActivity.class);
        RecyclerView amounts = c.get().findViewById(R.id.recyclerView);
        // Ready only when the list shows one entry per recharge rule and the pay config request
        // has been made.
        assertTrue(AppHost.await(() -> amounts.getAdapter().getItemCount() == wallet.rechargeRules.size()
                && host.server.calls().contains("GET api/orders/expressOrder/getCustomerPayConfigRespV3")));
        // One more idle lets the pay config response reach the screen.
        AppHost.idle();
        return c;
    }

    private static void pay(RechargeActivity a) {
        a.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        AppHost.idle();
    }

    /** Back from the payment app (paying there takes a while): the screen resumes and asks the server for the result. */
    private static void comeBack(ActivityController<?> c) throws InterruptedException {
        // The screen asks at most once in 3 s; paying in another app takes longer than that.
        Thread.sleep(3100);
        // This lifecycle cycle mimics leaving for the payment app and coming back.
        c.pause().stop().restart().start().resume();
        AppHost.idle();
    }

    private static boolean isAlipay(Intent i) {
        // Matches only intents whose data is the Alipay deep link with a qrcode parameter, so
        // other intents the screen starts are skipped.
        return i.getDataString() != null && i.getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode=");
    }

    @Test
    public void aPaidAlipayRechargeRaisesTheBalance() throws Exception {
        ActivityController<RechargeActivity> c = rechargeScreen();
        RechargeActivity a = c.get();
        // The amount 100 is on screen and selected by default, as the 10000-fen recharge below
        // shows.
        assertTrue(texts(a), texts(a).contains("100"));
        pay(a);
        Intent alipay = AppHost.next(a, RechargeActivityTest::isAlipay);
        assertNotNull("Alipay is opened " + host.server.calls(), alipay);
        WalletRoutes.Recharge r = wallet.lastRecharge(PHONE);
        // 10000 fen is that default 100.00.
        assertEquals(10000, r.fen);
        assertEquals("ADAPAY_ALIPAY", r.channel);
        // The qrcode value is the server's Alipay pay URL for this recharge order.
        assertTrue(alipay.getDataString(), alipay.getDataString().endsWith("qrcode=" + host.server.baseUrl() + "/pay/alipay/" + r.orderNo));

        // The server marks the recharge paid before the screen returns, so the result query finds
        // it paid.
        wallet.paid(r.orderNo);
        comeBack(c);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> a.findViewById(R.id.paySuccessItemView).getVisibility() == View.VISIBLE));
        assertTrue(toast(), toast().contains("支付成功"));
        assertEquals(10000, wallet.balance(PHONE));

        // sureBtnTextView closes the screen after success.
        a.findViewById(R.id.sureBtnTextView).performClick();
        assertTrue(a.isFinishing());
        // Coming back to the wallet screen lets it show the new balance, 10000 fen as 100.00.
        comeBack(walletScreen);
        assertTrue(AppHost.await(() -> text(walletScreen.get(), R.id.balanceAmountTextView).equals("100.00")));
        WalletRoutes.Record last = wallet.records.get(wallet.records.size() - 1);
        // The newest wallet record refers to this recharge order.
        assertEquals(r.orderNo, last.ref);
        assertEquals("2", last.businessType);
    }

    @Test
    public void anUnpaidRechargeLeavesTheBalance() throws Exception {
        ActivityController<RechargeActivity> c = rechargeScreen();
        RechargeActivity a = c.get();
        pay(a);
        assertNotNull(AppHost.next(a, RechargeActivityTest::isAlipay));

        // Nothing was marked paid, so the result query comes back unpaid.
        comeBack(c);
        assertTrue(AppHost.await(() -> toast().contains("充值未支付")));
        // An unpaid result closes the screen and keeps the success view hidden.
        assertTrue(a.isFinishing());
        assertEquals(View.GONE, a.findViewById(R.id.paySuccessItemView).getVisibility());
        assertFalse(wallet.lastRecharge(PHONE).paid);
        assertEquals(0, wallet.balance(PHONE));
        // No paid recharge means no wallet record.
        assertTrue(wallet.records.isEmpty());
    }

    /** WeChat app pay only: the recharge is sent to WeChat; gives its order. */
    private WalletRoutes.Recharge payInWeChat() throws Exception {
        wallet.aliChannelType = "";
        wallet.wxMode = "2";
        RechargeActivity a = rechargeScreen().get();
        assertEquals(View.GONE, a.findViewById(R.id.aliPayItemView).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.wechatPayItemView).getVisibility());
        WXAPIFactory.SENT_REQUESTS.clear();
        pay(a);
        // The request goes out after the server creates the recharge, so it is awaited.
        assertTrue(AppHost.await(() -> !WXAPIFactory.SENT_REQUESTS.isEmpty()));
        WalletRoutes.Recharge r = wallet.lastRecharge(PHONE);
        assertEquals("ADAPAY_WX_LITE", r.channel);
        // The last request sent is the payment; its prepayId carries the recharge order number.
        PayReq req = (PayReq) WXAPIFactory.SENT_REQUESTS.get(WXAPIFactory.SENT_REQUESTS.size() - 1);
        assertEquals(r.orderNo, req.prepayId);
        assertEquals("standin", req.partnerId);
        return r;
    }

    @Test
    public void weChatAppPayPaidRaisesTheBalance() throws Exception {
        WalletRoutes.Recharge r = payInWeChat();
        // The payer pays in WeChat; WeChat then opens the app's pay result screen.
        WXAPIFactory.setPaid(true);
        wallet.paid(r.orderNo);
        // WeChat's return is simulated by starting the entry activity with an empty Intent.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        ActivityController<RechargeActivity> done = open(entry, RechargeActivity.class);
        assertTrue(toast(), toast().contains("支付成功"));
        // The entry activity opens the recharge screen with from=1.
        assertEquals(1, done.getIntent().getIntExtra("from", 0));
        assertEquals(View.VISIBLE, done.get().findViewById(R.id.paySuccessItemView).getVisibility());
        assertEquals(10000, wallet.balance(PHONE));
    }

    @Test
    public void weChatAppPayCancelledAsksNothing() throws Exception {
        payInWeChat();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        AppHost.idle();
        assertTrue(toast(), toast().contains("您已取消支付"));
        assertTrue(entry.isFinishing());
        // No result callback is sent after a cancel.
        assertFalse(host.server.calls().contains("POST api/customer/wallet/recharge-call-back"));
        assertEquals(0, wallet.balance(PHONE));
    }

    @Test
    public void aLargeCustomAmountIsSentToTheServicePhone() throws Exception {
        ActivityController<RechargeActivity> c = rechargeScreen();
        RechargeActivity a = c.get();
        // The custom item brings up the amount field; the button stays off until an amount is
        // typed.
        a.findViewById(R.id.customiseItemView).performClick();
        AppHost.idle();
        View btn = a.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView);
        assertFalse("no amount typed, no paying", btn.isEnabled());
        ((EditText) a.findViewById(R.id.editText)).setText("60000");
        // 60000 counts as large here: paying it opens RechargeFailedActivity instead of a payment
        // app.
        AppHost.idle();
        assertTrue(btn.isEnabled());
        pay(a);

        RechargeFailedActivity failed = open(a, RechargeFailedActivity.class).get();
        // No recharge order is created for it.
        assertNull(wallet.lastRecharge(PHONE));
        // The failure screen shows the wallet's service phone.
        assertEquals("联系电话：" + wallet.servicePhone, text(failed, R.id.phoneNoTextView));
        assertEquals(0, wallet.balance(PHONE));
    }
}
