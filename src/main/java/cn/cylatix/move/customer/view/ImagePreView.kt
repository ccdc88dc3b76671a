/*
 * Shows a single image in photoView by passing a path to GlideHelper along with a placeholder
 * resource, and lets a caller attach a click handler to that image. Both constructors call init.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.glide.GlideHelper
import kotlinx.android.synthetic.main.image_pre_view.view.*

class ImagePreView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.image_pre_view
    }

    fun setData(path: String?) {
        GlideHelper.displayImage(photoView, path, R.mipmap.icon_kong_img)
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        // The listener goes on photoView only, not on the whole layout.
        photoView.setOnClickListener(listener)
    }
}
