/*
 * Tests changing the account's phone number under Robolectric against the server that AppHost
 * hosts, with AccountRoutes holding accounts and sent SMS codes. newNumberWithCode goes from the
 * drawer to personal info and through the code step for the old number. It then types the new
 * number and its code and returns the screen ready to submit. One test checks that the account
 * moves to the new number and the session ends. The other checks that a number which already has
 * an account is refused and nothing changes.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.AccountSteps.button;
import static cn.cylatix.move.customer.activity.AccountSteps.codeScreen;
import static cn.cylatix.move.customer.activity.AccountSteps.confirm;
import static cn.cylatix.move.customer.activity.AccountSteps.enterCode;
import static cn.cylatix.move.customer.activity.AccountSteps.fromDrawer;
import static cn.cylatix.move.customer.activity.AccountSteps.solveCaptcha;
import static cn.cylatix.move.customer.activity.AccountSteps.toast;
import static cn.cylatix.move.customer.activity.AccountSteps.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;

/** Changing the phone number: drawer -> personal info -> code to the old number -> code to the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {
    private static final String OLD = "13800138004", NEW = "13900139004";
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

    /** Up to the change-phone screen with the new number typed and its code sent. */
    private ChangePhoneActivity newNumberWithCode(Activity main) throws Exception {
        PersonalInfoActivity info = fromDrawer(main, R.id.personalInfoView, PersonalInfoActivity.class);
        // The row hands on the phone of the customer-info answer: it is tapped once the screen shows that phone.
        View phone = info.findViewById(R.id.userPhoneSimpleItemView);
        // Masks digits four to seven of the 11-digit number: 13800138004 becomes 138****8004.
        String masked = OLD.substring(0, 3) + "****" + OLD.substring(7);
        assertTrue(AppHost.texts(phone).toString(), AppHost.await(() -> AppHost.texts(phone).contains(masked)));
        phone.performClick();
        // confirm() comes between the tap and the check that the transition screen has started.
        confirm();
        VerifyCodeTransitionActivity transition = started(info, VerifyCodeTransitionActivity.class);
        transition.findViewById(R.id.getVerifyCodeBtn).performClick();
        // Each tap that requests a code is followed by solveCaptcha before the SMS is awaited; the
        // new-number step repeats this.
        solveCaptcha(accounts);
        VerificationCodeActivity code = codeScreen(transition, accounts, OLD);
        enterCode(code, accounts.lastSmsCode(OLD));
        ChangePhoneActivity change = started(code, ChangePhoneActivity.class);

        type(change.getWindow().getDecorView(), R.id.zpPhoneEditText, NEW);
        change.findViewById(R.id.getVerifyCodeBtn).performClick();
        solveCaptcha(accounts);
        // If the code never reaches the new number, the toast in the failure message shows why.
        assertTrue("the SMS to the new number " + toast(), AppHost.await(() -> accounts.lastSmsCode(NEW) != null));
        type(change.getWindow().getDecorView(), R.id.verifyCodeLineEditText, accounts.lastSmsCode(NEW));
        // With both the number and the code filled in, the submit button must be enabled.
        assertTrue(button(change).isEnabled());
        return change;
    }

    @Test
    public void changeThePhoneNumber() throws Exception {
        Activity main = host.loggedIn(OLD);
        // Kept before the change so that assertSame can show the same account object is now stored
        // under NEW.
        AccountRoutes.Account account = accounts.accounts.get(OLD);
        ChangePhoneActivity change = newNumberWithCode(main);
        button(change).performClick();

        assertTrue(host.server.calls().toString(), AppHost.await(() -> toast().contains("修改成功")));
        assertSame("the account moved", account, accounts.accounts.get(NEW));
        assertNull(accounts.accounts.get(OLD));
        assertFalse("the session ends", PrefHelper.Companion.isLogin());
        // Allows 300 ms before checking that the change screen is finishing.
        AppHost.idleFor(300);
        assertTrue(change.isFinishing());
        // After the session ends, the app goes back to MainActivity, which then starts the login
        // screen.
        MainActivity again = started(change, MainActivity.class);
        started(again, LoginNewActivity.class);
    }

    @Test
    public void aNumberWithAnAccountIsRefused() throws Exception {
        Activity main = host.loggedIn(OLD);
        // NEW already has an account, so the server refuses the change, even though every step up
        // to submit still succeeds.
        accounts.addAccount(NEW, "other1");
        ChangePhoneActivity change = newNumberWithCode(main);
        button(change).performClick();

        assertTrue(host.server.calls().toString(), AppHost.await(() -> toast().contains("该手机号已注册")));
        assertTrue(PrefHelper.Companion.isLogin());
        assertTrue(accounts.accounts.containsKey(OLD));
        assertFalse(change.isFinishing());
    }
}
