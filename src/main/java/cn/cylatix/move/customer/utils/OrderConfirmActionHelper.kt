/*
 * Runs the customer's order confirmation flow. It checks the order fields for each creation type,
 * requires a logged-in user, checks for unpaid arrears, creates the order over the network and
 * moves on to the payment screen or the order list. sure2Pay is the entry point and branches only
 * after the arrears check reports none. Batch orders open the payment screen first and create the
 * order only when the listener stored in ListenConfig is triggered. calculateOrderExpenses and
 * getHelpBuyConfig are separate requests, and every request shows and hides the shared loading
 * dialog around itself.
 */
package cn.cylatix.move.customer.utils

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import cn.cylatix.move.customer.activity.OrderListActivity
import cn.cylatix.move.customer.activity.PaymentActivity
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean
import cn.cylatix.move.customer.bean.HelpBuyConfig
import cn.cylatix.move.customer.bean.HelpBuyType
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderParamBean
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener
import cn.cylatix.move.customer.order.OrderThingsCheckHelper
import cn.cylatix.move.customer.application.IApplication
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.listener.ListenConfig
import cn.cylatix.move.customer.listener.OnBatchOrderOperateListener

import com.alibaba.fastjson.JSON

class OrderConfirmActionHelper private constructor() {

    companion object {
        /**
         * Built on first access, under a lock, so callers on any thread share one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OrderConfirmActionHelper() }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    /**
     * Returns false to stop sure2Pay. Camera orders without a valid photo get a toast. Help-buy
     * orders fail without any message: SpecifyBuy needs a help-buy address and NearBuy needs a
     * destination address. Normal, batch and unknown types always pass.
     */
    private fun allOrderParamsValid(context: Activity, orderParamBean: OrderParamBean): Boolean {
        when (orderParamBean.orderCreationType) {
            OrderCreationType.NormalOrder.type -> return true
            OrderCreationType.CameraOrder.type -> {
                if (!orderParamBean.hasValidPhotoOrderImg()) {
                    ToastHelper.showToastCustom(context, "请上传发单照片")
                    return false
                }
                return true
            }
            OrderCreationType.BatchOrder.type -> return true
            OrderCreationType.HelpBuyOrder.type -> {
                // A help-buy order whose buy type is neither SpecifyBuy nor NearBuy skips both
                // checks and reaches the final return true.
                if (orderParamBean.helpBuyType == HelpBuyType.SpecifyBuy.type && !orderParamBean.hasValidHelpBuyAddress()) {
                    return false
                }
                if (orderParamBean.helpBuyType == HelpBuyType.NearBuy.type && !orderParamBean.hasValidToAddress()) {
                    return false
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * 检查是否有欠费，期间显示加载框
     */
    private fun checkHaveArrears(context: Activity, type: Int, listener: OnOrderHasArrearsListener?) {
        // Wraps the caller's listener, which may be null. The loading dialog is shown on onStart
        // and hidden on either outcome before the event is passed on, so callers never manage the
        // dialog themselves.
        OrderThingsCheckHelper.haveArrears(context, true, false, type, object : OnOrderHasArrearsListener() {
            override fun hasArrears() {
                ILog.e("http_message============检查是否有欠费==========hasArrears===========")
                LoadingDialogHelper.instance.hideLoading()
                listener?.hasArrears()
            }

            override fun notHasArrears() {
                ILog.e("http_message============检查是否有欠费==========notHasArrears===========")
                LoadingDialogHelper.instance.hideLoading()
                listener?.notHasArrears()
            }

            override fun onStart() {
                ILog.e("http_message============检查是否有欠费==========onStart===========")
                LoadingDialogHelper.instance.showLoading(context)
                listener?.onStart()
            }
        })
    }

    /**
     * 计费
     */
    fun calculateOrderExpenses(context: Activity, orderParamBean: OrderParamBean, callback: ResultCallback<OrderCalculatePriceResultBean?>) {
        // Both early returns exit without calling the callback, so the caller gets neither onStart
        // nor onFail when the user is logged out or the fields are invalid.
        if (!PrefHelper.isLogin()) {
            return
        }
        // Uses the bean's own allParamsValid rather than allOrderParamsValid, so no toast is shown
        // here.
        if (!orderParamBean.allParamsValid()) return
        AppNetHelper4.instance.calculateOrderExpenses(orderParamBean, object : ResultCallback<OrderCalculatePriceResultBean>() {

            override fun onStart() {
                LoadingDialogHelper.instance.showLoading(context)
                callback?.onStart()
            }

            // The error is passed to the caller first and then also shown as a toast, so callers
            // should not toast it again.
            override fun onFail(code: Int, errorMsg: String, data: OrderCalculatePriceResultBean?) {
                LoadingDialogHelper.instance.hideLoading()
                callback?.onFail(code, errorMsg, data)
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(data: OrderCalculatePriceResultBean?) {
                LoadingDialogHelper.instance.hideLoading()
                // A successful response with no data hides the dialog but never notifies the
                // callback.
                data ?: return
                callback?.onSuccess(data)
            }
        })
    }

    /**
     * Used by the direct-creation path. The amount comes from payTotalFee and the coupon number is
     * passed along. Help-buy orders send a broadcast before the payment screen opens. Finishing
     * the activity removes the confirm screen from the back stack.
     */
    private fun onCreateOrderSuccess(context: Activity, type: Int, data: ExpressOrderCreateRequestBean) {
        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("type", "addOrder") // 去支付页面
        intent.putExtra("orderNo", data.orderNo)

        if (type == OrderCreationType.HelpBuyOrder.type) {
            BroadcastHelper.onHelpBuyOrderSendSuccess()
        }

        intent.putExtra("tradeAmount", data.payTotalFee)
        // The remaining time is stored as a Long extra.
        intent.putExtra("timeRemaining", data.payRemainingTime.toLong()) // 倒计时

        intent.putExtra("userCouponNo", data.userCouponNo)

        context.startActivity(intent)
        context.finish()
    }

    /**
     * Handles every type that is neither batch nor camera. On failure it only hides the dialog and
     * toasts, and a null success body is ignored after the dialog is hidden.
     */
    private fun start2CreateOrder(context: Activity, orderParamBean: OrderParamBean) {
        AppNetHelper4.instance.createOrder(
            orderParamBean,
            object : ResultCallback<ExpressOrderCreateRequestBean>() {

                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, data: ExpressOrderCreateRequestBean?) {
                    LoadingDialogHelper.instance.hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }

                override fun onSuccess(data: ExpressOrderCreateRequestBean?) {
                    LoadingDialogHelper.instance.hideLoading()
                    data ?: return
                    onCreateOrderSuccess(context, orderParamBean.orderCreationType, data)
                }
            })
    }

    /**
     * Unlike onCreateOrderSuccess, this uses totalPrePayFee, sets from to 1, passes no coupon and
     * sends no broadcast. If the data is null, batch orders go to the order list and other types
     * stay on the current screen.
     */
    private fun onCreateUnNormalOrderSuccess(context: Activity, type: Int, data: ExpressOrderCreateRequestBean?) {
        // 没有返回订单数据时，批量订单跳转到订单列表
        if (data == null) {
            if (type == OrderCreationType.BatchOrder.type) {
                context.startActivity(Intent(context, OrderListActivity::class.java))
                context.finish()
            }
            return
        }

        val intent = Intent(context, PaymentActivity::class.java)
        intent.putExtra("type", "addOrder") // 去支付页面
        intent.putExtra("orderNo", data.orderNo)

        intent.putExtra("tradeAmount", data.totalPrePayFee)
        intent.putExtra("from", 1) // 来自下单
        intent.putExtra("timeRemaining", data.payRemainingTime.toLong()) // 倒计时
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Batch orders report start, failure and success to the onBatchOrderCreateListener instead of
     * showing the dialog at start. hideLoading is still called for them, even though no dialog was
     * shown.
     */
    private fun start2CreateUnNormalOrder(context: Activity, orderParamBean: OrderParamBean) {
        AppNetHelper4.instance.createOrder(orderParamBean,
            object : ResultCallback<ExpressOrderCreateRequestBean>() {
                override fun onStart() {
                    if (orderParamBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                        ListenConfig.INSTANCE.onBatchOrderCreateListener?.onStartToCreateOrder()
                    } else {
                        LoadingDialogHelper.instance.showLoading(context)
                    }
                }

                override fun onFail(code: Int, errorMsg: String, data: ExpressOrderCreateRequestBean?) {
                    if (orderParamBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                        ListenConfig.INSTANCE.onBatchOrderCreateListener?.onCreateOrderFailed(errorMsg)
                    }
                    LoadingDialogHelper.instance.hideLoading()
                    MLog.e("======创建订单=====onFail=====: $errorMsg")
                    // When errorMsg is empty, a fixed failure message is shown instead, for a long
                    // duration.
                    ToastUtils.showToast(IApplication.context, if (errorMsg.isEmpty()) "创建订单失败" else errorMsg, Toast.LENGTH_LONG)
                }

                override fun onSuccess(data: ExpressOrderCreateRequestBean?) {
                    LoadingDialogHelper.instance.hideLoading()
                    MLog.e("======创建订单=====onSuccess=====: ${JSON.toJSONString(data)}")

                    if (orderParamBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                        ListenConfig.INSTANCE.onBatchOrderCreateListener?.onCreateOrderSuccess()
                    }
                    // Called even when data is null, so a batch order with no response body still
                    // reaches the order list.
                    onCreateUnNormalOrderSuccess(context, orderParamBean.orderCreationType, data)
                }
            })
    }

    fun sure2Pay(context: Activity, orderParamBean: OrderParamBean) {
        // Repeated taps are throttled through ClickLimitHelper, and a rejected tap returns with no
        // feedback, just like a logged-out user.
        if (!ClickLimitHelper.valid(3256, 1000)) {
            return
        }
        if (!PrefHelper.isLogin()) {
            return
        }
        if (!allOrderParamsValid(context, orderParamBean)) return
        // combineAttrs runs only after validation passes and before any request, so the bean later
        // sent to createOrder already carries its result.
        orderParamBean.combineAttrs()
        val type = orderParamBean.orderCreationType
        // Only notHasArrears is overridden. When arrears exist, the wrapper hides the dialog and
        // nothing else happens here.
        checkHaveArrears(context, type, object : OnOrderHasArrearsListener() {
            override fun notHasArrears() {
                if (type == OrderCreationType.BatchOrder.type) {
                    // Overwrites any batch listener stored earlier. The order is created only when
                    // onStatPay is invoked on this stored listener, using the context and bean
                    // captured now.
                    ListenConfig.INSTANCE.onBatchOrderOperateListener = object : OnBatchOrderOperateListener() {
                        override fun onStatPay() {
                            start2CreateUnNormalOrder(context, orderParamBean)
                        }
                    }

                    // 先跳转支付页面，开始支付时再创建订单
                    val intent = Intent(context, PaymentActivity::class.java)
                    // The amount comes from the local orderTotalPrice and no orderNo is sent,
                    // since no order exists yet. Unlike the other paths, the confirm activity is
                    // not finished here.
                    intent.putExtra("tradeAmount", orderParamBean.orderTotalPrice)
                    intent.putExtra("from", 2) // 来自批量订单
                    context.startActivity(intent)
                } else if (type == OrderCreationType.CameraOrder.type) {
                    // 拍单下单，下单请求成功后再跳转收银台
                    start2CreateUnNormalOrder(context, orderParamBean)
                } else {
                    // 其他类型直接下单
                    start2CreateOrder(context, orderParamBean)
                }
            }
        })
    }

    // 帮我买参数
    fun getHelpBuyConfig(context: Activity, deliveryOrderNo: String?, callback: ResultCallback<HelpBuyConfig?>?) {
        // Only onSuccess is passed to the callback, and data may be null. The caller is never told
        // about onStart or a failure, which only shows a toast.
        AppNetHelper.instance.getHelpBuyConfig(deliveryOrderNo, object : ResultCallback<HelpBuyConfig>() {
            override fun onStart() {
                LoadingDialogHelper.instance.showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, data: HelpBuyConfig?) {
                LoadingDialogHelper.instance.hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(data: HelpBuyConfig?) {
                LoadingDialogHelper.instance.hideLoading()
                callback?.onSuccess(data)
            }
        })
    }
}
