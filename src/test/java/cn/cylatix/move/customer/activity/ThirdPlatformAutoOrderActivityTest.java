/*
 * Tests the screen that lists orders imported from outside platforms for a customer and lets each
 * one be sent or cancelled. Each test credits the wallet through WalletRoutes, imports orders with
 * imported(), and opens the screen with open(). It then works on the list rows, found by their
 * texts with row(). Results are checked on the server: order status (WAIT_PAY, WAIT_TAKE,
 * CANCELED), wallet balance and the call log. The toasts and the texts of
 * ThirdPlatformOrderOperateDialog are checked too.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.OrderRoutes;
import backend.ThirdPlatformRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.dialog.ThirdPlatformOrderOperateDialog;

/**
 * Orders that outside platforms handed over (imported by the stand-in), reviewed on the auto-order
 * screen: listed with the stand-in's price, sent (paid from the balance), cancelled; a short balance
 * offers recharging. The screen is started with the intent its entry card builds, from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformAutoOrderActivityTest {
    private static final String PHONE = "13800138011";
    private AppHost host;
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** An order of PLATFORM from 人民广场 to 世纪公园 (6.75 km east), 8 kg: 19 yuan by the stand-in's rule. */
    private OrderRoutes.Order imported(String platform, String seq, String receiver) {
        JsonObject o = new JsonObject();
        o.addProperty("fromAddressDetail", "人民广场1号门");
        o.addProperty("fromName", "张记小馆");
        o.addProperty("fromPhone", "13900000001");
        // Both locations share the second value 31.2304 and differ only in the first, 121.4737
        // against 121.5447.
        o.addProperty("fromLocation", "121.4737,31.2304");
        o.addProperty("toAddressDetail", "世纪公园2号门");
        o.addProperty("toName", receiver);
        o.addProperty("toPhone", "13900000002");
        o.addProperty("toLocation", "121.5447,31.2304");
        o.addProperty("goodsInfo", "食品");
        o.addProperty("goodsWeight", "8");
        o.addProperty("customerNote", "少辣");
        // The returned order object is what the tests later poll with status().
        return ThirdPlatformRoutes.of(host.server).importOrder(PHONE, platform, seq, o);
    }

    /** The auto-order screen, opened as its entry card opens it, with its first list shown. */
    private ThirdPlatformAutoOrderActivity open() throws Exception {
        // The screen is started with a plain intent carrying no extras.
        main.startActivity(new Intent(main, ThirdPlatformAutoOrderActivity.class));
        ThirdPlatformAutoOrderActivity a = (ThirdPlatformAutoOrderActivity) AppHost.follow(main);
        assertNotNull(a);
        // This waits until the list request has reached the server, then idles 100 ms so the rows
        // get bound before they are searched.
        assertTrue(AppHost.await(() -> host.server.calls().contains("POST api/orders/expressOrder/app-list-page/customer")));
        AppHost.idleFor(100);
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** The shown row whose texts hold TEXT. */
    private static View row(Activity a, String text) {
        RecyclerView r = list(a);
        for (int i = 0; i < r.getChildCount(); i++) {
            View v = r.getChildAt(i);
            // Only attached child views are searched, so a row that is not currently laid out is
            // not found and null comes back.
            if (AppHost.texts(v).contains(text)) return v;
        }
        return null;
    }

    private static String shown(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView()).toString();
    }

    private static Dialog dialog(Class<?> type) {
        Dialog found = null;
        // The last matching dialog that is still showing wins, so dialogs dismissed in earlier
        // steps are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = d;
        return found;
    }

    @Test
    public void importedOrdersAreListedAndOneIsSentFromTheBalance() throws Exception {
        // Amounts are in hundredths of a yuan: 5000 is 50.00 yuan, and the 19.00元 price is taken
        // as 1900.
        WalletRoutes.of(host.server).credit(PHONE, 5000, "RECHARGE", "R1");
        OrderRoutes.Order first = imported("美团", "#18", "李四");
        OrderRoutes.Order second = imported("饿了么", "#7", "王五");
        ThirdPlatformAutoOrderActivity a = open();

        View row = row(a, "#18");
        assertNotNull(shown(a), row);
        List<String> texts = AppHost.texts(row);
        // The receiver row joins name and phone with two spaces, and the price is shown with two
        // decimals.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("美团", "人民广场1号门", "世纪公园2号门", "李四  13900000002", "少辣", "19.00元")));
        assertNotNull(shown(a), row(a, "#7"));

        row.findViewById(R.id.sendOrderTextView).performClick();
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "WAIT_TAKE".equals(first.status())));
        // Sending is paid from the balance: 5000 − 1900 leaves 3100.
        assertEquals(5000 - 1900, WalletRoutes.of(host.server).balance(PHONE));
        assertTrue(AppHost.await(() -> String.valueOf(toast()).contains("发单成功")));
        // The list is loaded again: only the order still waiting is left.
        assertTrue(shown(a), AppHost.await(() -> row(a, "#18") == null && row(a, "#7") != null));
        // The order not sent stays WAIT_PAY.
        assertEquals("WAIT_PAY", second.status());
    }

    @Test
    public void anImportedOrderIsCancelledOnlyWhenConfirmed() throws Exception {
        WalletRoutes.of(host.server).credit(PHONE, 5000, "RECHARGE", "R1");
        OrderRoutes.Order order = imported("美团", "#18", "李四");
        ThirdPlatformAutoOrderActivity a = open();

        row(a, "#18").findViewById(R.id.cancelOrderTextView).performClick();
        Dialog ask = dialog(ThirdPlatformOrderOperateDialog.class);
        assertNotNull(ask);
        // The dialog's texts come in order: the question, then 否 on the left and 是 on the right.
        assertEquals("[是否取消发单？, 否, 是]", AppHost.texts(ask.getWindow().getDecorView()).toString());
        ask.findViewById(R.id.leftBtn).performClick();
        AppHost.idleFor(300);
        // Declining must send no cancel request and leave the order waiting.
        assertFalse(host.server.calls().contains("POST api/orders/expressOrder/cancel"));
        assertEquals("WAIT_PAY", order.status());

        row(a, "#18").findViewById(R.id.cancelOrderTextView).performClick();
        dialog(ThirdPlatformOrderOperateDialog.class).findViewById(R.id.rightBtn).performClick();
        // Confirming with the right button cancels on the server. The list then shows its empty
        // text.
        assertTrue(AppHost.await(() -> "CANCELED".equals(order.status())));
        assertTrue(AppHost.await(() -> String.valueOf(toast()).contains("取消成功")));
        assertTrue(shown(a), AppHost.await(() -> shown(a).contains("暂无订单！")));
        // Nothing was charged for a cancelled order, so the balance stays at 5000.
        assertEquals(5000, WalletRoutes.of(host.server).balance(PHONE));
    }

    @Test
    public void aShortBalanceSendsNothingAndOffersRecharging() throws Exception {
        // 1000 is less than the 1900 price, so sending must fail.
        WalletRoutes.of(host.server).credit(PHONE, 1000, "RECHARGE", "R1");
        OrderRoutes.Order order = imported("美团", "#18", "李四");
        ThirdPlatformAutoOrderActivity a = open();

        row(a, "#18").findViewById(R.id.sendOrderTextView).performClick();
        assertTrue(AppHost.await(() -> dialog(ThirdPlatformOrderOperateDialog.class) != null));
        Dialog shortOf = dialog(ThirdPlatformOrderOperateDialog.class);
        // The refusal offers 取消 and 去充值. The order's status, the balance and the row must all be
        // unchanged.
        assertEquals("[您的余额不足，无法发单！, 取消, 去充值]", AppHost.texts(shortOf.getWindow().getDecorView()).toString());
        assertEquals("WAIT_PAY", order.status());
        assertEquals(1000, WalletRoutes.of(host.server).balance(PHONE));
        assertNotNull(row(a, "#18"));

        // The right button is expected to start RechargeActivity.
        shortOf.findViewById(R.id.rightBtn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }
}
