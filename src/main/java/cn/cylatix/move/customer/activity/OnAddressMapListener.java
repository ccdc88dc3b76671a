package cn.cylatix.move.customer.activity;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import com.amap.api.services.core.LatLonPoint;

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

    /**
     * The map page's result as separate values: location is "longitude,latitude". They are put
     * into one LocalAddressInfo and handed to onGet.
     */
    public void onGetLocation(String address, String addressDetail, String location, LatLonPoint latLonPoint) {
        LocalAddressInfo localAddressInfo = new LocalAddressInfo();
        localAddressInfo.setAddress(address);
        localAddressInfo.setAddressDetail(addressDetail);
        localAddressInfo.setLocation(location);
        onGet(localAddressInfo);
    }
}
