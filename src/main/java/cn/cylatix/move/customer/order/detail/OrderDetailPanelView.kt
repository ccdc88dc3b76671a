/*
 * Fills a same-city order detail panel from one OrderInfo and relays the panel's button taps to a
 * caller-supplied listener. setExpressOrderAppDetailRequestBean keeps the order for later use,
 * passes it to the pay-info, order-number and special-delivery child views, sets cancel-button
 * visibility through checkCancelBtn, then builds label/value rows into a fresh adapter. Which rows
 * appear is chosen by orderCreationType. setOnSameCityOrderPanelViewListener can be called before
 * or after the data is set, because the price-detail dialog reads the stored order only when it is
 * tapped.
 */
package cn.cylatix.move.customer.order.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.OrderDetailSubItemAdapter
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.ItemExpandListView
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderDetailSubItemBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.utils.DataMappingHelper
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.OrderDetailImageItemsView
import cn.cylatix.move.customer.view.OrderDetailOrderNoItemView
import cn.cylatix.move.customer.view.OrderDetailPayInfoItemView
import cn.cylatix.move.customer.view.OrderDetailSpecialDeliveryItemView
import java.util.ArrayList

/**
 * Custom RelativeLayout whose child views come from order_detail_panel_view; every findViewById
 * call here depends on ids in that layout.
 */
class OrderDetailPanelView : BaseKotlinRelativeLayout {

    /**
     * Caller's listener; the pay-info view gets a wrapper around it rather than this reference
     * itself.
     */
    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null
    /**
     * Last order passed to setExpressOrderAppDetailRequestBean; stays null until that method runs
     * and is read later by the price-detail dialog.
     */
    private var orderInfo: OrderInfo? = null

    /**
     * Both constructors call init() right after the base constructor, so code and XML inflation
     * share the same setup.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Layout resource given to the base class to inflate this panel's children.
     */
    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_panel_view
    }

    /**
     * Shows the cancel row when the status is wait-pay or wait-take, and for wait-pickup or
     * picking only when cancelPlan is true. For example, picking with cancelPlan false leaves it
     * hidden, and any status not listed also leaves it hidden.
     */
    fun checkCancelBtn(response: OrderInfo) {
        // Hides the row first so a view reused for an order in a later status does not keep a
        // visibility from an earlier call.
        findViewById<LinearLayout>(R.id.rlCancelOrder).visibility = View.GONE

        if (response.expressStatus == OrderStatus.Status_WaitPay.status
            || response.expressStatus == OrderStatus.Status_WaitTake.status
        ) {
            findViewById<LinearLayout>(R.id.rlCancelOrder).visibility = View.VISIBLE
        } else if (response.expressStatus == OrderStatus.Status_WaitPickUp.status) {
            // In these two statuses the server's cancelPlan flag decides whether cancelling is
            // offered.
            if (response.cancelPlan) {
                findViewById<LinearLayout>(R.id.rlCancelOrder).visibility = View.VISIBLE
            }
        } else if (response.expressStatus == OrderStatus.Status_Picking.status) {
            if (response.cancelPlan) {
                findViewById<LinearLayout>(R.id.rlCancelOrder).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Main entry point: binds child views, then builds the detail rows for the order's creation
     * type. Each branch adds rows in a fixed order and ends with notifyDataSetChanged.
     */
    fun setExpressOrderAppDetailRequestBean(detailBean: OrderInfo) {
        // Stored before anything else so a price-detail tap that comes after this call sees the
        // current order.
        this.orderInfo = detailBean
        findViewById<OrderDetailPayInfoItemView>(R.id.orderDetailPayInfoItemView).setData(detailBean)
        findViewById<OrderDetailOrderNoItemView>(R.id.orderDetailOrderNoItemView).setOrderNo(detailBean.orderNo)
        findViewById<OrderDetailSpecialDeliveryItemView>(R.id.orderDetailSpecialDeliveryItemView).setData(detailBean)
        val orderCreationType = detailBean.orderCreationType
        val appointmentType = detailBean.appointmentType
        val appointmentTime = detailBean.appointmentTime

        // Runs on every bind, so the cancel row always reflects this order's status.
        checkCancelBtn(detailBean)

        // A new list and adapter are built on each call, which replaces any rows from a previous
        // order rather than appending to them.
        val datas = ArrayList<OrderDetailSubItemBean>()
        val orderDetailSubItemAdapter = OrderDetailSubItemAdapter(context, datas)
        // The adapter is attached while the list is still empty and rows are added afterwards, so
        // every branch must call notifyDataSetChanged or the list stays blank.
        findViewById<ItemExpandListView>(R.id.itemExpandListView).setAdapter(orderDetailSubItemAdapter)
        if (orderCreationType == OrderCreationType.NormalOrder.type) {
            // An appointmentType of 2 shows a fixed label in place of a time; any other value
            // formats appointmentTime with TimeUtil.timestamp2String.
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodInfoDescribe))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            // The source row appears only when both fields are non-empty; platform "P" and seq
            // "12" give "P  #12", with two spaces before the hash.
            if (!TextUtils.isEmpty(detailBean.sourceOrderPlatform) && !TextUtils.isEmpty(detailBean.sourceOrderSeq)) {
                datas.add(OrderDetailSubItemBean("订单标识", detailBean.sourceOrderPlatform + "  #" + detailBean.sourceOrderSeq))
            }
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.QRCODE.type) {
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodInfoDescribe))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            if (!TextUtils.isEmpty(detailBean.sourceOrderPlatform) && !TextUtils.isEmpty(detailBean.sourceOrderSeq)) {
                datas.add(OrderDetailSubItemBean("订单标识", detailBean.sourceOrderPlatform + "  #" + detailBean.sourceOrderSeq))
            }
            // The QR-code branch is the only one that adds an order-type row; otherwise it matches
            // the normal-order rows.
            datas.add(OrderDetailSubItemBean("订单类型", "下单码订单"))
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.CameraOrder.type) {
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodInfoDescribe))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            if (!TextUtils.isEmpty(detailBean.sourceOrderPlatform) && !TextUtils.isEmpty(detailBean.sourceOrderSeq)) {
                datas.add(OrderDetailSubItemBean("订单标识", detailBean.sourceOrderPlatform + "  #" + detailBean.sourceOrderSeq))
            }
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.BatchOrder.type) {
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodInfoDescribe))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            if (!TextUtils.isEmpty(detailBean.sourceOrderPlatform) && !TextUtils.isEmpty(detailBean.sourceOrderSeq)) {
                datas.add(OrderDetailSubItemBean("订单标识", detailBean.sourceOrderPlatform + "  #" + detailBean.sourceOrderSeq))
            }
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
            // Help-buy orders use purchase-time wording and show an estimated goods price instead
            // of item info, with no source row.
            val time = if (2 == appointmentType) {
                "立即购买"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望购买时间", time))
            // A null helpBuyPrices is replaced by "0" before Util.changeF2Y, and the suffix 元 is
            // appended to the result.
            datas.add(OrderDetailSubItemBean("预估商品费用", "${Util.changeF2Y(detailBean.helpBuyPrices ?: "0")}元"))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.CakeCar2.type || orderCreationType == OrderCreationType.CakeCar.type) {
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodsMes))
            if (!detailBean.orderRequirement.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单要求", detailBean.orderRequirement))
            }
            val prompt2 = if (orderCreationType == OrderCreationType.CakeCar2.type) {
                "两轮电动车"
            } else {
                "小汽车"
            }
            datas.add(OrderDetailSubItemBean("配送工具", prompt2))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            // Only the cake, flower, pet and fallback branches fill the image view, each with its
            // own title.
            findViewById<OrderDetailImageItemsView>(R.id.orderDetailImageItemsView).setData("物品照片", detailBean)
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.FlowerCar2.type || orderCreationType == OrderCreationType.FlowerCar.type) {
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodsMes))
            if (!detailBean.orderRequirement.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单要求", detailBean.orderRequirement))
            }
            val prompt2 = if (orderCreationType == OrderCreationType.FlowerCar2.type) {
                "两轮电动车"
            } else {
                "小汽车"
            }
            datas.add(OrderDetailSubItemBean("配送工具", prompt2))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            findViewById<OrderDetailImageItemsView>(R.id.orderDetailImageItemsView).setData("物品照片", detailBean)
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.FlowerBasketCar2.type || orderCreationType == OrderCreationType.FlowerBasketCar.type) {
            val time = if (2 == appointmentType) {
                "立即取件"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望取件时间", time))
            datas.add(OrderDetailSubItemBean("物品信息", detailBean.goodsMes))
            val prompt2 = if (orderCreationType == OrderCreationType.FlowerBasketCar2.type) {
                "两轮电动车"
            } else {
                "小汽车"
            }
            datas.add(OrderDetailSubItemBean("配送工具", prompt2))
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else if (orderCreationType == OrderCreationType.PetCar2.type || orderCreationType == OrderCreationType.PetCar.type) {
            val time = if (2 == appointmentType) {
                "立即接宠"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望接宠时间", time))
            // A non-empty extendDes is joined before goodsMes with "/", for example "cat" and
            // "3kg" give "cat/3kg"; otherwise goodsMes is shown alone.
            datas.add(OrderDetailSubItemBean("宠物信息", if (!detailBean.extendDes.isNullOrEmpty()) detailBean.extendDes + "/" + detailBean.goodsMes else detailBean.goodsMes))
            val prompt2 = if (orderCreationType == OrderCreationType.PetCar2.type) {
                "两轮电动车"
            } else {
                "小汽车"
            }
            datas.add(OrderDetailSubItemBean("配送工具", prompt2))
            // Pet orders merge requirement and note into one note row: requirement "A" with note
            // "B" gives "A，B", and either one alone is shown by itself. When both are empty, no
            // row is added.
            if (!detailBean.customerNote.isNullOrEmpty() || !detailBean.orderRequirement.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", if (!detailBean.customerNote.isNullOrEmpty() && !detailBean.orderRequirement.isNullOrEmpty()) {
                    detailBean.orderRequirement + "，" + detailBean.customerNote
                } else if (!detailBean.customerNote.isNullOrEmpty()) {
                    detailBean.customerNote
                } else {
                    detailBean.orderRequirement
                }))
            }
            findViewById<OrderDetailImageItemsView>(R.id.orderDetailImageItemsView).setData("宠物照片", detailBean)
            orderDetailSubItemAdapter.notifyDataSetChanged()
        } else {
            val time = if (2 == appointmentType) {
                "立即用车"
            } else {
                TimeUtil.timestamp2String(appointmentTime)
            }
            datas.add(OrderDetailSubItemBean("期望用车时间", time))
            // The vehicle name is looked up from orderCreationType by DataMappingHelper.
            datas.add(OrderDetailSubItemBean("货运车型", DataMappingHelper.getVehicleNameByOrderCreateType(orderCreationType)))
            if (!detailBean.orderRequirement.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("随车工具", detailBean.orderRequirement))
            }
            if (!detailBean.customerNote.isNullOrEmpty()) {
                datas.add(OrderDetailSubItemBean("订单备注", detailBean.customerNote))
            }
            findViewById<OrderDetailImageItemsView>(R.id.orderDetailImageItemsView).setData("货物照片", detailBean)
            orderDetailSubItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Wires taps to the caller. Price detail is handled inside the panel, while recharge and
     * cancel are forwarded to the given listener, which may be null.
     */
    fun setOnSameCityOrderPanelViewListener(listener: OnSameCityOrderPanelViewListener?) {
        this.onSameCityOrderPanelViewListener = listener
        // The pay-info view receives a wrapper, so the caller never gets onPreViewPriceDetail and
        // need not open the dialog itself.
        findViewById<OrderDetailPayInfoItemView>(R.id.orderDetailPayInfoItemView).onSameCityOrderPanelViewListener = object : OnSameCityOrderPanelViewListener() {
            override fun onPreViewPriceDetail() {
                // Reads orderInfo when the tap happens, not when the listener is set, so the
                // dialog shows whatever order was bound most recently.
                DialogHelper.showTotalPriceDetailDialog(context, orderInfo)
            }

            override fun onRecharge() {
                listener?.onRecharge()
            }
        }
        // The click handler is attached even when the row is hidden; checkCancelBtn decides
        // whether the user can reach it.
        findViewById<LinearLayout>(R.id.rlCancelOrder).setOnClickListener {
            listener?.onCancelOrder()
        }
    }
}
