/*
 * Placeholder view for empty order lists that inflates layout_empty in both constructors;
 * setEmptyText changes only the description line.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class OrderEmptyView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.layout_empty
    }

    /**
     * A null text leaves the description empty.
     */
    fun setEmptyText(text:String?){
        findViewById<TextView>(R.id.describeTextView).text = text
    }
}
