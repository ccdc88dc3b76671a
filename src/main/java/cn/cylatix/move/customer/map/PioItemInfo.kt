/*
 * Converts an AMap PoiItem into a plain holder of display text, city code and the location in
 * three forms: point, LatLng and text.
 */
package cn.cylatix.move.customer.map

import android.text.TextUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem

class PioItemInfo {
    var address: String? = null
    var addressDetailed: String? = null
    var latLng: LatLng? = null
    var latLonPoint: LatLonPoint? = null
    var latLonPointText: String? = null
    var cityCode: String? = null

    companion object {
        fun getPioItemInfoFromPioItem(poiItem: PoiItem): PioItemInfo {
            val address: String? = poiItem.title
            var cityName: String? = poiItem.cityName
            val adName: String? = poiItem.adName
            val snippet: String? = poiItem.snippet
            if (TextUtils.isEmpty(cityName)) cityName = null
            // Joins city name, district name and snippet with no separator, skipping empty parts.
            // For example, city X, an empty district and snippet Y give XY, and all empty give
            // null.
            var allAddress = cityName
            if (!TextUtils.isEmpty(adName)) allAddress = (allAddress ?: "") + adName
            if (!TextUtils.isEmpty(snippet)) allAddress = (allAddress ?: "") + snippet
            val currentAddress = PioItemInfo()
            currentAddress.address = allAddress
            // The title goes to addressDetailed, while the joined text goes to address.
            currentAddress.addressDetailed = address
            val point = poiItem.latLonPoint
            currentAddress.latLonPoint = point
            currentAddress.cityCode = poiItem.cityCode
            // The text is longitude then latitude, the reverse of the LatLng argument order below.
            currentAddress.latLonPointText = point.longitude.toString() + "," + point.latitude
            currentAddress.latLng = LatLng(point.latitude, point.longitude)
            return currentAddress
        }
    }
}
