/*
 * ConstraintLayout base view whose init() must be called by the subclass or caller. It inflates a
 * non-zero getLayoutViewId() as children of this view, attaching them at once. Then it runs
 * initViews and initListeners in that order, so listeners can bind to the inflated views.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 公共自定义ConstraintLayout布局
 */
open class BaseKotlinMLayout : ConstraintLayout {

    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
    }

    fun init() {
        if (getLayoutViewId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutViewId(), this, true)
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
