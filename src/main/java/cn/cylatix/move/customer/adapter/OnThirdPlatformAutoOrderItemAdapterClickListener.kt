/*
 * Adds detail-price, cancel and send button callbacks to the generic order item listener; each
 * does nothing until overridden.
 */
package cn.cylatix.move.customer.adapter

import cn.cylatix.move.customer.bean.OrderInfo

open class OnThirdPlatformAutoOrderItemAdapterClickListener : OnCommonAdapterItemClickListener<OrderInfo>(){
    open fun onDetailPriceClick(it: OrderInfo, i: Int) {}

    open fun onCancelOrderBtnClick(it: OrderInfo, i: Int) {}

    open fun onSendOrderBtnClick(it: OrderInfo, i: Int) {}
}
