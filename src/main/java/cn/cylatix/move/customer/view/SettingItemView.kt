/*
 * A settings row that shows an icon and a title taken from XML attributes. The XML constructor
 * reads them into fields before calling init(), and initViews copies them into the row's image and
 * text views.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import kotlinx.android.synthetic.main.setting_item_view.view.*

class SettingItemView : BaseKotlinRelativeLayout {

    private var itemTitle: String? = null
    private var itemIcon: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        // Indices 1 and 0 are positions in R.styleable.SettingItemView, so they follow that
        // styleable's attribute order.
        itemTitle = typedArray.getString(1)
        itemIcon = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.setting_item_view
    }

    override fun initViews() {
        // An icon id of 0 leaves the layout's own image in place. That is the default, and it is
        // always the case with the one-argument constructor.
        if (itemIcon != 0)
            settingItemIconImageView.setImageResource(itemIcon)
        settingItemTitleTextView.text = itemTitle
    }
}
