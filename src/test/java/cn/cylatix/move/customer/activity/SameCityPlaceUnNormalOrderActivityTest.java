/*
 * Robolectric tests of SameCityPlaceUnNormalOrderActivity, started to copy an order that already
 * exists. earlierOrder() stores a photo or batch order on the server, copies its stored fields
 * without the id and turns them into an ExpressOrderAppDetailRequestBean with Gson. The bean goes
 * into the start intent along with a copy-order "from" value. The photo test checks the quoted
 * total, the new unpaid order and the PayActivity intent. The batch test also drives PayActivity
 * with the balance, then checks that two paid orders exist and the wallet was charged for both.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.OrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;

/**
 * The other version's photo/batch order form (SameCityPlaceUnNormalOrderActivity), started as a copy
 * ("再来一单") of an earlier photo order: the order it creates is priced by the stand-in and handed to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class SameCityPlaceUnNormalOrderActivityTest {
    private static final String PHONE = "13800138031";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // Logged in before each test; the earlier order and the new ones belong to this account.
        host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** An earlier photo (TYPE 2) or batch (TYPE 3, of two) order of the account, as its detail hands it on (its fields, less the store's id). */
    private ExpressOrderAppDetailRequestBean earlierOrder(int type) throws Exception {
        // A real temporary file, so photoOrderImg names a file that exists.
        File photo = File.createTempFile("label", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        JsonObject f = new JsonObject();
        f.addProperty("orderCreationType", type);
        // orderNum 2 is what makes the batch copy count as two orders.
        f.addProperty("orderNum", 2);
        f.addProperty("fromName", "张三");
        f.addProperty("fromPhone", "13900000001");
        f.addProperty("fromAddress", "人民广场");
        f.addProperty("fromLocation", "121.4737,31.2304");
        f.addProperty("goodsInfo", "文件");
        f.addProperty("goodsWeight", "7");
        // The tip is in fen and is added to each order's price.
        f.addProperty("tipFee", "300");
        f.addProperty("customerNote", "放门口");
        f.addProperty("photoOrderImg", photo.getPath());
        f.addProperty("expressStatus", "RECEIVED");
        // deepCopy lets the id be removed below without changing the order the server keeps.
        JsonObject served = OrderRoutes.of(host.server).add(PHONE, f).fields.deepCopy();
        served.remove("id");
        // Gson fills the bean's fields by matching names from the stored order's fields.
        return new Gson().fromJson(served, ExpressOrderAppDetailRequestBean.class);
    }

    @Test
    public void aCopiedPhotoOrderIsCreatedAtTheQuotedPriceAndHandedToPay() throws Exception {
        ExpressOrderAppDetailRequestBean earlier = earlierOrder(2);
        Intent intent = new Intent(host.app, SameCityPlaceUnNormalOrderActivity.class);
        intent.putExtra("from", SameCityOrderFrom.From_CopyOrder_CameraOrder.getFrom());
        intent.putExtra("expressOrderAppDetailRequestBean", earlier);
        Activity form = Robolectric.buildActivity(SameCityPlaceUnNormalOrderActivity.class, intent).setup().get();

        // A photo order has no receiver: 800 fen base + 200 for 7 kg + the 300 fen tip.
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        // With no receiver there is no distance part: 800 + 200 + 300 = 1300 fen, shown as 13.00.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "13.00".contentEquals(total.getText())));

        form.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        Intent toPay = next(form, PayActivity.class);
        assertNotNull(host.server.calls().toString(), toPay);
        List<OrderRoutes.Order> orders = OrderRoutes.of(host.server).of(PHONE);
        // The earlier order plus the new one; index 0 is the new order, as its orderNo and
        // WAIT_PAY status confirm.
        assertEquals(2, orders.size());
        OrderRoutes.Order order = orders.get(0);
        assertEquals(order.orderNo, toPay.getStringExtra("orderNo"));
        // 13.00 yuan handed to pay as 1300 fen.
        assertEquals("1300", toPay.getStringExtra("tradeAmount"));
        assertEquals("WAIT_PAY", order.status());
        assertEquals("1300", order.fields.get("payTotalFee").getAsString());
        assertEquals(2, order.fields.get("orderCreationType").getAsInt());
        assertEquals("13900000001", order.fields.get("fromPhone").getAsString());
        assertEquals("文件", order.fields.get("goodsInfo").getAsString());
        assertEquals("放门口", order.fields.get("customerNote").getAsString());
        // The copy keeps the earlier order's photo path as it was.
        assertEquals(earlier.getPhotoOrderImg(), order.fields.get("photoOrderImg").getAsString());
        assertTrue(form.isFinishing());
    }

    /** A copied batch of two is priced as a batch, paid from the balance first, then created as two paid orders. */
    @Test
    public void aCopiedBatchIsPricedPaidAndCreatedAsABatch() throws Exception {
        // 5000 fen of balance, enough to cover the 2600 the batch costs.
        WalletRoutes.of(host.server).credit(PHONE, 5000, "RECHARGE", "R1");
        Intent intent = new Intent(host.app, SameCityPlaceUnNormalOrderActivity.class);
        intent.putExtra("from", SameCityOrderFrom.From_CopyOrder_BatchOrder.getFrom());
        intent.putExtra("expressOrderAppDetailRequestBean", earlierOrder(3));
        Activity form = Robolectric.buildActivity(SameCityPlaceUnNormalOrderActivity.class, intent).setup().get();
        // Two orders of 800 fen base + 200 for 7 kg + the 300 fen tip.
        TextView total = form.findViewById(R.id.totalPayFeeTextView);
        // Two orders at 1300 fen each give 2600 fen, shown as 26.00.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "26.00".contentEquals(total.getText())));
        // A batch is priced through the sum endpoint rather than one order at a time.
        assertTrue(host.server.calls().contains("POST api/orders/expressOrder/calculate-price-sum"));

        form.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        Intent toPay = next(form, PayActivity.class);
        // The pay intent's "from" extra is 2 for this batch payment.
        assertEquals(2, toPay.getIntExtra("from", 0));
        // Robolectric records the started intent but does not launch the activity, so the test
        // builds PayActivity from that intent itself.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        // The balance option must be selected before paying, so the test waits for it.
        assertTrue(AppHost.await(() -> pay.findViewById(R.id.balance).isSelected()));
        // textView133 acts as the pay button on the pay screen.
        pay.findViewById(R.id.textView133).performClick();
        assertNotNull(host.server.calls().toString(), next(form, OrderListActivity.class));
        List<OrderRoutes.Order> orders = OrderRoutes.of(host.server).of(PHONE);
        // The earlier order plus the two created by the batch.
        assertEquals(3, orders.size());
        assertEquals("WAIT_TAKE", orders.get(0).status());
        assertEquals("WAIT_TAKE", orders.get(1).status());
        // 5000 - 2600 leaves 2400 fen in the wallet.
        assertEquals(5000 - 2600, WalletRoutes.of(host.server).balance(PHONE));
        assertTrue(pay.isFinishing());
    }
}
