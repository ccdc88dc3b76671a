/*
 * Minimal RecyclerView adapter that inflates one layout for every item. Each bind goes to
 * getConvertView with the whole list and the position, leaving item lookup to the subclass.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class IBaseRecyclerViewAdapter<T>(
        private val context: Context,
        private val list: List<T>?,
        private val layoutId: Int
) : RecyclerView.Adapter<IBaseRecyclerViewHolder>() {

    /**
     * A null list counts as empty, so onBindViewHolder is never called for it and list!! is not
     * reached.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: IBaseRecyclerViewHolder, position: Int) {
        getConvertView(holder, list!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IBaseRecyclerViewHolder =
            IBaseRecyclerViewHolder(context, layoutId)

    abstract fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<T>?, position: Int)
}
