/*
 * Shows a custom-layout toast through CustomToast, and does nothing when the context is null or
 * the message is null or empty.
 */
package cn.cylatix.move.customer.utils

import android.content.Context

import cn.cylatix.move.customer.R

class ToastHelper {
    companion object{
        /**
         * Toast提示
         */
        fun showToastCustom(context: Context?, msg: String?) {
            if (null == context) return
            if (msg.isNullOrEmpty()) return
            CustomToast.Instance()
                .showToastCustom(context, msg, R.layout.toast_custom, R.id.tv_msg)
        }
    }
}
