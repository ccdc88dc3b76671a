/*
 * Shows the camera-order and batch-order entries together and hides the whole view when neither is
 * wanted; it has only the constructor that takes attributes.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.order.camera.CameraOrderMainView

class FastOrderEntranceView : BaseKotlinRelativeLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setData(isShowCameraOrder: Boolean, isShowBatchOrder: Boolean) {
        visibility = if (!isShowCameraOrder && !isShowBatchOrder) {
            View.GONE
        } else {
            View.VISIBLE
        }

        findViewById<CameraOrderMainView>(R.id.cameraOrderEnterView).visibility = if (isShowCameraOrder) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A hidden batch entry becomes INVISIBLE rather than GONE, so it keeps its space, while a
        // hidden camera entry is taken out of the layout.
        findViewById<ConvenientOrderEnterView>(R.id.batchOrderEnterView).visibility = if (isShowBatchOrder) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.fast_order_entrance_view
    }
}
