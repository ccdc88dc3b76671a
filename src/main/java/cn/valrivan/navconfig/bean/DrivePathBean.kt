/*
 * Nullable tree for a driving-route reply: status fields, then route paths, each with a distance,
 * a duration inside Cost and steps carrying polyline strings.
 */
package cn.valrivan.navconfig.bean

data class DrivePathBean(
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
            var steps: List<Step ?>?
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
