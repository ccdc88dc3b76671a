/*
 * Shows the chosen goods description row and remembers the last description and weight. Clicking
 * the row, or calling showGoodsInfoSelectDialog, opens the selection dialog seeded with those
 * values. The dialog's result comes back through setGoodsInfo, which updates the text, stores both
 * values and notifies the order listener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener

class GoodsInfoItemView : BaseOrderView {
    /**
     * Kept as strings and passed back to the dialog as its preselection.
     */
    private var lastSelectedGoodsInfo: String? = null
    private var lastSelectedWeight: String? = null

    init {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId(): Int {
        return R.layout.goods_info_item_view
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.goodsInfoView).setOnClickListener {
            showGoodInfoDialog()
        }
    }


    fun setGoodsInfo(goodsInfo: String?, weight: String?) {
        findViewById<TextView>(R.id.goodsInfoTextView).text = goodsInfo
        lastSelectedGoodsInfo = goodsInfo
        // A null weight is stored as "0". For example, setGoodsInfo(null, null) shows empty text
        // and reports ("", "0") to the listener.
        lastSelectedWeight = weight ?: "0"
        onOrderParamsChangeListener?.onGoodsInfoFresh(
            lastSelectedGoodsInfo ?: "",
            lastSelectedWeight ?: ""
        )
    }

    /**
     * Public entry point so code outside this view can open the same dialog as a row click.
     */
    fun showGoodsInfoSelectDialog(){
        showGoodInfoDialog()
    }

    private fun showGoodInfoDialog() {
        DialogHelper.showGoodsInfoSelectDialog(
            context,
            lastSelectedGoodsInfo,
            lastSelectedWeight,
            object : OnGoodsInfoSelectListener() {
                override fun onSelected(content: String, weight: Int) {
                    // The dialog gives weight as Int; 5 is stored as "5".
                    setGoodsInfo(content, weight.toString())
                }
            })
    }

}
