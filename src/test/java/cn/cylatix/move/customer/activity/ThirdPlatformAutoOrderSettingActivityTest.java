/*
 * Tests the screen reached from the auto-order list's 设置 title button. It turns automatic ordering
 * on or off and sets how long to wait before an order is sent. kept() reads the server's Setting
 * for PHONE, and tests also write to it before opening the screen to seed it. open() waits for a
 * new GET api/customer/info call after the click, so the screen has loaded the setting. Delays are
 * picked in ThirdPlatformAutoOrderTimeStampSettingDialog, found among the shown dialogs. Its items
 * are found by text among views with the id timeTitleTextView.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.ThirdPlatformRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.ThirdPlatformAutoOrderTimeStampSettingDialog;
import cn.cylatix.move.customer.view.CommonNewSwitch;

/**
 * The auto-order switch and its delay, set from the auto-order screen's "设置" and kept by the
 * stand-in (read back through the customer info).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformAutoOrderSettingActivityTest {
    private static final String PHONE = "13800138012";
    private AppHost host;
    private Activity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = host.loggedIn(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    private ThirdPlatformRoutes.Setting kept() {
        return ThirdPlatformRoutes.of(host.server).setting(PHONE);
    }

    /** The setting screen, from the auto-order screen's title button, with the account's setting shown. */
    private ThirdPlatformAutoOrderSettingActivity open() throws Exception {
        main.startActivity(new Intent(main, ThirdPlatformAutoOrderActivity.class));
        Activity list = AppHost.follow(main);
        assertNotNull(list);
        TextView settings = list.findViewById(R.id.rightBtnTextView);
        assertEquals("设置", settings.getText().toString());
        // Info calls are counted before the click, so the wait below needs a new call and is not
        // met by the one made at login.
        int before = infoCalls();
        settings.performClick();
        ThirdPlatformAutoOrderSettingActivity s = (ThirdPlatformAutoOrderSettingActivity) AppHost.follow(list);
        assertNotNull(s);
        assertTrue(AppHost.await(() -> infoCalls() > before));
        AppHost.idleFor(100);
        return s;
    }

    private int infoCalls() {
        int n = 0;
        // Only exact matches of the log entry are counted.
        for (String c : host.server.calls()) if (c.equals("GET api/customer/info")) n++;
        return n;
    }

    private static CommonNewSwitch toggle(Activity s) {
        return s.findViewById(R.id.commonNewSwitch);
    }

    private static String delayLabel(Activity s) {
        return ((TextView) s.findViewById(R.id.timestampTextView)).getText().toString();
    }

    private static boolean delayRowShown(Activity s) {
        return s.findViewById(R.id.timeStampView).getVisibility() == View.VISIBLE;
    }

    /** The delay dialog, opened from the delay row, with the delays the stand-in offers. */
    private static Dialog delays(Activity s) throws Exception {
        s.findViewById(R.id.timeStampView).performClick();
        // The dialog counts as ready once it shows its 其他时间 item.
        assertTrue(AppHost.await(() -> shownDelays() != null && AppHost.texts(shownDelays().getWindow().getDecorView()).contains("其他时间")));
        return shownDelays();
    }

    private static Dialog shownDelays() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The last matching dialog that is still showing wins, so one already closed by an
            // earlier step is skipped.
            if (d instanceof ThirdPlatformAutoOrderTimeStampSettingDialog && d.isShowing()) found = d;
        }
        return found;
    }

    private static TextView item(Dialog d, String text) {
        return find(d.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // Matching the id as well as the text limits hits to the dialog's item titles. The search
        // is depth-first and the first hit is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getId() == R.id.timeTitleTextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void switchedOnAndADelayChosenAreKeptByTheServer() throws Exception {
        ThirdPlatformAutoOrderSettingActivity s = open();
        assertFalse(toggle(s).isChecked());
        assertFalse(delayRowShown(s));

        // Tapping the parent row toggles the switch. starAppAutoOrder 1 is the on value and 2 the
        // off value, as the last test shows.
        s.findViewById(R.id.parentNewSwitchView).performClick();
        assertTrue(AppHost.await(() -> kept().starAppAutoOrder == 1));
        assertTrue(AppHost.await(() -> toggle(s).isChecked() && delayRowShown(s)));
        // With no delay chosen, the label reads 立即发单.
        assertEquals("立即发单", delayLabel(s));

        Dialog d = delays(s);
        item(d, "5分钟后").performClick();
        // The selection is let settle before the confirm button is pressed.
        AppHost.idle();
        d.findViewById(R.id.sureBtn).performClick();
        // 5分钟后 is stored as 5 × 60 = 300 seconds.
        assertTrue(AppHost.await(() -> kept().delaySeconds == 300 && "5分钟后".equals(delayLabel(s))));
        assertFalse(d.isShowing());
        // Choosing a delay must leave the on flag untouched.
        assertEquals(1, kept().starAppAutoOrder);

        // Opened again, the screen shows what the server keeps.
        s.finish();
        ThirdPlatformAutoOrderSettingActivity again = open();
        assertTrue(AppHost.await(() -> toggle(again).isChecked() && delayRowShown(again)));
        assertEquals("5分钟后", delayLabel(again));
    }

    @Test
    public void anotherDelayIsTypedInMinutesAndZeroIsNotAccepted() throws Exception {
        // Seeding the flag on makes the delay row show without tapping the switch.
        kept().starAppAutoOrder = 1;
        ThirdPlatformAutoOrderSettingActivity s = open();
        assertTrue(AppHost.await(() -> delayRowShown(s)));

        Dialog d = delays(s);
        item(d, "其他时间").performClick();
        AppHost.idle();
        EditText minutes = d.findViewById(R.id.secondsTextView);
        assertEquals(View.VISIBLE, ((View) minutes.getParent()).getVisibility());
        // The 其他时间 item hides the grid and shows the minutes field's container.
        assertEquals(View.GONE, d.findViewById(R.id.gridView).getVisibility());
        minutes.setText("0");
        // 0 minutes keeps the confirm button disabled, while 12 enables it.
        assertFalse(d.findViewById(R.id.sureBtn).isEnabled());
        minutes.setText("12");
        assertTrue(d.findViewById(R.id.sureBtn).isEnabled());
        d.findViewById(R.id.sureBtn).performClick();

        // 12 minutes is stored as 720 seconds and shown as 12分钟后.
        assertTrue(AppHost.await(() -> kept().delaySeconds == 12 * 60 && "12分钟后".equals(delayLabel(s))));
    }

    @Test
    public void switchedOffTheDelayRowIsHidden() throws Exception {
        kept().starAppAutoOrder = 1;
        // 180 seconds must come back as 180 / 60 = 3, shown as 3分钟后.
        kept().delaySeconds = 180;
        ThirdPlatformAutoOrderSettingActivity s = open();
        assertTrue(AppHost.await(() -> toggle(s).isChecked() && delayRowShown(s)));
        assertEquals("3分钟后", delayLabel(s));

        s.findViewById(R.id.parentNewSwitchView).performClick();
        assertTrue(AppHost.await(() -> kept().starAppAutoOrder == 2));
        assertTrue(AppHost.await(() -> !toggle(s).isChecked() && !delayRowShown(s)));
        // Turning the switch off hides the row but leaves the stored delay at 180.
        assertEquals(180, kept().delaySeconds);
    }
}
