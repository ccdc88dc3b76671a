/*
 * Draws the same-city order page title bar with two back buttons and a fading title. Both back
 * buttons call onExitPage on the listener inherited from BaseOrderView.
 * setOnSameCityOrderPanelViewListener adapts a panel listener into that slot. setTitleAlpha
 * cross-fades the first back button against the title.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import kotlinx.android.synthetic.main.same_city_order_title_view.view.*

/**
 * @Description: 同城订单标题View
 */
class SameCityOrderTitleView: BaseOrderView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_order_title_view
    }

    override fun initListeners() {
        returnBtnImageView.setOnClickListener {
            onOrderParamsChangeListener?.onExitPage()
        }
        returnBtnImageView2.setOnClickListener {
            onOrderParamsChangeListener?.onExitPage()
        }
    }

    /** The other version's order panel hands its listener here: the back buttons exit through it. */
    fun setOnSameCityOrderPanelViewListener(listener: cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener?) {
        // Only onExitPage is forwarded. The wrapper replaces any order-params listener set before
        // it, and a null panel listener leaves back taps doing nothing.
        setOrderParamsChangeListener(object : cn.cylatix.move.customer.listener.OnOrderParamsChangeListener() {
            override fun onExitPage() { listener?.onExitPage() }
        })
    }

    fun setTitle(titleTxt: String) {
        titleTextView.text = titleTxt
    }

    fun setTitleAlpha(alpha: Float) {
        titleTextView.alpha = alpha
        // For example, alpha 0.25 gives the title 0.25, the first back button 0.75 and the second
        // 0.25, so at alpha 0 or 1 exactly one back button is fully visible.
        returnBtnImageView.alpha = 1 - alpha
        returnBtnImageView2.alpha = alpha
    }
}
