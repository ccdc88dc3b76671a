/*
 * A tab item inflated from custom_tab_view; setTabText and tabSelected both look up the same
 * tabTextView on each call, one to set the label and one to swap its look.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class CustomTabView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setTabText(text: String?) {
        findViewById<TextView>(R.id.tabTextView).text = text
    }

    /**
     * Only the background changes, between the selected and unselected drawables, and the label is
     * left as it is.
     */
    fun tabSelected(isSelected: Boolean) {
        findViewById<TextView>(R.id.tabTextView).setBackgroundResource(if (isSelected) R.drawable.tab_selected_bg else R.drawable.tab_un_selected_bg)
    }

    override fun getLayoutViewId(): Int {
        return R.layout.custom_tab_view
    }
}
