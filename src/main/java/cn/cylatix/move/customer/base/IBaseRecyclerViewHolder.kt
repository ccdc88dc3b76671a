/*
 * ViewHolder that inflates its own item view from a layout id and offers a child lookup typed by
 * the caller.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class IBaseRecyclerViewHolder
constructor(context: Context, layoutId: Int) : RecyclerView.ViewHolder(create(context, layoutId)) {
    // The result is cast to whatever T the caller names, so the caller must ask for the matching
    // view type.
    fun <T : View> getView(viewId: Int): T = ViewHolder.getView(itemView, viewId) as T

    companion object {
        private fun create(context: Context, layoutId: Int): View {
            // Inflating without a parent drops the layout root's own layout attributes, which
            // usually leaves layoutParams null; the null branch then gives the item WRAP_CONTENT
            // in both directions.
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val layoutParams = view.layoutParams
            if (layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                view.layoutParams = layoutParams
            }
            return view
        }
    }
}
