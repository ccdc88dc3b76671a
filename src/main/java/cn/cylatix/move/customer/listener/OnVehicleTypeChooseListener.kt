/*
 * Callback that passes the chosen FreightTransportSetResp and its position to onVehicleTypeChoose.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.FreightTransportSetResp

open class OnVehicleTypeChooseListener {
    open fun onVehicleTypeChoose(freightTransportSetResp: FreightTransportSetResp, position: Int) {}
}
