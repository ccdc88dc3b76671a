/*
 * Callback with empty defaults, so callers override only the events they need.
 */
package cn.cylatix.move.customer.order.camera

import android.graphics.Bitmap

open class OnNewImageSelectListener {
    open fun onResult(bitmap: Bitmap?, imgPath: String) {

    }

    open fun onCancel() {

    }
}
