/*
 * Shows and hides one app-wide modal loading dialog, with an optional message and a
 * frame-animation spinner. The lazily created shared instance keeps at most one Dialog in
 * mLoadingDialog. showLoading tears down any earlier dialog, then builds a new one from
 * dialog_progress, sets the message, shows it and starts the spinner. hideLoading cancels that
 * dialog and drops the reference.
 */
package cn.cylatix.move.customer.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.ActivityUtils

class LoadingDialogHelper {
    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first callers all get the same single instance.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoadingDialogHelper()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * The dialog this helper owns; null before the first show and after a successful hideLoading.
     */
    private var mLoadingDialog: Dialog? = null

    /**
     * 不允许用户使用返回按钮取消加载框
     */
    private var mDisAllowKeyEvent = false

    /**
     * The dialog is non-cancelable: neither an outside touch nor the default back handling closes
     * it.
     */
    private fun getLoadingDialog(context: Context, message: String?): Dialog {
        val loadingDialog = Dialog(context, R.style.custom_dialog2)
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        val tvMessage: TextView = layout.findViewById(R.id.tv_message)
        // A null or empty message hides the text view, so only the spinner is shown.
        if (!message.isNullOrEmpty()) {
            tvMessage.text = message
            tvMessage.visibility = View.VISIBLE
        } else tvMessage.visibility = View.GONE
        loadingDialog.setContentView(layout)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)

        if (mDisAllowKeyEvent) {
            // The lambda reads mDisAllowKeyEvent each time a key arrives and consumes back only
            // while the flag is still true; other keys pass through.
            loadingDialog.setOnKeyListener { _, keyCode, _ -> (keyCode == KeyEvent.KEYCODE_BACK) and mDisAllowKeyEvent }
        }
        return loadingDialog
    }

    fun showLoading(context: Context?) {
        context?:return
        showLoading(context, null)
    }

    fun showLoading(context: Context?, message: String?) {
        // A null context makes the call a no-op.
        context ?: return
        // Any existing dialog is discarded first, so each call builds a dialog bound to the
        // context passed now.
        if (mLoadingDialog != null) {
            mLoadingDialog!!.cancel()
            mLoadingDialog!!.dismiss()
            mLoadingDialog = null
        }
        // If ActivityUtils reports the activity unavailable, nothing is shown and mLoadingDialog
        // stays null.
        if (ActivityUtils.isActivityNotAvailable(context))
            return
        if (mLoadingDialog == null) {
            // Passes null so the message is filled in below through the dialog window, the same
            // way for every call.
            mLoadingDialog = getLoadingDialog(context, null)
        }
        val tvMessage = mLoadingDialog!!.window?.findViewById<TextView>(R.id.tv_message)
        if (!message.isNullOrEmpty()) {
            tvMessage?.text = message
            tvMessage?.visibility = View.VISIBLE
        } else tvMessage?.visibility = View.GONE
        if (mLoadingDialog!!.isShowing) {
            return
        }
        // A failing show is printed and swallowed, so callers never see it, and the animation
        // start is still tried.
        try {
            mLoadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cast throws if img_loading is missing or its background is not an AnimationDrawable;
        // that is caught here.
        try {
            (mLoadingDialog!!.window?.findViewById<ImageView>(R.id.img_loading)?.background as AnimationDrawable).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun hideLoading() {
        try {
            val localDialog: Dialog? = mLoadingDialog
            // If a dialog exists but is not showing, it is left in mLoadingDialog until the next
            // showLoading replaces it.
            if (localDialog == null || !localDialog.isShowing) {
                return
            }
            localDialog.cancel()
            localDialog.dismiss()
            mLoadingDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
