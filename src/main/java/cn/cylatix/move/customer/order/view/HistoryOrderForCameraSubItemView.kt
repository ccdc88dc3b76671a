package cn.cylatix.move.customer.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinLinearLayout
import cn.cylatix.move.customer.glide.GlideHelper

/**
 * 如拍下单 - 订单里的拍照图片 (photo of a camera order) with a short text under it.
 */
class HistoryOrderForCameraSubItemView : BaseKotlinLinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.history_order_for_camera_sub_item_view

    /** Shows the order photo from its url or path. */
    fun setImage(image: String?) {
        GlideHelper.display(findViewById<ImageView>(R.id.photoImageView), image, 4)
    }

    fun setDescribeTxtGone() {
        findViewById<TextView>(R.id.describeTextView).visibility = View.GONE
    }
}
