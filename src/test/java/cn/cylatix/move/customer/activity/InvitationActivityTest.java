/*
 * Drives InvitationActivity under Robolectric against the server that each test's new AppHost
 * holds. Each test opens the screen with a token written directly into the key-value store. For a
 * token the account routes issued, the screen shows the entry form and stops a three-character
 * code on the device with a toast, so no refcode-set POST reaches the server. For an unknown
 * token, the session ends and MainActivity starts as a new task with the old one cleared.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;

/**
 * The other version's invitation-code screen, whose presenter asks through the MVP base
 * (ProductBasePresenter, BasePresenter.requestCallback) and reports to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {
    private static final String PHONE = "13800138000";
    /**
     * A new AppHost is made before each test and stopped after it.
     */
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** A returning user whose stored token is TOKEN opens the screen. */
    private InvitationActivity open(String token) {
        // The token is written before the application's onCreate runs again, so whatever the
        // start-up reads already sees it as the stored login.
        t3.KvStore.put("token", token);
        host.app.onCreate();
        InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class,
                new Intent(host.app, InvitationActivity.class)).setup().get();
        AppHost.idle();
        return a;
    }

    @Test
    public void aCustomerWithoutACodeGetsTheEntryFormWhichWantsFiveCharacters() throws Exception {
        // loggedIn(PHONE) yields a token that the account routes accept for that phone.
        InvitationActivity a = open(AccountRoutes.of(host.server).loggedIn(PHONE));
        View form = a.findViewById(R.id.editText);
        // The form only shows once the presenter's answer arrives, so this waits rather than
        // checking at once; on failure the message lists the server calls.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> form.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, a.findViewById(R.id.invitationCode).getVisibility());

        ((EditText) form).setText("A12");
        a.findViewById(R.id.submit).performClick();
        AppHost.idle();
        assertEquals("[请输入五位的邀请码]", AppHost.texts(ShadowToast.getLatestToast().getView()).toString());
        // The length check refuses the code before any request is made.
        assertFalse(host.server.calls().toString(), host.server.calls().contains("POST api/customer/refcode-set"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSession() throws Exception {
        // The account routes never issued this token.
        InvitationActivity a = open("stale-token");
        assertTrue(host.server.calls().toString(), AppHost.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertFalse(PrefHelper.Companion.isLogin());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Only the two task flags are masked in, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
