/*
 * Checks the balance detail screen by starting it directly with a record that the history list has
 * loaded. Setup seeds a recharge that carries a gift, plus a payment. details opens the history,
 * waits for both rows, takes the row of the given business type and starts the detail screen with
 * it as the "listBean" extra. The recharge test waits for the gift and recharge amounts to arrive
 * from the server. The payment test checks its order number and that no per-record request was
 * made.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.open;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.WalletRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.BalanceListAdapter;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;
import cn.cylatix.move.customer.view.CommonPullRefreshView2;

/** One balance record on the other version's detail screen, with the record the history list holds. */
@RunWith(RobolectricTestRunner.class)
public class BalanceListDetailsActivityTest {
    private static final String PHONE = MyWalletActivityTest.PHONE;
    private AppHost host;
    private WalletRoutes wallet;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        wallet = WalletRoutes.of(host.server);
        wallet.credit(PHONE, 31000, "2", "CZ100");
        // The gift is set on the stored record after crediting, so it appears only in the server's
        // detail answer: 1000 hundredths is shown as 10.00元.
        wallet.records.get(0).giftFen = 1000;
        wallet.charge(PHONE, 2550, "3", "SC200");
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The detail screen of the history's record of business type TYPE, started with that record as "listBean". */
    private BalanceListDetailsActivity details(int type) throws Exception {
        MyWalletActivity w = MyWalletActivityTest.walletScreen(host, PHONE).get();
        w.findViewById(R.id.detailItemView).performClick();
        BalanceListActivity list = open(w, BalanceListActivity.class).get();
        RecyclerView r = ((CommonPullRefreshView2) list.findViewById(R.id.commonPullRefreshView)).getRecyclerView();
        // Waits for both seeded rows, so the loop can find the row of TYPE; if no row matches,
        // record stays null.
        assertTrue(AppHost.await(() -> ((BalanceListAdapter) r.getAdapter()).getData().size() == 2));
        WorkerWalletDetailPageRequestBean.RecordBean.ListBean record = null;
        for (WorkerWalletDetailPageRequestBean.RecordBean.ListBean b : ((BalanceListAdapter) r.getAdapter()).getData()) {
            // A later match replaces an earlier one, so when types repeat the last row wins.
            if (b.getBusinessType() == type) record = b;
        }
        Intent intent = new Intent(list, BalanceListDetailsActivity.class);
        intent.putExtra("listBean", record);
        // The screen is built straight from the intent rather than by tapping a row, so the extra
        // is exactly the adapter's record.
        return Robolectric.buildActivity(BalanceListDetailsActivity.class, intent).setup().get();
    }

    private static int icon(BalanceListDetailsActivity a) {
        // Reads the drawable resource that the shadow says the image was created from, for
        // comparison with R.drawable ids.
        return shadowOf(((ImageView) a.findViewById(R.id.iconIv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aRechargeShowsItsAmountAndGiftFromTheServer() throws Exception {
        BalanceListDetailsActivity a = details(2);
        assertEquals("+310.00", text(a, R.id.amount));
        assertEquals("充值时间：", text(a, R.id.happenTimeTitle));
        // The reward label becomes visible only once the detail answer arrives, so the test waits
        // before reading it.
        assertTrue(AppHost.await(() -> a.findViewById(R.id.rewardAmount).getVisibility() == View.VISIBLE));
        assertEquals("10.00元", text(a, R.id.rewardAmount));
        assertEquals("310.00元", text(a, R.id.rechargeAmount));
        assertEquals(View.GONE, a.findViewById(R.id.businessNo).getVisibility());
        assertEquals(R.drawable.icon_income, icon(a));
    }

    @Test
    public void aPaymentShowsItsOrderWithoutAskingTheServer() throws Exception {
        BalanceListDetailsActivity a = details(3);
        assertEquals("-25.50", text(a, R.id.amount));
        assertEquals("支付时间：", text(a, R.id.happenTimeTitle));
        assertEquals("SC200", text(a, R.id.businessNo));
        assertEquals(View.VISIBLE, a.findViewById(R.id.businessNo).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rewardAmount).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rechargeAmount).getVisibility());
        assertEquals(R.drawable.icon_spending, icon(a));
        // Gives any late request time to be logged; after that, any detail call must be a page
        // call, because a per-record call ends in an id instead of /page.
        AppHost.idleFor(500);
        for (String call : host.server.calls()) assertFalse(call, call.startsWith("POST api/customer/wallet/detail/") && !call.endsWith("/page"));
        // The toolbar's back button closes the page.
        a.findViewById(R.id.lay_back).performClick();
        assertTrue(a.isFinishing());
    }
}
