package cn.valrivan.navconfig.bean

/**
 * A planned route in one shape for every source (server drivingPlan or a proxy's walk, drive or
 * ride answer). Each step's polyline is "lng,lat;lng,lat;...".
 */
data class RouteBean(
    var distance: String?,
    var duration: String?,
    var steps: List<Ride?>?
) {
    data class Ride(
        var polyline: String?
    )
}
