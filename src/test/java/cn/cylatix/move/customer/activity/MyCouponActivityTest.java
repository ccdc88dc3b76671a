/*
 * Tests open the coupon screen through MainActivity's drawer and check the coupons that
 * CouponRoutes serves for PHONE. They reuse the drawer, open and clickText helpers from
 * MyWalletActivityTest. Switching tabs must trigger a new coupon page request, which tab detects
 * by comparing the count of such log entries before and after the tap. A second test seeds a
 * new-user coupon, checks the popup dialog's texts, and checks that the server stops reporting the
 * coupon as popping up.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.clickText;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CouponRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.dialog.CouponNewUserDialog;
import cn.cylatix.move.customer.view.CouponContentView;

/** My coupons from the drawer, listed by state; the new-user coupon popup on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    /**
     * The same account the wallet tests use, so the shared drawer helper logs into it.
     */
    private static final String PHONE = MyWalletActivityTest.PHONE;
    private AppHost host;
    private CouponRoutes coupons;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        coupons = CouponRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    private MyCouponActivity couponScreen() throws Exception {
        MainActivity main = MyWalletActivityTest.drawer(host, PHONE);
        // The tap goes to the background view inside the first drawer item.
        main.findViewById(R.id.leftDrawerItemView1).findViewById(R.id.drawerItemBgView).performClick();
        MyCouponActivity a = open(main, MyCouponActivity.class).get();
        // The wait covers the first page request; the idle after it lets the response reach the
        // list.
        assertTrue(AppHost.await(() -> host.server.calls().contains("POST api/orders/expressOrder/queryUserCouponPage")));
        AppHost.idle();
        return a;
    }

    /** Taps the tab TITLE and waits for its page's list. */
    private CouponContentView tab(MyCouponActivity a, int index, String title) throws Exception {
        // Snapshot of request count; the tab tap must add at least one. INDEX is the page's
        // position in getViews and is not derived from TITLE, so callers must keep the two
        // matched.
        int before = count();
        clickText(a.findViewById(R.id.xTabLayout), title);
        assertTrue(AppHost.await(() -> count() > before));
        AppHost.idleFor(100);
        return a.getViews().get(index);
    }

    private int count() {
        int n = 0;
        for (String c : host.server.calls()) if (c.equals("POST api/orders/expressOrder/queryUserCouponPage")) n++;
        return n;
    }

    private static int rows(CouponContentView v) {
        ListView l = v.findViewById(R.id.listView);
        // The list's count includes header and footer views; for example 5 items with 1 header and
        // 1 footer leave 3 coupon rows.
        return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    @Test
    public void couponsAreListedByState() throws Exception {
        coupons.addCoupon(PHONE, CouponRoutes.UNUSED, 500, 0, "满10减5");
        coupons.addCoupon(PHONE, CouponRoutes.USED, 300, 0, "满6减3");
        coupons.addCoupon(PHONE, CouponRoutes.EXPIRED, 2000, 85, "8.5折券");
        // A coupon under another phone, which must never show on this account's screen.
        coupons.addCoupon("13700137000", CouponRoutes.UNUSED, 900, 0, "别人的券");
        MyCouponActivity a = couponScreen();
        CouponContentView all = a.getViews().get(0);
        // The first page lists all three of PHONE's coupons.
        assertEquals(3, rows(all));
        String shown = AppHost.texts(all).toString();
        // Newest first.
        assertTrue(shown, shown.contains("8.5折券") && shown.indexOf("8.5折券") < shown.indexOf("满6减3"));
        // The 85 rate is shown as 8.5 and the 2000 cap as 20, i.e. amounts are in hundredths of a
        // yuan.
        assertTrue(shown, shown.contains("下单打8.5折，单笔封顶优惠上限20元"));
        assertFalse(shown, shown.contains("别人的券"));

        CouponContentView used = tab(a, 3, "已使用");
        assertTrue(AppHost.await(() -> rows(used) == 1));
        shown = AppHost.texts(used).toString();
        assertTrue(shown, shown.contains("满6减3") && shown.contains("已使用："));

        CouponContentView unused = tab(a, 1, "待使用");
        assertTrue(AppHost.await(() -> rows(unused) == 1));
        shown = AppHost.texts(unused).toString();
        assertTrue(shown, shown.contains("满10减5") && shown.contains("立减券"));

        // A state without coupons shows the empty view.
        CouponContentView pending = tab(a, 2, "待生效");
        // No wait is needed here, because tab already waited for this page's request and idled.
        assertEquals(0, rows(pending));
        assertTrue(AppHost.texts(pending).toString(), AppHost.texts(pending).toString().contains("暂无优惠券"));
    }

    @Test
    public void aNewUserCouponPopsUpAndIsConfirmed() throws Exception {
        // The 1000 amount appears as 10 in the dialog title checked below.
        CouponRoutes.Coupon c = coupons.addNewUserCoupon(PHONE, 1000, "新人立减10元");
        host.loggedIn(PHONE);
        // Lets 2.1 s of main-looper time pass before polling for the dialog.
        AppHost.idleFor(2100);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> AppHost.dialog() instanceof CouponNewUserDialog));
        Dialog d = AppHost.dialog();
        assertEquals("送您10元快送立减券", ((TextView) d.findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("新人立减10元", ((TextView) d.findViewById(R.id.couponDescribeTextView)).getText().toString());
        // Once the popup has shown, the server must no longer flag this coupon for popping up.
        assertTrue(AppHost.await(() -> !coupons.poppingUp(c)));

        d.findViewById(R.id.tvClose).performClick();
        // Closing the popup must dismiss the dialog right away.
        assertFalse(d.isShowing());
    }
}
