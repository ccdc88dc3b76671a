/*
 * Lists the price lines of a same-city order price-detail dialog. Each row shows a title and a
 * price formatted by Util.changeF2Y. A row whose type is -1 is drawn as a deduction, in color2
 * with a minus before the currency sign; every other type is drawn as a normal charge in color1.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.SameCityPlaceOrderPriceDetailInfo
import cn.cylatix.move.customer.utils.Util

/**
 * 同城 - 下单 - 价格详情对话框
 *
 */
class SameCityPlaceOrderPriceDetailDialogAdapter(
    context: Context?,
    list: List<SameCityPlaceOrderPriceDetailInfo>
) : IBaseAdapter<SameCityPlaceOrderPriceDetailInfo>(context, list, R.layout.same_city_place_order_price_detail_dialog_adapter) {

    private var normalOrder = true
    private var colorNormal = 0//中间价格
    private var colorUnNormal = 0//中间价格
    private var color1 = 0
    private var color2 = 0

    override fun getConvertView(convertView: View?, list: List<SameCityPlaceOrderPriceDetailInfo>, position: Int) {
        val titleTextView = ViewHolder.getView(convertView, R.id.titleTextView) as TextView
        val unitFlagTextView = ViewHolder.getView(convertView, R.id.unitFlagTextView) as TextView
        val priceTextView = ViewHolder.getView(convertView, R.id.priceTextView) as TextView

        val data = list[position]
        val type = data.type
        titleTextView.text = data.title
        priceTextView.text = Util.changeF2Y(data.price)

        //跑腿类型
        unitFlagTextView.setTextColor(if ((-1) == type) color2 else color1)
        priceTextView.setTextColor(if ((-1) == type) color2 else color1)
        unitFlagTextView.text = if ((-1) == type) "-\u00a5" else "\u00a5"
    }

    fun normalOrder(normalOrder: Boolean) {
        this.normalOrder = normalOrder
    }

    init {
        colorNormal = Color.parseColor("#333333")
        colorUnNormal = Color.parseColor("#666666")
        color1 = Color.parseColor("#17191C")
        color2 = Color.parseColor("#F3311C")
    }
}
