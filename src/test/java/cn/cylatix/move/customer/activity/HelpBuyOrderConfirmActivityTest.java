/*
 * Walks help-buy from the main screen: the express card's help-buy entry, the goods kind and wish,
 * the confirm form with its nearby mode, receiver, goods estimate and delivery price, then the
 * payment screen paying from the balance. Each screen is built by hand from the intent the one
 * before started, read with next. The setup waits for the express cards, and estimate drives the
 * estimate dialog and returns it so a refusal can be checked while it is still open.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static cn.cylatix.move.customer.AppHost.all;
import static cn.cylatix.move.customer.AppHost.shown;
import static cn.cylatix.move.customer.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.OrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.dialog.EstimatedPriceDialog;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.view.KuaiYunPaperView;

/**
 * Help-buy ("帮我买") from the main screen's express card: what to buy, where to deliver, the
 * goods' estimate and the delivery paid from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpBuyOrderConfirmActivityTest {
    private static final String PHONE = "13800138005";
    private AppHost host;
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = host.loggedIn(PHONE);
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        // The await makes sure at least one express card exists before a test taps the first.
        assertTrue(AppHost.await(() -> !all(main.getWindow().getDecorView(), KuaiYunPaperView.class).isEmpty()));
    }

    @After
    public void stop() {
        host.stop();
    }

    private static void press(View btnView) {
        // The click goes to the button view's inner text view.
        btnView.findViewById(R.id.commonNewBtnTextView).performClick();
    }

    /** Types YUAN into the estimate dialog and confirms. */
    private static Dialog estimate(Activity form, String yuan) {
        form.findViewById(R.id.estimatedPriceItemView).performClick();
        Dialog d = shown(EstimatedPriceDialog.class);
        assertNotNull(d);
        ((EditText) d.findViewById(R.id.numEditText)).setText(yuan);
        press(d.findViewById(R.id.commonNewBtnView));
        AppHost.idle();
        return d;
    }

    @Test
    public void buyNearbyAndPayTheDeliveryFromTheBalance() throws Exception {
        // 10000 fen is 100 yuan, enough for the delivery, and shows as ¥100.00 on the payment
        // screen.
        WalletRoutes.of(host.server).credit(PHONE, 10000, "RECHARGE", "R1");
        all(main.getWindow().getDecorView(), KuaiYunPaperView.class).get(0).findViewById(R.id.helpBuyTextView).performClick();
        // next reads the intent main started; building the activity from it plays the part of the
        // system starting the screen.
        HelpBuyActivity buy = Robolectric.buildActivity(HelpBuyActivity.class, next(main, HelpBuyActivity.class)).setup().get();
        // The kinds of goods come from the server; the first is chosen.
        assertTrue(AppHost.await(() -> AppHost.texts(buy.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("美食", "超市", "药品"))));
        // Nothing to buy yet: the next button is off until a wish is typed.
        assertFalse(buy.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView).isEnabled());
        ((EditText) buy.findViewById(R.id.remarksTextView)).setText("两杯奶茶");
        AppHost.idle();
        press(buy.findViewById(R.id.commonNewBtnView));
        HelpBuyOrderConfirmActivity form = Robolectric.buildActivity(HelpBuyOrderConfirmActivity.class,
                next(buy, HelpBuyOrderConfirmActivity.class)).setup().get();
        assertTrue(AppHost.await(() -> host.server.calls().stream().anyMatch(c -> c.startsWith("GET api/orders/expressOrder/help/buy/getHelpBuyConfig/"))));

        form.findViewById(R.id.nearAddressItemView).performClick(); // buy anywhere near the receiver
        // The tab tapped is the one marked, and the other can be chosen again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rightSpaceView).getVisibility());
        // Tapping the other tab marks it instead, so either can be chosen again; the test ends on
        // the nearby tab.
        form.findViewById(R.id.specifiedAddressItemView).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.leftSpaceView).getVisibility());
        form.findViewById(R.id.nearAddressItemView).performClick();
        form.findViewById(R.id.toAddressItemView).performClick();
        assertNotNull(next(form, AddressEditActivity.class));
        LocalAddressInfo to = new LocalAddressInfo();
        to.setName("李四");
        to.setPhone("13900000002");
        to.setAddress("世纪公园");
        to.setLocation("121.5447,31.2304");
        // The picked address is handed straight to the listener the form registered, so
        // AddressEditActivity is only checked as started.
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(to);
        TextView price = form.findViewById(R.id.priceTextView);
        // With both ends known the form prices the delivery at 8.00 yuan.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "8.00".contentEquals(price.getText())));

        // The form wants the goods' estimate, and no more than the courier advances (200 yuan here).
        press(form.findViewById(R.id.helpBuyOrderConfirmPriceView).findViewById(R.id.commonNewBtnView));
        AppHost.idle();
        assertTrue(String.valueOf(toast()), String.valueOf(toast()).contains("必须填写预估商品费用"));
        // 300 is above the 200 yuan the courier advances, so it is refused with a toast and the
        // dialog stays open.
        Dialog tooMuch = estimate(form, "300");
        assertTrue(String.valueOf(toast()), String.valueOf(toast()).contains("不可高于最高可帮购金额"));
        assertTrue(tooMuch.isShowing());
        tooMuch.dismiss();
        // Estimates show with two decimals: 19.99 as typed, 30 as 30.00.
        estimate(form, "19.99");
        assertEquals("预估19.99元", ((TextView) form.findViewById(R.id.estimatedFeeTextView)).getText().toString());
        estimate(form, "30");
        assertEquals("预估30.00元", ((TextView) form.findViewById(R.id.estimatedFeeTextView)).getText().toString());
        // Estimates alone create no order.
        assertFalse(host.server.calls().contains("POST api/orders/expressOrder/v2/create"));

        press(form.findViewById(R.id.helpBuyOrderConfirmPriceView).findViewById(R.id.commonNewBtnView));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next(form, PaymentActivity.class)).setup().get();
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        // The order carries creation type 4, helpBuyType 2 with the nearby tab chosen, and the 30
        // yuan estimate as 3000 fen.
        assertEquals(4, order.fields.get("orderCreationType").getAsInt());
        assertEquals(2, order.fields.get("helpBuyType").getAsInt());
        assertEquals("3000", order.fields.get("helpBuyPrices").getAsString());
        assertTrue(order.fields.get("customerNote").getAsString(), order.fields.get("customerNote").getAsString().endsWith("两杯奶茶"));
        assertTrue(AppHost.await(() -> AppHost.texts(pay.getWindow().getDecorView()).toString().contains("余额 （¥100.00）")));
        press(pay.findViewById(R.id.sureToPayBtnView));

        assertTrue(AppHost.await(() -> "WAIT_TAKE".equals(order.status())));
        // Paying takes only the 800 fen delivery from the balance, 10000 - 800 = 9200, not the
        // goods estimate, and the order moves to WAIT_TAKE.
        assertEquals(10000 - 800, WalletRoutes.of(host.server).balance(PHONE));
    }
}
