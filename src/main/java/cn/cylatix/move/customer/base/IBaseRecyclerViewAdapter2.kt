/*
 * Adapter built on BaseQuickAdapter that inflates layoutId through the library. Each convert is
 * forwarded to getConvertView with the adapter's data list and the holder's adapter position, so
 * subclasses index into the list instead of using the item argument. The three-argument
 * constructor adds the given list to the adapter data; the two-argument one starts empty.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class IBaseRecyclerViewAdapter2<T> (
        layoutId: Int
) : BaseQuickAdapter<T, IBaseRecyclerViewHolder2>(layoutId) {
    private var list: List<T>? = null //数据
    private var layoutId: Int = layoutId //布局id
    var context: Context? = null

    constructor (context: Context, list: List<T>, layoutId: Int) : this(layoutId) {
        this.context = context
        this.list = list
        this.layoutId = layoutId
        addData(list)
    }

    constructor(context: Context, layoutId: Int) : this(layoutId) {
        this.context = context
        this.layoutId = layoutId
    }

    override fun convert(holder: IBaseRecyclerViewHolder2, item: T) {
        //holder是自定义的ViewHolder
        getConvertView(holder, data, holder.getAdapterPosition())
    }

    abstract fun getConvertView(holder: IBaseRecyclerViewHolder2, list: List<T>?, position: Int)
}
