/*
 * Shows an empty-state placeholder inflated from base_empty_view. Both constructors call the base
 * init() right away, and the setters then change the message text, the background of llEmpty and
 * the height of the spacer topEmptyView above the content.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.utils.DeviceInfoHelper

/**
 * 空白view
 */
class BaseEmptyView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.base_empty_view
    }

    fun setEmptyIcon(iconRes: Int) {
    }

    fun setCusBackgroundColor(color: Int) {
        (findViewById<View>(R.id.llEmpty) as LinearLayoutCompat).setBackgroundResource(color)
    }

    fun setEmptyText(text: String?) {
        (findViewById<View>(R.id.emptyTextView) as TextView).text = text
    }

    // 设置view距离上面距离
    fun setTopMargin(margin: Int) {
        val layoutParams: ViewGroup.LayoutParams = findViewById<View>(R.id.topEmptyView).layoutParams
        // The margin arrives in dp and is converted to pixels before it becomes the spacer's
        // height, so 16 gives a 16 dp gap on any screen density.
        layoutParams.height = DeviceInfoHelper.dip2px(context, margin)
        // Assigning the params back makes the view request a new layout; changing the height field
        // alone would not be applied on screen.
        findViewById<View>(R.id.topEmptyView).layoutParams = layoutParams
    }
}
