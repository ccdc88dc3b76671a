/*
 * Search-result callback with no-op defaults, and MainPageMapView overrides onResult only.
 */
package cn.cylatix.move.customer.map

import com.amap.api.services.core.PoiItem

open class OnNewPoiSearchListener {
    open fun onFailed(errorCode: Int) {}
    open fun onResult(address: String, addressDetail: String, poiItem: PoiItem, poiItems: List<PoiItem>, cityName: String?) {}
}
