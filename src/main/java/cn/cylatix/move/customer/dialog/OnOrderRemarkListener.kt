/*
 * Receives the entered remark text; the default does nothing until overridden.
 */
package cn.cylatix.move.customer.dialog

open class OnOrderRemarkListener {

    open fun onResult(marks : String) {

    }
}
