package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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

/** The other version's phone change (the code screen opens it once the old number is checked). */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumActivityTest {
    private static final String PHONE = "15988889999", NEW_PHONE = "15988880000";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** New number, captcha, the SMS code sent to it, then the submit button: the account moves to the new number. */
    @Test
    public void movesTheAccountToTheNewNumber() throws Exception {
        AccountRoutes accounts = AccountRoutes.of(host.server);
        t3.KvStore.put("token", accounts.loggedIn(PHONE));
        host.app.onCreate();
        ChangePhoneNumActivity c = Robolectric.buildActivity(ChangePhoneNumActivity.class,
                new Intent(host.app, ChangePhoneNumActivity.class)).setup().get();
        ((EditText) c.findViewById(R.id.zpPhoneEditText)).setText(NEW_PHONE);
        c.findViewById(R.id.get_sms).performClick();
        AppHost.idle();
        AccountSteps.solveCaptcha(accounts);
        // the screen counts down once the app has the send's answer
        assertTrue(AppHost.await(() -> ((TextView) c.findViewById(R.id.get_sms)).getText().toString().endsWith("S")));
        ((EditText) c.findViewById(R.id.chang_phone_num_code_edt)).setText(accounts.lastSmsCode(NEW_PHONE));
        c.findViewById(R.id.submit).performClick();
        assertTrue(host.server.calls().toString(), AppHost.await(() -> accounts.accounts.containsKey(NEW_PHONE)));
        assertEquals(NEW_PHONE, accounts.accounts.get(NEW_PHONE).phone);
        assertNotNull(AppHost.next(c, MainActivity.class));
    }
}
