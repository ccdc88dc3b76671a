/*
 * Throttles repeated actions per integer key by remembering each key's last call time in one
 * shared SparseLongArray.
 */
package cn.cylatix.move.customer.utils

import android.util.SparseLongArray

class ClickLimitHelper {
    companion object {
        private val sparseLongArray = SparseLongArray()

        fun valid(resId: Int): Boolean {
            return valid(resId, 500);
        }

        fun valid(resId: Int, limit: Int): Boolean {
            var cha: Long
            try {
                // A key never seen before reads 0, so its first call passes.
                val key = sparseLongArray.get(resId, 0L)
                val cur = System.currentTimeMillis()
                cha = cur - key
                // The time is stored even when the call is rejected, so taps every 400 ms against
                // a 500 ms limit keep failing.
                sparseLongArray.put(resId, cur)
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
            return cha > limit
        }

    }
}
