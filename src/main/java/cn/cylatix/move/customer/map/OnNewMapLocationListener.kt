/*
 * Receives MapLocationHelper outcomes, and that helper reports every failure as code 0.
 */
package cn.cylatix.move.customer.map

import com.amap.api.location.AMapLocation

open class OnNewMapLocationListener {
    open fun onFailed(errorCode: Int) {}
    open fun onLocationChanged(aMapLocation: AMapLocation) {}
}
