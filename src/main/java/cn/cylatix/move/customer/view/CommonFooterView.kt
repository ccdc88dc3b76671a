/*
 * Shows a footer text whose TextView is made non-clickable and disabled when listeners are set up,
 * so it only shows text.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class CommonFooterView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.common_footer_view
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.footerTextView).isClickable = false
        findViewById<TextView>(R.id.footerTextView).isEnabled = false
    }

    /**
     * Replaces the footer text; passing null leaves the TextView showing empty text.
     */
    fun setTipText(s: String?) {
        findViewById<TextView>(R.id.footerTextView).text = s
    }

}
