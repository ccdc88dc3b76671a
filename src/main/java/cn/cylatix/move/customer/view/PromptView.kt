/*
 * Shows a single prompt message. Both constructors call init() so the layout exists before
 * setPromptText writes to promptTextView, and a null text shows nothing.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import kotlinx.android.synthetic.main.prompt_view.view.*

/**
 * @Description: 提示框
 */
class PromptView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    fun setPromptText(promptText : String?) {
        promptTextView.text = promptText
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.prompt_view
    }
}
