// Stand-in for Tencent X5/TBS (com.tencent.smtt.sdk.WebChromeClient, browser-engine SDK): an Android WebChromeClient
// that hands file-chooser requests from an X5-named WebView to the X5-typed onShowFileChooser.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /** Return true to answer filePathCallback yourself; the default shows no chooser. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView,
                                     final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (!(webView instanceof WebView)) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        ValueCallback<Uri[]> callback = filePathCallback == null ? null : filePathCallback::onReceiveValue;
        return onShowFileChooser((WebView) webView, callback, fileChooserParams);
    }
}
