/*
 * Callback for an enable-button click; it passes the OrderCategoryTabBean and its position.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.OrderCategoryTabBean

open class OnDistributionScenarioAdapter2Listener {
    open fun onEnableBtnClick(it: OrderCategoryTabBean, position: Int) {}
}
