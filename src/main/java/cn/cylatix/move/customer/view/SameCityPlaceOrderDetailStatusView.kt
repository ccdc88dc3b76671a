/*
 * Shows the status panel of a same-city order. setData takes an OrderInfo and in one pass picks
 * which block-courier button shows, sets the status title, icon and tip through getStatusText,
 * starts a payment countdown while payment is pending, hands the order to the embedded button
 * group and decides whether the pay button shows. Taps on the panel's buttons go to the one
 * listener given to setOnSameCityOrderPanelViewListener, which the button group shares. The
 * countdown lives in a field, is created at most once per view and is cancelled when the view
 * leaves its window.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.utils.CountDownTimerSameCityOrderUtils
import kotlinx.android.synthetic.main.same_city_place_order_detail_status_view.view.*

class SameCityPlaceOrderDetailStatusView : BaseKotlinRelativeLayout {

    // The first setData call that sees a pending-payment order with time left creates this. It is
    // never reset to null, so later setData calls neither restart nor replace it.
    private var countDownTimerSameCityOrderUtils: CountDownTimerSameCityOrderUtils? = null

    constructor(context: Context) : super(context) {
        init()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_place_order_detail_status_view
    }

    // cancelBlack and blackWorkBtn both report onBlockCourier, and setData shows at most one of
    // them at a time.
    override fun initListeners() {
        seeOrderTime.setOnClickListener {
            onSameCityOrderPanelViewListener?.onLookTimeLine()
        }
        cancelBlack.setOnClickListener {
            onSameCityOrderPanelViewListener?.onBlockCourier()
        }
        blackWorkBtn.setOnClickListener {
            onSameCityOrderPanelViewListener?.onBlockCourier()
        }
        payBtn.setBtnClickListener{
            onSameCityOrderPanelViewListener?.onSureToPay()
        }
    }


    // Besides returning the status title, this sets ivOrderStatus and statusTipTextView as a side
    // effect. Help-buy orders get their own tips for pickup, picking and delivery, while other
    // orders reuse the pickup tip when picking. For pending payment the tip is left as it was,
    // because setData hides it.
    private fun getStatusText(orderCreationType: Int, status: String): String {
        val isHelpBuyOrder = orderCreationType == OrderCreationType.HelpBuyOrder.type
        // For an unrecognised status this default stays, so the wait-take title is returned, the
        // pickup tip is set and the icon from an earlier call is kept.
        var statusText = OrderStatus.Status_WaitTake
        if (status == OrderStatus.Status_WaitPay.status) {
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_pay)
            statusText = OrderStatus.Status_WaitPay
        } else if (status == OrderStatus.Status_WaitTake.status) {
            statusTipTextView.text = "等待配送员接单，如有任何疑问，请联系客服。"
            statusText = OrderStatus.Status_WaitTake
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_wait_take)
        } else if (status == OrderStatus.Status_WaitPickUp.status) {
            if (isHelpBuyOrder) {
                statusTipTextView.text = "配送员正在前往店铺，如有任何疑问，请联系客服。"
            } else {
                statusTipTextView.text = "等待配送员取件，如有任何疑问，请联系客服。"
            }
            statusText = OrderStatus.Status_WaitPickUp
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_pick)
        } else if (status == OrderStatus.Status_Picking.status) {
            if (isHelpBuyOrder) {
                statusTipTextView.text = "配送员已到店，购买商品中，如有任何疑问，请联系客服。"
            } else {
                statusTipTextView.text = "等待配送员取件，如有任何疑问，请联系客服。"
            }
            statusText = OrderStatus.Status_Picking
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_pick)
        } else if (status == OrderStatus.Status_Distributtion.status) {
            if (isHelpBuyOrder) {
                statusTipTextView.text = "配送员已购买商品，正在积极配送中，如有任何疑问，请联系客服。"
            } else {
                statusTipTextView.text = "配送员正积极配送中，如有任何疑问，请联系客服。"
            }
            statusText = OrderStatus.Status_Distributtion
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_delivery)
        } else if (status == OrderStatus.Status_Completed.status) {
            statusTipTextView.text = "如需帮助，请联系客服。"
            statusText = OrderStatus.Status_Completed
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_completed)
        } else if (status == OrderStatus.Status_Canceled.status) {
            statusTipTextView.text = "如需帮助，请联系客服。"
            statusText = OrderStatus.Status_Canceled
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_cancel)
        } else if (status == OrderStatus.Status_Refunded.status) {
            ivOrderStatus.setImageResource(R.mipmap.ui_icon_order_status_cancel)
            statusTipTextView.text = "如需帮助，请联系客服。"
            statusText = OrderStatus.Status_Refunded
        } else {
            statusTipTextView.text = "等待配送员取件，如有任何疑问，请联系客服。"
        }
        return statusText.text
    }

    fun setData(result: OrderInfo) {
        val status = result.expressStatus
        // Block buttons appear only for completed orders whose isBlackButtonShow is not 2. For
        // example, a completed order with isBlackButtonShow 1 and isBlockWorker false shows
        // blackWorkBtn and hides cancelBlack; with isBlockWorker true the two swap.
        if (result.isBlackButtonShow == 2 || status != OrderStatus.Status_Completed.status) {
            cancelBlack.visibility = View.GONE
            blackWorkBtn.visibility = View.GONE
        } else {
            if (result.isBlockWorker) {
                cancelBlack.visibility = View.VISIBLE
                blackWorkBtn.visibility = View.GONE
            } else {
                cancelBlack.visibility = View.GONE
                blackWorkBtn.visibility = View.VISIBLE
            }
        }
        statusTextView.text = getStatusText(result.orderCreationType, status)
        // Pending payment swaps the tip line for the countdown row; every other status shows the
        // tip and hides the timer.
        statusTipTextView.visibility = if (status == OrderStatus.Status_WaitPay.status) View.GONE else View.VISIBLE
        payTimerItemView.visibility = if (status == OrderStatus.Status_WaitPay.status) View.VISIBLE else View.GONE
        if (status == OrderStatus.Status_WaitPay.status) {
            try {
                val timeRemaining = result.timeRemaining
                // The time-out callback reads the listener field when it fires, so a listener set
                // after this point is still used. Any exception here is printed and swallowed, and
                // the rest of setData still runs.
                if (timeRemaining > 0 && countDownTimerSameCityOrderUtils == null) {
                    countDownTimerSameCityOrderUtils = CountDownTimerSameCityOrderUtils(
                        payTimerTextView, 1000, timeRemaining, { isPayTimeOut ->
                            if (isPayTimeOut)
                                onSameCityOrderPanelViewListener?.onFreshData()
                        }, "")
                    countDownTimerSameCityOrderUtils?.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        sameCityOrderDetailBtnGroupView.setData(result)

        // The pay button shows only while payment is pending and the order is not a QRCODE order
        // with paymentMethod 2. For example, a pending QRCODE order with paymentMethod null shows
        // it, and the same order with 2 hides it.
        payBtn.visibility = if (status != OrderStatus.Status_WaitPay.status ||
            (result.orderCreationType == OrderCreationType.QRCODE.type && result.paymentMethod != null && result.paymentMethod == 2)) View.GONE else View.VISIBLE
    }

    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

    // One listener serves both this panel and sameCityOrderDetailBtnGroupView, and a null is
    // forwarded as well.
    fun setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener?) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener
        sameCityOrderDetailBtnGroupView.setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener)
    }

    // Stops the countdown started in setData before the view detaches.
    override fun onDetachedFromWindow() {
        countDownTimerSameCityOrderUtils?.cancel()
        super.onDetachedFromWindow()
    }
}
