package cn.cylatix.move.customer.order.view;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

/**
 * The address shown by an address row was changed by the user.
 */
public interface OnAddressItemViewListener {
    void onAddressChange(LocalAddressInfo addressInfo);
}
