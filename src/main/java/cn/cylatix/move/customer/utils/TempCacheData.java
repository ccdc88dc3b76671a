/*
 * Single shared holder for the location address last set for the main page.
 */
package cn.cylatix.move.customer.utils;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

public final class TempCacheData {
    /**
     * The field is static, so every reader sees the value set most recently.
     */
    private static LocalAddressInfo mainPageLocationAddress;

    public final LocalAddressInfo getMainPageLocationAddress() {
        return mainPageLocationAddress;
    }

    public final void setMainPageLocationAddress(LocalAddressInfo address) {
        mainPageLocationAddress = address;
    }

    private TempCacheData() {
    }

    public static final TempCacheData INSTANCE = new TempCacheData();
}
