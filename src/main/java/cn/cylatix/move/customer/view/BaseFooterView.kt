/*
 * Common footer for lists: it inflates base_footer_view and calls init() in both constructors,
 * while initViews() is overridden with an empty body so no extra view setup runs.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

// 列表底部公共view
class BaseFooterView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.base_footer_view
    }

    override fun initViews() {
    }
}
