/*
 * Gets the device location once through MapLocationHelper, turns it into an address with a POI
 * search around that point, and hands the result to the caller's listener as a LocalAddressInfo.
 * getLocation nests the steps: the location callback stops locating and starts the search, and the
 * search callback builds the result. The helper keeps no state of its own, because each call
 * creates its own locator and searcher.
 */
package cn.cylatix.move.customer.map

import android.content.Context

import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem

import kotlin.LazyThreadSafetyMode

class LocationHelper private constructor() {
    companion object {
        /**
         * Created on first access under a lock. The extra getInstance below gets a different JVM
         * name because the getter for this property already uses getInstance.
         */
        val instance: LocationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationHelper() }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }

    fun getLocation(context: Context?, listener: OnLocationFreshListener?) {
        // With a null context the call returns without ever invoking the listener.
        if (context == null) {
            return
        }
        // A new locator is made on every call. It is stopped at the first location update, so
        // only one POI search is started.
        val mapLocationHelper = MapLocationHelper(context)
        mapLocationHelper.setOnNewMapLocationListener(object : OnNewMapLocationListener() {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                mapLocationHelper.stopLocation()
                val poiSearchHelper = PoiSearchHelper(context)
                poiSearchHelper.setOnNewPoiSearchListener(object : OnNewPoiSearchListener() {
                    override fun onResult(
                        address: String,
                        addressDetail: String,
                        centerPoiItem: PoiItem,
                        tip: List<PoiItem>,
                        cityCode: String?
                    ) {
                        val addressInfo = LocalAddressInfo()
                        addressInfo.address = address
                        addressInfo.addressDetail = addressDetail
                        // Longitude comes first, so longitude 116.39 and latitude 39.9 give
                        // "116.39,39.9", while the search point built below takes latitude first.
                        addressInfo.location =
                            aMapLocation.longitude.toString() + "," + aMapLocation.latitude
                        ILog.e("http_message====兴趣点结果返回======: $addressInfo")
                        // With a null listener the result is built and logged but not delivered.
                        listener?.onLocationFresh(addressInfo)
                        mapLocationHelper.stopLocation()
                    }
                })
                poiSearchHelper.searchPOIAsyn(LatLng(aMapLocation.latitude, aMapLocation.longitude))
            }
        })
        mapLocationHelper.startLocation()
    }
}
