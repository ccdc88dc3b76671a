/*
 * Reports whether a Context can no longer host UI work: null, a non-Activity context, and a
 * finishing or destroyed Activity all count as unavailable.
 */
package cn.cylatix.move.customer.utils

import android.app.Activity
import android.content.Context

class ActivityUtils {
    companion object {
        /**
         * 判断[Activity]是否不可用.
         * true  表示当前Activity不可用
         */
        fun isActivityNotAvailable(ctx: Context?): Boolean {
            if (ctx == null) return true
            try {
                // A non-Activity Context makes this cast throw ClassCastException, which the catch
                // turns into true.
                val activity = ctx as Activity
                return activity.isFinishing || activity.isDestroyed
            } catch (ce: Exception) {
                ce.printStackTrace()
                ILog.e("=========isActivityNotAvailable===Exception======:: ${ce.localizedMessage}")
            }
            return true
        }
    }
}
