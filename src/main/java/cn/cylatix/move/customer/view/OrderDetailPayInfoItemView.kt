/*
 * Shows the payment section of an order detail screen and passes its button taps to an
 * OnSameCityOrderPanelViewListener. initListeners sends the price-detail button and the
 * CompleteOrderArrearPanel detail callback to onPreViewPriceDetail, and sends the panel's recharge
 * callback to onRecharge. setData chooses the content from the order. Camera and batch orders
 * switch between a completed layout built on CompleteOrderArrearPanel and a prepayment layout.
 * Every other type fills only the total price. Each amount goes through Util.changeF2Y and gets a
 * "¥" prefix.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.order.detail.CompleteOrderArrearPanel
import cn.cylatix.move.customer.utils.Util

class OrderDetailPayInfoItemView : BaseKotlinRelativeLayout {

    /**
     * Receives price-detail and recharge taps; while it is null those taps do nothing.
     */
    var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_pay_info_item_view
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.orderDetailPriceDetailBtnView).setOnClickListener {
            onSameCityOrderPanelViewListener?.onPreViewPriceDetail()
        }
        findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).setArrearPanelDetailListener {
            onSameCityOrderPanelViewListener?.onPreViewPriceDetail()
        }
        findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).setRechargeBtnListener{
            onSameCityOrderPanelViewListener?.onRecharge()
        }
    }


    /**
     * setData only sets texts and visibilities for the branch it takes, so anything a skipped
     * branch set on an earlier call stays as it was.
     */
    fun setData(detailBean: OrderInfo) {

        //摄影取件单   --   是否需要补交费用逻辑
        val orderCreationType = detailBean.orderCreationType
        // Only camera and batch orders can show arrears or refunds; the check compares their type
        // codes.
        if (OrderCreationType.CameraOrder.type == orderCreationType || orderCreationType == OrderCreationType.BatchOrder.type) {
            val isCompleted = detailBean.expressStatus == OrderStatus.Status_Completed.status
            //已完成
            if (isCompleted) {
                findViewById<TextView>(R.id.moneyTitleTextView).text = "支付金额"
                // A null paid amount falls back to "0" before formatting.
                val realPayFee = detailBean.realPayFee ?: "0"
                val arrearsFee = detailBean.arrearsFee//欠费
                val refundFee = detailBean.refundFee//退款金额

                // Arrears take precedence over a refund: an order with arrearsFee "500" and
                // refundFee "200" takes this branch. Only null, empty or the exact string "0"
                // counts as no arrears.
                if (!TextUtils.isEmpty(arrearsFee) && "0" != arrearsFee) {
                    findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).visibility = View.VISIBLE
                    findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).setPaymentInfo("¥" + Util.changeF2Y(realPayFee),
                            "¥" + Util.changeF2Y(detailBean.totalPrePayFee ?: "0"), "¥" + Util.changeF2Y(arrearsFee))
                    // In all three completed branches the panel replaces the plain payment row.
                    findViewById<LinearLayoutCompat>(R.id.zhiFuMoneyItemView).visibility = View.GONE
                } else if (!TextUtils.isEmpty(refundFee) && "0" != refundFee) {
                    findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).visibility = View.VISIBLE
                    // The refund layout also receives the creation type, unlike the other two
                    // panel setups.
                    findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).setFaDanTuiHuiPaymentInfo(orderCreationType, "¥" + Util.changeF2Y(realPayFee),
                            "¥" + Util.changeF2Y(detailBean.totalPrePayFee ?: "0"), "¥" + Util.changeF2Y(refundFee))
                    findViewById<LinearLayoutCompat>(R.id.zhiFuMoneyItemView).visibility = View.GONE
                } else {
                    // With neither arrears nor a refund, the panel still shows, with only the paid
                    // and prepaid amounts.
                    findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).visibility = View.VISIBLE
                    findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).setNormalPaymentInfo("¥" + Util.changeF2Y(realPayFee),
                            "¥" + Util.changeF2Y(detailBean.totalPrePayFee ?: "0"))
                    findViewById<LinearLayoutCompat>(R.id.zhiFuMoneyItemView).visibility = View.GONE
                }
                // This runs after whichever panel setup was chosen, so the preferential amount
                // appears in all three cases.
                findViewById<CompleteOrderArrearPanel>(R.id.completeOrderArrearPanel).setPreferentialAmount(detailBean.preferentialAmount)
                findViewById<TextView>(R.id.totalPriceTextView).text = "¥" + Util.changeF2Y(realPayFee)
            } else {
                // Before completion only the prepaid total is shown, and the panel keeps whatever
                // visibility it already had.
                findViewById<TextView>(R.id.moneyTitleTextView).text = "预付款"
                findViewById<TextView>(R.id.totalPriceTextView).text = "¥" + Util.changeF2Y(detailBean.totalPrePayFee ?: "0")
            }
        } else {
            // Other order types keep the existing title and show payTotalFee, which has no
            // fallback.
            findViewById<TextView>(R.id.totalPriceTextView).text = "¥" + Util.changeF2Y(detailBean.payTotalFee)
        }

    }

}
