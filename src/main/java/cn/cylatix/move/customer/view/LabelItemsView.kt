/*
 * Shows a titled horizontal row of selectable label tags and reports which ones are selected.
 * Callers supply tags as a list or as one comma-joined string, and setData then re-applies the
 * requirement held in the inherited order info, marking tags whose names appear in it. Each tap
 * flips one tag and, like that pre-selection, passes all currently selected tags to the listener.
 * The title is read only when initViews runs.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.LabelItemsViewAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.LabelTag
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.OnLabelTagSelectedListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.view.drag.RecyclerViewUtil

class LabelItemsView(context: Context, attrs: AttributeSet) :
    BaseOrderView(context, attrs) {
    /**
     * Backing list handed to the adapter; setData clears and refills this same instance instead of
     * reassigning it.
     */
    private val list = ArrayList<LabelTag>()
    private var adapter: LabelItemsViewAdapter? = null
    private var title:String? = null
    private var onLabelTagSelectedListener: OnLabelTagSelectedListener? = null
    override fun initViews() {
        ILog.e("http_message========================随车工具,标签等通用组件=======LabelItemsView===========: $title")
        findViewById<TextView>(R.id.labelTitleTextView).text = title
        RecyclerViewUtil.horizontal(context, findViewById<RecyclerView>(R.id.recyclerView))
        adapter = LabelItemsViewAdapter(context, list)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setOnCommonAdapterItemClickListener(object :
            OnCommonAdapterItemClickListener<LabelTag>() {
            override fun onItemClick(t: LabelTag, position: Int) {
                //自己处理点击事件
                t.selected = !t.selected
                adapter?.notifyItemChanged(position)
                // Sends the whole current selection, not just the tapped tag, so untapping the
                // last selected tag sends an empty list.
                onLabelTagSelectedListener?.onLabelTagSelected(list.filter { it.selected })
            }
        })
    }

    fun setData(list: List<LabelTag>?) {
        refresh()
        // Null or empty input empties the row and hides the whole view; a later non-empty call
        // makes it visible again.
        if (list == null || list.isEmpty()) {
            this.list.clear()
            adapter?.notifyDataSetChanged()
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        this.list.clear()
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
        // Re-applies the order's requirement to the new tags so earlier choices come back after a
        // reload.
        setDataFromCopyOrder(orderInfo)
    }

    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        super.setDataFromCopyOrder(orderInfo)
        if (orderInfo == null) {
            return
        }
        val orderRequirement = orderInfo.orderRequirement
        if (orderRequirement.isNullOrEmpty()){
            return
        }
        if (list.isEmpty()) {
            return
        }
        list.forEach {
            val name = it.name
            // With requirement "A、B" and tags A, B and C, tags A and B become selected and the
            // listener gets [A, B]. Tags are only ever set to selected here, never cleared.
            if (!name.isNullOrEmpty() && orderRequirement.split("、").contains(name)) {
                it.selected = true
            }
        }
        adapter?.notifyDataSetChanged()
        onLabelTagSelectedListener?.onLabelTagSelected(list.filter { it.selected })
    }

    override fun getLayoutViewId(): Int {
        return R.layout.label_items_view
    }

    fun setLabelTagSelectedListener(onLabelTagSelectedListener: OnLabelTagSelectedListener?) {
        this.onLabelTagSelectedListener = onLabelTagSelectedListener
    }

    fun setTitleText(title:String?){
        this.title = title
    }

    fun setData(splitJoinContent: String?) {
        if (splitJoinContent.isNullOrEmpty()){
            setData(ArrayList<LabelTag>())
            return
        }
        val list = ArrayList<LabelTag>()
        splitJoinContent.split(",").forEach {
            val labelTag = LabelTag()
            // "a,b" gives two tags named a and b, while "a,,b" also yields a tag with an empty
            // name, which setDataFromCopyOrder never selects.
            labelTag.name = it
            list.add(labelTag)
        }
        setData(list)
    }
}
