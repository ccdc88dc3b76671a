/*
 * Callback that reports a selected position together with its type text; it does nothing unless
 * overridden.
 */
package cn.cylatix.move.customer.listener

open class OnBusinessTypeSelectListener {
    open fun onSelect(position: Int, typeText: String) {}
}
