/*
 * Exercises LoadingActivity as the launcher's entry. It shows an agreement dialog, asks for fine
 * location once the user agrees, and then finishes and starts MainNewActivity. open builds the
 * screen from a MAIN/LAUNCHER intent. answerPermission plays the system's part: it checks the
 * pending request, grants on the shadow application when asked to, and feeds the result back
 * through onRequestPermissionsResult. The tests cover agreeing and granting, declining the
 * agreement, and refusing location, where a settings dialog is answered and the main screen still
 * opens. They also cover location granted beforehand, where no agreement dialog appears and the
 * main screen starts at once.
 */
package cn.cylatix.move.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;

/** The other version's entry screen: the agreement, the location permission, then its main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** The entry screen started as the host starts an app's entry. */
    private LoadingActivity open() {
        // The action and category match the launcher's own start intent, so the screen is tested
        // as the app's entry rather than as an inner screen.
        Intent intent = new Intent(host.app, LoadingActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        AppHost.idle();
        return a;
    }

    /** Answers the location permission request the screen made: GRANT or refuse. */
    private static void answerPermission(Activity a, boolean grant) {
        // Robolectric records the last permission request the activity made; it is null if none
        // was made, which the assert turns into a failure.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertNotNull("the location permission is asked for", request);
        assertTrue(java.util.Arrays.toString(request.requestedPermissions),
                java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Granting on the application first means later permission checks agree with the result
        // delivered below. A refusal leaves the permission ungranted.
        if (grant) shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // One result per requested permission, all the same; for two requested permissions the
        // array would be two GRANTED or two DENIED values.
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Calls the callback directly, as the system would once the user answered.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppHost.idle();
    }

    @Test
    public void agreeingAndAllowingLocationOpensTheMainScreenWhichSendsALoggedOutUserToLogIn() throws Exception {
        LoadingActivity loading = open();
        Dialog agreement = AppHost.dialog();
        assertNotNull("the user agreement shows", agreement);
        assertTrue(AppHost.texts(agreement.getWindow().getDecorView()).toString().contains("《用户协议》"));
        agreement.findViewById(R.id.rightBtn).performClick();
        AppHost.idle();
        answerPermission(loading, true);

        // The entry screen finishes itself once it has started the main screen.
        assertTrue(loading.isFinishing());
        Activity main = AppHost.follow(loading);
        // With nobody logged in, the screen started here must be MainNewActivity, which then sends
        // the user to LoginActivity.
        assertTrue(String.valueOf(main), main instanceof MainNewActivity);
        assertNotNull("logged out, the main screen opens the login screen", AppHost.next(main, LoginActivity.class));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        LoadingActivity loading = open();
        // The left button declines the agreement.
        AppHost.dialog().findViewById(R.id.leftBtn).performClick();
        AppHost.idle();
        assertTrue(loading.isFinishing());
        // Declining neither starts another screen nor asks for any permission.
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertNull(shadowOf(loading).getLastRequestedPermission());
    }

    @Test
    public void refusingLocationOffersTheSettingsAndStillOpensTheMainScreen() throws Exception {
        LoadingActivity loading = open();
        AppHost.dialog().findViewById(R.id.rightBtn).performClick();
        AppHost.idle();
        answerPermission(loading, false);

        Dialog settings = AppHost.dialog();
        assertNotNull("the app asks to allow location in the settings", settings);
        assertTrue(AppHost.texts(settings.getWindow().getDecorView()).toString().contains("无法获取到您的定位"));
        // The left button of the settings dialog still lets the flow go on, as the finish and the
        // MainNewActivity start below show.
        settings.findViewById(R.id.leftBtn).performClick();
        AppHost.idle();
        assertTrue(loading.isFinishing());
        assertEquals(MainNewActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withLocationAlreadyAllowedTheMainScreenOpensAtOnce() throws Exception {
        // With the permission already granted before the screen opens, no agreement dialog appears
        // and the screen goes straight on.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoadingActivity loading = open();
        assertNull("no agreement to answer", AppHost.dialog());
        assertTrue(loading.isFinishing());
        assertEquals(MainNewActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
