/*
 * Shared base for the order-entry tab views: it holds the order being copied, the creation type
 * and a listener for order parameter changes, each set through an open setter that subclasses may
 * override. Unlike the other views here, its constructors do not call init(); refresh() does that
 * on first use.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener

/********************
 * 下单界面，三个页签公共 基类
 */
open class BaseOrderView : BaseKotlinRelativeLayout {

    /**
     * Guards refresh() so that init() runs at most once per instance through that path.
     */
    private var hasInitialed = false

    // 监听订单的变化，包括订单类型，订单金额等等
    var onOrderParamsChangeListener: OnOrderParamsChangeListener? = null

    var orderInfo: OrderInfo? = null
    // 订单类型
    @OrderCreationType.Type
    var curOrderCreationType: Int = OrderCreationType.NormalOrder.type

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Lazy setup: the first call runs init() and sets the flag, and later calls do nothing here
     * unless a subclass overrides this to add work.
     */
    open fun refresh() {
        if (!hasInitialed) {
            init()
            hasInitialed = true
        }
    }

    open fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        this.orderInfo = orderInfo
    }

    open fun setOrderCreationType(@OrderCreationType.Type curOrderCreationType: Int) {
        this.curOrderCreationType = curOrderCreationType
    }

    open fun setOrderParamsChangeListener(onOrderParamsChangeListener: OnOrderParamsChangeListener?) {
        this.onOrderParamsChangeListener = onOrderParamsChangeListener
    }

    /**
     * 更新计费后的金额等信息
     * @param bean OrderParamResultBean
     */
    open fun setOrderParamResultBean(bean: OrderParamResultBean?) {

    }
}
