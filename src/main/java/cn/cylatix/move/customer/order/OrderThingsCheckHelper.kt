/*
 * Asks the server whether the user still owes money on earlier orders and has enough balance to
 * create a new one, then decides whether ordering may go on. haveArrears hands a callback to
 * AppNetHelper; on success it derives a debt flag and a balance flag from UserArrearsOrderBean,
 * and its two Boolean arguments choose which of those flags can block. A blocking result shows a
 * dialog for debt, sub-account debt or low balance, and then calls the listener's hasArrears;
 * otherwise it calls notHasArrears. Every path hides the loading dialog first.
 */
package cn.cylatix.move.customer.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.cylatix.move.customer.activity.RechargeActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.UserArrearsOrderBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import com.alibaba.fastjson.JSON

class OrderThingsCheckHelper {

    companion object {

        /**
         * 是否有欠款订单, 以及余额是否足够下单
         */
        fun haveArrears(
            context: Context,
            mustPayArrearsFirst: Boolean,
            mustBalanceEnough: Boolean,
            orderCreationType: Int,
            onOrderHasArrearsListener: OnOrderHasArrearsListener?
        ) {
            // The outcome arrives asynchronously through this callback, so haveArrears returns
            // before any decision is made; onStart is forwarded to the listener as soon as the
            // request starts.
            AppNetHelper.getInstance().haveArrears(object : ResultCallback<UserArrearsOrderBean>() {
                override fun onStart() {
                    onOrderHasArrearsListener?.onStart()
                }

                // On failure the user sees the server message as a toast, and neither hasArrears
                // nor notHasArrears is called.
                override fun onFail(code: Int, errorMsg: String, bean: UserArrearsOrderBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                    MLog.e("==检测是否欠费===onFail:  $errorMsg")
                }

                override fun onSuccess(bean: UserArrearsOrderBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()

                    MLog.e("==检测是否欠费===onSuccess:  " + JSON.toJSONString(bean))

                    // A null bean ends here after the loading dialog is hidden, again with no
                    // outcome callback.
                    if (bean == null) return
                    val arrearsAmount: String? = bean.arrearsAmount
                    val arrears: Boolean = bean.isArrears
                    val balanceEnough: Boolean = bean.balanceEnough

                    //创建订单所需的最小金额, 为空时按0处理
                    var minCreatePicOrderAmount: String = bean?.minCreatePicOrderAmount ?: "0"
                    // A value of 1 marks a sub-account, which gets a debt dialog with no recharge
                    // action.
                    val subAccount: Int = bean.isSubAccount

                    //是否有欠款
                    val hasArrears =
                        arrears && !TextUtils.isEmpty(arrearsAmount) && "0" != arrearsAmount
                    //余额是否足够下单
                    val hasBalance =
                        TextUtils.isEmpty(minCreatePicOrderAmount) || "0" == minCreatePicOrderAmount || balanceEnough


                    // hasArrears needs the flag plus a non-empty amount that is not the literal
                    // "0", so isArrears true with amount "0" does not block. hasBalance is true
                    // when no minimum is given or the minimum is "0", whatever balanceEnough says;
                    // a minimum of "500" with balanceEnough false gives false. With both arguments
                    // true, debt is checked before balance, so a user with both problems sees only
                    // the debt dialog.
                    if (mustPayArrearsFirst && mustBalanceEnough) {
                        if (hasArrears) {//有欠款, 去支付欠款
                            if (1 == subAccount) {//子账号
                                // The single-button handler is empty, so tapping it starts no
                                // recharge screen.
                                DialogHelper.showSubAccountUnPayedDialog(
                                    context,
                                    Util.changeF2Y(arrearsAmount),
                                    object : OnCommonDialogListener() {
                                        override fun onSingleBtnClick() {}
                                    })
                            } else {
                                // Other accounts can go straight to RechargeActivity through the
                                // right button.
                                DialogHelper.showUnPayedDialog(
                                    context,
                                    Util.changeF2Y(arrearsAmount),
                                    object : OnCommonDialogListener() {
                                        override fun onRightBtnClick() {
                                            context.startActivity(
                                                Intent(
                                                    context,
                                                    RechargeActivity::class.java
                                                )
                                            )
                                        }
                                    })
                            }
                            // This is called right after the dialog is shown, not after the user
                            // taps a button, and the return skips the later branches.
                            onOrderHasArrearsListener?.hasArrears()
                            return
                        } else if (!hasBalance) {//没欠款, 后台返回的余额不足下单的数值, 提示去充值
                            DialogHelper.showLackBalanceDialog(
                                context,
                                Util.changeF2Y(minCreatePicOrderAmount),
                                orderCreationType,
                                object : OnCommonDialogListener() {
                                    override fun onRightBtnClick() {
                                        context.startActivity(
                                            Intent(
                                                context,
                                                RechargeActivity::class.java
                                            )
                                        )
                                    }
                                })
                            // The same hasArrears callback also reports a balance shortfall, so it
                            // means the order is blocked, not only that debt exists.
                            onOrderHasArrearsListener?.hasArrears()
                            return
                        } else {
                            // Neither check blocks, so ordering may go on.
                            onOrderHasArrearsListener?.notHasArrears()
                        }
                    } else if (mustPayArrearsFirst) {
                        // Only debt is checked in this branch; a low balance does not block.
                        if (hasArrears) {
                            if (1 == subAccount) {
                                DialogHelper.showSubAccountUnPayedDialog(
                                    context,
                                    Util.changeF2Y(arrearsAmount),
                                    object : OnCommonDialogListener() {
                                        override fun onSingleBtnClick() {}
                                    })
                            } else {
                                DialogHelper.showUnPayedDialog(
                                    context,
                                    Util.changeF2Y(arrearsAmount),
                                    object : OnCommonDialogListener() {
                                        override fun onRightBtnClick() {
                                            context.startActivity(
                                                Intent(
                                                    context,
                                                    RechargeActivity::class.java
                                                )
                                            )
                                        }
                                    })
                            }
                            onOrderHasArrearsListener?.hasArrears()
                            return
                        } else {
                            onOrderHasArrearsListener?.notHasArrears()
                        }
                    } else if (mustBalanceEnough) {
                        // Only balance is checked here; debt alone does not block.
                        if (!hasBalance) {
                            DialogHelper.showLackBalanceDialog(
                                context,
                                Util.changeF2Y(minCreatePicOrderAmount),
                                orderCreationType,
                                object : OnCommonDialogListener() {
                                    override fun onRightBtnClick() {
                                        context.startActivity(
                                            Intent(
                                                context,
                                                RechargeActivity::class.java
                                            )
                                        )
                                    }
                                })
                            onOrderHasArrearsListener?.hasArrears()
                            return
                        } else {
                            onOrderHasArrearsListener?.notHasArrears()
                        }
                    } else {
                        // With both checks turned off, the response is never used to block, and
                        // notHasArrears is always called.
                        onOrderHasArrearsListener?.notHasArrears()
                    }
                }
            })
        }
    }
}
