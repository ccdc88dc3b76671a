/*
 * Drives the photo-order and batch-order flows end to end from a logged-in main screen. Each test
 * credits or configures the server's routes and taps an entry on the main screen. It then hands
 * the sender back through AddressListenConfig's listener and builds the confirm form from the
 * intent the main screen started. Finally it follows the pay button into PaymentActivity.
 * Assertions read both the views' text and the server's recorded state: orders, balance, uploaded
 * files and the call log. pressPay keeps presses at least 1.1 s apart by the wall clock, through a
 * static field that every test in the process shares.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static cn.cylatix.move.customer.AppHost.all;
import static cn.cylatix.move.customer.AppHost.shown;
import static cn.cylatix.move.customer.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import java.util.List;

import backend.OrderRoutes;
import backend.PlaceOrderRoutes;
import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.dialog.LackBalanceDialog;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.camera.CameraOrderMainView;
import cn.cylatix.move.customer.order.camera.ImageSelectForIncludeActivity;
import cn.cylatix.move.customer.view.ConvenientOrderEnterView;

/**
 * Photo orders ("拍照下单") and one-tap batch orders ("一键呼单") from the main screen's express
 * card: the sender, the photo or the number of couriers, the price the stand-in computes, and
 * paying from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class UnNormalOrderConfirmActivityTest {
    /**
     * Each test class uses its own account number. The wallet and order routes here are looked up
     * by it.
     */
    private static final String PHONE = "13800138004";
    private AppHost host;
    private Activity main;

    /**
     * Each test gets a new AppHost and a logged-in main activity. The window is given focus, as a
     * shown screen would have, before waiting for a ConvenientOrderEnterView to appear.
     * tapBatchEntry takes the first one found and would throw on an empty list.
     */
    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = host.loggedIn(PHONE);
        main.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        assertTrue(AppHost.await(() -> !all(main.getWindow().getDecorView(), ConvenientOrderEnterView.class).isEmpty()));
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Sender handed back in place of the address screen. Location is a "longitude,latitude"
     * string: 121.4737 east, 31.2304 north.
     */
    private static LocalAddressInfo sender() {
        LocalAddressInfo a = new LocalAddressInfo();
        a.setName("张三");
        a.setPhone("13900000001");
        a.setAddress("人民广场");
        a.setLocation("121.4737,31.2304");
        return a;
    }

    /**
     * Clicks the item inside the first ConvenientOrderEnterView under the main window. start() has
     * already waited for one to exist.
     */
    private void tapBatchEntry() {
        all(main.getWindow().getDecorView(), ConvenientOrderEnterView.class).get(0)
                .findViewById(R.id.convenientOrderEnterMainItemView).performClick();
    }

    /**
     * Wall-clock time of the last pay press. It is static, so the spacing holds across test
     * instances in one process. It starts at 0, so the first press does not wait.
     */
    private static long lastPress;

    /** Presses the pay button; it takes one press a second (real time, across the tests of a process). */
    private static void pressPay(View v) throws InterruptedException {
        // Sleeps whatever remains of 1100 ms since the last press. For example, a last press at
        // t=1000 and now t=1600 gives a 500 ms sleep. Math.max keeps the value at 0 once more than
        // 1.1 s has passed, because Thread.sleep throws on a negative argument.
        Thread.sleep(Math.max(0, lastPress + 1100 - System.currentTimeMillis()));
        lastPress = System.currentTimeMillis();
        // The clickable part is the common button's text view nested in sureToPayBtnView. That
        // lets one helper serve both the form's price bar and the payment screen's decor view.
        v.findViewById(R.id.sureToPayBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
    }

    /**
     * Balance amounts are in hundredths: 10000 shows as ¥100.00. The test checks that a count of 3
     * gives 3 × 8.00 = 24.00 and that nothing is ordered before paying. It then checks that paying
     * creates three WAIT_TAKE orders and takes 2400 from the balance.
     */
    @Test
    public void aBatchOfThreeIsCreatedAndPaidFromTheBalance() throws Exception {
        WalletRoutes.of(host.server).credit(PHONE, 10000, "RECHARGE", "R1");
        tapBatchEntry();
        // No default sender yet: the address screen opens first and hands the new address back.
        assertNotNull(next(main, AddressEditActivity.class));
        // Plays the address screen's part. Calling the registered listener with the sender is what
        // moves the main screen on to the confirm form.
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(sender());
        // The started intent is only recorded, not run, so the form is built from it to get a live
        // activity.
        UnNormalOrderConfirmActivity form = org.robolectric.Robolectric.buildActivity(UnNormalOrderConfirmActivity.class,
                next(main, UnNormalOrderConfirmActivity.class)).setup().get();
        TextView total = form.findViewById(R.id.orderPriceView).findViewById(R.id.totalPayFeeTextView);
        // One order, no receiver: the base fee of 8 yuan (goods 食品, 5 kg by default).
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "8.00".contentEquals(total.getText())));
        // A count of its own, up to the most the customer info allows.
        form.findViewById(R.id.customizeBtn).performClick();
        // The dialog the custom-count button opened. Its maximum hint is filled in after it shows,
        // hence the await.
        android.app.Dialog count = shown(cn.cylatix.move.customer.dialog.ConvientOrderNumInputDialog.class);
        assertTrue(AppHost.await(() -> "提示：最大发单量为20".contentEquals(((TextView) count.findViewById(R.id.maxNumTextView)).getText())));
        ((android.widget.EditText) count.findViewById(R.id.numEditText)).setText("3");
        count.findViewById(R.id.commonBtnView).findViewById(R.id.commonNewBtnTextView).performClick();
        // 3 orders × 8.00 = 24.00.
        assertTrue(AppHost.await(() -> "24.00".contentEquals(total.getText())));

        pressPay(form.findViewById(R.id.orderPriceView));
        PaymentActivity pay = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, next(form, PaymentActivity.class)).setup().get();
        // Waits for the balance to load: the 10000 credited shows as ¥100.00.
        assertTrue(AppHost.await(() -> AppHost.texts(pay.getWindow().getDecorView()).toString().contains("余额 （¥100.00）")));
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("24.00"));
        // The batch is created when it is paid.
        assertTrue(OrderRoutes.of(host.server).of(PHONE).isEmpty());
        // Second press, now on the payment screen. pressPay waits out the rest of the 1.1 s since
        // the form's press.
        pressPay(pay.getWindow().getDecorView());

        assertNotNull(next(form, OrderListActivity.class));
        List<OrderRoutes.Order> orders = OrderRoutes.of(host.server).of(PHONE);
        // One order per courier counted in the dialog.
        assertEquals(3, orders.size());
        for (OrderRoutes.Order o : orders) {
            assertEquals("WAIT_TAKE", o.status());
            assertEquals("人民广场", o.fields.get("fromAddress").getAsString());
        }
        // 10000 − 3 × 800 = 7600 left.
        assertEquals(10000 - 2400, WalletRoutes.of(host.server).balance(PHONE));
        assertTrue(pay.isFinishing());
        assertTrue(form.isFinishing());
    }

    /**
     * The batch entry compares the balance with minCreatePicOrderAmount before opening anything.
     * Here 5000 is required and 1000 is held, so LackBalanceDialog shows an amount containing 50,
     * and no order screen starts.
     */
    @Test
    public void theBatchEntryAsksForTheLeastBalanceFirst() throws Exception {
        PlaceOrderRoutes.of(host.server).minCreatePicOrderAmount = 5000;
        WalletRoutes.of(host.server).credit(PHONE, 1000, "RECHARGE", "R1");
        tapBatchEntry();

        assertTrue(AppHost.await(() -> shown(LackBalanceDialog.class) != null));
        assertTrue(AppHost.texts(shown(LackBalanceDialog.class).getWindow().getDecorView()).toString().contains("50"));
        // Lets any delayed start happen before the started intents are drained, so a late order
        // page would still be caught.
        AppHost.idleFor(300);
        // Drains every started intent. Only implicit ones, with no component, pass.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) assertNull("no order page: " + i, i.getComponent());
        assertTrue(OrderRoutes.of(host.server).of(PHONE).isEmpty());
    }

    /**
     * Same sender flow, through the camera entry. Pay is refused until a photo is uploaded. With a
     * photo, unlike the batch, the order exists as WAIT_PAY before payment and becomes WAIT_TAKE
     * once paid, with 800 deducted.
     */
    @Test
    public void aPhotoOrderNeedsItsPhotoThenIsCreatedAndPaid() throws Exception {
        WalletRoutes.of(host.server).credit(PHONE, 10000, "RECHARGE", "R1");
        all(main.getWindow().getDecorView(), CameraOrderMainView.class).get(0)
                .findViewById(R.id.cameraOrderMainItemView).performClick();
        assertNotNull(next(main, AddressEditActivity.class));
        AddressListenConfig.INSTANCE.getOnAddressListener().onAddressGet(sender());
        UnNormalOrderConfirmActivity form = org.robolectric.Robolectric.buildActivity(UnNormalOrderConfirmActivity.class,
                next(main, UnNormalOrderConfirmActivity.class)).setup().get();
        TextView total = form.findViewById(R.id.orderPriceView).findViewById(R.id.totalPayFeeTextView);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> "8.00".contentEquals(total.getText())));

        // Without a photo the form refuses.
        pressPay(form.findViewById(R.id.orderPriceView));
        // Gives the refusal time to show its toast.
        AppHost.idleFor(300);
        assertTrue(String.valueOf(toast()), String.valueOf(toast()).contains("请上传发单照片"));
        // The refusal happens in the app: no create request reaches the server.
        assertFalse(host.server.calls().contains("POST api/orders/expressOrder/v2/create"));

        // The picker hands back a picture taken of the parcel's label; the app uploads it.
        form.findViewById(R.id.uploadImageBtn).performClick();
        assertNotNull(next(form, ImageSelectForIncludeActivity.class));
        File photo = File.createTempFile("label", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        // The selector's result is delivered by calling the listener on its companion directly,
        // with the temp file's path.
        ImageSelectForIncludeActivity.Companion.getOnNewImageSelectListener().onResult(null, photo.getPath());
        View upload = form.findViewById(R.id.uploadImageBtn);
        // The picture is shown 150 ms after the upload answers.
        assertTrue(AppHost.await(() -> {
            AppHost.idleFor(150);
            return upload.getVisibility() == View.GONE;
        }));
        // Exactly one file reached the service routes.
        assertEquals(1, backend.ServiceRoutes.of(host.server).files.size());

        pressPay(form.findViewById(R.id.orderPriceView));
        Intent payIntent = next(form, PaymentActivity.class);
        // The call log and the last toast form the failure message if no payment screen started.
        assertNotNull(host.server.calls() + " " + toast(), payIntent);
        PaymentActivity pay = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        OrderRoutes.Order order = OrderRoutes.of(host.server).of(PHONE).get(0);
        assertEquals("WAIT_PAY", order.status());
        String key = backend.ServiceRoutes.of(host.server).files.keySet().iterator().next();
        // The order's image reference ends with the uploaded file's key, tying the order to that
        // upload.
        assertTrue(order.fields.get("photoOrderImg").getAsString(), order.fields.get("photoOrderImg").getAsString().endsWith(key));
        assertTrue(AppHost.await(() -> AppHost.texts(pay.getWindow().getDecorView()).toString().contains("余额 （¥100.00）")));
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("8.00"));
        pressPay(pay.getWindow().getDecorView());

        // Polls the same order record until payment moves it to WAIT_TAKE.
        assertTrue(AppHost.await(() -> "WAIT_TAKE".equals(order.status())));
        // 10000 − 800 = 9200 left.
        assertEquals(10000 - 800, WalletRoutes.of(host.server).balance(PHONE));
    }

}
