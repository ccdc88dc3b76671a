/*
 * Hosts a Tencent X5 WebView that loads the URL passed in the launching intent, and shows or hides
 * its title bar based on the intent extras. When the page asks for a file, the request goes to
 * ImgHelper's image dialog. The chosen image's file URI, or null on cancel, is then returned
 * through the pending callback held in uploadMessage. A broadcast receiver finishes the screen
 * from either of its callbacks, and an EventBus subscriber saves images once storage permission is
 * granted. onDestroy undoes both registrations, then detaches and destroys the WebView.
 */
package cn.cylatix.move.customer.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.bean.event.SaveImageEvent
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.order.camera.ImgHelper
import cn.cylatix.move.customer.order.camera.OnNewImageSelectListener
import cn.cylatix.move.customer.utils.BitmapSaveUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import java.io.File
import kotlinx.android.synthetic.main.activity_xweb_view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class X5WebViewActivity : BaseKotlinActivity() {
    /**
     * Pending file-chooser callback from the page; it is set back to null after every delivery so
     * each callback is answered at most once.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    private val FILE_CHOOSER_RESULT_CODE = 1
    private val REQUEST_PERMISSION = 1001

    /**
     * Read from the "from" extra, defaulting to 0; a value of 1 makes onBackPressed ignore the
     * back key entirely.
     */
    private var from = 0

    override fun getLayoutResID(): Int {
        return R.layout.activity_xweb_view
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from", 0)
    }

    private val appBroadcastReceiver = AppBroadcastReceiver()

    override fun initViews() {
        val title = intent.getStringExtra("title")
        val hideTitle = intent.getBooleanExtra("hideTitle", false)
        val url = intent.getStringExtra("url")
        // Title setup is skipped unless both title and url are non-empty, which leaves the
        // layout's own visibility for both bars.
        if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
            commonTitleView.setTitle(title)
            commonTitleView.findViewById<TextView>(R.id.titleTextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // 隐藏标题栏
            if (title.equals("商户注册", true) || hideTitle) {
                commonTitleView.visibility = View.GONE
                statusBarView.visibility = View.VISIBLE
            } else {
                commonTitleView.visibility = View.VISIBLE
                statusBarView.visibility = View.GONE
            }
        }
        // The load is posted 20 ms later on the main looper, so it runs after initViews returns
        // rather than inline.
        Handler(Looper.getMainLooper()).postDelayed({
            webView.loadUrl(url)
        }, 20)
        // 接受广播
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onSuccessToBeMerchant() {
                finish()
            }

            override fun onWebPageClose() {
                finish()
            }
        })
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // A callback still pending from an earlier chooser is answered with null first, so
                // the page is not left waiting on it.
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                uploadMessage = filePathCallback
                ImgHelper.showImageDialog(this@X5WebViewActivity, false, object : OnNewImageSelectListener() {
                    override fun onResult(bitmap: Bitmap?, imgPath: String) {
                        super.onResult(bitmap, imgPath)
                        val file = File(imgPath)
                        val result = Uri.fromFile(file)
                        uploadMessage?.onReceiveValue(arrayOf(result))
                        uploadMessage = null
                    }

                    override fun onCancel() {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                    }
                })
                // Returning true tells the WebView this client owns the chooser and will call
                // filePathCallback itself.
                return true
            }
        }
    }

    override fun onBackPressed() {
        // When from is 1, the press is consumed with no action, so neither the web history nor the
        // activity is popped.
        if (1 == from) {
            return
        }
        // Otherwise back steps through page history first, and the activity only closes once there
        // is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        appBroadcastReceiver.unRegister()
        EventBus.getDefault().unregister(this)
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun saveImage(event: SaveImageEvent) {
        // requestEach emits one result per permission; the image is saved only on a grant, and a
        // denial does nothing.
        RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            if (it.granted) {
                BitmapSaveUtils.saveImage(event.imageData)
            }
        }
    }
}
