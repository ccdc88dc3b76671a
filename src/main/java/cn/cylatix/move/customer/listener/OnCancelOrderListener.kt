/*
 * Empty cancel-order hooks. The failure hook carries an Int code, a message and an
 * OrderCancelResultBean that may be null, so overrides must handle null.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.OrderCancelResultBean

open class OnCancelOrderListener {
    open fun onNeedToFreshDataList() {}
    open fun onCancelOrderSuccess() {}
    open fun onCancelOrderFailed(code: Int, errorMsg: String, bean: OrderCancelResultBean?) {}
}
