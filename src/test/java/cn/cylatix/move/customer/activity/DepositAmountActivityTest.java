/*
 * Drives the recharge screen for a logged-in user against the test server's wallet routes, which
 * record recharges, balances and payments. Each test opens the screen through rechargeScreen,
 * which waits for the server's amounts, picks or types an amount and taps pay; that sends a WeChat
 * mini program request and creates a recharge. comeBack then replays the lifecycle of returning
 * from WeChat, on which the screen asks the server for the result. WeChat counts as installed for
 * every test and is reset in stop, since the flag is static.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.texts;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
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

/** Recharging on the other version's recharge screen (from the pay screen's 余额充值), paid in WeChat's mini program. */
@RunWith(RobolectricTestRunner.class)
public class DepositAmountActivityTest {
    private static final String PHONE = PayActivityTest.PHONE;
    private AppHost host;
    private WalletRoutes wallet;
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        wallet = WalletRoutes.of(host.server);
        main = host.loggedIn(PHONE);
        // Set before any screen is built, and the list cleared, so SENT_REQUESTS.get(0) is this
        // test's own pay request.
        WXAPIFactory.installed = true;
        WXAPIFactory.SENT_REQUESTS.clear();
    }

    @After
    public void stop() {
        WXAPIFactory.installed = false;
        host.stop();
    }

    /** The recharge screen started with INTENT, its amounts loaded. */
    private ActivityController<DepositAmountActivity> rechargeScreen(Intent intent) throws Exception {
        ActivityController<DepositAmountActivity> c = Robolectric.buildActivity(DepositAmountActivity.class, intent).setup();
        RecyclerView amounts = c.get().findViewById(R.id.recyclerView);
        // Waits until the list shows one item per recharge rule on the server, so the taps below
        // never land on a half-loaded list.
        assertTrue(AppHost.await(() -> amounts.getAdapter().getItemCount() == wallet.rechargeRules.size()));
        AppHost.idle();
        return c;
    }

    /** Back from WeChat: the screen resumes and asks the server for the recharge's result. */
    private static void comeBack(ActivityController<?> c) {
        // Leaving for WeChat and coming back: pause and stop, then restart through resume; the
        // resume is what makes the screen check the recharge's result.
        c.pause().stop().restart().start().resume();
        AppHost.idle();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.idle();
    }

    private static void typeAmount(DepositAmountActivity a, String yuan) {
        tap(a, R.id.edtAmountBg);
        // Tapping the amount box must open the typed-amount field; the check fails here if it did
        // not.
        assertEquals(View.VISIBLE, a.findViewById(R.id.editTextEnd).getVisibility());
        ((EditText) a.findViewById(R.id.editText)).setText(yuan);
        AppHost.idle();
    }

    @Test
    public void aPaidRechargeShowsSuccessAndThePayScreenCanPayFromIt() throws Exception {
        ActivityController<PayActivity> pay = PayActivityTest.payScreen(main, host, PayActivityTest.unpaidOrder(host, 1500));
        // The new wallet holds nothing, so the balance option for the 1500 fen order starts
        // disabled.
        assertFalse(pay.get().findViewById(R.id.balance).isEnabled());
        pay.get().findViewById(R.id.commonTitleView).findViewById(R.id.rightBtnTextView).performClick();
        Intent toRecharge = AppHost.next(pay.get(), DepositAmountActivity.class);
        assertNotNull(toRecharge);
        ActivityController<DepositAmountActivity> c = rechargeScreen(toRecharge);
        DepositAmountActivity a = c.get();
        assertTrue(texts(a), AppHost.texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("100", "300", "送10元")));

        tap(a, R.id.comment);
        assertTrue(AppHost.await(() -> !WXAPIFactory.SENT_REQUESTS.isEmpty()));
        WalletRoutes.Recharge r = wallet.lastRecharge(PHONE);
        // The preselected first amount, 100 yuan, reaches the server as 10000 fen on the WeChat
        // mini program channel, and the launch path carries the same order number so the two can
        // be matched.
        assertEquals(10000, r.fen);
        assertEquals("ADAPAY_WX_LITE", r.channel);
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) WXAPIFactory.SENT_REQUESTS.get(0);
        assertTrue(req.path, req.path.contains("outOrderNo=" + r.orderNo));

        // The order is marked paid before the return, so the result check on resume finds it paid.
        wallet.paid(r.orderNo);
        comeBack(c);
        Intent again = AppHost.next(a, DepositAmountActivity.class);
        assertTrue(toast(), toast().contains("支付成功"));
        // The screen on top takes the "pay" start itself (FLAG_ACTIVITY_SINGLE_TOP), as the device does.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // Hands the single-top intent to the same screen instead of building a new one.
        c.newIntent(again);
        AppHost.idle();
        // Resumed again, as the device does around the "pay" start, the screen asks no more.
        java.util.function.LongSupplier checks = () -> host.server.calls().stream().filter("POST api/customer/wallet/recharge-call-back"::equals).count();
        long asked = checks.getAsLong();
        c.pause().resume();
        assertFalse(AppHost.await(() -> checks.getAsLong() > asked));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rechargeSuccess).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recharge).getVisibility());
        // 10000 fen is the 100 yuan just paid, credited to a balance that started at zero.
        assertEquals(10000, wallet.balance(PHONE));
        tap(a, R.id.rechargeSuccess);
        assertTrue(a.isFinishing());

        // Resuming the pay screen reloads the balance, which now reads ¥100.00 and is selected as
        // the way to pay.
        comeBack(pay);
        TextView balance = pay.get().findViewById(R.id.balanceText);
        assertTrue(AppHost.await(() -> balance.getText().toString().equals("余额 （¥100.00）")));
        assertTrue(pay.get().findViewById(R.id.balance).isSelected());
    }

    @Test
    public void anUnpaidTypedAmountClosesTheScreenAndLeavesTheBalance() throws Exception {
        ActivityController<DepositAmountActivity> c = rechargeScreen(new Intent(main, DepositAmountActivity.class));
        DepositAmountActivity a = c.get();
        typeAmount(a, "12.5");
        tap(a, R.id.comment);
        assertTrue(AppHost.await(() -> !WXAPIFactory.SENT_REQUESTS.isEmpty() && wallet.lastRecharge(PHONE) != null));
        // 12.5 yuan typed becomes 1250 fen, yuan times 100.
        assertEquals(1250, wallet.lastRecharge(PHONE).fen);

        comeBack(c);
        // Returning without paying closes the screen; the recharge stays unpaid and the balance
        // stays at zero.
        assertTrue(AppHost.await(a::isFinishing));
        assertFalse(wallet.lastRecharge(PHONE).paid);
        assertEquals(0, wallet.balance(PHONE));
    }

    @Test
    public void aSumAboveTheAppsLimitGivesTheServicePhone() throws Exception {
        DepositAmountActivity a = rechargeScreen(new Intent(main, DepositAmountActivity.class)).get();
        typeAmount(a, "60000");
        tap(a, R.id.comment);
        // 60000 yuan is above the screen's limit, so it opens the failure screen with the server's
        // service phone and never creates a recharge.
        Intent failed = AppHost.next(a, RechargeFailedActivity.class);
        assertNotNull(host.server.calls().toString(), failed);
        assertEquals(wallet.servicePhone, failed.getStringExtra("phoneNo"));
        assertEquals(null, wallet.lastRecharge(PHONE));
    }
}
