/*
 * Checks InvitationCodeActivity, reached from MainActivity's drawer, against coupon routes that
 * know a single referral code for one area. codeScreen opens the screen and waits for a new
 * customer-info request, so the not-invited state is settled before any test acts on it. submit
 * types a code and taps the button, and it returns the count of refcode-set calls from before the
 * tap. A test compares that count to a later one to tell whether a request went out. The tests
 * cover an accepted code that still shows on reopening, a four-character code stopped on the
 * device, and an unknown code shown as an inline error.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.MyWalletActivityTest.open;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.text;
import static cn.cylatix.move.customer.activity.MyWalletActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CouponRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** Entering an invitation code from the drawer's 邀请码 item. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {
    private static final String PHONE = MyWalletActivityTest.PHONE;
    private AppHost host;
    private CouponRoutes coupons;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        coupons = CouponRoutes.of(host.server);
        // HZ521 is the only code the server accepts, so XX000 in aWrongCodeIsRefused is unknown to
        // it.
        coupons.addReferralCode("HZ521", "杭州西湖区");
    }

    @After
    public void stop() {
        host.stop();
    }

    private InvitationCodeActivity codeScreen() throws Exception {
        MainActivity main = MyWalletActivityTest.drawer(host, PHONE);
        // The count is taken before the click, so the await below only passes on an info request
        // made after the screen opened, not on one from the drawer.
        int infos = calls("GET api/customer/info");
        main.findViewById(R.id.leftDrawerItemView2).findViewById(R.id.drawerItemBgView).performClick();
        InvitationCodeActivity a = open(main, InvitationCodeActivity.class).get();
        assertTrue(AppHost.await(() -> calls("GET api/customer/info") > infos));
        // A short idle gives the info reply time to be applied to the views before their
        // visibility is checked.
        AppHost.idleFor(100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hasNotInvitedItemView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.hasInvitedItemView).getVisibility());
        return a;
    }

    /**
     * Counts exact matches of CALL among the server's recorded calls, which gives 0 when there are
     * none.
     */
    private int calls(String call) {
        int n = 0;
        for (String c : host.server.calls()) if (c.equals(call)) n++;
        return n;
    }

    private int submit(InvitationCodeActivity a, String code) throws Exception {
        // Taps closer than a second apart are dropped by the screen.
        Thread.sleep(1100);
        ((EditText) a.findViewById(R.id.inviteCodeEditText)).setText(code);
        // Taken before the tap. On the first submit of a test it is 0, so a later count of 0 means
        // the tap sent nothing.
        int sets = calls("POST api/customer/refcode-set");
        a.findViewById(R.id.submitBtnImageView).performClick();
        AppHost.idle();
        return sets;
    }

    @Test
    public void anAgentsCodeIsTaken() throws Exception {
        InvitationCodeActivity a = codeScreen();
        submit(a, "HZ521");
        assertTrue(AppHost.await(() -> a.findViewById(R.id.hasInvitedItemView).getVisibility() == View.VISIBLE));
        assertTrue(toast(), toast().contains("邀请码输入成功"));
        assertEquals(View.GONE, a.findViewById(R.id.hasNotInvitedItemView).getVisibility());
        assertEquals("HZ521", text(a, R.id.inviteCodeTextView));
        assertEquals("杭州西湖区", text(a, R.id.areaTextView));
        // The server's referral map now ties the customer's phone to the code.
        assertEquals("HZ521", coupons.referrals.get(PHONE));

        // Opened again, the screen shows the code the customer info now carries.
        InvitationCodeActivity again = org.robolectric.Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        // Built with no intent from the drawer, the reopened screen takes its state only from the
        // customer-info reply.
        assertTrue(AppHost.await(() -> again.findViewById(R.id.hasInvitedItemView).getVisibility() == View.VISIBLE));
        assertEquals("HZ521", text(again, R.id.inviteCodeTextView));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        InvitationCodeActivity a = codeScreen();
        int sets = submit(a, "HZ52");
        assertTrue(toast(), toast().contains("请输入五位的邀请码"));
        // "HZ52" is four characters, so the count stays at its value from before the tap.
        assertEquals("four characters are not sent", sets, calls("POST api/customer/refcode-set"));

        submit(a, "XX000");
        assertTrue(AppHost.await(() -> a.findViewById(R.id.errorHintTextView).getVisibility() == View.VISIBLE));
        assertTrue(text(a, R.id.errorHintTextView).contains("邀请码不存在"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.hasNotInvitedItemView).getVisibility());
        // After both refusals, no referral is stored for the phone.
        assertNull(coupons.referrals.get(PHONE));
    }
}
