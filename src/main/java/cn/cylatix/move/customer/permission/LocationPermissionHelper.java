/*
 * Checks and requests the fine-location permission for an activity and reports the outcome to a
 * listener. checkPermission stores the listener, then either reports granted at once or starts a
 * request through f_2. A refusal the user can still answer again leads straight to onDenied. A
 * permanent refusal shows a dialog that can open the app's settings page with request code 888.
 * The host activity has to forward onActivityResult here so the request runs again when it
 * returns.
 */
package cn.cylatix.move.customer.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cn.cylatix.move.customer.bean.OnAppPermissionRequestResultListener;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.PrefHelper;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import o1.d;
import o1.f_2;

public class LocationPermissionHelper {

    private RxAppCompatActivity activity;
    /**
     * Set only by checkPermission and used by every later callback, so checkPermission has to be
     * called before any request path runs.
     */
    private OnAppPermissionRequestResultListener onAppPermissionRequestResultListener = null;

    public LocationPermissionHelper(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermissionF() {
        if (activity == null) return;

        final String[] s_location = {Manifest.permission.ACCESS_FINE_LOCATION};

        f_2 rxPermissions = new f_2(activity);

        // For each result, b true means granted. Otherwise c true marks the case where the user
        // can still be asked, passed on as denied=false, and c false marks the permanent refusal,
        // passed on as denied=true.
        Observable.just(f_2.b).compose(new d(rxPermissions, s_location)).
                subscribe(permission -> {
                    if (permission.b) {
                        onAppPermissionRequestResultListener.onGranted();
                    } else if (permission.c) {
                        ILog.Companion.e("=========================至少一个权限未授予且未勾选不再提示=========");
                        onPermissionDenied(false);
                    } else {
                        ILog.Companion.e("=========================拒绝了权限，并且选择了，拒绝后不再提示=========");
                        onPermissionDenied(true);
                    }
                });
    }

    private void goToServerSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // 888 must match the check in onActivityResult, or returning from settings won't re-run
        // the request.
        activity.startActivityForResult(intent, 888);
    }

    private static boolean lacksPermission(Context context, String permission) {
        // True only for PERMISSION_DENIED, so any other result counts as having the permission.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void onPermissionDenied(boolean denied) {
        // Stores 1 on every denial, whichever branch follows.
        PrefHelper.Companion.setPermissionRequestCount(1);
        /*
         * 权限定位失败的提示
         */
        if (lacksPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // After a permanent refusal the system prompt won't show again. Cancel therefore
            // reports onDenied, and confirm opens the settings page, whose return goes through
            // onActivityResult.
            if (denied) {
                /*
                 * 询问是否需要进行权限授予
                 */
                DialogHelper.Companion.showCommonTitlePatternDialog(activity, "无法获取到您的定位",
                        "裹小递将根据您的位置信息提供服务，请允许裹小递使用您的定位。", "取消", "确定", new OnCommonDialogListener() {
                    @Override
                    public void onLeftBtnClick() {
                        onAppPermissionRequestResultListener.onDenied();
                    }

                    @Override
                    public void onRightBtnClick() {
                        goToServerSetting(activity);
                    }
                });
            } else {
                onAppPermissionRequestResultListener.onDenied();
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkPermission(OnAppPermissionRequestResultListener listener) {
        this.onAppPermissionRequestResultListener = listener;

        // An existing grant skips the request and reports success synchronously, before this
        // method returns.
        if (hasAllAppPermissions(activity)) {
            listener.onGranted();
        } else {
            checkPermissionF();
        }
    }

    public boolean hasAllAppPermissions(Context context) {
        return !lacksPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean hasAllAppPermissions() {
        return hasAllAppPermissions(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result code and data are ignored. Any return from settings re-runs the request, and
        // its outcome reaches the same stored listener.
        if (requestCode == 888) {
            checkPermissionF();
        }
    }
}
