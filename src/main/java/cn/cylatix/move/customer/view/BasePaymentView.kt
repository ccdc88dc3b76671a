/*
 * Shared base for the payment-method section of the order tabs; it keeps the selected PayMethod
 * and a page listener, each replaceable through an open setter.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.PayMethod
import cn.cylatix.move.customer.listener.OnPaymentPageListener

/********************
 * 下单界面，三个页签公共 付款方式 基类
 */
open class BasePaymentView : BaseKotlinRelativeLayout {

    // 监听订单的变化，包括订单类型，订单金额等等
    var onPaymentPageListener: OnPaymentPageListener? = null
    /**
     * Starts as PayMethod.Null until setPayMethod() is called.
     */
    var curPayMethod: PayMethod = PayMethod.Null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    open fun setPayMethod(payMethod: PayMethod) {
        curPayMethod = payMethod
    }

    open fun setPaymentPageListener(onPaymentPageListener: OnPaymentPageListener?) {
        this.onPaymentPageListener = onPaymentPageListener
    }
}
