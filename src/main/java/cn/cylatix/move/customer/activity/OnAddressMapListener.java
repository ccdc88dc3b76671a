package cn.cylatix.move.customer.activity;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import p7.g_2;

/**
 * 地址回调
 */
public class OnAddressMapListener {


    /**
     * Only passes the argument and its name to g_2.f. Subclasses override this to handle the
     * address.
     */
    public void onGet(LocalAddressInfo localAddressInfo) {
        g_2.f(localAddressInfo, "localAddressInfo");
    }
}
