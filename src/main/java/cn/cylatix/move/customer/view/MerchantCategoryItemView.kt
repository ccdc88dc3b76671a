/*
 * A single chip of text, built from merchant_category_item_view; MerchantCategoryDetailItemView
 * creates one per category string and fills it through setText.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class MerchantCategoryItemView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.merchant_category_item_view
    }

    fun setText(s: String?) {
        // Passing null leaves the TextView showing no text.
        findViewById<TextView>(R.id.itemTextView).text = s
    }
}
