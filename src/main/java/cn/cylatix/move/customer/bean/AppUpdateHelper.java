/*
 * Checks a server for a newer app version and, when there is one, shows an update dialog through
 * UpdateAppUtils. startUpdate allows one call per five minutes, stores the Activity and requests
 * the latest version. The success callback hands the response to onGetDataSuccess, which copies
 * the download URL, description and summary into fields. It calls update only when the server
 * version compares higher than the installed one. update builds the configs and callbacks, which
 * all read the stored Activity and apkUrl, so startUpdate must run first.
 */
package cn.cylatix.move.customer.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.CustomToast;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.Util;

import com.brirelio.app.update.update.UpdateAppUtils;

import q3.c_2;
import q3.d;

import r3.a_2;
import r3.b_2;

public class AppUpdateHelper {

    /**
     * Seconds since the epoch of the last accepted startUpdate call; starting at 0 lets the first
     * call through.
     */
    private long lastUpdateTimestamp = 0;

    /**
     * Created when the class loads; getInstance always returns this one object, so every caller
     * shares the fields below.
     */
    private static AppUpdateHelper appUpdateHelper = new AppUpdateHelper();
    /**
     * Set on each accepted startUpdate call and read by all later callbacks for resources, toasts
     * and starting activities.
     */
    private Activity context;
    private String apkUrl = null;
    private String updateContent = null;
    /**
     * Overwritten only when the response has a non-empty summary, so it can keep the title from an
     * earlier check or stay null.
     */
    private String updateTitle = null;

    private AppUpdateHelper() {

    }

    public static AppUpdateHelper getInstance() {
        return appUpdateHelper;
    }

    /**
     * Runs with the response of the version query, which startUpdate requests.
     */
    private void onGetDataSuccess(QueryLatestVersionRequestBean queryLatestVersionRequestBean) {

        apkUrl = queryLatestVersionRequestBean.getDownloadUrl();
        updateContent = queryLatestVersionRequestBean.getDescription();
        if (!TextUtils.isEmpty(queryLatestVersionRequestBean.getSummary())) {
            updateTitle = queryLatestVersionRequestBean.getSummary();
        }
        // Without both a download URL and a description no dialog is shown, but the fields still
        // keep the new values.
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(updateContent)) {
            return;
        }
        // Turns each backslash followed by n in the text into a real line break, so Fixes\nSpeed
        // with a literal backslash shows on two lines.
        if (updateContent.contains("\\n")) {
            updateContent = updateContent.replace("\\n", "\n");
        }
        // Only a positive result of Util.compareVersion, comparing the server version with the
        // installed version name, starts an update. Any exception there is printed, and no update
        // runs.
        try {
            if (Util.compareVersion(queryLatestVersionRequestBean.getVersion(), Util.getVersionName(context)) > 0)
                update(queryLatestVersionRequestBean.getForceUpdate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String message) {
        CustomToast.Instance().showToastCustom(context, message, R.layout.toast_custom, R.id.tv_msg);
    }

    /**
     * Repeats the empty-field check, then builds updateConfig and customDialogConfig and starts
     * the UpdateAppUtils chain.
     */
    private void update(int forceType) {
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(updateContent)) {
            return;
        }
        UpdateAppUtils.i(context);
        b_2 updateConfig = new b_2();
        updateConfig.p(false);

        updateConfig.q(R.mipmap.icon_index_logo);
        updateConfig.s(false);
        updateConfig.r(false);
        // Only forceType 1 maps to true; 0, 2 or any other value gives false.
        updateConfig.o(forceType == 1 ? true : false);
        a_2 dialogConfig = new a_2();
        dialogConfig.y("SIMPLE");
        dialogConfig.A(context.getResources().getColor(R.color.btn_bg));
        dialogConfig.v(context.getResources().getColor(R.color.gray_text));
        dialogConfig.x("下载出错，跳转浏览器下载");

        a_2 customDialogConfig = new a_2();
        customDialogConfig.y("CUSTOM");
        customDialogConfig.w(R.layout.view_update_dialog_plentiful);
        customDialogConfig.u("取消");
        customDialogConfig.z("更新");

        // The chain passes apkUrl, updateTitle, updateContent, customDialogConfig and
        // updateConfig, then registers a UI-init callback, a result callback and a download
        // listener before update() starts it.
        UpdateAppUtils.c()
                .a(apkUrl)
                .p(updateTitle)
                .o(updateContent)
                .m(customDialogConfig)
                .n(updateConfig)
                .k(new c_2() {
                    @Override
                    public void onInitUpdateUi(@Nullable View view, @NonNull b_2 config, @NonNull a_2 uiConfig) {
                        // Looks up the confirm button in the custom layout
                        // view_update_dialog_plentiful that customDialogConfig names.
                        View btnUpdateSure = view.findViewById(R.id.btn_update_sure);

                        // A click builds an ACTION_VIEW intent for apkUrl and shows a chooser of
                        // apps that can open it.
                        btnUpdateSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent webIntent = new Intent();
                                webIntent.setAction("android.intent.action.VIEW");
                                Uri url = Uri.parse(apkUrl);
                                webIntent.setData(url);
                                // The chooser starts only when some installed activity can handle
                                // the URL; otherwise the tap does nothing.
                                if (webIntent.resolveActivity(context.getPackageManager()) != null) {
                                    // 检测到可以处理要启动的intent的应用，所以启动它
                                    webIntent.resolveActivity(context.getPackageManager());
                                    context.startActivity(Intent.createChooser(webIntent, "请选择浏览器"));
                                }
                            }
                        });
                    }
                })
                .j(new q3.a_2() {
                    @Override
                    public void onResult(boolean result) {
                        // A false result shows a toast and then opens apkUrl through
                        // Util.openBrowser.
                        if (!result) {
                            showToast("应用签名校验失败");
                            Util.openBrowser(context, apkUrl);
                        }
                    }
                })
                .l(new d() {

                    @Override
                    public void onError(Throwable throwable) {
                        // A download error also falls back to opening apkUrl in the browser;
                        // progress, start and finish events do nothing.
                        Util.openBrowser(context, apkUrl);
                    }

                    @Override
                    public void onDownload(int progress) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .update();
    }

    /**
     * Can be called often: any call within five minutes of the last accepted one returns at once.
     */
    public void startUpdate(Activity context) {
        // 5分钟调用一次
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // Times are in seconds. A call at 1000 s is accepted; one at 1200 s is dropped because 200
        // < 300; one at 1300 s passes because 300 is not < 300. The timestamp is stored before the
        // request, so a failed request still blocks new checks for five minutes.
        if (currentTimestamp - lastUpdateTimestamp < 5 * 60) {
            return;
        }
        lastUpdateTimestamp = currentTimestamp;

        // Stored before the request so the callbacks use this Activity; a later accepted call
        // replaces it.
        this.context = context;

        ILog.Companion.e("http_message=======================================去更新===============");
        // The response arrives through ResultCallback.onSuccess, and only that path is handled
        // here.
        AppNetHelper.Companion.getInstance().appUpdate(this.context, new ResultCallback<QueryLatestVersionRequestBean>() {
            @Override
            public void onSuccess(@Nullable QueryLatestVersionRequestBean bean) {
                AppUpdateHelper.this.onGetDataSuccess(bean);
            }
        });
    }
}
