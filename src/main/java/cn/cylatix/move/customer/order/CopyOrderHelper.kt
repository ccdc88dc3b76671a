/*
 * Re-creates an existing order by opening an order-entry screen prefilled with the old OrderInfo.
 * The order-number entry point fetches the order detail and then delegates to the OrderInfo entry
 * point. That one runs a server "order again" check, then an arrears check, and only then starts
 * an Activity and calls the listener's onSuccess. Each network stage shows the shared loading
 * dialog on start and hides it on its result. A failed fetch or check shows the server's message
 * as a toast and ends the chain without telling the listener. The target screen and the "from"
 * extra both depend on the order's creation type.
 */
package cn.cylatix.move.customer.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.cylatix.move.customer.activity.HelpBuyActivity
import cn.cylatix.move.customer.activity.OrderConfirmActivity
import cn.cylatix.move.customer.activity.UnNormalOrderConfirmActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.CopyOrderListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ToastHelper

class CopyOrderHelper {

    companion object {
        /// 复制订单（通过orderNo）
        fun copy(context: Context?, orderNo: String?, listener: CopyOrderListener?) {

            // A null or empty order number returns silently, before any loading dialog appears.
            if (TextUtils.isEmpty(orderNo))
                return

            AppNetHelper2.instance.getOrderDetail(orderNo, object : ResultCallback<OrderInfo>() {

                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun onSuccess(data: OrderInfo?) {
                    LoadingDialogHelper.instance.hideLoading()
                    // A null detail is passed on as well; the overload below ignores it.
                    copy(context, data, listener)
                }

                override fun onFail(code: Int, errorMsg: String, data: OrderInfo?) {
                    LoadingDialogHelper.instance.hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }

            })
        }

        // 复制订单
        fun copy(context: Context?, orderInfo: OrderInfo?, listener: CopyOrderListener?) {
            // A missing context, order or order number returns silently, with no toast and no
            // listener call.
            if (context == null) return
            if (orderInfo == null) return
            val orderNo = orderInfo.orderNo
            if (orderNo.isNullOrEmpty()) return

            // When ClickLimitHelper.valid returns false the copy is dropped; this check runs
            // before any network request.
            if (!ClickLimitHelper.valid(3261, 1000)) return
            orderAgainCheck(context, orderNo, object : ResultCallback<String?>() {
                override fun onSuccess(data: String?) {

                    val creationType = orderInfo.orderCreationType

                    // Camera and batch orders count as multi. This flag picks
                    // UnNormalOrderConfirmActivity and is also passed to the arrears check.
                    val isMulti =
                        ((creationType == OrderCreationType.CameraOrder.type)
                                || creationType == OrderCreationType.BatchOrder.type)

                    // The arrears listener's onStart shows the loading dialog and both outcomes
                    // hide it. When arrears exist, nothing opens and the copy listener is never
                    // called.
                    OrderThingsCheckHelper.haveArrears(
                        context, true, isMulti, creationType,
                        object : OnOrderHasArrearsListener() {
                            override fun hasArrears() {
                                LoadingDialogHelper.instance.hideLoading()
                            }

                            override fun notHasArrears() {
                                LoadingDialogHelper.instance.hideLoading()
                                // Help-buy orders get their own screen and "from" value and return
                                // early, so the multi and "from" logic below never applies to
                                // them.
                                if (creationType == OrderCreationType.HelpBuyOrder.type) {
                                    val intent = Intent(context, HelpBuyActivity::class.java)
                                    intent.putExtra(
                                        "from",
                                        SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from
                                    )
                                    intent.putExtra("orderInfo", orderInfo)
                                    context.startActivity(intent)

                                    listener?.onSuccess()
                                    return
                                }

                                val intent: Intent

                                if (isMulti) {
                                    intent = Intent(context, UnNormalOrderConfirmActivity::class.java)
                                } else {
                                    intent = Intent(context, OrderConfirmActivity::class.java)
                                }
                                // For example, a BatchOrder opens UnNormalOrderConfirmActivity
                                // with From_CopyOrder_BatchOrder, while any other type that is not
                                // help-buy opens OrderConfirmActivity with plain From_CopyOrder.
                                var fromType = SameCityOrderFrom.From_CopyOrder.from
                                if (creationType == OrderCreationType.CameraOrder.type) {
                                    fromType = SameCityOrderFrom.From_CopyOrder_CameraOrder.from
                                } else if (creationType == OrderCreationType.BatchOrder.type) {
                                    fromType = SameCityOrderFrom.From_CopyOrder_BatchOrder.from
                                }
                                intent.putExtra("from", fromType)
                                intent.putExtra("orderInfo", orderInfo)
                                context.startActivity(intent)

                                // Reached only after both checks pass and the screen has been
                                // started.
                                listener?.onSuccess()
                            }

                            override fun onStart() {
                                LoadingDialogHelper.instance.showLoading(context)
                            }
                        })
                }
            })

        }

        /**
         * Continues the chain through the callback only on success. On failure it shows a toast
         * and never invokes the callback, which also may be null.
         */
        private fun orderAgainCheck(
            context: Context?,
            orderNo: String?,
            callback: ResultCallback<String?>?
        ) {
            AppNetHelper4.instance.orderAgainCheck(orderNo, object : ResultCallback<String?>() {

                override fun onStart() {
                    LoadingDialogHelper.instance.showLoading(context)
                }

                override fun onSuccess(data: String?) {
                    LoadingDialogHelper.instance.hideLoading()
                    callback?.onSuccess(data)
                }

                override fun onFail(code: Int, errorMsg: String, data: String?) {
                    LoadingDialogHelper.instance.hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }

            })
        }
    }

}
