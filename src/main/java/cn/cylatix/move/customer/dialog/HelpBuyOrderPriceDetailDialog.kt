/*
 * Shows a help-buy order's price breakdown in a bottom sheet. setData hands the price result to
 * the embedded confirm-price view and turns it into label/amount rows in a list that the adapter
 * reads. The adapter is built in initViews, which runs through init in onCreate, so the notify at
 * the end of setData reaches the list only after that. setOrderParamsChangeListener sits between
 * the confirm view and the caller's listener.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.SameCityPlaceOrderPriceDetailDialogAdapter
import cn.cylatix.move.customer.base.ItemExpandListView
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.SameCityPlaceOrderPriceDetailInfo
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.view.HelpBuyOrderConfirmPriceView

class HelpBuyOrderPriceDetailDialog(context: Context) : BaseBottomSheetDialog(context, R.layout.help_buy_order_price_detail_dialog) {

    /**
     * Backing list shared with the adapter: setData refills this same instance instead of
     * replacing it, so the adapter needs only a notify.
     */
    private val list = ArrayList<SameCityPlaceOrderPriceDetailInfo>()
    private var adapter : SameCityPlaceOrderPriceDetailDialogAdapter? = null

    /**
     * Kept from the last setData so the rules button can pass it to
     * PageEnterHelper.toHelpBuyRules.
     */
    private var toLocation : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    override fun initViews() {
        adapter = SameCityPlaceOrderPriceDetailDialogAdapter(context, list)
        findViewById<ItemExpandListView>(R.id.itemExpandListView).adapter = adapter
        findViewById<HelpBuyOrderConfirmPriceView>(R.id.helpBuyOrderConfirmPriceView).rotation()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.describeBtn).setOnClickListener {
            PageEnterHelper.toHelpBuyRules(context, toLocation)
        }
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null result returns early and leaves the previous rows and toLocation unchanged.
     */
    fun setData(data : OrderCalculatePriceResultBean?) {
        if(data == null) return

        toLocation = data.toLocation
        list.clear()

        findViewById<HelpBuyOrderConfirmPriceView>(R.id.helpBuyOrderConfirmPriceView).onOrderPriceCalculateSuccess(data)

        val tip = SameCityPlaceOrderPriceDetailInfo("里程费(${data.planRouteMileageNum}公里)", data.distanceFee)
        list.add(tip)

        // Skips a tip that is null, empty or "0". For example, "5" adds a row and "0" adds none.
        if(!TextUtils.isEmpty(data.tipFee) && data.tipFee!!.toInt() != 0) {
            val tip4 = SameCityPlaceOrderPriceDetailInfo("小费", data.tipFee)
            list.add(tip4)
        }

        // Only an exact "0" string or a null amount is left out. Every other overflow entry
        // becomes a row labelled with its planName.
        data.expressOrderOverflowList?.forEach {
            val temp = it.customerAmount
            if(temp != null && "0" != temp) {
                val tip = SameCityPlaceOrderPriceDetailInfo(it.planName, it.customerAmount)
                list.add(tip)
            }
        }

        // A value of 0 adds no delivery row. 1 uses the 专人直送费 label and any other value uses 经济配送,
        // but a non-null specialDeliveryDesc overrides either label.
        val type = data.orderOneToMany
        if(type != 0) {
            val desc = if(1 == type) {
                "专人直送费"
            }else {
                "经济配送"
            }
            val tip2 = SameCityPlaceOrderPriceDetailInfo(data.specialDeliveryDesc ?: desc,
                "${data.specialDeliveryAmount}")
            list.add(tip2)
        }

        val preferentialAmount = data.preferentialAmount
        if(!TextUtils.isEmpty(preferentialAmount)) {
            // The extra -1 marks this row apart from the others, which use the two-argument form.
            val tip3 = SameCityPlaceOrderPriceDetailInfo("优惠", preferentialAmount, -1)
            list.add(tip3)
        }

        adapter?.normalOrder(false)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Wraps the caller's listener. Opening the price detail only closes this sheet, since the
     * sheet already is the detail. Confirming payment closes the sheet and then forwards
     * onSureToPay.
     */
    fun setOrderParamsChangeListener(orderParamsChangeListener : OnOrderParamsChangeListener?) {
        findViewById<HelpBuyOrderConfirmPriceView>(R.id.helpBuyOrderConfirmPriceView).setOrderParamsChangeListener(object : OnOrderParamsChangeListener() {

            override fun onSeePriceDetail() {
                dismiss()
            }

            override fun onSureToPay() {
                dismiss()
                orderParamsChangeListener?.onSureToPay()
            }
        })
    }
}
