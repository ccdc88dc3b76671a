/*
 * Drives the customer app's same-city order flow under Robolectric, against an in-process server
 * whose wallet, order, coupon and placing routes the tests seed and then inspect. start() gives
 * each test a logged-in main screen. orderForm() walks the home card through both address screens
 * and the goods dialog until a price shows. create() confirms that form into a payment page. The
 * tests then check the prices, coupon and tip effects, the stored order, balance changes, the next
 * screen, and refusals for a short balance, a balance spent meanwhile and arrears; server amounts
 * are in fen and screen amounts in yuan.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static cn.cylatix.move.customer.AppHost.all;
import static cn.cylatix.move.customer.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.OrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.dialog.GoodsInfoSelectDialog;
import cn.cylatix.move.customer.dialog.UnPayedDialog;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.view.OrderConfirmAddressView;
import cn.cylatix.move.customer.view.OrderPayItemView;
import cn.cylatix.move.customer.view.OrderPrepareAddressNewView;
import cn.cylatix.move.customer.wxapi.WXPayEntryActivity;

/**
 * Placing a same-city order from the main screen's "帮我送" card: sender and receiver, goods, the
 * price the stand-in computes, the order it creates, and paying it from the balance.
 * A phone-sized screen: the app scales its density to the screen width.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    /**
     * Every route used here is keyed by this number, so credits, coupons and order lookups must
     * all use it.
     */
    private static final String PHONE = "13800138002";
    private AppHost host;
    private Activity main;

    @Before
    public void start() throws Exception {
        // A new AppHost per test, so server-side orders, wallets and coupons start empty each
        // time.
        host = new AppHost();
        main = host.loggedIn(PHONE);
        // The home tabs are built when the main window gains focus.
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        // Fails the test if no order-preparation card appears; orderForm() uses the first card
        // found.
        assertTrue(AppHost.await(() -> !all(main.getWindow().getDecorView(), OrderPrepareAddressNewView.class).isEmpty()));
    }

    @After
    public void stop() {
        // Runs after a failed test as well, so a test that breaks midway still stops its host.
        host.stop();
    }

    /**
     * The two addresses the tests build share the second number of LOCATION and differ only in the
     * first, which puts the receiver east of the sender. The detail line is fixed.
     */
    private static LocalAddressInfo address(String name, String phone, String place, String location) {
        LocalAddressInfo a = new LocalAddressInfo();
        a.setName(name);
        a.setPhone(phone);
        a.setAddress(place);
        a.setAddressDetail("1号门");
        a.setLocation(location);
        return a;
    }

    /** The address screen opened from FROM; the address the user enters there is handed back as that screen does. */
    private static void enterAddress(Activity from, LocalAddressInfo a) {
        // Consumes one recorded start from the shadow's queue, so each call checks the next
        // activity started after FROM's last click.
        Intent edit = shadowOf(from).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // Hands the address back through the shared listener the edit screen would call, so
        // AddressEditActivity itself is never run.
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(a);
        // Runs the main-looper work the listener posted before the caller looks at the result.
        AppHost.idle();
    }

    /**
     * From the main screen: sender picked on the home card, receiver 6.75 km east on the form,
     * goods "文件" of 8 kg; waits for the price.
     */
    private OrderConfirmActivity orderForm() throws Exception {
        OrderPrepareAddressNewView card = all(main.getWindow().getDecorView(), OrderPrepareAddressNewView.class).get(0);
        card.findViewById(R.id.formAddressItemView).performClick();
        enterAddress(main, address("张三", "13900000001", "人民广场", "121.4737,31.2304"));
        // Entering the sender makes main start the order form; follow returns that started
        // activity, and the cast fails if it is another screen.
        OrderConfirmActivity form = (OrderConfirmActivity) AppHost.follow(main);
        assertNotNull(form);
        // Gives the form 300 ms of clock to finish its start-up work before the receiver row is
        // clicked.
        AppHost.idleFor(300);
        all(form.getWindow().getDecorView(), OrderConfirmAddressView.class).get(0).findViewById(R.id.toAddressItemView).performClick();
        enterAddress(form, address("李四", "13900000002", "世纪公园", "121.5447,31.2304"));
        // With both addresses and no goods yet, the form asks for the goods.
        Dialog goods = shown(GoodsInfoSelectDialog.class);
        assertNotNull(goods);
        assertTrue(AppHost.await(() -> AppHost.texts(goods.getWindow().getDecorView()).contains("文件")));
        for (TextView t : all(goods.getWindow().getDecorView(), TextView.class)) {
            // Clicks the parent of each matching text rather than the text itself.
            if ("文件".contentEquals(t.getText())) ((View) t.getParent()).performClick();
        }
        AppHost.idle();
        ((SeekBar) goods.findViewById(R.id.seekBar)).setProgress(3); // 5 + 3 kg
        AppHost.idle();
        goods.findViewById(R.id.submit).performClick();
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        // Waits until the total is neither "--" nor empty; the failure message carries the server
        // calls and the last toast to show where pricing stopped.
        assertTrue(host.server.calls() + " " + toast(), AppHost.await(() -> !"--".contentEquals(total.getText()) && total.getText().length() > 0));
        return form;
    }

    private static View payButton(Activity form) {
        // The confirm button is nested inside the first OrderPayItemView on the form.
        return all(form.getWindow().getDecorView(), OrderPayItemView.class).get(0)
                .findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView);
    }

    /** Confirms the form: the order is created and the payment page opens. */
    private PaymentActivity create(OrderConfirmActivity form) throws Exception {
        payButton(form).performClick();
        // Robolectric only records the start, so the payment page is built by hand from the intent
        // the form sent.
        Intent pay = AppHost.next(form, PaymentActivity.class);
        assertNotNull("the payment page opens " + host.server.calls(), pay);
        PaymentActivity p = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The balance row appears once the wallet has loaded, so the page is ready for checks
        // after this wait.
        assertTrue(AppHost.await(() -> AppHost.texts(p.getWindow().getDecorView()).toString().contains("余额 （¥")));
        return p;
    }

    @Test
    public void placeAnOrderAndPayFromTheBalance() throws Exception {
        // 10000 fen is 100.00 yuan, which the payment page shows below.
        WalletRoutes.of(host.server).credit(PHONE, 10000, "RECHARGE", "R1");
        OrderConfirmActivity form = orderForm();
        // Price rule of the stand-in: 6.8 km -> 8 + 4 x 2 yuan, 8 kg -> 3 x 1 yuan over 5 kg.
        assertEquals("19.00", ((TextView) form.findViewById(R.id.totalPayFeeTextView)).getText().toString());

        PaymentActivity pay = create(form);
        // This test places only one order, so the first order of the account is the one just
        // created.
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        assertEquals("WAIT_PAY", order.status());
        assertEquals("世纪公园", order.fields.get("toAddress").getAsString());
        assertEquals("文件", order.fields.get("goodsInfo").getAsString());
        // The form closes itself once the order exists.
        assertTrue(form.isFinishing());
        List<String> shown = AppHost.texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("19.00"));
        assertTrue(shown.toString(), shown.toString().contains("100.00"));

        pressPay(pay);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "WAIT_TAKE".equals(order.status())));
        // 10000 − 1900 = 8100 fen remain after paying 19.00.
        assertEquals(10000 - 1900, WalletRoutes.of(host.server).balance(PHONE));
        assertTrue(AppHost.await(() -> String.valueOf(toast()).contains("支付成功")));
        Intent home = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("pay", home.getStringExtra("type"));
        // One main screen a task (the manifest's launch mode): the running one takes the start and opens the order list.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        // Robolectric does not route the start to the running main screen, so the intent is
        // delivered to main by hand, as singleTask would do.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, home);
        assertNotNull(AppHost.next(main, OrderListActivity.class));
    }

    /** The account's best usable coupon comes off the price, the coupon row offers the usable ones, and the order uses it up. */
    @Test
    public void theBestUsableCouponIsTakenOff() throws Exception {
        backend.CouponRoutes coupons = backend.CouponRoutes.of(host.server);
        // Two unused coupons and one expired coupon. The expired one must not be offered, so the
        // coupon list counts 2.
        backend.CouponRoutes.Coupon six = coupons.addCoupon(PHONE, backend.CouponRoutes.UNUSED, 600, 0, "立减6元");
        coupons.addCoupon(PHONE, backend.CouponRoutes.UNUSED, 2500, 88, "8.8折");
        coupons.addCoupon(PHONE, backend.CouponRoutes.EXPIRED, 1500, 0, "过期立减15元");
        OrderConfirmActivity form = orderForm();
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        // 19.00 − 6.00 = 13.00 once the 6-yuan coupon is applied.
        assertTrue(AppHost.await(() -> "13.00".contentEquals(total.getText())));
        assertEquals("优惠6.00元", ((TextView) form.findViewById(R.id.couponTextView)).getText().toString());
        form.findViewById(R.id.couponView).performClick();
        AppHost.idle();
        assertEquals(2, ((android.widget.ListView) shown(cn.cylatix.move.customer.dialog.CouponDialog.class).findViewById(R.id.listView)).getCount());

        create(form);
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        // The stored total is in fen: 13.00 yuan becomes "1300".
        assertEquals("1300", order.fields.get("payTotalFee").getAsString());
        // The coupon handle is read after the order is created, and it must now be marked used.
        assertEquals(backend.CouponRoutes.USED, six.useState());
    }

    private void pressPay(PaymentActivity pay) {
        pay.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
    }

    /** What the server and the page hold when a payment did not go through. */
    private void notPaid(PaymentActivity pay, long balance) throws Exception {
        // Waits for the pre-paid call, then gives the page 1500 ms for any follow-up before
        // checking that nothing changed. No next start (null) also passes the last check.
        assertTrue(AppHost.await(() -> host.server.calls().contains("POST api/orders/expressOrder/pre-paid")));
        AppHost.idleFor(1500);
        assertEquals("WAIT_PAY", OrderRoutes.of(host.server).of(PHONE).get(0).status());
        assertEquals(balance, WalletRoutes.of(host.server).balance(PHONE));
        assertFalse(String.valueOf(toast()).contains("支付成功"));
        assertFalse(pay.isFinishing());
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertTrue(String.valueOf(next), next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void aTipIsAddedToThePrice() throws Exception {
        OrderConfirmActivity form = orderForm();
        form.findViewById(R.id.tipFeeView).performClick();
        Dialog tips = shown(cn.cylatix.move.customer.dialog.TipSelectDialog.class);
        assertNotNull(tips);
        AppHost.idle();
        for (TextView t : all(tips.getWindow().getDecorView(), TextView.class)) {
            if ("¥5".contentEquals(t.getText())) ((View) t.getParent()).performClick();
        }
        tips.findViewById(R.id.commonBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        // Each look advances the clock 100 ms, letting the tip dialog's result reach the total:
        // 19.00 + 5 = 24.00.
        assertTrue(AppHost.await(() -> {
            AppHost.idleFor(100);
            return "24.00".contentEquals(total.getText());
        }));
        assertEquals("¥5", ((TextView) form.findViewById(R.id.tipsTextView)).getText().toString());
    }

    @Test
    public void payWithWeChat() throws Exception {
        backend.PlaceOrderRoutes placing = backend.PlaceOrderRoutes.of(host.server);
        backend.WalletRoutes wallet = backend.WalletRoutes.of(host.server);
        // Channel settings are set before the payment page loads, so the page offers the WeChat
        // channel.
        wallet.wxChannelType = "WX_APP";
        wallet.wxMode = "2";
        PaymentActivity pay = create(orderForm());
        // WeChat is folded away behind an arrow; the user opens it and picks it.
        pay.findViewById(R.id.ivWxExpand).performClick();
        pay.findViewById(R.id.wechatPayCheckBoxImageView).performClick();
        // The SDK's request list is static and shared across tests, so it is cleared before
        // counting this test's requests.
        com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.clear();
        pressPay(pay);
        assertTrue(AppHost.await(() -> !com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.isEmpty()));
        com.tencent.mm.opensdk.modelpay.PayReq req = (com.tencent.mm.opensdk.modelpay.PayReq) com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.get(0);
        // The request's prepayId must match a trade the server recorded when the payment started.
        backend.PlaceOrderRoutes.Trade trade = placing.trades.get(req.prepayId);
        assertNotNull(req.prepayId, trade);
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);

        // WeChat comes back unpaid: nothing changes.
        WXPayEntryActivity back = org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        AppHost.idle();
        assertTrue(String.valueOf(toast()), String.valueOf(toast()).contains("您已取消支付"));
        assertTrue(back.isFinishing());
        assertEquals("WAIT_PAY", order.status());

        // Paid again, this time WeChat pays; the payment service tells the server.
        com.tencent.mm.opensdk.openapi.WXAPIFactory.setPaid(true);
        pressPay(pay);
        assertTrue(AppHost.await(() -> com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.size() == 2));
        String tradeNo = ((com.tencent.mm.opensdk.modelpay.PayReq) com.tencent.mm.opensdk.openapi.WXAPIFactory.SENT_REQUESTS.get(1)).prepayId;
        // Marks the trade paid on the server side, as the payment service would, before the
        // callback screen runs.
        placing.paidOutside(host.server, tradeNo);
        WXPayEntryActivity paid = org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertTrue(AppHost.await(() -> String.valueOf(toast()).contains("支付成功")));
        assertEquals("WAIT_TAKE", order.status());
        // No credit was added in this test, so a 0 balance shows the wallet was not used.
        assertEquals(0, WalletRoutes.of(host.server).balance(PHONE));
        Intent home = shadowOf(paid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aShortBalanceIsNotOfferedAndPayingIsRefused() throws Exception {
        WalletRoutes.of(host.server).aliChannelType = "";
        // Blank channel types leave the balance as the only possible way to pay.
        WalletRoutes.of(host.server).wxChannelType = "";
        // 1000 fen is less than the 1900 fare, so the balance row must be disabled and unselected.
        WalletRoutes.of(host.server).credit(PHONE, 1000, "RECHARGE", "R1");
        PaymentActivity pay = create(orderForm());
        // The balance row shows 10 yuan, marked too low, and cannot be chosen; no other channel is offered.
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).toString().contains("余额 （¥10.00）"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.balanceNotEnoughHintTextView).getVisibility());
        assertFalse(pay.findViewById(R.id.balancePayCheckBoxImageView).isEnabled());
        assertFalse(pay.findViewById(R.id.balancePayCheckBoxImageView).isSelected());
        pressPay(pay);
        notPaid(pay, 1000);
    }

    @Test
    public void aBalanceSpentMeanwhileIsRefused() throws Exception {
        WalletRoutes.of(host.server).credit(PHONE, 2000, "RECHARGE", "R1");
        PaymentActivity pay = create(orderForm());
        // 2000 fen covers 1900 when the page opens, so the balance is preselected.
        assertTrue(pay.findViewById(R.id.balancePayCheckBoxImageView).isSelected());
        // Another payment of the account takes 5 yuan before this one is sent.
        assertTrue(WalletRoutes.of(host.server).charge(PHONE, 500, "3", "other"));
        pressPay(pay);
        notPaid(pay, 1500);
        assertTrue("no payment started", backend.PlaceOrderRoutes.of(host.server).trades.isEmpty());
    }

    @Test
    public void arrearsStopANewOrder() throws Exception {
        OrderConfirmActivity form = orderForm();
        // The account now owes 5 yuan (a balance below zero).
        WalletRoutes.of(host.server).credit(PHONE, -500, "ARREARS", "A1");
        payButton(form).performClick();

        assertTrue(AppHost.await(() -> shown(UnPayedDialog.class) != null));
        assertEquals("5.00元", ((TextView) shown(UnPayedDialog.class).findViewById(R.id.amountTextView)).getText().toString());
        // Allows 300 ms for any create call before checking that none went out and no order
        // exists.
        AppHost.idleFor(300);
        assertFalse(host.server.calls().contains("POST api/orders/expressOrder/v2/create"));
        assertTrue(OrderRoutes.of(host.server).of(PHONE).isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aFreightOrderIsPricedByItsVehicle() throws Exception {
        // The freight tab, then the minibus ("小面") among the vehicles the server offers.
        View panel = main.findViewById(R.id.mainPageOrderPreparePanelView);
        ((com.androidkun.xtablayout.XTabLayout) panel.findViewById(R.id.xTabLayout)).getTabAt(2).select();
        AppHost.idle();
        cn.cylatix.move.customer.view.HuoYunPaperView freight = all(main.getWindow().getDecorView(), cn.cylatix.move.customer.view.HuoYunPaperView.class).get(0);
        com.androidkun.xtablayout.XTabLayout vehicles = freight.findViewById(R.id.xTabLayout);
        assertEquals(Arrays.asList("三轮车", "小轿车", "小面", "中面", "平板车", "货车"), AppHost.texts(vehicles));
        // Index 2 of the vehicle list checked above is "小面".
        vehicles.getTabAt(2).select();
        AppHost.idle();
        all(freight, OrderPrepareAddressNewView.class).get(0).findViewById(R.id.formAddressItemView).performClick();
        enterAddress(main, address("张三", "13900000001", "人民广场", "121.4737,31.2304"));
        OrderConfirmActivity form = (OrderConfirmActivity) AppHost.follow(main);
        AppHost.idleFor(300);
        all(form.getWindow().getDecorView(), OrderConfirmAddressView.class).get(0).findViewById(R.id.toAddressItemView).performClick();
        enterAddress(form, address("李四", "13900000002", "世纪公园", "121.5447,31.2304"));
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> !"--".contentEquals(total.getText()) && total.getText().length() > 0));
        // No goods are asked for; the stand-in's rule: 6.8 km -> (8 + 4 x 2 yuan) x 3 for a minibus.
        assertTrue(AppHost.texts(form.getWindow().getDecorView()).contains("小面"));
        // (8 + 4 × 2) × 3 = 48.00.
        assertEquals("48.00", total.getText().toString());
        // The vehicle row opens the choice of the server's vehicles.
        form.findViewById(R.id.vehicleInfoView).performClick();
        AppHost.idle();
        Dialog choose = shown(cn.cylatix.move.customer.dialog.VehicleTypeChooseDialog.class);
        assertNotNull(choose);
        assertTrue(AppHost.texts(choose.getWindow().getDecorView()).containsAll(Arrays.asList("三轮车", "小面", "货车")));
    }
}
