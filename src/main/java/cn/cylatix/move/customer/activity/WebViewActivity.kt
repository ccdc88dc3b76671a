/*
 * Opens the URL from the "url" intent extra in a WebView, with its title taken from the "title"
 * extra. JavaScript, DOM storage, zoom and geolocation are turned on, and default clients keep
 * page loads inside the view. Back first steps through the page history, and onDestroy detaches
 * the view before destroying it.
 */
package cn.cylatix.move.customer.activity

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.utils.ILog
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * 通用网页类
 */
class WebViewActivity : BaseKotlinActivity() {
    override fun getLayoutResID() = R.layout.activity_web_view
    override fun initTitle() {
        val title = intent.getStringExtra("title")
        commonTitleView.setTitle(title)
        ILog.e("http_message======================WebViewActivity" +
                "==========网页类=================")
    }

    override fun initViews() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true// 设置使用够执行JS脚本
        webSettings.javaScriptCanOpenWindowsAutomatically = true// 允许JS自动打开窗口
        // Lets the WebView load file URLs as well as web pages.
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.builtInZoomControls = true

        //html 适配手机屏幕
        webSettings.useWideViewPort = true
        // Links that target a new window load in this WebView.
        webSettings.setSupportMultipleWindows(false)
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // A plain WebViewClient makes clicked links load in this view instead of an outside
        // browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()

        val url = intent.getStringExtra("url")
        ILog.e("http_message======================WebViewActivity" +
                "==========网页类=================:: $url")
        // A missing url extra loads an empty string instead of throwing.
        webView.loadUrl(url ?: "")
    }

    /**
     * 处理返回按键动作
     */
    override fun onBackPressed() {
        // Back steps through page history and closes the activity only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        // Destroyed after it is detached from its parent, and before super.onDestroy.
        webView.destroy()
        super.onDestroy()
    }

}
