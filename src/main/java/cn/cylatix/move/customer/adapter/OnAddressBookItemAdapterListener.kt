/*
 * Base listener for address-book rows that adds make-top, edit, delete and set-default callbacks
 * with empty bodies, so callers override only the ones they use.
 */
package cn.cylatix.move.customer.adapter

import cn.cylatix.move.customer.order.address.LocalAddressInfo

open class OnAddressBookItemAdapterListener : OnCommonAdapterItemClickListener<LocalAddressInfo>(){
    open fun onMakeTop(it: LocalAddressInfo, i: Int){

    }

    open fun onEdit(it: LocalAddressInfo, i: Int){

    }

    open fun onDel(it: LocalAddressInfo, i: Int){

    }

    open fun onDefaultAddressSetting(it: LocalAddressInfo, i: Int){

    }

}
