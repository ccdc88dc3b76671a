/*
 * Drives password setting through an SMS code, with the server reached through host.server and
 * read through AccountRoutes. There are two ways in: from the settings screen while logged in, or
 * through the login screen's forgot-password link. codeFromSettings() covers the way from settings
 * up to the code screen. setPassword() covers the last screen and its success toast. After the
 * flow, the account record in AccountRoutes proves what the server stored. Each test builds its
 * own AppHost in start() and stops it in stop().
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.started;
import static cn.cylatix.move.customer.activity.AccountSteps.button;
import static cn.cylatix.move.customer.activity.AccountSteps.codeScreen;
import static cn.cylatix.move.customer.activity.AccountSteps.enterCode;
import static cn.cylatix.move.customer.activity.AccountSteps.fromDrawer;
import static cn.cylatix.move.customer.activity.AccountSteps.solveCaptcha;
import static cn.cylatix.move.customer.activity.AccountSteps.toast;
import static cn.cylatix.move.customer.activity.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;

/** Setting a new password with an SMS code: from the settings screen, and "forgot password" on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {
    private static final String PHONE = "13800138003";
    private AppHost host;
    private AccountRoutes accounts;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // AccountRoutes.of gives the tests access to the account records and last SMS codes of
        // this host's server.
        accounts = AccountRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Settings -> change password -> captcha -> the code screen, with the SMS out. */
    private VerificationCodeActivity codeFromSettings() throws Exception {
        Activity main = host.loggedIn(PHONE);
        // Settings is opened through the main screen's drawer item.
        SettingsActivity settings = fromDrawer(main, R.id.layoutSetting, SettingsActivity.class);
        settings.findViewById(R.id.updatePasswordItemView).performClick();
        VerifyCodeTransitionActivity transition = started(settings, VerifyCodeTransitionActivity.class);
        // The transition screen must show the logged-in number that the code will be sent to.
        assertEquals(PHONE, ((android.widget.TextView) transition.findViewById(R.id.mobilePhoneTextView)).getText().toString());
        transition.findViewById(R.id.getVerifyCodeBtn).performClick();
        // The captcha has to be solved before the code screen appears; codeScreen() then reaches
        // it using the SMS recorded for PHONE.
        solveCaptcha(accounts);
        return codeScreen(transition, accounts, PHONE);
    }

    /** Types the new password on the set-password screen and confirms. */
    private void setPassword(SetPasswordActivity set, String password) throws Exception {
        // The confirm button must start disabled and become enabled only once a password has been
        // typed.
        assertFalse(button(set).isEnabled());
        type(set.findViewById(R.id.pEditText), R.id.passwordLineEditText, password);
        assertTrue(button(set).isEnabled());
        button(set).performClick();
        // The server call log is the failure message, so a missing request shows up when the toast
        // never comes.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> toast().contains("密码已修改")));
        // The 300 ms idle gives the screen time to close after the success toast before
        // isFinishing is checked.
        AppHost.idleFor(300);
        assertTrue(set.isFinishing());
    }

    @Test
    public void changeThePasswordFromSettings() throws Exception {
        VerificationCodeActivity code = codeFromSettings();
        enterCode(code, accounts.lastSmsCode(PHONE));
        setPassword(started(code, SetPasswordActivity.class), "newpass88");

        // The server's account record, not the UI, proves the new password was stored. The session
        // is also expected to survive the change.
        assertEquals("newpass88", accounts.accounts.get(PHONE).password);
        assertTrue("still logged in", PrefHelper.Companion.isLogin());
    }

    @Test
    public void aWrongCodeIsRefusedAndThePasswordKept() throws Exception {
        VerificationCodeActivity code = codeFromSettings();
        String before = accounts.accounts.get(PHONE).password;
        String right = accounts.lastSmsCode(PHONE);
        // This picks a code sure to differ from the real one: 0000, or 1111 when the real code is
        // itself 0000.
        enterCode(code, right.equals("0000") ? "1111" : "0000");

        assertTrue(AppHost.await(() -> toast().contains("验证码错误")));
        EditText input = code.findViewById(R.id.verificationCodeInputView).findViewById(R.id.codeEditText);
        // A refused code must clear the input and leave the screen open for another try, with the
        // stored password unchanged.
        assertTrue(AppHost.await(() -> input.getText().length() == 0));
        assertFalse(code.isFinishing());
        assertEquals(before, accounts.accounts.get(PHONE).password);
        // The right code still goes through.
        enterCode(code, right);
        started(code, SetPasswordActivity.class);
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() throws Exception {
        // The account is seeded with an old password, so that logging in with the new one at the
        // end proves the change took.
        accounts.addAccount(PHONE, "forgotten1");
        Activity launcher = host.launch().get();
        // The launcher shows a dialog whose right button must be pressed before the main screen
        // follows.
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();
        MainActivity main = (MainActivity) AppHost.follow(launcher);
        LoginNewActivity login = started(main, LoginNewActivity.class);
        // ll_change_pwd is clicked before the phone field and the forgot-password link are used.
        login.findViewById(R.id.ll_change_pwd).performClick();
        type(login.findViewById(R.id.loginPhoneView), R.id.zpPhoneEditText, PHONE);
        login.findViewById(R.id.forgetPasswordTextView).performClick();
        solveCaptcha(accounts);
        VerificationCodeActivity code = codeScreen(login, accounts, PHONE);
        enterCode(code, accounts.lastSmsCode(PHONE));
        // Closing the set-password screen returns to the same login instance, which the steps
        // below keep using.
        setPassword(started(code, SetPasswordActivity.class), "remembered2");

        // Back on the login screen, the new password logs in.
        type(login.findViewById(R.id.loginPasswordView), R.id.passwordLineEditText, "remembered2");
        // The agreement checkbox is ticked and let settle before the login button is pressed.
        login.findViewById(R.id.agreementItemView).findViewById(R.id.gouGouImageView).performClick();
        AppHost.idle();
        button(login).performClick();
        // Success is read from PrefHelper's login flag. The toast goes in the message to show why
        // a login failed.
        assertTrue("logged in " + toast(), AppHost.await(PrefHelper.Companion::isLogin));
    }
}
