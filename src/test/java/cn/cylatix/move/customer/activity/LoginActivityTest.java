/*
 * Walks LoginActivity through its ways in. MainNewActivity opened with no login starts it, and the
 * user logs in with an SMS code entered on LoginInputCodeActivity or with a phone and password.
 * Each outcome is judged by PrefHelper's login state, the stored token, the toasts and the next
 * started activity. The SMS path keeps one order: type the phone, tick the agreement, tap send,
 * solve the slider captcha through AccountSteps, then read the code the account routes recorded
 * for the phone. Failure cases use a failing route or wrong input and check that the user stays
 * logged out, that no loading dialog is left and that no account is made. A start carrying the
 * SameCity type finishes without opening a main screen.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import backend.StandInServer;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.presenter.SendSmsType;
import cn.cylatix.move.customer.utils.PrefHelper;
import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;

/** The other version's login: its main screen sends a logged-out user here; an SMS code or a password logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";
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

    /** The main screen, opened logged out, starts the login screen. */
    private LoginActivity loginScreen() throws Exception {
        // Built from a plain intent with nobody logged in, so the main screen's own start-up sends
        // the user to log in.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, new Intent(host.app, MainNewActivity.class)).setup().get();
        Intent login = AppHost.next(main, LoginActivity.class);
        assertNotNull("the logged-out main screen opens the login screen", login);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        AppHost.idle();
        return a;
    }

    /**
     * Idles after setting the text, so any work the change posts runs before the next step.
     */
    private static void type(TextView field, String text) {
        field.setText(text);
        AppHost.idle();
    }

    /**
     * Ticks the agreement image. The send button's alpha goes from 0.5 to 1 once a phone is also
     * typed, as the asserts in codeScreen and withoutTheAgreementNoCodeIsSent show.
     */
    private static void agree(LoginActivity a) {
        a.findViewById(R.id.gouGouImageView).performClick();
        AppHost.idle();
    }

    /** Phone typed, agreement ticked, captcha solved: the code screen, once the SMS is out. */
    private LoginInputCodeActivity codeScreen(LoginActivity login) throws Exception {
        type(login.findViewById(R.id.login_phone_num_edt), PHONE);
        agree(login);
        // Full alpha is the send button's ready look, reached only with a phone typed and the
        // agreement ticked.
        assertEquals(1f, login.findViewById(R.id.login_send_code).getAlpha(), 0f);
        login.findViewById(R.id.login_send_code).performClick();
        // The tap opens the slider captcha, and the code screen only starts after it is solved.
        AccountSteps.solveCaptcha(accounts);
        LoginInputCodeActivity code = AppHost.started(login, LoginInputCodeActivity.class);
        // The SMS goes out after the code screen has opened, so this waits until the account
        // routes hold a code for the phone.
        assertTrue("the SMS is sent " + host.server.calls() + toast(), AppHost.await(() -> accounts.lastSmsCode(PHONE) != null));
        // The expected text has two spaces before the phone number, and the comparison is exact.
        assertEquals("验证码已发送至  " + PHONE, ((TextView) code.findViewById(R.id.phoneNum)).getText().toString());
        return code;
    }

    private static void enterCode(LoginInputCodeActivity code, String value) {
        // The editable field sits inside the phoneCode view, so find searches that view for the
        // EditText.
        AppHost.find(code.findViewById(R.id.phoneCode), EditText.class).setText(value);
        AppHost.idle();
    }

    @Test
    public void logInWithAnSmsCodeThenTheMainScreenOffersAPassword() throws Exception {
        LoginInputCodeActivity code = codeScreen(loginScreen());
        // Entering the full code is enough to log in; no button is tapped afterwards.
        enterCode(code, accounts.lastSmsCode(PHONE));

        assertTrue("logged in " + host.server.calls() + toast(), AppHost.await(PrefHelper.Companion::isLogin));
        assertTrue(toast(), toast().contains("登录成功"));
        // The token left in the store must be one the account routes issued and still accept.
        assertTrue(accounts.tokenValid(t3.KvStore.get("token", "")));
        // A first login opens the main screen, which offers to set a password.
        Intent next = AppHost.next(code, MainNewActivity.class);
        // The account is new to the server, so the code screen marks this as a first login.
        assertTrue(next.getBooleanExtra("isFirstLogin", false));
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, next).setup().get();
        AppHost.idle();
        Dialog offer = AppHost.dialog();
        assertNotNull(offer);
        assertTrue(AppHost.texts(offer.getWindow().getDecorView()).toString().contains("是否设置新密码？"));
        // The right button accepts the password offer and leads to the verification screen with
        // the phone and the UpdatePassword from-value.
        offer.findViewById(R.id.rightBtn).performClick();
        Intent verify = AppHost.next(main, VerifyCodeTransitionActivity.class);
        assertEquals(PHONE, verify.getStringExtra("phone"));
        assertEquals(VerifyCodeFrom.UpdatePassword.getFrom(), verify.getIntExtra("from", 0));
    }

    @Test
    public void aFailedFirstSmsOffersToSendAgain() throws Exception {
        // Every code-send request now fails with error 6112, so the first SMS never arrives.
        host.server.route("POST", "api/no-auth/verification-code/send-v2", c -> StandInServer.fail(6112, "发送失败"));
        LoginActivity login = loginScreen();
        type(login.findViewById(R.id.login_phone_num_edt), PHONE);
        agree(login);
        login.findViewById(R.id.login_send_code).performClick();
        AccountSteps.solveCaptcha(accounts);
        LoginInputCodeActivity code = AppHost.started(login, LoginInputCodeActivity.class);
        TextView again = code.findViewById(R.id.codeTime);
        // After the failed send, the timer text becomes the resend label instead of a countdown.
        assertTrue(AppHost.await(() -> "重新发送".contentEquals(again.getText())));
        again.performClick();
        // Tapping resend asks for a new captcha first instead of sending the SMS at once.
        assertTrue("a new puzzle is asked for", AppHost.dialog() instanceof BlockPuzzleDialog);
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        LoginInputCodeActivity code = codeScreen(loginScreen());
        // Picks a code that surely differs from the real one: "0000", or "1111" when the real code
        // happens to be "0000".
        String wrong = accounts.lastSmsCode(PHONE).equals("0000") ? "1111" : "0000";
        enterCode(code, wrong);

        assertTrue(host.server.calls().toString(), AppHost.await(() -> toast() != null && toast().contains("验证码错误")));
        assertFalse(PrefHelper.Companion.isLogin());
        // The loading dialog shown while waiting must be dismissed after the error.
        assertNull("no loading left showing", AppHost.dialog());
        // A refused code creates no account for the phone.
        assertFalse(accounts.accounts.containsKey(PHONE));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        accounts.addAccount(PHONE, "secret123");
        LoginActivity login = loginScreen();
        // This switches to password login; the title and the button text below confirm the mode.
        login.findViewById(R.id.loginTypeChangeTitle).performClick();
        assertEquals("账号密码登录", ((TextView) login.findViewById(R.id.login_title_top)).getText().toString());
        type(login.findViewById(R.id.login_phone_num_edt), PHONE);
        type(login.findViewById(R.id.login_password_edt), "secret123");
        agree(login);
        assertEquals("登录", ((TextView) login.findViewById(R.id.login_send_code)).getText().toString());
        login.findViewById(R.id.login_send_code).performClick();

        assertTrue("logged in " + host.server.calls() + toast(), AppHost.await(PrefHelper.Companion::isLogin));
        assertTrue(toast(), toast().contains("登录成功"));
        // After a password login, the screen finishes itself and starts MainNewActivity.
        assertTrue(login.isFinishing());
        assertNotNull(AppHost.next(login, MainNewActivity.class));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        accounts.addAccount(PHONE, "secret123");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.loginTypeChangeTitle).performClick();
        type(login.findViewById(R.id.login_phone_num_edt), PHONE);
        type(login.findViewById(R.id.login_password_edt), "wrong-one");
        agree(login);
        login.findViewById(R.id.login_send_code).performClick();

        assertTrue(host.server.calls().toString(), AppHost.await(() -> toast() != null && toast().contains("账号或密码错误")));
        assertFalse(PrefHelper.Companion.isLogin());
        assertNull("no loading left showing", AppHost.dialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginTheOrderFormAsksForReturnsToTheForm() throws Exception {
        accounts.addAccount(PHONE, "secret123");
        // The SameCity type marks a start from the order form, which changes what happens after
        // login.
        Intent intent = new Intent(host.app, LoginActivity.class).putExtra("type", SendSmsType.SameCity.getType());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.loginTypeChangeTitle).performClick();
        type(login.findViewById(R.id.login_phone_num_edt), PHONE);
        type(login.findViewById(R.id.login_password_edt), "secret123");
        agree(login);
        login.findViewById(R.id.login_send_code).performClick();

        assertTrue("logged in " + host.server.calls() + toast(), AppHost.await(PrefHelper.Companion::isLogin));
        assertTrue(login.isFinishing());
        // The login screen only finishes, so the user returns to the form beneath it and no new
        // activity is started.
        assertNull("no main screen on top of the form", shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutTheAgreementNoCodeIsSent() throws Exception {
        LoginActivity login = loginScreen();
        type(login.findViewById(R.id.login_phone_num_edt), PHONE);
        // The agreement is left unticked, so the tap does nothing.
        login.findViewById(R.id.login_send_code).performClick();
        AppHost.idle();
        assertNull("no captcha", AppHost.dialog());
        // Alpha 0.5 is the send button's not-ready look.
        assertEquals(0.5f, login.findViewById(R.id.login_send_code).getAlpha(), 0f);
    }
}
