/*
 * Implements the AMap route-search callbacks with empty bodies for every route type. It adds two
 * simpler hooks, a failure code and a ride route as a list of points, for subclasses to override.
 */
package cn.cylatix.move.customer.map

import com.amap.api.maps.model.LatLng
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

open class OnNewRouteSearchListener : RouteSearch.OnRouteSearchListener {
    open fun onRouteSearchFailed(errorCode: Int) {}
    open fun onRideRouteSearched(list: List<LatLng>) {}

    override fun onBusRouteSearched(busRouteResult: BusRouteResult?, i: Int) {}
    override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, i: Int) {}
    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, i: Int) {}
    /**
     * An overload of the LatLng-list hook with an empty body, so it does not call into that hook.
     */
    override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, rCode: Int) {}
}
