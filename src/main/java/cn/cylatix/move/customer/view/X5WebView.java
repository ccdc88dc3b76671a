package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

import cn.cylatix.move.customer.service.JsInterface;

/**
 * WebView for the app's web pages. Links open inside the view, so canGoBack/goBack step through the page history, and
 * JavaScript and DOM storage are on for the pages' scripts, which reach the app's JsInterface under its own name.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JsInterface(), "JsInterface");
    }
}
