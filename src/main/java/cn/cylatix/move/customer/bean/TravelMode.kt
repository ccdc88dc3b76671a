/*
 * Lists travel modes, each carrying its uppercase string value in mode.
 */
package cn.cylatix.move.customer.bean

enum class TravelMode(var mode: String) {
    Drive("DRIVE"),
    Cycling("CYCLING"),
    Walk("WALK"),
    Straight("STRAIGHT") // 直线测距
}
