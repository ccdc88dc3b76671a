/*
 * Tests check the balance that WalletRoutes holds, as shown in MainActivity's drawer and on
 * MyWalletActivity. The static helpers open, drawer, walletScreen, clickText, texts and toast are
 * also used by other test classes in this package. drawer logs in and waits for the wallet request
 * and a ¥ amount. walletScreen goes on to the wallet screen and waits for a balance with a decimal
 * point.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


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

/** The balance: shown in yuan in the main screen's drawer and on the wallet screen. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    /**
     * Package-visible so other test classes log into the same account.
     */
    static final String PHONE = "13900139000";
    private AppHost host;
    private WalletRoutes wallet;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        wallet = WalletRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Starts, as the host would, the activity EXPECTED that FROM asked for. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) throws Exception {
        Intent next = AppHost.next(from, expected);
        assertNotNull(expected.getSimpleName() + " is started", next);
        // setup runs the activity up to resumed; the idle after it lets posted work run before the
        // caller looks.
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        AppHost.idle();
        return c;
    }

    /** Logged in as PHONE, opens the main screen's drawer and waits for the balance it shows. */
    static MainActivity drawer(AppHost host, String phone) throws Exception {
        MainActivity main = (MainActivity) host.loggedIn(phone);
        main.findViewById(R.id.leftDrawerBtn).performClick();
        assertTrue("the drawer asks for the balance " + host.server.calls(),
                AppHost.await(() -> host.server.calls().contains("GET api/customer/wallet/info")
                        && text(main, R.id.tvBalanceAmount).startsWith("¥")));
        return main;
    }

    /** From the drawer's balance to the wallet screen, its balance loaded. */
    static ActivityController<MyWalletActivity> walletScreen(AppHost host, String phone) throws Exception {
        MainActivity main = drawer(host, phone);
        main.findViewById(R.id.layoutBalance).performClick();
        ActivityController<MyWalletActivity> c = open(main, MyWalletActivity.class);
        // A "." means the amount has been formatted, e.g. "0.00", rather than still being empty.
        assertTrue(AppHost.await(() -> text(c.get(), R.id.balanceAmountTextView).contains(".")));
        return c;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView()).toString();
    }

    static String toast() {
        String t = AppHost.toast();
        // Null becomes "" so callers can use contains without a null check.
        return t == null ? "" : t;
    }

    /** Clicks the shown text TEXT under ROOT (or the nearest clickable view holding it). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.idle();
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped; among shown views, the first exact match in depth-first
        // order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void theBalanceIsShownInYuan() throws Exception {
        // The 12345 credit is in hundredths of a yuan, shown as "¥123.45" in the drawer and
        // "123.45" on the wallet screen.
        wallet.credit(PHONE, 12345, "2", "CZ1");
        MainActivity main = drawer(host, PHONE);
        assertEquals("¥123.45", text(main, R.id.tvBalanceAmount));

        main.findViewById(R.id.layoutBalance).performClick();
        MyWalletActivity w = open(main, MyWalletActivity.class).get();
        assertTrue(AppHost.await(() -> text(w, R.id.balanceAmountTextView).equals("123.45")));
        assertEquals(View.VISIBLE, w.findViewById(R.id.rechargeBtnTextView).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.llSubAccountTip).getVisibility());
    }

    @Test
    public void aSubAccountIsNotOfferedARecharge() throws Exception {
        // A sub-account with no credit shows "0.00", hides the recharge button and shows the
        // sub-account tip instead.
        wallet.subAccounts.add(PHONE);
        MyWalletActivity w = walletScreen(host, PHONE).get();
        assertEquals("0.00", text(w, R.id.balanceAmountTextView));
        assertEquals(View.GONE, w.findViewById(R.id.rechargeBtnTextView).getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.llSubAccountTip).getVisibility());
    }
}
