/*
 * Starts the app through its launcher activity and answers the user agreement dialog it shows.
 * agreement checks the dialog and returns it; the tests press its right button to agree or its
 * left to decline, then check that the launcher finishes, the agreement flag in PrefHelper, what
 * the launcher starts next and the backend calls the start makes. The agreement is stored, so a
 * second launch skips the dialog.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.jpush.android.api.JPushInterface;

/** The program's start as its users start it: the launcher, the user agreement, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchActivityTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    private Dialog agreement(Activity launcher) {
        assertTrue(launcher instanceof FirstLaunchActivity);
        // The dialog showing now, which must carry the agreement link text.
        Dialog dialog = AppHost.dialog();
        assertNotNull("the user agreement shows", dialog);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).toString().contains("《用户协议》"));
        return dialog;
    }

    @Test
    public void agreeingOpensTheMainScreenLoggedOutAndStartsTheServices() throws Exception {
        Activity launcher = host.launch().get();
        agreement(launcher).findViewById(R.id.rightBtn).performClick();

        assertTrue(launcher.isFinishing());
        assertTrue(PrefHelper.Companion.userHasAgreeUserAgreement());
        Activity main = AppHost.follow(launcher);
        assertTrue(main instanceof MainActivity);
        // Logged out, the main page sends the user to log in.
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every start the main screen made, since it may start more than the login screen.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) started.add(String.valueOf(i.getComponent()));
        assertTrue(started.toString(), started.toString().contains(LoginNewActivity.class.getName()));

        // The logged-out start asks the backend for the latest version, the nav config (after 2 s)
        // and registers the push id (after 4 s).
        AppHost.idleFor(5000);
        assertTrue(host.server.calls().toString(), AppHost.await(() -> host.server.calls().containsAll(java.util.Arrays.asList(
                "POST rests/appversion/queryLatestVersion",
                "GET rests/map/v2/client-config",
                "POST api/push/customer-register-device")) && !host.server.pushRegistrations.isEmpty()));
        String id = JPushInterface.getRegistrationID(host.app);
        assertFalse(id.isEmpty());
        // The id the push library gives the device is the first one the server received.
        assertEquals(id, host.server.pushRegistrations.get(0));
    }

    @Test
    public void decliningLeavesTheApp() throws Exception {
        Activity launcher = host.launch().get();
        agreement(launcher).findViewById(R.id.leftBtn).performClick();

        assertTrue(launcher.isFinishing());
        // Declining starts nothing; the app just closes.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(PrefHelper.Companion.userHasAgreeUserAgreement());
    }

    @Test
    public void theAgreementIsRememberedOnTheNextStart() throws Exception {
        Activity first = host.launch().get();
        agreement(first).findViewById(R.id.rightBtn).performClick();

        // The same host keeps the stored agreement, so the second launcher goes straight to the
        // main screen.
        Activity second = host.launch().get();
        assertNull("no agreement the second time", AppHost.dialog());
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
