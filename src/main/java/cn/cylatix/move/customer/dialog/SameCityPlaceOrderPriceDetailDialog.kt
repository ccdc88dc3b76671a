/*
 * Shows a bottom-sheet price breakdown for a same-city order. setData turns one
 * OrderCalculatePriceResultBean into label/amount rows held in the list field, which the adapter
 * built in initViews reads, and it also hands the bean to the embedded OrderPayItemView. Login and
 * pay taps on that view are relayed to the listener given through setOrderParamsChangeListener,
 * and the sheet closes first when paying. setData looks up views and uses the adapter, so it is
 * meant to run after the dialog has been created.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.SameCityPlaceOrderPriceDetailDialogAdapter
import cn.cylatix.move.customer.base.ItemExpandListView
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.SameCityPlaceOrderPriceDetailInfo
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.OrderPayItemView

/**
 * 支付弹窗
 */
class SameCityPlaceOrderPriceDetailDialog(context: Context) :
    BaseBottomSheetDialog(context, R.layout.same_city_place_order_price_detail_dialog) {

    private var onSameCityPlaceOrderPriceDetailDialogListener: OnSameCityPlaceOrderPriceDetailDialogListener? =
        null
    /**
     * Host callbacks. This stays null until setOrderParamsChangeListener is called, and every use
     * is a safe call, so with no listener the event is dropped.
     */
    private var onOrderParamsChangeListener: OnOrderParamsChangeListener? = null
    /**
     * Backing rows for the adapter. This same instance is handed to the adapter in initViews, so
     * setData edits it in place and then notifies instead of building a new list.
     */
    private val list = ArrayList<SameCityPlaceOrderPriceDetailInfo>()
    private var adapter: SameCityPlaceOrderPriceDetailDialogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }

        findViewById<ImageView>(R.id.describeBtn).setOnClickListener {
            PageEnterHelper.toBillingRules(context)
        }

        findViewById<OrderPayItemView>(R.id.orderPayItemView).setOrderParamsChangeListener(
            object : OnOrderParamsChangeListener() {
                override fun onLogin() {
                    onOrderParamsChangeListener?.onLogin()
                }

                // Tapping the price-detail entry inside the sheet only closes it, because the
                // sheet is that detail view. The host is not told.
                override fun onSeePriceDetail() {
                    dismiss()
                }

                override fun onSureToPay() {
                    // Dismiss comes before the host callback, so the sheet is already closing when
                    // payment handling starts.
                    dismiss()
                    onOrderParamsChangeListener?.onSureToPay()
                }
            })
    }

    override fun initViews() {
        adapter = SameCityPlaceOrderPriceDetailDialogAdapter(context, list)
        findViewById<ItemExpandListView>(R.id.itemExpandListView).adapter = adapter

        findViewById<OrderPayItemView>(R.id.orderPayItemView).rotation()
        findViewById<OrderPayItemView>(R.id.orderPayItemView).attachedToDialog(true)
    }

    /*****************************弹窗内部处理逻辑 开始******************************/
    fun setData(data: OrderCalculatePriceResultBean?) {
        // A null bean leaves the previous rows and views untouched. Otherwise the rows are cleared
        // and rebuilt from scratch on each call.
        data ?: return
        list.clear()
        findViewById<OrderPayItemView>(R.id.orderPayItemView).onCalculateOrderSuccess(data)

        // Camera, batch and help-buy orders show a prepaid fee line and only extra charges in the
        // list. Every other type gets the full itemised breakdown in the else branch.
        if (data.orderCreationType == OrderCreationType.CameraOrder.type || data.orderCreationType == OrderCreationType.BatchOrder.type || data.orderCreationType == OrderCreationType.HelpBuyOrder.type) {
            //拍照购、批量代取、快帮我买
            findViewById<LinearLayoutCompat>(R.id.prePayFeeItemView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.prePayFeeTextView).text =
                Util.changeF2Y(data.prePayFee)

            // A tip row appears only for a non-empty integer string other than zero. For example,
            // "5" adds a row and "0" does not. tipFee must parse as an Int here or parseInt
            // throws.
            if (!TextUtils.isEmpty(data.tipFee) && Integer.parseInt(data.tipFee) != 0) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        "小费",
                        data.tipFee
                    )
                )
            }

            val expressOrderOverflowList = data.expressOrderOverflowList
            expressOrderOverflowList?.forEach {
                // A null customerAmount counts as "0" and is skipped. This is a plain string
                // compare, so only the exact text "0" is left out.
                if ("0" != (it.customerAmount ?: "0")) {
                    list.add(
                        SameCityPlaceOrderPriceDetailInfo(
                            it.planName,
                            it.customerAmount
                        )
                    )
                }
            }

            // Any non-zero orderOneToMany adds the special delivery row, using its description and
            // its amount as text.
            if (data.orderOneToMany != 0) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        data.specialDeliveryDesc,
                        data.specialDeliveryAmount.toString()
                    )
                )
            }

            // The flag given to normalOrder is false in this branch and true in the itemised one.
            // notifyDataSetChanged redraws the rows rebuilt above.
            adapter?.normalOrder(false)
            adapter?.notifyDataSetChanged()

        } else {
            findViewById<LinearLayoutCompat>(R.id.prePayFeeItemView).visibility = View.GONE
            // The distance row always comes first in this branch, with its label built from the
            // route mileage. For example, 8.5 gives 里程费(8.5公里).
            val distanceFee = SameCityPlaceOrderPriceDetailInfo(
                "里程费(${data.planRouteMileageNum}公里)",
                data.distanceFee
            )
            list.add(distanceFee)

            // Both variants of the cake, flower, flower-basket and pet car types also get the
            // extra fee row, with the message and amount taken from the bean.
            if (data.orderCreationType == OrderCreationType.CakeCar2.type || data.orderCreationType == OrderCreationType.CakeCar.type || data.orderCreationType == OrderCreationType.FlowerCar2.type || data.orderCreationType == OrderCreationType.FlowerCar.type || data.orderCreationType == OrderCreationType.FlowerBasketCar2.type || data.orderCreationType == OrderCreationType.FlowerBasketCar.type || data.orderCreationType == OrderCreationType.PetCar2.type || data.orderCreationType == OrderCreationType.PetCar.type) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        data.restFeeMessage,
                        data.restFee
                    )
                )
            }

            val goodsWeight = data.goodsWeight
            var weightFee = data.weightFee
            // A missing weight fee is treated as "0", so the check below skips it. goodsWeight
            // only changes the label: "12" gives 续重费(12公斤) and an empty value gives 续重费.
            if (weightFee == null) weightFee = "0"
            if (!TextUtils.isEmpty(weightFee) && "0" != weightFee) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        if (TextUtils.isEmpty(goodsWeight)) "续重费" else "续重费(${goodsWeight}公斤)",
                        data.weightFee
                    )
                )
            }

            if (!TextUtils.isEmpty(data.tipFee) && Integer.parseInt(data.tipFee) != 0) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        "小费",
                        data.tipFee
                    )
                )
            }

            val expressOrderOverflowList = data.expressOrderOverflowList
            expressOrderOverflowList?.forEach {
                if ("0" != (it.customerAmount ?: "0")) {
                    list.add(
                        SameCityPlaceOrderPriceDetailInfo(
                            it.planName,
                            it.customerAmount
                        )
                    )
                }
            }

            if (data.orderOneToMany != 0) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        data.specialDeliveryDesc,
                        data.specialDeliveryAmount.toString()
                    )
                )
            }

            val preferentialAmount = data.preferentialAmount
            // The discount row is added whenever the amount text is non-empty, even "0". It is the
            // only row built with the extra argument -1.
            if (!TextUtils.isEmpty(preferentialAmount)) {
                list.add(
                    SameCityPlaceOrderPriceDetailInfo(
                        "优惠",
                        preferentialAmount,
                        -1
                    )
                )
            }

            adapter?.normalOrder(true)
            adapter?.notifyDataSetChanged()
        }
    }

    /*****************************弹窗内部处理逻辑 结束******************************/

    /*****************************弹窗内部事件对外处理 开始******************************/
    fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        onOrderParamsChangeListener = listener
    }

    /*****************************弹窗内部事件对外处理 结束******************************/

    fun setOnSameCityOrderPanelViewListener(listener: OnSameCityPlaceOrderPriceDetailDialogListener?) {
        onSameCityPlaceOrderPriceDetailDialogListener = listener
    }

}
