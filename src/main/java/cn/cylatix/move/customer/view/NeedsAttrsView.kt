/*
 * A horizontal multi-select list of CakeAttrResp options that reports the current selection to an
 * OnNeedsAttrsCheckListener. The adapter shares the list field, so setData and copy-order prefill
 * change it in place and then notify the adapter. Taps toggle an item's selected flag, prefill
 * only sets flags, and after each change the listener gets all selected items. setTitleText just
 * stores the title, which initViews reads when it fills the title TextView.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.NeedsAttrsViewAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.CakeAttrResp
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.OnNeedsAttrsCheckListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.view.drag.RecyclerViewUtil

class NeedsAttrsView : BaseOrderView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    private var adapter: NeedsAttrsViewAdapter? = null
    private val list: ArrayList<CakeAttrResp> = ArrayList()
    private var title: String?=null

    override fun getLayoutViewId(): Int {
        return R.layout.needs_attrs_view
    }

    override fun initViews() {
        ILog.e("http_message===========需要参数。多选========================NeedsAttrsView===: "+(title?:"需要"))
        // Falls back to the literal "需要" when no title has been stored before initViews runs.
        findViewById<TextView>(R.id.titleTextView).setText(title?:"需要")
        visibility = GONE
        RecyclerViewUtil.horizontal(context, findViewById(R.id.recyclerView))
        adapter = NeedsAttrsViewAdapter(context, list)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setOnCommonAdapterItemClickListener(object : OnCommonAdapterItemClickListener<CakeAttrResp>(){
            override fun onItemClick(item: CakeAttrResp, pos: Int) {
                // The flag lives on the shared item, so it survives later notifyDataSetChanged
                // calls until setData replaces the list.
                item.selected = !item.selected
                adapter?.notifyDataSetChanged()
                // The listener gets the whole selection, not just the tapped item: tapping A then
                // B sends [A] and then [A, B].
                onNeedsAttrsCheckListener?.onAttrsChecked(list.filter { it.selected })
            }

        })
    }
    private var onNeedsAttrsCheckListener : OnNeedsAttrsCheckListener? = null

    fun setData(needsAttrs: List<CakeAttrResp>?) {
        refresh()
        // A null or empty list only hides the view and leaves the previous items in list.
        if (needsAttrs.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            list.clear()
            list.addAll(needsAttrs)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Marks any item whose attrName is one of the names in orderRequirement. For example, "需要X、Y"
     * selects items named "X" and "Y". Selections are only added, never cleared.
     */
    override fun setDataFromCopyOrder(item: OrderInfo?) {
        super.setDataFromCopyOrder(item)
        val needsStr = item?.orderRequirement?:""
        if(needsStr.isEmpty()){
            return
        }
        // Prefill has no effect if setData has not loaded items yet, and the requirement string is
        // not kept for later.
        if(list.isEmpty()){
            return
        }
        list.forEach {
            val attrName = it.attrName
            if(!attrName.isNullOrEmpty() && needsStr.removePrefix("需要").split("、").contains(attrName)){
                it.selected = true
            }
        }
        adapter?.notifyDataSetChanged()
        // Items already selected by earlier taps are kept and reported along with the newly
        // matched ones.
        onNeedsAttrsCheckListener?.onAttrsChecked(list.filter { it.selected })
    }

    fun setOnNeedsAttrsCheckListener(listener: OnNeedsAttrsCheckListener?) {
        onNeedsAttrsCheckListener = listener
    }

    fun setTitleText(text: String) {
        title = text
    }


}
