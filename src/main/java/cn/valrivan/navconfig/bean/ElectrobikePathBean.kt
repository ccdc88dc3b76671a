/*
 * Same shape as DrivePathBean, but duration sits directly on each path, and paths as well as steps
 * may hold null entries.
 */
package cn.valrivan.navconfig.bean

data class ElectrobikePathBean(
    var count: String?,
    var info: String?,
    var infocode: String?,
    var route: Route?,
    var status: String?
) {
    data class Route(
        var paths: List<Path?>?
    ) {
        data class Path(
            var distance: String?,
            var duration: String?,
            var steps: List<Step?>?
        ) {
            data class Step(
                var polyline: String?
            )
        }
    }
}
