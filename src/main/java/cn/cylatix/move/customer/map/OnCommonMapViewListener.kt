/*
 * Map callbacks with empty defaults, so subclasses override only the events they need.
 */
package cn.cylatix.move.customer.map

open class OnCommonMapViewListener {
    open fun onCameraChange() {}
    open fun onCameraChangeFinish() {}
    open fun onPioFresh(pioItemInfo: PioItemInfo) {}
}
