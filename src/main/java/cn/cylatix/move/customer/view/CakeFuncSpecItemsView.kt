/*
 * Shows a titled, horizontally scrolling single-choice list of Leve1Detail items that stays hidden
 * until setData receives a non-empty list. A tap or a match against a copied order's goodsMes
 * marks exactly one item selected, redraws the adapter and reports the item to
 * onFuncSpecItemSelectedListener. The list object handed to the adapter is never replaced, only
 * cleared and refilled. title and unitText take effect only if set before initViews runs, since
 * they are read there once.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.CakeFuncSpecItemsViewAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.OnFuncSpecItemSelectedListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.view.drag.RecyclerViewUtil

class CakeFuncSpecItemsView : BaseOrderView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    /**
     * Receives the item chosen by a tap or by copy-order matching; while null, selections only
     * change what is shown.
     */
    private var onFuncSpecItemSelectedListener: OnFuncSpecItemSelectedListener? = null

    /**
     * The adapter holds this same list object, so setData clears and refills it in place instead
     * of assigning a new list.
     */
    private val list = mutableListOf<Leve1Detail>()

    private var adapter: CakeFuncSpecItemsViewAdapter? = null

    /**
     * Copied into the title view and the adapter only inside initViews; later calls to
     * setTitleText or setUnitText do not update what is shown.
     */
    private var title: String? = null
    private var unitText: String? = null

    override fun getLayoutViewId(): Int {
        return R.layout.cake_func_spec_items_view
    }

    override fun initViews() {
        ILog.e("http_message===========随车工具,标签等通用组件========================CakeFuncSpecItemsView===: ${title}")
        findViewById<TextView>(R.id.titleTextView).text = title
        visibility = GONE
        RecyclerViewUtil.horizontal(context, findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        adapter = CakeFuncSpecItemsViewAdapter(context, list)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setUnit(unitText)
        adapter?.setOnCommonAdapterItemClickListener(object :
            OnCommonAdapterItemClickListener<Leve1Detail>() {
            override fun onItemClick(it: Leve1Detail, position: Int) {
                ILog.e("http_message===============规格点击=============规格点击==================:: ${position}")

                // Ignoring a tap on the selected item keeps one item selected and avoids reporting
                // the same choice twice.
                if (it.selected) {
                    return
                }
                list.forEach { detail ->
                    detail.selected = false
                }
                val selected = it.selected
                // selected is always false at this point, so this marks the tapped item as the
                // only selected one.
                it.selected = !selected
                adapter?.notifyDataSetChanged()
                onFuncSpecItemSelectedListener?.onItemSelected(it)
            }
        })
    }


    override fun setDataFromCopyOrder(info: OrderInfo?) {
        super.setDataFromCopyOrder(info)
        if (info == null) return
        val goodsMes = info.goodsMes
        if (goodsMes == null || goodsMes.isEmpty()) {
            return
        }
        // Without loaded items there is nothing to match, so the copied order is applied later
        // when setData calls this again.
        if (list.isEmpty()) return
        // Case-insensitive substring match of each item name (built with unitText) against
        // goodsMes; the longest matching name wins, so exactly one item stays selected and is reported.
        val detail = list.filter {
            val name = it.getName(unitText)
            !name.isNullOrEmpty() && goodsMes.contains(name, true)
        }.maxByOrNull { it.getName(unitText).length } ?: return
        // Identity comparison, so even two items with equal content end with only the chosen
        // instance selected.
        list.forEach { it.selected = it === detail }
        adapter?.notifyDataSetChanged()
        onFuncSpecItemSelectedListener?.onItemSelected(detail)
    }

    /**
     * Loads items from the parameter response; refresh runs first, then the view is hidden and
     * emptied for null or empty input, otherwise shown and filled.
     */
    fun setData(list: MutableList<Leve1Detail>?) {
        refresh()
        if (list == null || list.isEmpty()) {
            this.list.clear()
            adapter?.notifyDataSetChanged()
            visibility = GONE
            return
        }
        visibility = VISIBLE
        this.list.clear()
        // addAll copies the references, so selection flags set here change the caller's
        // Leve1Detail objects too.
        this.list.addAll(list)
        adapter?.notifyDataSetChanged()
        // Re-runs copy-order matching against orderInfo so a copied order also selects an item in
        // lists that arrive after it.
        setDataFromCopyOrder(orderInfo)
    }

    fun setFuncSpecItemSelectedListener(onFuncSpecItemSelectedListener: OnFuncSpecItemSelectedListener?) {
        this.onFuncSpecItemSelectedListener = onFuncSpecItemSelectedListener
    }

    fun setTitleText(title: String) {
        this.title = title
    }

    fun setUnitText(unitText: String?) {
        this.unitText = unitText
    }
}
