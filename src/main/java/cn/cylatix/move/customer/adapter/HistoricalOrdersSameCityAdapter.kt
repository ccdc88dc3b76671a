/*
 * Binds one same-city order row: it takes the OrderInfo at the given position, resets the optional
 * views, and fills in the addresses, the order-type panels, the creation time and the source-order
 * line. One branch per expressStatus then sets the status text, its colour, the time tip and which
 * action buttons show. The later branches read sourceOrderText's visibility, so the source-order
 * block must run before them. Taps on the row and its four buttons, and the end of the payment
 * countdown, go with the order and its position to one optional listener set through
 * setOnHistoricalOrdersSameCityAdapterListener. While no listener is set, those events are
 * dropped.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter2
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder2
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnCountDownTimerListener
import cn.cylatix.move.customer.listener.OnHistoricalOrdersSameCityAdapterListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.view.AddressViewForShow
import cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.view.ConvenientOrderAdapterItemView
import cn.cylatix.move.customer.view.OrderPayTypeTipView
import cn.cylatix.move.customer.view.OrderTimeConsumingTipView
import cn.cylatix.move.customer.view.OrderTypeCornerMarkView
import cn.cylatix.move.customer.view.PayDownTimerView

/**
 * 同城订单的
 */
class HistoricalOrdersSameCityAdapter(context: Context, list: List<OrderInfo>) :
    IBaseRecyclerViewAdapter2<OrderInfo>(context, list, R.layout.historical_order_same_city_adapter) {

    /**
     * Receives row clicks, button clicks and the countdown end. It stays null until the setter is
     * called, and every use goes through ?. so nothing is sent while it is null.
     */
    private var onHistoricalOrdersSameCityAdapterListener: OnHistoricalOrdersSameCityAdapterListener<OrderInfo>? =
        null

    /**
     * Looks up every view from the holder first, then decides each view's visibility and content
     * from the order's creation type and expressStatus.
     */
    override fun getConvertView(holder: IBaseRecyclerViewHolder2, list: List<OrderInfo>?, position: Int) {
        val itemView = holder.getView<LinearLayoutCompat>(R.id.itemView)
        val orderTypeCornerMarkView =
            holder.getView<OrderTypeCornerMarkView>(R.id.orderTypeCornerMarkView)
        val payDownTimerView = holder.getView<PayDownTimerView>(R.id.payDownTimerView)
        val orderStatusTextView = holder.getView<TextView>(R.id.orderStatusTextView)

        val storeNameItemView = holder.getView<LinearLayoutCompat>(R.id.storeNameItemView)
        val storeNameTextView = holder.getView<TextView>(R.id.storeNameTextView)
        val addressItemViewFrom = holder.getView<AddressViewForShow>(R.id.addressItemViewFrom)
        val addressItemViewTo = holder.getView<AddressViewForShow>(R.id.addressItemViewTo)
        val convenientOrderAdapterItemView =
            holder.getView<ConvenientOrderAdapterItemView>(R.id.convenientOrderAdapterItemView)
        val historyOrderForCameraSubItemView =
            holder.getView<HistoryOrderForCameraSubItemView>(R.id.historyOrderForCameraSubItemView)

        val timeCreateOrderTextView = holder.getView<TextView>(R.id.timeCreateOrder)
        val orderTimeConsumingTipView =
            holder.getView<OrderTimeConsumingTipView>(R.id.orderTimeConsumingTipView)
        val orderPayTypeTipView = holder.getView<OrderPayTypeTipView>(R.id.orderPayTypeTipView)
        val llUseTimeAndPayType = holder.getView<LinearLayoutCompat>(R.id.llUseTimeAndPayType)
        val btnItemView = holder.getView<LinearLayoutCompat>(R.id.btnItemView)
        val sourceOrderPlatformTextView = holder.getView<TextView>(R.id.sourceOrderPlatformTextView)
        val sourceOrderNoTextView = holder.getView<TextView>(R.id.sourceOrderNoTextView)
        val sourceOrderText = holder.getView<TextView>(R.id.sourceOrderText)

        val cancelOrderBtn = holder.getView<TextView>(R.id.cancelOrderBtn)
        val payBtn = holder.getView<TextView>(R.id.payBtn)
        val copyOrderBtn = holder.getView<TextView>(R.id.copyOrderBtn)
        val shareBtn = holder.getView<TextView>(R.id.shareBtn)

        // These five start GONE on every bind, and only the QRCODE or status branches below turn
        // them on. Without this reset, a view shown for an order earlier bound to the same holder
        // would stay visible.
        payDownTimerView.visibility = View.GONE
        cancelOrderBtn.visibility = View.GONE
        orderTimeConsumingTipView.visibility = View.GONE
        llUseTimeAndPayType.visibility = View.GONE
        orderPayTypeTipView.visibility = View.GONE

        // Requires a non-null list that contains position; otherwise the !! or the index lookup
        // throws.
        val bean = list!![position]
        val orderCreationType = bean.orderCreationType

        // The pay button and the button row default to visible and the copy button to hidden. Only
        // the completed, canceled and refunded branches change these defaults.
        payBtn.visibility = View.VISIBLE

        btnItemView.visibility = View.VISIBLE
        copyOrderBtn.visibility = View.GONE
        val expressStatus = bean.expressStatus
        val sourceOrderSpecial = bean.sourceOrderSpecial
        val appointmentType = bean.appointmentType
        val timePay = bean.timePay
        val customerNickName = bean.customerNickName
        val fromAddress = LocalAddressInfo.getAddress(bean.fromAddressExtra, bean.fromAddressDetail)
        val toAddress = LocalAddressInfo.getAddress(bean.toAddressExtra, bean.toAddressDetail)

        // Computed once because it steers both the form of the to-address and whether the batch
        // panel shows.
        val isCompleted = OrderStatus.Status_Completed.status == expressStatus
        val isHelpBuyTryAgain = bean.isHelpBuyTryAgain()

        orderTypeCornerMarkView.setOrderCreationType(orderCreationType, bean.orderOneToMany)
        // A null or empty nickname hides the store-name row, but the text is still assigned.
        storeNameItemView.visibility =
            if (TextUtils.isEmpty(customerNickName)) View.GONE else View.VISIBLE
        storeNameTextView.text = customerNickName

        // For help-buy orders, helpBuyType 1 replaces the pickup address with the fixed text 就近购买.
        // Other help-buy orders show only the address, and every other creation type shows
        // address, name and phone.
        addressItemViewFrom.setType(2)
        if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
            if (1 == bean.helpBuyType) {
                addressItemViewFrom.setAddress("就近购买")
            } else {
                addressItemViewFrom.setAddress(fromAddress)
            }
        } else {
            addressItemViewFrom.setAddressInfo(fromAddress, bean.fromName, bean.fromPhone)
        }

        addressItemViewTo.setType(1)
        // A completed batch order shows only the destination address. Every other case also shows
        // the recipient's name and phone.
        if (orderCreationType == OrderCreationType.BatchOrder.type && isCompleted) {
            addressItemViewTo.setAddress(toAddress)
        } else {
            addressItemViewTo.setAddressInfo(toAddress, bean.toName, bean.toPhone)
        }

        // For batch orders, the to-address and convenientOrderAdapterItemView take turns. An
        // uncompleted batch order hides the address and shows the panel; a completed one shows the
        // address and hides the panel. Camera orders hide the to-address and show the camera
        // sub-item instead.
        addressItemViewTo.visibility =
            if (orderCreationType == OrderCreationType.CameraOrder.type || (orderCreationType == OrderCreationType.BatchOrder.type && !isCompleted)) View.GONE else View.VISIBLE

        convenientOrderAdapterItemView.visibility =
            if (orderCreationType == OrderCreationType.BatchOrder.type && !isCompleted) View.VISIBLE else View.GONE

        historyOrderForCameraSubItemView.visibility =
            if (orderCreationType == OrderCreationType.CameraOrder.type) View.VISIBLE else View.GONE
        // The photo is set even when the camera sub-item is hidden.
        historyOrderForCameraSubItemView.setImage(bean.photoOrderImg)

        // The creation timestamp is turned into a string and formatted by TimeUtil with a
        // year-month-day hour:minute:second pattern.
        timeCreateOrderTextView.text = TimeUtil.stampToDateString(
            bean.timeCreateOrder.toString(),
            "yyyy-MM-dd HH:mm:ss"
        )

        val sourceOrderPlatform = bean.sourceOrderPlatform // 订单来源
        val sourceOrderSeq = bean.sourceOrderSeq // 来源单号
        // Both values must be non-empty for the source line to show. If either is empty, both
        // texts are cleared and the label is hidden. The terminal-status branches below read this
        // label's visibility.
        if (TextUtils.isEmpty(sourceOrderPlatform) || TextUtils.isEmpty(sourceOrderSeq)) {
            sourceOrderPlatformTextView.text = ""
            sourceOrderNoTextView.text = ""
            sourceOrderText.visibility = View.GONE
        } else {
            sourceOrderPlatformTextView.text = sourceOrderPlatform
            sourceOrderNoTextView.text = sourceOrderSeq
            sourceOrderText.visibility = View.VISIBLE
        }

        // QR orders show the pay-type tip and its container row whatever their status.
        if (orderCreationType == OrderCreationType.QRCODE.type) {
            orderPayTypeTipView.visibility = View.VISIBLE
            orderPayTypeTipView.setPayType(bean.paymentMethod)
            llUseTimeAndPayType.visibility = View.VISIBLE
        }

        // Share is visible only in the in-progress states. Waiting-for-payment and the three
        // terminal states hide it, and any other status value shows it.
        shareBtn.visibility =
            if (expressStatus == OrderStatus.Status_WaitPay.status || expressStatus == OrderStatus.Status_Canceled.status || expressStatus == OrderStatus.Status_Refunded.status || expressStatus == OrderStatus.Status_Completed.status) View.GONE else View.VISIBLE

        // Waiting for payment shows the countdown view and the cancel button, and labels the pay
        // button 立即付款.
        if (expressStatus == OrderStatus.Status_WaitPay.status) { //待支付
            payDownTimerView.visibility = View.VISIBLE
            orderStatusTextView.text = "待支付"
            orderStatusTextView.setTextColor(Color.parseColor("#DA1D0B"))
            // The countdown listener and data are set only while time remains. A tick is reported
            // only when isEnd is true, passing this bind's bean and position to onTimerEnd.
            if (bean.timeRemaining > 0) {
                payDownTimerView.setCountDownTimerListener(
                    object : OnCountDownTimerListener() {
                        override fun onTick(isEnd: Boolean, millisUntilFinished: Long) {
                            if (isEnd) {
                                onHistoricalOrdersSameCityAdapterListener?.onTimerEnd(
                                    bean,
                                    position
                                )
                            }
                        }
                    })
                payDownTimerView.setData(bean)
            }

            cancelOrderBtn.visibility = View.VISIBLE

            if (OrderCreationType.QRCODE.type == orderCreationType) {
                val paymentMethod = bean.paymentMethod
                // Within the waiting-for-payment branch, a QR order with paymentMethod 2 hides the
                // pay button. A null paymentMethod keeps it visible.
                if (paymentMethod != null && paymentMethod == 2) {
                    payBtn.visibility = View.GONE
                }
            }

            payBtn.text = "立即付款"

        } else if (expressStatus == OrderStatus.Status_WaitTake.status) { //: 等待配送员接单(待接单)
            orderStatusTextView.text = "待接单"
            orderStatusTextView.setTextColor(Color.parseColor("#8A94A8"))

            // When appointmentType is not 1, the elapsed-time tip and its row are shown, counting
            // from timePay. The next three branches repeat this rule.
            if (1 != appointmentType) {
                orderTimeConsumingTipView.visibility = View.VISIBLE
                llUseTimeAndPayType.visibility = View.VISIBLE
                orderTimeConsumingTipView.setStartTimeStampPoint(timePay, true)
            }

            cancelOrderBtn.visibility = View.VISIBLE

            // From waiting-for-pickup through delivery, the pay button is relabelled 给小费 instead
            // of being hidden.
            payBtn.text = "给小费"

        } else if (expressStatus == OrderStatus.Status_WaitPickUp.status) { //: 配送员接单，(待取件)
            orderStatusTextView.text = "待取件"
            orderStatusTextView.setTextColor(Color.parseColor("#8A94A8"))

            if (1 != appointmentType) {
                orderTimeConsumingTipView.visibility = View.VISIBLE
                llUseTimeAndPayType.visibility = View.VISIBLE
                orderTimeConsumingTipView.setStartTimeStampPoint(timePay, true)
            }

            // A sourceOrderSpecial of 2 always shows cancel; otherwise cancelPlan decides. For
            // example, sourceOrderSpecial 1 with cancelPlan false leaves cancel hidden.
            if (2 == sourceOrderSpecial) {
                cancelOrderBtn.visibility = View.VISIBLE
            } else {
                cancelOrderBtn.visibility = if (bean.cancelPlan) View.VISIBLE else View.GONE
            }

            payBtn.text = "给小费"

        } else if (expressStatus == OrderStatus.Status_Picking.status) { // 取件中
            orderStatusTextView.text = "取件中"
            orderStatusTextView.setTextColor(Color.parseColor("#8A94A8"))

            if (1 != appointmentType) {
                orderTimeConsumingTipView.visibility = View.VISIBLE
                llUseTimeAndPayType.visibility = View.VISIBLE
                orderTimeConsumingTipView.setStartTimeStampPoint(timePay, true)
            }

            if (2 == sourceOrderSpecial) {
                cancelOrderBtn.visibility = View.VISIBLE
            } else {
                cancelOrderBtn.visibility = if (bean.cancelPlan) View.VISIBLE else View.GONE
            }
            payBtn.text = "给小费"

        } else if (expressStatus == OrderStatus.Status_Distributtion.status) { // 配送中
            orderStatusTextView.text = "配送中"
            orderStatusTextView.setTextColor(Color.parseColor("#8A94A8"))

            if (1 != appointmentType) {
                orderTimeConsumingTipView.visibility = View.VISIBLE
                llUseTimeAndPayType.visibility = View.VISIBLE
                orderTimeConsumingTipView.setStartTimeStampPoint(timePay, true)
            }

            // During delivery, only sourceOrderSpecial 2 shows cancel. There is no else because
            // the reset at the top has already left it GONE.
            if (2 == sourceOrderSpecial) {
                cancelOrderBtn.visibility = View.VISIBLE
            }
            payBtn.text = "给小费"

        } else if (expressStatus == OrderStatus.Status_Completed.status) { // 订单完成
            orderStatusTextView.text = "已完成"
            orderStatusTextView.setTextColor(Color.parseColor("#8A94A8"))

            // Completed orders show a fixed period from timePay to timeComplete rather than a
            // running count.
            if (1 != appointmentType) {
                val timeComplete = bean.timeComplete
                orderTimeConsumingTipView.visibility = View.VISIBLE
                llUseTimeAndPayType.visibility = View.VISIBLE
                orderTimeConsumingTipView.setTimePeriod(timePay, timeComplete)
            }

            // Terminal states hide pay and default copy to visible; the help-buy and QR checks
            // below may override this.
            payBtn.visibility = View.GONE
            copyOrderBtn.visibility = View.VISIBLE

            // For help-buy orders, copy needs isHelpBuyTryAgain equal to 1. The button row stays
            // only if copy shows or the source label is visible. For example, isHelpBuyTryAgain 0
            // with no source platform hides the whole row.
            if (orderCreationType == OrderCreationType.HelpBuyOrder.type) { //如果是帮买订单,显示复制按钮
                copyOrderBtn.visibility = if (1 == isHelpBuyTryAgain) View.VISIBLE else View.GONE
                btnItemView.visibility =
                    if (1 == isHelpBuyTryAgain || sourceOrderText.visibility != View.GONE) View.VISIBLE else View.GONE
            }

            //判断是否二维码订单
            if (OrderCreationType.QRCODE.type == orderCreationType) {
                // QR orders hide copy and the entire button row in this state.
                copyOrderBtn.visibility = View.GONE
                btnItemView.visibility = View.GONE
            }

        } else if (expressStatus == OrderStatus.Status_Canceled.status) { // 已取消
            orderStatusTextView.text = "已取消"
            orderStatusTextView.setTextColor(Color.parseColor("#8A94A8"))

            payBtn.visibility = View.GONE
            copyOrderBtn.visibility = View.VISIBLE

            if (orderCreationType == OrderCreationType.HelpBuyOrder.type) { //如果是帮买订单,显示复制按钮
                copyOrderBtn.visibility = if (1 == isHelpBuyTryAgain) View.VISIBLE else View.GONE
                btnItemView.visibility =
                    if (1 == isHelpBuyTryAgain || sourceOrderText.visibility != View.GONE) View.VISIBLE else View.GONE
            }

            //判断是否二维码订单
            if (OrderCreationType.QRCODE.type == orderCreationType) {
                copyOrderBtn.visibility = View.GONE
                btnItemView.visibility = View.GONE
            }

        } else if (expressStatus == OrderStatus.Status_Refunded.status) { // 已退款
            orderStatusTextView.text = "已退款"
            // Refunded is the only branch that colours its text from a resource, so it needs a
            // non-null context.
            orderStatusTextView.setTextColor(ContextCompat.getColor(context!!, R.color.black_title))

            payBtn.visibility = View.GONE
            copyOrderBtn.visibility = View.VISIBLE

            if (orderCreationType == OrderCreationType.HelpBuyOrder.type) { //如果是帮买订单,显示复制按钮
                copyOrderBtn.visibility = if (1 == isHelpBuyTryAgain) View.VISIBLE else View.GONE
                btnItemView.visibility =
                    if (1 == isHelpBuyTryAgain || sourceOrderText.visibility != View.GONE) View.VISIBLE else View.GONE
            }

            //判断是否二维码订单
            if (OrderCreationType.QRCODE.type == orderCreationType) {
                copyOrderBtn.visibility = View.GONE
                btnItemView.visibility = View.GONE
            }
        }

        // Listeners are set again on every bind, so each one carries the bean and position of the
        // latest bind. Buttons left GONE keep a listener but receive no taps.
        itemView.setOnClickListener {
            onHistoricalOrdersSameCityAdapterListener?.onItemClick(bean, position)
        }

        cancelOrderBtn.setOnClickListener {
            onHistoricalOrdersSameCityAdapterListener?.onCancel(bean, position)
        }
        payBtn.setOnClickListener {
            onHistoricalOrdersSameCityAdapterListener?.onPayBtnClick(bean, position)
        }
        shareBtn.setOnClickListener {
            onHistoricalOrdersSameCityAdapterListener?.onShare(bean, position)
        }
        copyOrderBtn.setOnClickListener {
            onHistoricalOrdersSameCityAdapterListener?.onCopyOrder(bean, position)
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    fun setOnHistoricalOrdersSameCityAdapterListener(onHistoricalOrdersSameCityAdapterListener: OnHistoricalOrdersSameCityAdapterListener<OrderInfo>?) {
        this.onHistoricalOrdersSameCityAdapterListener = onHistoricalOrdersSameCityAdapterListener
    }
}
