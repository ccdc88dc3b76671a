/*
 * Models a walking-route reply as nested data classes: a route holds paths, each with a cost, a
 * distance and steps.
 */
package cn.valrivan.navconfig.bean

/**
 * Every field is nullable, so any part may be absent.
 */
data class WalkingPathBean(
    var count: String?,
    var info: String?,
    var infocode: String?,
    var route: Route?,
    var status: String?
) {
    data class Route(
        var paths: List<Path>?
    ) {
        data class Path(
            var cost: Cost?,
            var distance: String?,
            var steps: List<Step>?
        ) {
            data class Cost(
                var duration: String?
            )

            data class Step(
                var polyline: String?
            )
        }
    }
}
