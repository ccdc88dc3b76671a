/*
 * Requests the write-external-storage permission as soon as this screen is created, and only logs
 * whether it was granted. The launcher is registered in the constructor, because the Activity
 * Result API needs registration before the activity reaches its created state. onCreate then
 * launches it.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import cn.cylatix.move.customer.utils.ILog;

@RequiresApi(23)
public final class AppPermissionActivity extends AppCompatActivity {

    private ActivityResultLauncher<String> permissionLauncher;

    public AppPermissionActivity() {
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), AppPermissionActivity::onPermissionResult);
        this.permissionLauncher = registerForActivityResult;
    }

    /**
     * Receives true or false from the RequestPermission contract; nothing beyond this log line
     * reacts to the answer.
     */
    private static void onPermissionResult(Boolean isGranted) {
        ILog.Companion.e("http_message============权限============:: " + isGranted);
    }

    public final ActivityResultLauncher<String> getPermissionLauncher() {
        return this.permissionLauncher;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public final void setPermissionLauncher(ActivityResultLauncher<String> activityResultLauncher) {
        this.permissionLauncher = activityResultLauncher;
    }
}
