/*
 * Order detail share row whose share button reports taps to an OnSameCityOrderPanelViewListener;
 * taps are ignored while no listener is set.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener

/**
 * Des:订单详情  -分享
 */
class OrderDetailShareView : BaseOrderView {

    var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_share_view
    }

    override fun initListeners() {
        // Keeps the listeners that BaseOrderView sets up before adding the share click.
        super.initListeners()
        findViewById<LinearLayout>(R.id.shareBtnTextView).setOnClickListener {
            onSameCityOrderPanelViewListener?.onShare()
        }
    }
}
