package cn.cylatix.move.customer.activity;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * 地址回调
 */
public class OnAddressMapListener {


    /**
     * Only passes the argument and its name to Intrinsics.checkNotNullParameter. Subclasses override this to handle the
     * address.
     */
    public void onGet(LocalAddressInfo localAddressInfo) {
        Intrinsics.checkNotNullParameter(localAddressInfo, "localAddressInfo");
    }
}
