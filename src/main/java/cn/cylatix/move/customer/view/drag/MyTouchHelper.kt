/*
 * Keeps its TouchCallback so drag and swipe can be switched on or off later.
 */
package cn.cylatix.move.customer.view.drag

import androidx.recyclerview.widget.ItemTouchHelper

class MyTouchHelper(private val callback: TouchCallback) : ItemTouchHelper(callback) {
    fun setEnableDrag(enableDrag: Boolean) {
        callback.setEnableDrag(enableDrag)
    }

    fun setEnableSwipe(enableSwipe: Boolean) {
        callback.setEnableSwipe(enableSwipe)
    }

}
