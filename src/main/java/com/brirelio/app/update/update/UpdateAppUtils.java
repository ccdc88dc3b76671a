/*
 * Shows an app-update dialog, downloads the package from the given URL and passes it to the system
 * installer. The host calls init with the current Activity, sets the URL, texts, configs and
 * listeners through the chained setters (or their short aliases), then calls update. The sure
 * button starts the download on the application context. OkHttp reads the body on a background
 * thread, and every progress, finish or error step is posted to the main thread. That step clears
 * the shared downloading flag, clears the notification and reports to the host's listeners. The
 * single instance keeps its settings between calls, so a later update reuses whatever was set
 * before.
 */
package com.brirelio.app.update.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.brirelio.app.update.R;
import com.brirelio.app.update.config.UiConfig;
import com.brirelio.app.update.config.UpdateConfig;
import com.brirelio.app.update.listener.Md5CheckResultListener;
import com.brirelio.app.update.listener.OnInitUiListener;
import com.brirelio.app.update.listener.UpdateDownloadListener;
import com.brirelio.app.update.util.SignatureUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import appcontext.AppContextHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App updater: shows the update dialog for the package at apkUrl (the URL the server gives),
 * downloads it into the app's download folder and hands it to the system installer through an
 * install intent. The file is shared through the FileProvider "&lt;packageName&gt;.fileprovider",
 * which the host's manifest declares.
 * <p>
 * One shared instance: init(activity) before each update, then set the fields and call update().
 */
public class UpdateAppUtils {

    private static final String TAG = "UpdateAppUtils";
    private static final String NOTIFY_CHANNEL_ID = "app_update";
    /**
     * notifyProgress and cancelNotification both use this id, so each progress update replaces the
     * one notification and the cancel call removes it.
     */
    private static final int NOTIFY_ID = 0x5550;

    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    /**
     * Bound to the main looper so the work done in OkHttp's background callbacks reaches views,
     * toasts and listeners on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Weak, so the singleton does not keep a finished Activity alive; update() quietly does
     * nothing once it has been collected.
     */
    private WeakReference<Context> contextRef;
    private String apkUrl;
    private String updateTitle = "发现新版本";
    private String updateContent = "";
    private UpdateConfig updateConfig = new UpdateConfig();
    private UiConfig uiConfig = new UiConfig();
    private OnInitUiListener<?, ?> onInitUiListener;
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener updateDownloadListener;

    /**
     * The last dialog built; kept so update() can tell whether one is already showing and so the
     * cancel and sure buttons can dismiss it.
     */
    private Dialog dialog;
    /** The screen the dialog is shown on. */
    private Context dialogOwner;
    /**
     * Set when a download starts and cleared by onDownloadFinished or onDownloadError. It is read
     * and written only on the main thread: in the click handler and in the posted callbacks.
     */
    private boolean downloading = false;

    private UpdateAppUtils() {
    }

    /**
     * @param context the Activity the dialog is shown on
     */
    public static void init(Context context) {
        // Each call replaces the remembered context, so it must be called again on every new
        // screen that should host the dialog.
        AppContextHolder.init(context);
        INSTANCE.contextRef = new WeakReference<>(context);
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils setUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils setTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    // ===== The same calls under the short names the host app uses =====

    public static void i(Context context) {
        // Same as init; the single-letter methods below forward to or match the named setters,
        // returning this for chaining.
        init(context);
    }

    public static UpdateAppUtils c() {
        return getInstance();
    }

    public UpdateAppUtils a(String apkUrl) {
        return setUrl(apkUrl);
    }

    public UpdateAppUtils p(String updateTitle) {
        return setTitle(updateTitle);
    }

    public UpdateAppUtils o(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils m(UiConfig uiConfig) {
        // A null argument keeps the previous config rather than clearing it, so the dialog always
        // has a non-null UiConfig.
        if (uiConfig != null) this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils n(UpdateConfig updateConfig) {
        // As with m, null is ignored and the earlier UpdateConfig stays in force.
        if (updateConfig != null) this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils k(OnInitUiListener<?, ?> onInitUiListener) {
        this.onInitUiListener = onInitUiListener;
        return this;
    }

    public UpdateAppUtils j(Md5CheckResultListener md5CheckResultListener) {
        this.md5CheckResultListener = md5CheckResultListener;
        return this;
    }

    public UpdateAppUtils l(UpdateDownloadListener updateDownloadListener) {
        this.updateDownloadListener = updateDownloadListener;
        return this;
    }

    // ===== Dialog =====

    /**
     * Shows the update dialog. Does nothing without a URL, without a usable Activity, or while the
     * dialog is already up on this screen or a download is running.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void update() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || TextUtils.isEmpty(apkUrl)) {
            Log.e(TAG, "update: no context or no apkUrl");
            return;
        }
        // A finishing or destroyed Activity cannot host a Dialog, so nothing is shown.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        // A dialog already showing for this same context, or a running download, makes the call a
        // no-op, so repeated update() calls do not stack dialogs.
        if ((dialog != null && dialog.isShowing() && dialogOwner == context) || downloading) {
            return;
        }
        // A dialog still up on an earlier screen (one that has gone) gives way to this one.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                Log.e(TAG, "update: the earlier dialog is gone", e);
            }
        }
        final boolean force = updateConfig.isForce();
        // CUSTOM with customLayoutId 0 falls back to the built simple view, so a custom type
        // without a layout still gets a dialog.
        View view = UiConfig.CUSTOM.equals(uiConfig.getUiType()) && uiConfig.getCustomLayoutId() != 0
                ? LayoutInflater.from(context).inflate(uiConfig.getCustomLayoutId(), null)
                : buildSimpleView(context);

        TextView titleView = view.findViewById(R.id.tv_update_title);
        if (titleView != null) titleView.setText(updateTitle);
        TextView contentView = view.findViewById(R.id.tv_update_content);
        if (contentView != null) contentView.setText(updateContent);
        View cancelBtn = view.findViewById(R.id.btn_update_cancel);
        if (cancelBtn != null) {
            // Only TextView subclasses (Button included) get the text; a custom layout may use
            // another view type for the button and keep its own look.
            if (cancelBtn instanceof TextView) ((TextView) cancelBtn).setText(uiConfig.getCancelBtnText());
            // 强制更新不能取消
            cancelBtn.setVisibility(force ? View.GONE : View.VISIBLE);
            cancelBtn.setOnClickListener(v -> dismissDialog());
        }
        View sureBtn = view.findViewById(R.id.btn_update_sure);
        if (sureBtn != null) {
            if (sureBtn instanceof TextView) ((TextView) sureBtn).setText(uiConfig.getUpdateBtnText());
            sureBtn.setOnClickListener(v -> {
                // A forced update keeps its dialog open so the button can show the download
                // progress; otherwise the dialog closes before the download starts.
                if (!force) dismissDialog();
                // The application context outlives the Activity, so the download, notification and
                // install still work after the screen closes.
                startDownload(v.getContext().getApplicationContext(), sureBtn);
            });
        }

        dialog = new Dialog(context);
        dialogOwner = context;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Back-key dismissal only for optional updates; touches outside never dismiss, whatever
        // force is.
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        if (onInitUiListener != null) {
            // Hands over the very config objects the host gave (see OnInitUiListener).
            ((OnInitUiListener) onInitUiListener).onInitUpdateUi(view, updateConfig, uiConfig);
        }
        // onInitUpdateUi runs before show, so the host's view changes are in place when the dialog
        // first appears.
        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * SIMPLE dialog: title, content and the two buttons, carrying the same ids as a custom layout.
     */
    private View buildSimpleView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels; at density 2.0 this is 40 px of padding, and the content gets 20 px
        // above and 40 px below.
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setId(R.id.tv_update_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        TextView content = new TextView(context);
        content.setId(R.id.tv_update_content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setPadding(0, padding / 2, 0, padding);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setId(R.id.btn_update_cancel);
        // 0 means no color was configured, so the button keeps its theme text color.
        if (uiConfig.getCancelBtnTextColor() != 0) cancel.setTextColor(uiConfig.getCancelBtnTextColor());
        buttons.addView(cancel);
        Button sure = new Button(context);
        sure.setId(R.id.btn_update_sure);
        // A custom background gets white text, which assumes a dark fill color.
        if (uiConfig.getUpdateBtnBgColor() != 0) {
            sure.setBackgroundColor(uiConfig.getUpdateBtnBgColor());
            sure.setTextColor(Color.WHITE);
        }
        buttons.addView(sure);
        root.addView(buttons);
        return root;
    }

    // ===== Download and install =====

    /**
     * @param progressView the update button: a forced update keeps its dialog and shows the
     *                     progress on it
     */
    private void startDownload(Context appContext, View progressView) {
        if (downloading) {
            return;
        }
        downloading = true;
        // The fields are copied into finals so that setters called on the shared instance during
        // the download do not change this download's callbacks.
        final String url = apkUrl;
        final UpdateConfig config = updateConfig;
        final UiConfig ui = uiConfig;
        final UpdateDownloadListener listener = updateDownloadListener;
        final Md5CheckResultListener checkListener = md5CheckResultListener;
        // Progress text is shown only when the dialog stays open (forced) and the button can hold
        // text; otherwise it is null and skipped.
        final TextView progressText = config.isForce() && progressView instanceof TextView ? (TextView) progressView : null;

        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // cache is used instead.
        if (dir == null) dir = new File(appContext.getCacheDir(), "update");
        final File apkFile = new File(dir, apkFileName(appContext, url));

        if (config.isShowDownloadingToast()) {
            Toast.makeText(appContext, "正在下载新版本…", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) listener.onStart();
        // Posts the notification at 0% before any bytes arrive.
        notifyProgress(appContext, config, 0);

        Request request;
        try {
            // OkHttp rejects a malformed or non-http URL here with IllegalArgumentException;
            // onDownloadError then resets the downloading flag that was just set.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            onDownloadError(appContext, ui, listener, progressText, e);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this on its own thread, so the error handling is posted to the main
                // thread.
                mainHandler.post(() -> onDownloadError(appContext, ui, listener, progressText, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path. Any failure inside, HTTP status included,
                // lands in the catch below and becomes an error on the main thread.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    File parent = apkFile.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    // contentLength is -1 when the server sends no length; total > 0 then fails
                    // and no progress is reported, as the listener's contract says.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Integer percent, e.g. 1,000,000 of 2,000,000 bytes gives 50.
                                // Posting only on change limits the posts to about 101 per
                                // download.
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    mainHandler.post(() -> {
                                        if (listener != null) listener.onDownload(progress);
                                        if (progressText != null) progressText.setText("下载中 " + progress + "%");
                                        notifyProgress(appContext, config, progress);
                                    });
                                }
                            }
                        }
                    }
                    // The signature is checked here, off the main thread, and is skipped (treated
                    // as a pass) when checking is off.
                    boolean signatureOk = !config.isNeedCheckMd5() || checkSignature(apkFile);
                    mainHandler.post(() -> onDownloadFinished(appContext, config, ui, listener, checkListener, progressText, apkFile, signatureOk));
                } catch (Exception e) {
                    mainHandler.post(() -> onDownloadError(appContext, ui, listener, progressText, e));
                }
            }
        });
    }

    private void onDownloadFinished(Context appContext, UpdateConfig config, UiConfig ui, UpdateDownloadListener listener,
                                    Md5CheckResultListener checkListener, TextView progressText, File apkFile, boolean signatureOk) {
        // The flag is cleared first so a later update() can run even if a listener or the install
        // throws.
        downloading = false;
        cancelNotification(appContext);
        if (progressText != null) progressText.setText(ui.getUpdateBtnText());
        if (listener != null) listener.onFinish();
        // The check listener hears only about checks that were asked for. A failed check stops
        // before install, leaving the file on disk.
        if (config.isNeedCheckMd5() && checkListener != null) checkListener.onResult(signatureOk);
        if (!signatureOk) {
            return;
        }
        try {
            // Starting the installer can fail, for example when FileProvider has no path
            // configured for this file; the error goes to the download listener instead of
            // crashing.
            install(appContext, apkFile);
        } catch (Exception e) {
            if (listener != null) listener.onError(e);
        }
    }

    private void onDownloadError(Context appContext, UiConfig ui, UpdateDownloadListener listener, TextView progressText, Throwable e) {
        Log.e(TAG, "download failed: " + e);
        downloading = false;
        cancelNotification(appContext);
        if (progressText != null) progressText.setText(ui.getUpdateBtnText());
        // A null or empty fail text suppresses the toast.
        if (!TextUtils.isEmpty(ui.getDownloadFailText())) {
            Toast.makeText(appContext, ui.getDownloadFailText(), Toast.LENGTH_SHORT).show();
        }
        if (listener != null) listener.onError(e);
    }

    /**
     * The package must carry the installed app's signature (both empty counts as a mismatch).
     */
    private static boolean checkSignature(File apkFile) {
        String apkHash = SignatureUtils.INSTANCE.getApkSignatureHash(apkFile);
        // An empty package hash fails the check on its own, so two empty hashes never count as a
        // match.
        return !apkHash.isEmpty() && apkHash.equals(SignatureUtils.INSTANCE.getAppSignatureHash());
    }

    /**
     * 安装: the system installer takes over from here.
     */
    private static void install(Context appContext, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Required because the intent is started from the application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * The last path segment when it names an .apk, else the app's package name.
     */
    private static String apkFileName(Context appContext, String url) {
        // For example, ".../files/app-v2.apk?x=1" gives "app-v2.apk", while ".../download?id=3"
        // gives "download" and falls back to "<packageName>.apk". Taking the File name drops any
        // path part.
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) name = new File(name).getName();
        if (name == null || !name.endsWith(".apk")) {
            name = appContext.getPackageName() + ".apk";
        }
        return name;
    }

    private static void notifyProgress(Context appContext, UpdateConfig config, int progress) {
        if (!config.isShowNotification()) {
            return;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before notifying; creating an existing channel
            // again leaves it as it was.
            manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce stops each progress update from alerting again, and setOngoing keeps
        // the user from swiping it away mid-download.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, NOTIFY_CHANNEL_ID)
                .setSmallIcon(config.getNotifyImgRes() != 0 ? config.getNotifyImgRes() : android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        manager.notify(NOTIFY_ID, builder.build());
    }

    private static void cancelNotification(Context appContext) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The notification is ongoing, so it stays until this cancel runs on finish or error.
            manager.cancel(NOTIFY_ID);
        }
    }
}
