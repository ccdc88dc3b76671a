/*
 * Logs a customer in through AppHost, opens SettingsActivity from the main screen's drawer, and
 * covers logging out and cancelling the account. Each test checks three results: the server side
 * (token validity or the cancelled flag), the local login flag, and the path back to login. For
 * the last one, mainShowsLoggedOut() expects the main screen to start another MainActivity, which
 * then starts LoginNewActivity.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.AccountSteps.confirm;
import static cn.cylatix.move.customer.activity.AccountSteps.fromDrawer;
import static cn.cylatix.move.customer.activity.AccountSteps.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;

/** Logging out and cancelling the account from the settings screen (main screen drawer -> settings). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static final String PHONE = "13800138001";
    private AppHost host;
    private AccountRoutes accounts;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        accounts = AccountRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The main screen, told the login is gone, opens itself again logged out, which sends the user to log in. */
    private void mainShowsLoggedOut(Activity main) throws Exception {
        // A second MainActivity must appear first; the login screen is expected from it, not from
        // the first main screen.
        MainActivity again = started(main, MainActivity.class);
        assertFalse(PrefHelper.Companion.isLogin());
        started(again, LoginNewActivity.class);
    }

    @Test
    public void logOut() throws Exception {
        Activity main = host.loggedIn(PHONE);
        // The token is read before logout so it can still be checked against the server after it
        // is cleared locally; "" is read if none is stored.
        String token = (String) t3.KvStore.get("token", "");
        assertTrue(accounts.tokenValid(token));
        SettingsActivity settings = fromDrawer(main, R.id.layoutSetting, SettingsActivity.class);
        settings.findViewById(R.id.logoutBtn).performClick();
        confirm();

        // Revocation is awaited rather than read once, and the server call log is the failure
        // message.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> !accounts.tokenValid(token)));
        assertTrue(AppHost.await(settings::isFinishing));
        assertFalse(PrefHelper.Companion.isLogin());
        mainShowsLoggedOut(main);
    }

    @Test
    public void cancelTheAccount() throws Exception {
        Activity main = host.loggedIn(PHONE);
        SettingsActivity settings = fromDrawer(main, R.id.layoutSetting, SettingsActivity.class);
        settings.findViewById(R.id.destroyAccountItemView).performClick();
        // Cancelling goes through its own screen and then a confirmation dialog.
        DestroyAccountActivity destroy = started(settings, DestroyAccountActivity.class);
        destroy.findViewById(R.id.destroyAccountBtn).performClick();
        confirm();

        assertTrue(host.server.calls().toString(), AppHost.await(destroy::isFinishing));
        // The toast text is the failure message, so a wrong toast shows what was said instead.
        assertTrue(toast(), toast().contains("账号已注销"));
        assertTrue(accounts.accounts.get(PHONE).cancelled);
        assertFalse(PrefHelper.Companion.isLogin());
        mainShowsLoggedOut(main);
    }
}
