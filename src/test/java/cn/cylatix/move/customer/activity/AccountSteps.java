package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;

/** What the account tests do as a user: open screens from the main screen, solve the captcha, type, read toasts. */
public final class AccountSteps {
    private AccountSteps() {
    }

    /** Opens the drawer of the main screen and taps the item ITEM; returns the screen it opens. */
    public static <A extends Activity> A fromDrawer(Activity main, int item, Class<A> c) throws Exception {
        main.findViewById(R.id.leftDrawerBtn).performClick();
        AppHost.idle();
        main.findViewById(R.id.leftDrawerView).findViewById(item).performClick();
        return AppHost.started(main, c);
    }

    public static void type(View parent, int field, String text) {
        ((EditText) parent.findViewById(field)).setText(text);
        AppHost.idle();
    }

    public static View button(Activity a) {
        return a.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView);
    }

    /** Taps the right-hand button of the dialog showing. */
    public static void confirm() {
        Dialog d = AppHost.dialog();
        assertNotNull("a dialog asks", d);
        d.findViewById(R.id.rightBtn).performClick();
        AppHost.idle();
    }

    public static String toast() {
        String t = AppHost.toast();
        return t == null ? "" : t;
    }

    /** Slides the captcha piece to the answer the stand-in accepts and lets go. */
    public static void solveCaptcha(AccountRoutes accounts) throws Exception {
        Dialog d = AppHost.dialog();
        assertTrue(String.valueOf(d), d instanceof BlockPuzzleDialog);
        SeekBar slider = find(d.getWindow().getDecorView(), SeekBar.class);
        assertTrue("the puzzle loads", AppHost.await(slider::isEnabled));
        assertEquals(1, accounts.captchas.size());
        int x = accounts.captchaAnswer(accounts.captchas.keySet().iterator().next());
        slider.setProgress(Math.round(1000f * x / (AccountRoutes.WIDTH - AccountRoutes.PIECE)));
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertTrue("the answer is accepted", AppHost.await(() -> !d.isShowing()));
    }

    /** From a screen whose captcha was just solved: the code screen it opens, once the SMS to PHONE is out. */
    public static VerificationCodeActivity codeScreen(Activity from, AccountRoutes accounts, String phone) throws Exception {
        VerificationCodeActivity code = AppHost.started(from, VerificationCodeActivity.class);
        assertTrue("the SMS is sent " + toast(), AppHost.await(() -> accounts.lastSmsCode(phone) != null));
        return code;
    }

    /** Types CODE into the code screen's input. */
    public static void enterCode(VerificationCodeActivity code, String value) {
        type(code.findViewById(R.id.verificationCodeInputView), R.id.codeEditText, value);
    }

}
