/*
 * Runs the balance history screen under Robolectric against the server that AppHost hosts. Each
 * test first seeds wallet records through WalletRoutes, and historyScreen then opens the history
 * from the wallet screen. The checks read the adapter's row count and the screen's visible text.
 * filter picks a business type in a dialog and waits for a new page request. The second test goes
 * on to the detail screen, which loads a recharge by record id.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.clickText;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.open;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.text;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.BalanceListAdapter;
import cn.cylatix.move.customer.view.CommonPullRefreshView2;

/** The balance history from the wallet screen, its business-type filter, and one record. */
@RunWith(RobolectricTestRunner.class)
public class BalanceListActivityTest {
    /**
     * Shared with MyWalletActivityTest, so walletScreen logs in as the account that owns the
     * seeded records.
     */
    private static final String PHONE = MyWalletActivityTest.PHONE;
    private AppHost host;
    private WalletRoutes wallet;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh host and server, so the call log and wallet records start empty;
        // stop() shuts the host down afterwards.
        host = new AppHost();
        wallet = WalletRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    private BalanceListActivity historyScreen() throws Exception {
        MyWalletActivity w = MyWalletActivityTest.walletScreen(host, PHONE).get();
        w.findViewById(R.id.detailItemView).performClick();
        BalanceListActivity list = open(w, BalanceListActivity.class).get();
        // Both conditions are needed: the page call can be logged before its answer is shown, and
        // the balance label ending in 元 shows the answer has arrived. idle() then lets the adapter
        // finish binding its rows.
        assertTrue(AppHost.await(() -> host.server.calls().contains("POST api/customer/wallet/detail/page")
                && text(list, R.id.balanceAmountTextView).endsWith("元")));
        AppHost.idle();
        return list;
    }

    private static int rows(BalanceListActivity a) {
        RecyclerView r = ((CommonPullRefreshView2) a.findViewById(R.id.commonPullRefreshView)).getRecyclerView();
        // Counts the adapter's data, not the laid-out child views, so rows that are off screen
        // still count.
        return ((BalanceListAdapter) r.getAdapter()).getData().size();
    }

    private void filter(BalanceListActivity a, int id) throws Exception {
        // The log keeps every earlier page call, so a plain contains check would already pass;
        // counting them first lets the wait below notice one more.
        int pages = count("POST api/customer/wallet/detail/page");
        a.findViewById(R.id.businessTypeTextView).performClick();
        Dialog d = AppHost.dialog();
        d.findViewById(id).performClick();
        AppHost.await(() -> count("POST api/customer/wallet/detail/page") > pages);
        // A short extra run gives the dialog time to dismiss before its showing state is checked.
        AppHost.idleFor(100);
        assertFalse(d.isShowing());
    }

    private int count(String call) {
        int n = 0;
        for (String c : host.server.calls()) if (c.equals(call)) n++;
        return n;
    }

    @Test
    public void theHistoryListsTheRecordsAndFiltersByType() throws Exception {
        // Amounts are in hundredths: 10000 - 2550 + 550 = 8000, shown as 80.00元. The rows show
        // +¥100.00, -¥25.50 and +¥5.50.
        wallet.credit(PHONE, 10000, "2", "CZ100");
        wallet.charge(PHONE, 2550, "3", "SC200");
        wallet.credit(PHONE, 550, "4", "SC200");
        BalanceListActivity a = historyScreen();
        assertEquals("80.00元", text(a, R.id.balanceAmountTextView));
        assertEquals(3, rows(a));
        String shown = texts(a);
        assertTrue(shown, shown.contains("退款") && shown.contains("+¥5.50"));
        assertTrue(shown, shown.contains("余额支付") && shown.contains("-¥25.50"));
        assertTrue(shown, shown.contains("充值") && shown.contains("+¥100.00"));
        assertEquals(View.GONE, a.findViewById(R.id.baseEmptyView).getVisibility());

        // Only the one charge has this type, so a single row remains.
        filter(a, R.id.consumptionTextView);
        assertEquals("余额支付", text(a, R.id.businessTypeTextView));
        assertEquals(1, rows(a));
        assertTrue(texts(a), texts(a).contains("-¥25.50"));
        assertFalse(texts(a), texts(a).contains("+¥100.00"));

        // No seeded record has this type, so the list is empty and the empty view with its
        // placeholder text appears instead.
        filter(a, R.id.kouKuangTextView);
        assertEquals(0, rows(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.baseEmptyView).getVisibility());
        assertTrue(texts(a), texts(a).contains("暂无明细!"));
    }

    @Test
    public void aRechargeRecordOpensWithItsAmounts() throws Exception {
        wallet.credit(PHONE, 2550, "2", "CZ100");
        wallet.charge(PHONE, 1000, "3", "SC200");
        BalanceListActivity a = historyScreen();
        clickText(a.getWindow().getDecorView(), "+¥25.50");
        BalanceDetailActivity d = open(a, BalanceDetailActivity.class).get();
        assertTrue(host.server.calls().toString(), AppHost.await(() -> texts(d).contains("到账金额")));
        // The recharge detail is fetched by record id; records.get(0) is the first seeded record,
        // the 2550 credit.
        assertTrue(host.server.calls().contains("POST api/customer/wallet/detail/" + wallet.records.get(0).id));
        assertEquals("充值", text(d, R.id.sourceTextView));
        assertEquals("+", text(d, R.id.amountSymbolTextView));
        assertEquals("25.50", text(d, R.id.amountTextView));
        assertTrue(texts(d), texts(d).contains("25.50元"));
        assertTrue(texts(d), texts(d).contains("充值时间"));

        // A payment is shown from the list's own record, as spending, with its order number.
        clickText(a.getWindow().getDecorView(), "-¥10.00");
        BalanceDetailActivity p = open(a, BalanceDetailActivity.class).get();
        assertEquals("-", text(p, R.id.amountSymbolTextView));
        assertEquals("10.00", text(p, R.id.amountTextView));
        assertTrue(texts(p), texts(p).contains("支付时间") && texts(p).contains("SC200"));
    }
}
