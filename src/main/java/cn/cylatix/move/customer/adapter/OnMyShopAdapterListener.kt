/*
 * Adds an edit callback, which does nothing by default, to the common item-click listener.
 */
package cn.cylatix.move.customer.adapter

import cn.cylatix.move.customer.bean.SbdShopAppResp

open class OnMyShopAdapterListener : OnCommonAdapterItemClickListener<SbdShopAppResp>() {
    open fun onEdit(it: SbdShopAppResp, position: Int) = Unit
}
