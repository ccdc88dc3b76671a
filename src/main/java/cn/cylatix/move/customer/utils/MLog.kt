package cn.cylatix.move.customer.utils

import android.util.Log

/**
 * App log. Messages are written only while [debug] is true (IApplication turns it off at start).
 */
object MLog {
    private const val TAG = "MLog"

    @JvmField
    var debug = true

    @JvmStatic
    fun d(msg: String?) {
        if (debug) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (debug) Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        if (debug) Log.e(TAG, msg.toString())
    }
}
