/*
 * A RelativeLayout base view whose constructors only store the context; the subclass or caller
 * must invoke init(), which inflates getLayoutViewId() into this view when it is non-zero and then
 * calls initViews and initListeners, so those hooks can find the inflated children.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/**
 * 公共自定义RelativeLayout布局
 */
open class BaseKotlinLinearLayout : RelativeLayout {

    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
    }

    fun init() {
        if (getLayoutViewId() != 0) {
            View.inflate(context, getLayoutViewId(), this)
        }
        initViews()
        initListeners()
    }

    open fun getLayoutViewId(): Int = 0

    open fun initViews() {

    }

    open fun initListeners() {

    }

}
