/*
 * Bottom sheet with the fee breakdown of a price calculation. setPriceDetailDialogInfo writes the
 * goods text and the total, then rebuilds the fee rows from the calculation bean. The close icon
 * dismisses the sheet, and the question icon opens the billing rules. The pay button dismisses the
 * sheet first and then calls the listener's onStartPay. Views are looked up with safe calls, so a
 * missing view is skipped instead of throwing.
 */
package cn.cylatix.move.customer.order.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.Util

/**
 * 价格详情弹窗：计价结果的费用明细，底部按钮去支付
 */
class PriceDetailDialog(context: Context) :
    BaseBottomSheetDialog(context, R.layout.price_detail_dialog) {

    private var onPriceDetailDialogListener: OnPriceDetailDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs after super.onCreate, so the layout passed to the base class is in place
        // before the listeners look up their views.
        init()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closePriceDetailDialogImageView)?.setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.questionWhyImageView)?.setOnClickListener {
            PageEnterHelper.toBillingRules(context)
        }
        findViewById<TextView>(R.id.payBtn)?.setOnClickListener {
            // The sheet is closed before the listener is told, so whatever onStartPay opens is not
            // covered by it.
            dismiss()
            onPriceDetailDialogListener?.onStartPay()
        }
    }

    // 计费规则入口
    fun showQuestIcon(show: Boolean) {
        findViewById<ImageView>(R.id.questionWhyImageView)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Rows are rebuilt on each call: mileage, weight, tip, overflow items, discount. Amounts are in
     * fen and shown in yuan; empty and "0" amounts get no row.
     */
    fun setPriceDetailDialogInfo(info: PriceDetailDialogInfo?) {
        // Goods info "文件" with weight "3" gives "文件 3公斤". A null part is dropped by listOfNotNull,
        // and an empty one is dropped by the filter.
        val goodsInfo = listOfNotNull(info?.goodsInfo, info?.goodsWeight?.let { "${it}公斤" })
            .filter { it.isNotEmpty() }.joinToString(" ")
        findViewById<TextView>(R.id.goodsInfoTextView)?.text = goodsInfo
        val bean = info?.expressOrderCalculatePriceRequestBean
        findViewById<TextView>(R.id.totalPriceTextView)?.text =
            Util.changeF2Y(bean?.payTotalFee ?: "0")
        val listLayout = findViewById<LinearLayout>(R.id.priceDetailListLayout) ?: return
        // Clearing first keeps repeated calls from stacking duplicate rows.
        listLayout.removeAllViews()
        // With no bean, the list stays empty after clearing.
        bean ?: return
        // A null mileage is shown as "0" in the label, but the row still depends on distanceFee.
        addRow(listLayout, "里程费(${bean.planRouteMileageNum ?: "0"}公里)", bean.distanceFee)
        addRow(listLayout, "续重费", bean.weightFee)
        addRow(listLayout, "小费", bean.tipFee)
        // One row per overflow item, in list order, labelled with its planName.
        bean.expressOrderOverflowList?.forEach { addRow(listLayout, it.planName, it.customerAmount) }
        // The discount is shown with a leading "-".
        addRow(listLayout, "优惠", bean.preferentialAmount, "-")
    }

    private fun addRow(listLayout: LinearLayout, name: String?, amount: String?, sign: String = "") {
        // Skips null, "" and the exact string "0"; any other amount gets a row.
        if (TextUtils.isEmpty(amount) || "0" == amount) {
            return
        }
        val row = LinearLayout(context)
        val nameView = TextView(context)
        nameView.text = name
        // Width 0 with weight 1 lets the name take all the space left over, which pushes the price
        // to the right end.
        row.addView(nameView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val priceView = TextView(context)
        // With sign "-", the text reads "-", then the yuan value, then "元".
        priceView.text = "$sign${Util.changeF2Y(amount)}元"
        row.addView(priceView)
        listLayout.addView(row)
    }

    fun setOnPriceDetailDialogListener(listener: OnPriceDetailDialogListener?) {
        onPriceDetailDialogListener = listener
    }
}
