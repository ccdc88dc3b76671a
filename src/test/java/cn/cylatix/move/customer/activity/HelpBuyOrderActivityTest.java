/*
 * Starts the help-buy form directly with a HelpBuyParams JSON extra, then checks the quoted price,
 * the order it creates and the screen it opens. form builds the params with a fixed receiver and a
 * shop address that may be null, address turns each address into LocalAddressInfo JSON, and pay
 * presses the price bar's button, which creates the order on the test server and starts the pay
 * screen.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.next;
import static cn.cylatix.move.customer.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.OrderRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.HelpBuyParams;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;

/**
 * The other version's help-buy form (HelpBuyOrderActivity), started with the extras HelpBuyActivity
 * builds for a help-buy form: the goods header, what to buy, and the shop and receiver addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpBuyOrderActivityTest {
    private static final String PHONE = "13800138021";
    /**
     * Calls are logged as method and path, so this string is compared against host.server.calls().
     */
    private static final String CREATE = "POST api/orders/expressOrder/v2/create";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    private static String address(String name, String phone, String location) {
        LocalAddressInfo a = new LocalAddressInfo();
        a.setName(name);
        a.setPhone(phone);
        a.setAddress(name + "的地址");
        // The location string reaches the order unchanged, as the fromLocation check below shows.
        a.setLocation(location);
        return JSON.toJSONString(a);
    }

    private Activity form(String fromJson, String remarks) {
        HelpBuyParams params = new HelpBuyParams();
        params.setGoodsHeaderType("【超市】");
        params.setRemarks(remarks);
        params.setFromAddressJson(fromJson);
        params.setToAddressJson(address("李四", "13900000002", "121.5447,31.2304"));
        Intent intent = new Intent(host.app, HelpBuyOrderActivity.class);
        intent.putExtra("helpBuyParamsJson", JSON.toJSONString(params));
        intent.putExtra("from", 0);
        return Robolectric.buildActivity(HelpBuyOrderActivity.class, intent).setup().get();
    }

    private static void pay(Activity form) {
        form.findViewById(R.id.helpBuyOrderPriceView).findViewById(R.id.commonNewBtnTextView).performClick();
    }

    @Test
    public void buyAtAShopAndCreateTheOrderAtTheQuotedPrice() throws Exception {
        Activity form = form(address("便利店", "13900000001", "121.4737,31.2304"), "两瓶水");
        // 6.8 km by the stand-in's rule: 800 + 4 x 200 fen.
        TextView price = form.findViewById(R.id.priceTextView);
        // The server's quote of 1600 fen shows as 16.00.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "16.00".contentEquals(price.getText())));

        pay(form);
        Intent toPay = next(form, PayActivity.class);
        assertNotNull(toPay);
        // The only order made for PHONE; its number and the 1600 fen are handed to the pay screen.
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        assertEquals(order.orderNo, toPay.getStringExtra("orderNo"));
        assertEquals("1600", toPay.getStringExtra("tradeAmount"));
        assertEquals("1600", order.fields.get("payTotalFee").getAsString());
        assertEquals(4, order.fields.get("orderCreationType").getAsInt());
        assertEquals("121.4737,31.2304", order.fields.get("fromLocation").getAsString());
        assertEquals("13900000002", order.fields.get("toPhone").getAsString());
        // The note is the goods header followed by the typed remarks.
        assertEquals("【超市】两瓶水", order.fields.get("customerNote").getAsString());
        assertEquals("WAIT_PAY", order.status());
    }

    @Test
    public void aShopBuyWithoutTheShopIsNotPricedButLoadsTheHelpBuyConfig() throws Exception {
        Activity form = form(null, "两瓶水");
        // With no shop the form still loads the help-buy config for the receiver's location but
        // never asks for a price, so the price stays empty and the pay button stays off.
        assertTrue(AppHost.await(() -> host.server.calls().stream()
                .anyMatch(c -> c.startsWith("GET api/orders/expressOrder/help/buy/getHelpBuyConfig/121.5447,31.2304"))));
        assertFalse(host.server.calls().contains("POST api/orders/expressOrder/v2/calculate-price"));
        assertEquals("", ((TextView) form.findViewById(R.id.priceTextView)).getText().toString());
        assertFalse(form.findViewById(R.id.helpBuyOrderPriceView).findViewById(R.id.commonNewBtnTextView).isEnabled());
    }

    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        Activity form = form(address("便利店", "13900000001", "121.4737,31.2304"), "两瓶水");
        TextView price = form.findViewById(R.id.priceTextView);
        // Waits for the price first, so the refusal below comes from the empty note and not from a
        // missing quote.
        assertTrue(AppHost.await(() -> price.getText().length() > 0));
        ((EditText) form.findViewById(R.id.remarksEditText)).setText("");

        pay(form);
        // Accepts the toast exactly or inside a longer message.
        assertTrue(AppHost.await(() -> "备注不能为空".equals(toast()) || String.valueOf(toast()).contains("备注不能为空")));
        // Refused before any create call, so no order exists.
        assertFalse(host.server.calls().contains(CREATE));
        assertTrue(OrderRoutes.of(host.server).of(PHONE).isEmpty());
    }
}
