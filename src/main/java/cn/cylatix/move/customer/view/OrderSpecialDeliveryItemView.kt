/*
 * Shows the special-delivery switch and its fee row inside an order form. Toggling the switch
 * reports to onOrderParamsChangeListener, and each price calculation result updates the fee text
 * and decides whether the row shows or the switch is forced on. Once the switch is force-open,
 * later results no longer change the row's visibility.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.listener.OnCommonNewSwitchListener
import cn.cylatix.move.customer.utils.Util

class OrderSpecialDeliveryItemView : BaseOrderView {

    /**
     * Property initializers such as mHandler run before this body, so init() can use them.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Posted to the main looper so it can be called from any thread; the fee row is shown
     * regardless of the last price result.
     */
    fun forceSpecialDelivery(){
        mHandler.post {
            findViewById<CommonNewSwitch>(R.id.commonNewSwitch).forceOpen()
            findViewById<LinearLayoutCompat>(R.id.specialDeliveryFeeItemView).visibility = VISIBLE
        }
    }

    override fun initListeners() {
        findViewById<CommonNewSwitch>(R.id.commonNewSwitch).setCommonNewSwitchListener(object : OnCommonNewSwitchListener() {
            override fun onCheckedChange(isChecked: Boolean) {
                // Toggles made while no listener is set are dropped.
                if (onOrderParamsChangeListener != null) {
                    onOrderParamsChangeListener!!.onSpecialManDeliveryStatusChange(isChecked)
                }
            }
        })
    }

    fun onCalculateOrderSuccess(response: OrderCalculatePriceResultBean) {
        // The fee text is updated even when the visibility step below returns early.
        setSpecialFee(response.specialDeliveryLabelShowAmount)
        setSpecialDeliveryLabelShow(response.isSpecialDeliveryLabelShow)
    }

    private var isSpecialDeliveryLabelShow = 0
    /**
     * Returns early when the switch is already force-open, so a later result cannot hide the row.
     * A value of 2 forces the switch open and shows the row, 1 shows the row only, and any other
     * value, such as 0, hides it.
     */
    fun setSpecialDeliveryLabelShow(isSpecialDeliveryLabelShow: Int) {
        val switch = findViewById<CommonNewSwitch>(R.id.commonNewSwitch)
        if (switch.isForceOpen()) {
            return
        }
        this.isSpecialDeliveryLabelShow = isSpecialDeliveryLabelShow
        if (2 == isSpecialDeliveryLabelShow) {
            switch.forceOpen()
        }
        findViewById<LinearLayoutCompat>(R.id.specialDeliveryFeeItemView).visibility = if (1 == isSpecialDeliveryLabelShow || 2 == isSpecialDeliveryLabelShow) VISIBLE else GONE
    }

    fun setSpecialFee(specialDeliveryLabelShowAmount: Int) {
        findViewById<TextView>(R.id.specialDeliveryFeeTextView).text =
                Util.changeF2Y(specialDeliveryLabelShowAmount).toString()
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * 布局id
     */
    override fun getLayoutViewId(): Int {
        return R.layout.order_special_delivery_item_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }
}
