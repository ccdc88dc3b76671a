/*
 * Turns a list of category strings into tappable chips inside an AutoLinefeedLayout, one
 * MerchantCategoryItemView per string. Each chip's click reports its own string to
 * onMerchantCategoryDetailItemViewListener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnMerchantCategoryDetailItemViewListener
import cn.cylatix.move.customer.utils.ILog

class MerchantCategoryDetailItemView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.merchant_category_detail_item_view
    }
    var onMerchantCategoryDetailItemViewListener : OnMerchantCategoryDetailItemViewListener? = null
    fun setData(newTypes: List<String>?) {
        // Old chips are removed first, so repeated calls don't pile up duplicates and a null list
        // leaves the layout empty.
        findViewById<AutoLinefeedLayout>(R.id.autoLinefeedLayout).removeAllViews()
        if(newTypes == null){
            return
        }
        for(s: String in newTypes){
            val view = MerchantCategoryItemView(context)
            view.setText(s)
            ILog.e("================:: " + s)
            view.setOnClickListener(OnClickListener {
                // Each lambda captures its own s, so tapping the second chip of ["A", "B"] reports
                // "B". The listener is looked up on click, so one set after setData still works.
                onMerchantCategoryDetailItemViewListener?.onItemClick(s)
            })
            findViewById<AutoLinefeedLayout>(R.id.autoLinefeedLayout).addView(view)
        }
    }
}
