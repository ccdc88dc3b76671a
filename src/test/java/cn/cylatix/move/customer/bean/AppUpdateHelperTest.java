/*
 * Runs the main screen against a latest version set on the server, then checks the update dialog
 * that follows. A newer version offers update and cancel, and the current version offers nothing.
 * A forced version hides cancel, ignores back and opens the download through a chooser. Each test
 * resets the helper singleton's lastUpdateTimestamp by reflection, so its five-minute limit cannot
 * suppress the check after an earlier test. updateDialog first waits for the version request in
 * the server's call log, then for a matching dialog.
 */
package cn.cylatix.move.customer.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The update check the main screen makes when it shows: the server's latest version decides. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateHelperTest {
    private static final String PHONE = "13800138012";
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // The helper is one per process and asks at most once in five minutes; each test is a new start.
        java.lang.reflect.Field last = AppUpdateHelper.class.getDeclaredField("lastUpdateTimestamp");
        last.setAccessible(true);
        last.setLong(AppUpdateHelper.getInstance(), 0);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The update dialog showing, or null once the check has come back without one. */
    private Dialog updateDialog() throws Exception {
        // Waiting for the request first separates "not yet" from "none at all". The second await's
        // result is ignored, so a null return means no dialog appeared within the wait.
        assertTrue(AppHost.await(() -> host.server.calls().contains("POST rests/appversion/queryLatestVersion")));
        AppHost.await(() -> find() != null);
        return find();
    }

    /**
     * Scans every dialog recorded as shown and returns the first still showing that has the update
     * button. Dismissed dialogs are skipped.
     */
    private static Dialog find() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_update_sure) != null) return d;
        }
        return null;
    }

    /**
     * Returns null for a view that isn't visible, which is how the forced-update test sees that
     * cancel is absent.
     */
    private static String text(Dialog d, int id) {
        TextView v = d.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    @Test
    public void aNewerVersionIsOfferedAndCanBeSkipped() throws Exception {
        host.server.latestVersion = "3.2.0";
        Activity main = host.loggedIn(PHONE);
        Dialog d = updateDialog();
        assertNotNull("update offered", d);
        assertEquals("版本 3.2.0", text(d, R.id.tv_update_title));
        assertEquals("新版本 3.2.0", text(d, R.id.tv_update_content));
        assertEquals("更新", text(d, R.id.btn_update_sure));
        assertEquals("取消", text(d, R.id.btn_update_cancel));

        d.findViewById(R.id.btn_update_cancel).performClick();
        AppHost.idle();
        assertFalse(d.isShowing());
        // Drains all started intents: after cancel, neither a chooser nor a view intent may
        // appear.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse("nothing downloads: " + i, Intent.ACTION_CHOOSER.equals(i.getAction()) || Intent.ACTION_VIEW.equals(i.getAction()));
        }
    }

    @Test
    public void theSameVersionOffersNothing() throws Exception {
        // The test expects no dialog for 3.1.3, so it is treated as the installed version.
        host.server.latestVersion = "3.1.3";
        host.loggedIn(PHONE);
        assertNull(updateDialog());
    }

    @Test
    public void aForcedUpdateCannotBeSkippedAndItsButtonOpensTheDownload() throws Exception {
        host.server.latestVersion = "4.0.0";
        host.server.forceUpdate = true;
        // A browser on the device, for the download link.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.BrowserActivity");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        Activity main = host.loggedIn(PHONE);
        Dialog d = updateDialog();
        assertNotNull(d);
        assertNull("no cancel", text(d, R.id.btn_update_cancel));
        // Back must leave a forced dialog showing.
        d.onBackPressed();
        assertTrue(d.isShowing());

        d.findViewById(R.id.btn_update_sure).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real view intent. Its data is the server's download path for
        // 4.0.0.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(host.server.baseUrl() + "/download/app-4.0.0.apk", view.getDataString());
        assertTrue("a forced update stays", d.isShowing());
    }
}
