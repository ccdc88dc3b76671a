/*
 * Extends OnCommonAdapterItemClickListener, typed to ContactBusinessesManagerInfo, and adds an
 * empty onCopy hook that receives the item and its position.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.ContactBusinessesManagerInfo

open class OnContactBusinessesManagerAdapterListener : OnCommonAdapterItemClickListener<ContactBusinessesManagerInfo>() {
    open fun onCopy(it: ContactBusinessesManagerInfo, position: Int) {}
}
