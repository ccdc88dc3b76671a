/*
 * Exposes methods to WebView JavaScript through @JavascriptInterface. It returns the stored token,
 * forwards share requests, and relays page-close and merchant-registration events through
 * BroadcastHelper. saveImage chooses between saving at once and posting a SaveImageEvent on the
 * default EventBus, based on Android version and storage permission. WebView calls such methods on
 * its own background thread, not the main thread.
 */
package cn.cylatix.move.customer.service;

import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.JavascriptInterface;

import cn.cylatix.move.customer.application.IApplication;
import cn.cylatix.move.customer.bean.event.SaveImageEvent;
import cn.cylatix.move.customer.broadcast.BroadcastHelper;
import cn.cylatix.move.customer.utils.BitmapSaveUtils;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.utils.WxShareUtils;

import org.greenrobot.eventbus.EventBus;

import u3.SpHelper;

public class JsInterface {

    @JavascriptInterface
    public String getNativeToken() {
        // SpHelper is read twice, once for the log and once for the return; with no stored token
        // the page gets the default "".
        MLog.d("H5调用token", "-------" + (String) SpHelper.get("token", ""));
        return (String) SpHelper.get("token", "");
    }

    /**************************************************************
     * 功能描述：微信分享
     **************************************************************/
    @JavascriptInterface
    public void shareToWx(String imgUrl, String shareUrl, String shareDesc, boolean toWxCircle) {
        // Arguments are reordered for WxShareUtils: the description comes first, then the image
        // URL, share URL and circle flag.
        WxShareUtils.shareToWx(shareDesc, imgUrl, shareUrl, toWxCircle);
    }

    @JavascriptInterface
    public void closeWeb() {
        ILog.Companion.e("http_message====================关闭H5 Web页面::: ");

        BroadcastHelper.Companion.onWebPageClose();
    }

    @JavascriptInterface
    public void onSuccessToBeMerchant(String message) {
        ILog.Companion.e("http_message====================成功注册为商户::: " + message);

        // The message sent by the page is shown as a toast before the registration event is passed
        // on.
        ToastHelper.Companion.showToastCustom(IApplication.Companion.getContext(), message);

        BroadcastHelper.Companion.onSuccessToBeMerchant();
    }

    /**************************************************************
     * 功能描述：保存图片
     **************************************************************/
    @JavascriptInterface
    public void saveImage(String path) {
        // From Android 10 (API 29, Q) the image is saved without checking WRITE_EXTERNAL_STORAGE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            BitmapSaveUtils.INSTANCE.saveImage(path);

        } else {
            // Below Q, the storage permission is checked through PackageManager for this app's own
            // package name.
            if (IApplication.Companion.getContext().getPackageManager()
                    .checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", IApplication.Companion.getContext().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                BitmapSaveUtils.INSTANCE.saveImage(path);

            } else {
                // Without the permission nothing is saved here; the path travels in a
                // SaveImageEvent for whichever EventBus subscriber handles it.
                EventBus.getDefault().post(new SaveImageEvent(path));
            }
        }
    }
}
