/*
 * Logs in, then invalidates the session on the server in one of two ways. Opening settings from
 * the drawer then sends a request with the old session. An expired token clears the login and
 * restarts MainActivity, which goes on to LoginNewActivity. A cancelled account opens
 * AccountExceptionActivity, whose close button finishes it.
 */
package cn.cylatix.move.customer.net;

import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.AccountSteps.fromDrawer;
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
import cn.cylatix.move.customer.activity.AccountExceptionActivity;
import cn.cylatix.move.customer.activity.LoginNewActivity;
import cn.cylatix.move.customer.activity.MainActivity;
import cn.cylatix.move.customer.activity.SettingsActivity;
import cn.cylatix.move.customer.utils.PrefHelper;

/** What BaseRequest does with the server's refusals of a session: 401 logs out, 2007 shows the account exception. */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest {
    private static final String PHONE = "13800138002";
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

    @Test
    public void anExpiredTokenLogsOut() throws Exception {
        Activity main = host.loggedIn(PHONE);
        // Only the server forgets the tokens. The app still counts as logged in until a request is
        // refused.
        accounts.expireTokens(PHONE);
        // Opening settings sends the request that meets the refusal.
        fromDrawer(main, R.id.layoutSetting, SettingsActivity.class);

        assertTrue(host.server.calls().toString(), AppHost.await(() -> !PrefHelper.Companion.isLogin()));
        MainActivity again = started(main, MainActivity.class);
        started(again, LoginNewActivity.class);
    }

    @Test
    public void aCancelledAccountIsShownTheAccountException() throws Exception {
        Activity main = host.loggedIn(PHONE);
        // Cancelled elsewhere (another device) while this one still holds a session.
        accounts.accounts.get(PHONE).cancelled = true;
        fromDrawer(main, R.id.layoutSetting, SettingsActivity.class);

        AccountExceptionActivity shown = started(main, AccountExceptionActivity.class);
        // The close button is visible, so the user can leave the screen.
        assertTrue(AppHost.texts(shown.getWindow().getDecorView()).toString(), shown.findViewById(R.id.closeBtn).isShown());
        shown.findViewById(R.id.closeBtn).performClick();
        assertTrue(shown.isFinishing());
    }
}
