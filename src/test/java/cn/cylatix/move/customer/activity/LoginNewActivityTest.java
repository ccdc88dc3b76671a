/*
 * Tests LoginNewActivity as reached from MainActivity after launch. The launcher's agreement is
 * accepted, MainActivity opens with no login and starts the login screen, and each test builds
 * that screen from the intent. smsCodeScreen checks that the shared button stays disabled until a
 * phone is typed and the agreement ticked. It then taps the button, solves the BlockPuzzleDialog
 * captcha by setting the slider from the answer the account routes hold, and waits on
 * VerificationCodeActivity for the SMS. Successful logins are judged by PrefHelper's state, the
 * toast, the finished screens, the MainActivity start and a following customer-info request. Wrong
 * input leaves the user logged out on the same screen.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static cn.cylatix.move.customer.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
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
import cn.cylatix.move.customer.utils.PrefHelper;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;

/** Logging in from the main screen: with an SMS code (after the slider captcha), or with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginNewActivityTest {
    private static final String PHONE = "13800138000";
    private AppHost host;
    private AccountRoutes accounts;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        accounts = AccountRoutes.of(host.server);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Launch, agree, the main screen opens logged out and sends the user to the login screen. */
    private LoginNewActivity loginScreen() throws Exception {
        // launch gives the launcher's controller, and get takes the activity whose agreement
        // dialog is answered next.
        Activity launcher = host.launch().get();
        // The right button accepts the agreement, after which the launcher moves on to the main
        // screen.
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();
        main = (MainActivity) AppHost.follow(launcher);
        Intent login = AppHost.next(main, LoginNewActivity.class);
        assertNotNull("the logged-out main screen opens the login screen", login);
        LoginNewActivity a = Robolectric.buildActivity(LoginNewActivity.class, login).setup().get();
        AppHost.idle();
        assertFalse(PrefHelper.Companion.isLogin());
        return a;
    }

    /**
     * Phone, password and code fields sit inside compound views, so the field is looked up within
     * its parent view.
     */
    private static void type(Activity a, int parent, int field, String text) {
        ((EditText) a.findViewById(parent).findViewById(field)).setText(text);
        AppHost.idle();
    }

    /**
     * The shared button's text view; both its enabled state and its label are read from it.
     */
    private static View button(Activity a) {
        return a.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView);
    }

    private static void agree(Activity a) {
        a.findViewById(R.id.agreementItemView).findViewById(R.id.gouGouImageView).performClick();
        AppHost.idle();
    }

    /** Slides the captcha piece to the answer the stand-in accepts and lets go. */
    private void solveCaptcha() throws Exception {
        Dialog d = AppHost.dialog();
        assertTrue(String.valueOf(d), d instanceof BlockPuzzleDialog);
        SeekBar slider = find(d.getWindow().getDecorView(), SeekBar.class);
        // Waits until the slider is enabled, which happens only once the puzzle has loaded from
        // the server.
        assertTrue("the puzzle loads " + host.server.calls(), AppHost.await(slider::isEnabled));
        // Exactly one captcha was issued, so the first key in the map is the puzzle on screen.
        assertEquals(1, accounts.captchas.size());
        int x = accounts.captchaAnswer(accounts.captchas.keySet().iterator().next());
        // Maps the pixel answer onto the slider's 0 to 1000 scale across the movable width WIDTH
        // minus PIECE. For example, an answer at half the movable width gives progress 500.
        slider.setProgress(Math.round(1000f * x / (AccountRoutes.WIDTH - AccountRoutes.PIECE)));
        // Calls onStopTrackingTouch as a lifted finger would; setProgress alone does not call it.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The dialog closes only when the server accepts the answer.
        assertTrue("the answer is accepted", AppHost.await(() -> !d.isShowing()));
    }

    private VerificationCodeActivity smsCodeScreen(LoginNewActivity login) throws Exception {
        assertFalse("no phone, no sending", button(login).isEnabled());
        type(login, R.id.loginPhoneView, R.id.zpPhoneEditText, PHONE);
        assertFalse("not without agreeing", button(login).isEnabled());
        agree(login);
        assertTrue(button(login).isEnabled());
        assertEquals("发送验证码", ((TextView) button(login)).getText().toString());
        button(login).performClick();
        solveCaptcha();
        VerificationCodeActivity code = (VerificationCodeActivity) AppHost.follow(login);
        assertNotNull(code);
        assertTrue("the SMS is sent " + host.server.calls() + toast(), AppHost.await(() -> accounts.lastSmsCode(PHONE) != null));
        // The result is not asserted; this only gives the resend countdown time to start.
        AppHost.await(() -> ((TextView) code.findViewById(R.id.downTimerTextView)).getText().toString().contains("S后重新发送"));
        assertTrue(AppHost.texts(code.getWindow().getDecorView()).toString(),
                AppHost.texts(code.getWindow().getDecorView()).toString().contains("验证码已发送至  " + PHONE));
        return code;
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        LoginNewActivity login = loginScreen();
        VerificationCodeActivity code = smsCodeScreen(login);
        // Typing the full code triggers verification without a button tap.
        type(code, R.id.verificationCodeInputView, R.id.codeEditText, accounts.lastSmsCode(PHONE));

        assertTrue("logged in " + host.server.calls() + toast(), AppHost.await(PrefHelper.Companion::isLogin));
        assertTrue(accounts.accounts.containsKey(PHONE));
        assertTrue(toast(), toast().contains("登录成功"));
        // A short idle lets both screens' finish calls take effect before they are checked.
        AppHost.idleFor(200);
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
        // First login: the main screen opens again with the phone and the first-login flag.
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirstLogin", false));
        // The main screen, told of the login, asks for the customer's info with the new token.
        assertTrue(host.server.calls().toString(), AppHost.await(() -> host.server.calls().contains("GET api/customer/info")));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        VerificationCodeActivity code = smsCodeScreen(loginScreen());
        String right = accounts.lastSmsCode(PHONE);
        // Picks a code that surely differs from the real one: "0000", or "1111" when the real code
        // is "0000".
        String wrong = right.equals("0000") ? "1111" : "0000";
        type(code, R.id.verificationCodeInputView, R.id.codeEditText, wrong);

        assertTrue(AppHost.await(() -> toast() != null && toast().contains("验证码错误")));
        assertFalse(PrefHelper.Companion.isLogin());
        assertFalse(code.isFinishing());
        EditText input = code.findViewById(R.id.verificationCodeInputView).findViewById(R.id.codeEditText);
        // After a wrong code, the input is cleared for a new attempt.
        assertTrue(AppHost.await(() -> input.getText().length() == 0));
        assertFalse(accounts.accounts.containsKey(PHONE));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        accounts.addAccount(PHONE, "secret123");
        LoginNewActivity login = loginScreen();
        // Switches to password login; the mode title and the button label confirm the switch.
        login.findViewById(R.id.ll_change_pwd).performClick();
        assertEquals("账号密码登录", ((TextView) login.findViewById(R.id.loginModeTextView)).getText().toString());
        type(login, R.id.loginPhoneView, R.id.zpPhoneEditText, PHONE);
        type(login, R.id.loginPasswordView, R.id.passwordLineEditText, "secret123");
        agree(login);
        assertEquals("登录", ((TextView) button(login)).getText().toString());
        button(login).performClick();

        assertTrue("logged in " + host.server.calls() + toast(), AppHost.await(PrefHelper.Companion::isLogin));
        assertTrue(toast(), toast().contains("登录成功"));
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored account number must match the one the server holds for this phone.
        assertEquals(accounts.accounts.get(PHONE).accountNo, PrefHelper.Companion.getAccountNo());
        assertTrue(host.server.calls().toString(), AppHost.await(() -> host.server.calls().contains("GET api/customer/info")));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        accounts.addAccount(PHONE, "secret123");
        LoginNewActivity login = loginScreen();
        login.findViewById(R.id.ll_change_pwd).performClick();
        type(login, R.id.loginPhoneView, R.id.zpPhoneEditText, PHONE);
        type(login, R.id.loginPasswordView, R.id.passwordLineEditText, "wrong-one");
        agree(login);
        button(login).performClick();

        assertTrue(AppHost.await(() -> toast() != null && toast().contains("账号或密码错误")));
        assertFalse(PrefHelper.Companion.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyPhoneIsAskedFor() throws Exception {
        LoginNewActivity login = loginScreen();
        // With the agreement ticked but no phone typed, the send button stays disabled.
        agree(login);
        assertFalse("no phone, no sending", button(login).isEnabled());
        login.findViewById(R.id.ll_change_pwd).performClick();
        // In password mode, tapping forgot-password with no phone gives a toast and opens no
        // captcha.
        login.findViewById(R.id.forgetPasswordTextView).performClick();
        assertTrue(toast(), toast().contains("请输入手机号码"));
        org.junit.Assert.assertNull("no captcha", AppHost.dialog());
    }
}
