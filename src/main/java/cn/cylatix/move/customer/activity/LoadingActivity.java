/*
 * Acts as the launch screen: it finishes at once unless it is the root of its task, and otherwise
 * decides whether to ask the user before requesting permissions. If every app permission is
 * already held, it goes straight to MainNewActivity. If not, it shows the user-agreement dialog,
 * whose left button closes the screen and whose right button starts the permission request. The
 * permission helper must be created in onCreate before giveUserSomeTipFirst runs, and activity
 * results are forwarded to it.
 */
package cn.cylatix.move.customer.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.OnAppPermissionRequestResultListener;
import cn.cylatix.move.customer.databinding.ActivityLoadingBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.permission.LocationPermissionHelper;

public class LoadingActivity extends ProductBaseActivity<ActivityLoadingBinding> {

    /**
     * Created in onCreate only after the task-root check passes, so it stays null on the
     * early-finish path.
     */
    private LocationPermissionHelper permissionHelper = null;

    private void giveUserSomeTipFirst() {
        if(permissionHelper.hasAllAppPermissions(this)){
            onAppPermissionGranted();
        } else {
            DialogHelper.Companion.showUserAgreementNotifyDialog(LoadingActivity.this,
                    new OnCommonDialogListener() {
                        @Override
                        public void onLeftBtnClick() {
                            finish();
                        }

                        @Override
                        public void onRightBtnClick() {
                            initPhoneInfo();
                        }
                    });
        }
    }

    private void initPhoneInfo() {
        permissionHelper.checkPermission(new OnAppPermissionRequestResultListener() {
            @Override
            public void onDenied() {
                onAppPermissionGranted();
            }

            @Override
            public void onGranted() {
                onAppPermissionGranted();
            }
        });
    }

    private void onAppPermissionGranted() {
        goTo(MainNewActivity.class);
        // Finishing here removes the loading screen from the back stack, so pressing back on the
        // main screen does not return to it.
        finish();
    }

    @Override
    public boolean useDefScreenAdapter() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        permissionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //判断当前Activity是否是应用程序的Root Activity
        if (!isTaskRoot()) {
            // isTaskRoot is false when other activities sit below this one in its task; finishing
            // then leaves the user on those screens instead of running the startup flow again.
            finish();
            return;
        }
        permissionHelper = new LocationPermissionHelper(this);
        giveUserSomeTipFirst();
    }

}
