/*
 * A no-op callback that receives a LocalAddressInfo; subclasses override onSuccess to use it.
 */
package cn.cylatix.move.customer.listener;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

public class OnAddressParseViewListener {
    public void onSuccess(LocalAddressInfo localAddressInfo) {

    }
}
