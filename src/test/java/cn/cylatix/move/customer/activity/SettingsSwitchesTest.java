/*
 * Logs a customer in once per test and keeps the account record from AccountRoutes. The test
 * writes flags on it before the settings screen opens and reads the values the screen's requests
 * leave. settings() opens SettingsActivity through the drawer helper from PersonalInfoActivityTest
 * and waits until the photo switch is shown. The one test flips the pickup photo and sign photo
 * flags and the voice prompt. It then changes corporateType and opens the screen again, to check
 * that everything shown is loaded anew from the record and from PrefHelper.
 */
package cn.cylatix.move.customer.activity;

import static cn.cylatix.move.customer.activity.PersonalInfoActivityTest.drawer;
import static cn.cylatix.move.customer.AppHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.view.CommonNewSwitch;

/** The settings screen from the drawer: the pickup-photo and sign-photo switches, voice prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {
    private static final String PHONE = "13800138002";
    private AppHost host;
    private AccountRoutes.Account account;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = (MainActivity) host.loggedIn(PHONE);
        account = AccountRoutes.of(host.server).accounts.get(PHONE);
    }

    @After
    public void stop() {
        host.stop();
    }

    private SettingsActivity settings() throws Exception {
        drawer(main, PHONE).findViewById(R.id.layoutSetting).performClick();
        SettingsActivity s = started(main, SettingsActivity.class);
        Switch photo = s.findViewById(R.id.photoSwitch);
        // The photo switch is shown only once the flags have loaded. The idle afterwards lets the
        // rest of the binding finish before the caller reads the switches.
        assertTrue("the flags load " + host.server.calls(), AppHost.await(() -> photo.isShown()));
        AppHost.idle();
        return s;
    }

    @Test
    public void photoSwitchesAndVoicePrompt() throws Exception {
        // Seeded before the screen opens; a pickupProveFlag of 1 must show the pickup switch as
        // on.
        account.pickupProveFlag = 1;
        SettingsActivity s = settings();
        CommonNewSwitch pickup = s.findViewById(R.id.orderPickupCommonNewSwitch);
        Switch photo = s.findViewById(R.id.photoSwitch);
        assertTrue("pickup photo on, as the server keeps it", pickup.isOpen());
        assertEquals("未设置", ((android.widget.TextView) s.findViewById(R.id.isSetPasswordTextView)).getText().toString());
        assertFalse(photo.isChecked());

        s.findViewById(R.id.orderPickupMethodItemView).performClick();
        // Tapping the pickup row turns the flag from 1 to 2 and the switch off, so 2 is the off
        // value here.
        assertTrue(AppHost.await(() -> account.pickupProveFlag == 2 && !pickup.isOpen()));
        s.findViewById(R.id.orderSignMethodItemView).performClick();
        // The sign row sets distributionProveFlag to 1 and checks the photo switch without
        // touching the pickup flag.
        assertTrue(AppHost.await(() -> account.distributionProveFlag == 1 && photo.isChecked()));
        assertEquals("the pickup flag is left alone", 2, account.pickupProveFlag);

        // The voice prompt is kept locally in PrefHelper. A tap flips the preference and the
        // switch together, so neither needs awaiting.
        boolean voice = PrefHelper.Companion.voiceEnabled();
        assertEquals(voice, ((Switch) s.findViewById(R.id.voiceSwitch)).isChecked());
        s.findViewById(R.id.voiceItemView).performClick();
        assertEquals(!voice, PrefHelper.Companion.voiceEnabled());
        assertEquals(!voice, ((Switch) s.findViewById(R.id.voiceSwitch)).isChecked());

        // Opened again, the screen shows what the server now keeps (now a corporate customer: with a service agreement).
        s.finish();
        // corporateType 2 is set before the screen opens again, so the service agreement row must
        // now be visible.
        account.corporateType = 2;
        SettingsActivity again = settings();
        assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.userAgreementServiceItemView).getVisibility());
        // The reopened screen must show pickup off, photo on and the flipped voice preference.
        assertFalse(((CommonNewSwitch) again.findViewById(R.id.orderPickupCommonNewSwitch)).isOpen());
        assertTrue(((Switch) again.findViewById(R.id.photoSwitch)).isChecked());
        assertEquals(!voice, ((Switch) again.findViewById(R.id.voiceSwitch)).isChecked());
    }
}
