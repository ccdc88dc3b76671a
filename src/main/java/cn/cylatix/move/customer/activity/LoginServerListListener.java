package cn.cylatix.move.customer.activity;

import android.content.Intent;

import cn.cylatix.move.customer.dialog.OnServerListDialogListener;
import cn.cylatix.move.customer.view.App;

class LoginServerListListener extends OnServerListDialogListener {

    private final LoginActivity activity;

    public LoginServerListListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerUrlUpdate(int environmentType, String url) {
        ((App) activity.getApplication()).setAppType(environmentType);
        // The new environment type is stored first. After 100 ms the launch activity is started
        // with CLEAR_TOP and the process is ended.
        activity.mHandler.postDelayed(() -> {
            Intent mStartActivity = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getApplication().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mStartActivity);
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 100);
    }
}
