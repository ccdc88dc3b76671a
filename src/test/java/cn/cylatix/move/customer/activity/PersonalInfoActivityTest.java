/*
 * Tests editing the profile through real navigation: main screen drawer, then
 * PersonalInfoActivity, then ChangeNameActivity or ChangeSexActivity. start() logs in PHONE and
 * keeps its account record, so the tests check server state directly. drawer() and toast() are
 * public static, so other tests can open the drawer and read every toast shown. profileScreen()
 * waits until the masked phone appears, so the profile has loaded before a test touches it.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** Editing the profile from the main screen's drawer: nickname and gender, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    private static final String PHONE = "13800138001";
    private AppHost host;
    /**
     * The server's record for PHONE, read directly to check what was saved.
     */
    private AccountRoutes.Account account;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // loggedIn returns the main screen as an Activity; the cast is needed for drawer().
        main = (MainActivity) host.loggedIn(PHONE);
        account = AccountRoutes.of(host.server).accounts.get(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Opens the drawer as the user does (the title's drawer button) and waits for it to show the user. */
    public static View drawer(MainActivity main, String phone) throws Exception {
        main.findViewById(R.id.leftDrawerBtn).performClick();
        View drawer = main.findViewById(R.id.leftDrawerView);
        android.widget.TextView shown = drawer.findViewById(R.id.userPhoneTextView);
        // The phone text is filled after a request, so the drawer is returned only once it shows
        // the expected number.
        assertTrue(shown.getText().toString(), AppHost.await(() -> phone.equals(shown.getText().toString())));
        return drawer;
    }

    /** The texts of all toasts shown so far, oldest first (a later toast, e.g. of another request, may hide one). */
    public static String toast() {
        java.util.List<Toast> all = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        // null when no toast has been shown, so callers must check before calling contains.
        if (all.isEmpty()) return null;
        StringBuilder b = new StringBuilder();
        // Toasts with a custom view give their view's texts; plain ones add nothing here.
        for (Toast t : all) b.append(t.getView() != null ? AppHost.texts(t.getView()).toString() : "");
        // The latest toast's plain text is added last, covering toasts whose text is not in a
        // view.
        return b.append(ShadowToast.getTextOfLatestToast()).toString();
    }

    private PersonalInfoActivity profileScreen() throws Exception {
        drawer(main, PHONE).findViewById(R.id.personalInfoView).performClick();
        PersonalInfoActivity info = started(main, PersonalInfoActivity.class);
        // Waits for the masked phone 138****8001, which shows the profile data arrived.
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).toString(),
                AppHost.await(() -> AppHost.texts(info.getWindow().getDecorView()).contains("138****8001")));
        return info;
    }

    private static String item(Activity a, int id) {
        return AppHost.texts(a.findViewById(id)).toString();
    }

    private static View button(Activity a) {
        // The save button is the text view inside the common button view.
        return a.findViewById(R.id.commonNewBtnView).findViewById(R.id.commonNewBtnTextView);
    }

    @Test
    public void changeNicknameAndGender() throws Exception {
        PersonalInfoActivity info = profileScreen();
        // Before any edit the shown nickname is 用户8001, ending in PHONE's last four digits.
        assertTrue(item(info, R.id.userNickNameSimpleItemView), item(info, R.id.userNickNameSimpleItemView).contains("用户8001"));

        info.findViewById(R.id.userNickNameSimpleItemView).performClick();
        ChangeNameActivity name = started(info, ChangeNameActivity.class);
        EditText field = name.findViewById(R.id.nickNameLineEditText);
        assertEquals("the current name is filled in", "用户8001", field.getText().toString());
        // Surrounding spaces check that the name is trimmed before it is saved.
        field.setText("  小王  ");
        // Idle lets the text change settle before the button is clicked.
        AppHost.idle();
        button(name).performClick();
        // The name screen finishes once the server accepts the change.
        assertTrue(host.server.calls().toString(), AppHost.await(name::isFinishing));
        assertEquals("the name is trimmed", "小王", account.nickName);
        // The profile screen shows the new name without being reopened.
        assertTrue(item(info, R.id.userNickNameSimpleItemView), item(info, R.id.userNickNameSimpleItemView).contains("小王"));

        info.findViewById(R.id.userSexSimpleItemView).performClick();
        ChangeSexActivity sex = started(info, ChangeSexActivity.class);
        sex.findViewById(R.id.rlGirl).performClick();
        button(sex).performClick();
        assertTrue(host.server.calls().toString(), AppHost.await(sex::isFinishing));
        // 2 is the value saved for the rlGirl choice.
        assertEquals(2, account.genderType);
        assertTrue(item(info, R.id.userSexSimpleItemView), item(info, R.id.userSexSimpleItemView).contains("女"));

        // Opened again from the drawer, the screen shows what the server keeps.
        info.finish();
        PersonalInfoActivity again = profileScreen();
        assertTrue(AppHost.await(() -> item(again, R.id.userNickNameSimpleItemView).contains("小王")));
        assertTrue(item(again, R.id.userSexSimpleItemView), item(again, R.id.userSexSimpleItemView).contains("女"));
    }

    /** The name screen sends nothing for a blank name; the gender screen with no choice is refused by the server. */
    @Test
    public void blankNameAndNoGenderAreNotKept() throws Exception {
        PersonalInfoActivity info = profileScreen();
        info.findViewById(R.id.userNickNameSimpleItemView).performClick();
        ChangeNameActivity name = started(info, ChangeNameActivity.class);
        ((EditText) name.findViewById(R.id.nickNameLineEditText)).setText("   ");
        AppHost.idle();
        // Counted after the text is set, so only the button's effect is measured.
        int before = host.server.calls().size();
        button(name).performClick();
        // Half a second allows any late request to show up.
        AppHost.idleFor(500);
        assertEquals(before, host.server.calls().size());
        assertFalse(name.isFinishing());
        assertEquals("用户8001", account.nickName);

        info.findViewById(R.id.userSexSimpleItemView).performClick();
        ChangeSexActivity sex = started(info, ChangeSexActivity.class);
        button(sex).performClick();
        // Awaited because the message follows the server's reply.
        assertTrue(AppHost.await(() -> toast() != null && toast().contains("请选择性别")));
        assertFalse(sex.isFinishing());
        // genderType stays at its initial 0.
        assertEquals(0, account.genderType);
    }
}
