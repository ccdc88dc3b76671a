/*
 * Extends OnCommonAdapterItemClickListener, typed to FreightTransportSetResp, with two extra empty
 * hooks, a checkbox click and a see-more-detail action, each receiving the item and its position.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.FreightTransportSetResp

open class OnVehicleTypeChooseDialogListener : OnCommonAdapterItemClickListener<FreightTransportSetResp>() {
    open fun onCheckBoxClick(freightTransportSetResp: FreightTransportSetResp, position: Int) {}
    open fun onSeeMoreDetail(freightTransportSetResp: FreightTransportSetResp, position: Int) {}
}
