/*
 * Tests SettingActivity when it is started directly, not through the login flow. open() gets a
 * token from the server, puts it in KvStore, and runs host.app.onCreate() again with it in place.
 * It then builds the activity and waits for the photo switch to become visible. Tests cover three
 * things: the delivery photo switch setting distributionProveFlag, logging out with a valid or an
 * expired token, and the password item starting the code screen for the customer's phone. item()
 * finds the clickable view behind a visible text.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.utils.PrefHelper;

/** The other version's settings screen: the delivery photo switch, the password entry, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final String PHONE = "13800138000";
    private AppHost host;
    private AccountRoutes accounts;
    /**
     * Set by open() so the logout tests can ask the server whether this token was revoked.
     */
    private String token;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        accounts = AccountRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** A logged-in customer opens the screen; it shows once the customer's info is in. */
    private SettingActivity open() throws Exception {
        token = accounts.loggedIn(PHONE);
        // The token is stored before host.app.onCreate() runs again, so the app's start-up sees
        // it.
        t3.KvStore.put("token", token);
        host.app.onCreate();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, new Intent(host.app, SettingActivity.class)).setup().get();
        // The photo switch turning visible marks the customer info as loaded. The server call log
        // is the failure message.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> a.findViewById(R.id.photoSwitch).getVisibility() == View.VISIBLE));
        return a;
    }

    /** The shown item a tap on the text TEXT reaches (the text or the row around it). */
    private static View item(SettingActivity a, String text) {
        for (TextView v : AppHost.all(a.getWindow().getDecorView(), TextView.class)) {
            // Hidden views and partial matches are skipped; contentEquals compares the whole text.
            if (!v.isShown() || !text.contentEquals(v.getText())) continue;
            View row = v;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        // Every text on the screen is listed, so a failed lookup shows what was there instead.
        throw new AssertionError(text + " not in " + AppHost.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void turningOnTheDeliveryPhotoIsStored() throws Exception {
        SettingActivity a = open();
        Switch photo = a.findViewById(R.id.photoSwitch);
        // A fresh account has the switch off and no password set.
        assertFalse(photo.isChecked());
        assertEquals("未设置", ((TextView) a.findViewById(R.id.isSetPassword)).getText().toString());

        // The row is tapped instead of the switch itself, and the checked state is awaited rather
        // than read at once.
        a.findViewById(R.id.viewItem1).performClick();
        assertTrue(AppHost.await(photo::isChecked));
        // The stored value 1 is what the switch turned on maps to on the server.
        assertEquals(1, accounts.accounts.get(PHONE).distributionProveFlag);
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLogin() throws Exception {
        SettingActivity a = open();
        item(a, "退出登录").performClick();
        // The logout item raises a confirmation that must be accepted before anything happens.
        AccountSteps.confirm();

        assertNotNull(AppHost.next(a, LoginActivity.class));
        // Logging out must revoke the token on the server, clear the local login flag and finish
        // the screen.
        assertFalse(accounts.tokenValid(token));
        assertFalse(PrefHelper.Companion.isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLogoutTheServerRefusesStillLogsOutHere() throws Exception {
        SettingActivity a = open();
        // With its tokens expired the server refuses the logout, yet the app must still clear the
        // local session and go to login.
        accounts.expireTokens(PHONE);
        item(a, "退出登录").performClick();
        AccountSteps.confirm();

        assertNotNull(AppHost.next(a, LoginActivity.class));
        assertFalse(PrefHelper.Companion.isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void thePasswordItemAsksForACodeToTheCustomersPhone() throws Exception {
        SettingActivity a = open();
        item(a, "登录密码").performClick();
        Intent verify = AppHost.next(a, VerifyCodeTransitionActivity.class);
        assertNotNull(verify);
        assertEquals(PHONE, verify.getStringExtra("phone"));
        // The "from" extra must equal UpdatePassword's code; 0 is what is read when the extra is
        // absent.
        assertEquals(VerifyCodeFrom.UpdatePassword.getFrom(), verify.getIntExtra("from", 0));
    }
}
