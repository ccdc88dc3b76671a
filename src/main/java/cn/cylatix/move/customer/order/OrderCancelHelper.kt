/*
 * Runs the customer-side order cancellation flow. Orders still awaiting payment are cancelled
 * after a single confirmation. Every other order first gets a cancel-plan calculation from the
 * server, and the flow then branches on the status that reply reports. Each network request shows
 * the loading dialog in onStart and hides it in onSuccess or onFail. Results go to the optional
 * OnCancelOrderListener as success, failure, or a request to refresh the list. Every
 * expressOrderCancel call runs only from a dialog's right-button ("是") click, so the user must
 * confirm each cancel request.
 */
package cn.cylatix.move.customer.order

import android.content.Context
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ExpressCancelPlanCalculateResp
import cn.cylatix.move.customer.bean.OrderCancelResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnCancelOrderListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ToastHelper

/**
 * Holds no state; all entry points live in the companion object and are called without an
 * instance.
 */
class OrderCancelHelper {
    companion object {


        /**
         * Public entry point. It returns silently, with no callback, when ClickLimitHelper.valid
         * rejects the call or when context or info is null.
         */
        fun cancelOrder(context: Context?, info: OrderInfo?, listener: OnCancelOrderListener?) {
            if (!ClickLimitHelper.valid(3260, 1000)) return
            if (context == null) return
            if (info == null) return
            //复制一份订单信息再使用
            val info = OrderInfo().apply {
                orderNo = info.orderNo
                expressStatus = info.expressStatus
                cancelPlan = info.cancelPlan
                pushPlatform = info.pushPlatform
            }
            cancelOrderFor(context, info, listener)
        }


        /**
         * Chooses between the direct wait-pay cancel and the server-side plan calculation, using
         * the status held in the copied order.
         */
        private fun cancelOrderFor(context: Context, info: OrderInfo?, listener: OnCancelOrderListener?) {
            if (info == null) return
            //待支付状态,弹框选择是否取消订单
            val isWaitPayStatus =
                info.expressStatus.equals(OrderStatus.Status_WaitPay.status, ignoreCase = true)
            if (isWaitPayStatus) {
                DialogHelper.showCommonPatternDialog(
                    context, "是否取消订单？",
                    "否", "是",
                    object : OnCommonDialogListener() {
                        override fun onRightBtnClick() {
                            // Uses the expressOrderCancel overload that takes only the order
                            // number and no deduction amount.
                            AppNetHelper2.getInstance().expressOrderCancel(
                                info.orderNo,
                                object : ResultCallback<OrderCancelResultBean>() {
                                    // The same context is used for the loading dialog and for the
                                    // toasts that follow, so it has to stay usable until the
                                    // request finishes.
                                    override fun onStart() {
                                        LoadingDialogHelper.getInstance().showLoading(context)
                                    }

                                    // The response bean is not read; reaching onSuccess is enough
                                    // to report success.
                                    override fun onSuccess(bean: OrderCancelResultBean?) {
                                        LoadingDialogHelper.getInstance().hideLoading()
                                        ToastHelper.showToastCustom(context, "取消成功")
                                        listener?.onCancelOrderSuccess()
                                    }

                                    // On this path a failure shows no toast; the code and message
                                    // are only passed on to the listener.
                                    override fun onFail(
                                        code: Int,
                                        errorMsg: String,
                                        bean: OrderCancelResultBean?
                                    ) {
                                        LoadingDialogHelper.getInstance().hideLoading()
                                        listener?.onCancelOrderFailed(code, errorMsg, bean)
                                    }
                                })
                        }
                    })
            } else {
                // Every status except wait-pay goes through the server-side plan calculation.
                toCancelFor(context, info, listener)
            }
        }

        /**
         * Asks the server for the cancel-plan figures, then branches on resp.expressStatus, the
         * status the server returns now, rather than on the status stored in info. Being internal,
         * it can be called from elsewhere in the module without going through cancelOrder's click
         * limit, null checks or copy. It also calls itself again on a -2 failure.
         */
        internal fun toCancelFor(context: Context, info: OrderInfo, listener: OnCancelOrderListener?) {
            AppNetHelper2.getInstance().cancelPlanCalculate(
                info.orderNo,
                object : ResultCallback<ExpressCancelPlanCalculateResp>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onSuccess(resp: ExpressCancelPlanCalculateResp?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        // A null response hides the loading dialog but reports nothing to the
                        // listener, so the caller gets no callback.
                        if (resp == null) return
                        val expressStatus = resp.expressStatus
                        // Exact, case-sensitive matches, unlike the wait-pay check. WaitPickUp and
                        // Picking use the plan logic, WaitTake gets a plain confirmation, and any
                        // other status only asks the listener to refresh the list.
                        if (OrderStatus.Status_WaitPickUp.status == expressStatus || OrderStatus.Status_Picking.status == expressStatus) {
                            //等待接单，或者接单中的！
                            if (!info.cancelPlan) {
                                //没有取消方案,直接刷新列表
                                listener?.onNeedToFreshDataList()
                            } else {
                                // Takes the platform-3 branch when either value equals 3. For
                                // example, resp.pushPlatform 1 with info.pushPlatform 3 still
                                // shows the cancelMsg dialog.
                                if (3 != resp.pushPlatform && 3 != info.pushPlatform) {
                                    //正常取消流程
                                    DialogHelper.showCancelOrderDialog(context,
                                        resp.cancelCustomerDeductionsAmount,
                                        resp.refundAmount,
                                        object : OnCommonDialogListener() {
                                            override fun onRightBtnClick() {
                                                // Sends the deduction amount the user was shown
                                                // along with the order number, so the server
                                                // receives the same figure that appeared in the
                                                // dialog.
                                                AppNetHelper2.getInstance().expressOrderCancel(info.orderNo,
                                                    resp.cancelCustomerDeductionsAmount,
                                                    object : ResultCallback<OrderCancelResultBean>() {
                                                        override fun onStart() {
                                                            LoadingDialogHelper.getInstance().showLoading(context)
                                                        }

                                                        override fun onSuccess(bean: OrderCancelResultBean?) {
                                                            LoadingDialogHelper.getInstance().hideLoading()
                                                            ToastHelper.showToastCustom(context, "取消成功")
                                                            listener?.onCancelOrderSuccess()
                                                        }

                                                        override fun onFail(code: Int, errorMsg: String, bean: OrderCancelResultBean?) {
                                                            LoadingDialogHelper.getInstance().hideLoading()
                                                            // For code -2 the message is toasted and the whole
                                                            // calculation runs again, which re-shows the dialog
                                                            // with the new amounts. The listener is not told.
                                                            // This repeats for as long as the server keeps
                                                            // answering -2 and the user keeps confirming.
                                                            if (-2 == code) {
                                                                ToastHelper.showToastCustom(context, errorMsg)
                                                                toCancelFor(context, info, listener)
                                                            } else {
                                                                // Any other failure code is both toasted and
                                                                // reported to the listener, unlike the -2 case.
                                                                ToastHelper.showToastCustom(context, errorMsg)
                                                                listener?.onCancelOrderFailed(code, errorMsg, bean)
                                                            }
                                                        }
                                                    })
                                            }
                                        })
                                } else {
                                    //推送平台为3时,走这里
                                    DialogHelper.showCommonPatternDialog(
                                        context,
                                        resp.cancelMsg, "否", "是",
                                        object : OnCommonDialogListener() {
                                            override fun onRightBtnClick() {
                                                // On the platform-3 path the dialog text is the
                                                // server's cancelMsg, and the cancel request carries
                                                // no deduction amount.
                                                AppNetHelper2.getInstance()
                                                    .expressOrderCancel(
                                                        info.orderNo,
                                                        object : ResultCallback<OrderCancelResultBean>() {
                                                            override fun onStart() {
                                                                LoadingDialogHelper.getInstance().showLoading(context)
                                                            }

                                                            // Reports success the same way as the other paths: a
                                                            // "取消成功" toast, then the listener callback.
                                                            override fun onSuccess(bean: OrderCancelResultBean?) {
                                                                LoadingDialogHelper.getInstance().hideLoading()
                                                                ToastHelper.showToastCustom(context, "取消成功")
                                                                listener?.onCancelOrderSuccess()
                                                            }

                                                            override fun onFail(code: Int, errorMsg: String, bean: OrderCancelResultBean?) {
                                                                LoadingDialogHelper.getInstance().hideLoading()
                                                                listener?.onCancelOrderFailed(code, errorMsg, bean)
                                                            }
                                                        })
                                            }
                                        })
                                }
                            }
                        } else if (OrderStatus.Status_WaitTake.status == expressStatus) {
                            //待取件
                            DialogHelper.showCommonPatternDialog(
                                context, "是否取消订单？",
                                "否", "是",
                                object : OnCommonDialogListener() {
                                    override fun onRightBtnClick() {
                                        // A WaitTake order is cancelled after a plain
                                        // confirmation, whatever info.cancelPlan holds, and
                                        // without any deduction amount.
                                        AppNetHelper2.getInstance().expressOrderCancel(
                                            info.orderNo,
                                            object : ResultCallback<OrderCancelResultBean>() {
                                                override fun onStart() {
                                                    LoadingDialogHelper.getInstance().showLoading(context)
                                                }

                                                override fun onSuccess(bean: OrderCancelResultBean?) {
                                                    LoadingDialogHelper.getInstance().hideLoading()
                                                    ToastHelper.showToastCustom(context, "取消成功")
                                                    listener?.onCancelOrderSuccess()
                                                }

                                                // As on the wait-pay path, this failure is passed to
                                                // the listener without a toast.
                                                override fun onFail(
                                                    code: Int,
                                                    errorMsg: String,
                                                    bean: OrderCancelResultBean?
                                                ) {
                                                    LoadingDialogHelper.getInstance().hideLoading()
                                                    listener?.onCancelOrderFailed(code, errorMsg, bean)
                                                }
                                            })
                                    }
                                })
                        } else {
                            //其余状态，直接刷新列表即可~
                            listener?.onNeedToFreshDataList()
                        }
                    }

                    override fun onFail(
                        code: Int,
                        errorMsg: String,
                        resp: ExpressCancelPlanCalculateResp?
                    ) {
                        // When the calculation fails, only a toast appears. The listener gets no
                        // failure or refresh callback, so the caller's view stays as it was.
                        LoadingDialogHelper.getInstance().hideLoading()
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                })
        }
    }
}
