/*
 * Horizontal, titled list of spec options that keeps one selected item. setData replaces the
 * options. The same item can also be preselected from a copied order's goods text. The selection
 * listener hears about both taps and preselection.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.OnFuncSpecItemSelectedListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.view.drag.RecyclerViewUtil

class PetFuncSpecItemView : BaseOrderView {

    override fun getLayoutViewId(): Int = R.layout.pet_func_spec_item_view

    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet
    ) : super(context, attrs)

    private var title: String? = null

    /**
     * title is read only in initViews, so a value set later does not change the heading shown.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    private var adapter: PetFuncSpecItemAdapter? = null
    /**
     * The adapter holds this same ArrayList, so clearing and refilling it and then calling
     * notifyDataSetChanged changes the options shown.
     */
    private val list = ArrayList<Leve1Detail>()

    override fun initViews() {
        ILog.e("http_message========================宠物规格=======PetFuncSpecItemView===========: ${title}")
        findViewById<TextView>(R.id.specTitleTextView).setText(title)
        RecyclerViewUtil.horizontal(context, findViewById(R.id.recyclerView))
        adapter = PetFuncSpecItemAdapter(context, list)
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        adapter?.setOnCommonAdapterItemClickListener(object : OnCommonAdapterItemClickListener<Leve1Detail>() {
            override fun onItemClick(it: Leve1Detail, position: Int) {
                // Tapping the item that is already selected does nothing. Otherwise every item is
                // cleared and only the tapped one is selected, so exactly one stays selected
                // before the listener is told.
                if (it.selected) return
                list.forEach { s -> s.selected = false }
                it.selected = !it.selected
                this@PetFuncSpecItemView.adapter?.notifyDataSetChanged()
                onFuncSpecItemSelectedListener?.onItemSelected(it)
            }
        })

    }

    /**
     * Null or empty data hides the view and empties the list. Otherwise the options are replaced
     * and the copy-order preselection runs again against orderInfo.
     */
    fun setData(data: MutableList<Leve1Detail>?) {
        refresh()
        if (data.isNullOrEmpty()) {
            visibility = GONE
            list.clear()
            adapter?.notifyDataSetChanged()
            return
        }
        visibility = VISIBLE
        list.clear()
        list.addAll(data)
        adapter?.notifyDataSetChanged()
        setDataFromCopyOrder(orderInfo)
    }

    override fun setDataFromCopyOrder(info: OrderInfo?) {
        super.setDataFromCopyOrder(info)
        info ?: return

        val goodsMes = info.goodsMes ?: return
        if (goodsMes.isEmpty()) return
        if (list.isEmpty()) return
        // The match is a case-insensitive substring test; the longest matching name wins,
        // so exactly one item stays selected and that item is reported.
        val first = list.filter { it.name.isNotEmpty() && goodsMes.contains(it.name, true) }
            .maxByOrNull { it.name.length } ?: return
        // Example: goodsMes "Big Cat cage" with options "cat" and "big cat" matches both, and "big
        // cat" (7 characters) beats "cat" (3). When nothing matches, the method has already
        // returned and the earlier selection stays.
        list.forEach { it.selected = it === first }
        adapter?.notifyDataSetChanged()
        onFuncSpecItemSelectedListener?.onItemSelected(first)
    }

    private var onFuncSpecItemSelectedListener: OnFuncSpecItemSelectedListener? = null
    fun setFuncSpecItemSelectedListener(onFuncSpecItemSelectedListener: OnFuncSpecItemSelectedListener?) {
        this.onFuncSpecItemSelectedListener = onFuncSpecItemSelectedListener
    }


}
