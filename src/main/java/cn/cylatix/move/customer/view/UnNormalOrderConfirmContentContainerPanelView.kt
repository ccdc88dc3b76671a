/*
 * A container panel that forwards every setter to the nested UnNormalOrderConfirmContentView,
 * found by id on each call. setDataFromCopyOrder fills the nested view from a saved order: goods,
 * note, tip, photo, batch count and sender address. The listener and creation type are stored
 * through the base class and then also pushed down, so both views hold the same values.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo

class UnNormalOrderConfirmContentContainerPanelView : BaseOrderView {
    override fun getLayoutViewId(): Int {
        return R.layout.un_normal_order_confirm_content_container_panel_view
    }

    /**
     * A null order leaves every field as it was.
     */
    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        if (orderInfo == null) {
            return
        }
        setGoodsInfo(orderInfo.goodsInfo, orderInfo.goodsWeight)
        setOrderNote(orderInfo.customerNote)
        setTipFee(orderInfo.tipFee)
        setCameraOrderImage(orderInfo.photoOrderImg)
        // A stored count of 0 is sent as 1, so a copied order always asks for at least one order;
        // other counts pass through as they are.
        setBatchOrderNum(if (orderInfo.orderNum == 0) 1 else orderInfo.orderNum)
        // Only the sender address is taken from the copied order here; this method passes no
        // receiving address on.
        val localAddressInfo = LocalAddressInfo.getFromAddress(orderInfo)
        setFromAddress(localAddressInfo)
    }

    /**
     * The same listener is held by this panel and by the nested view, so change events from the
     * nested view reach it directly.
     */
    override fun setOrderParamsChangeListener(orderParamsChangeListener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(orderParamsChangeListener)
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setOrderParamsChangeListener(orderParamsChangeListener)
    }

    /**
     * refresh() runs after the base class stores the type but before the nested view gets it.
     */
    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        refresh()
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setOrderCreationType(orderCreationType)
    }

    /**
     * Passes price results straight down; this panel keeps none of them.
     */
    fun onOrderPriceCalculateSuccess(orderCalculatePriceResultBean: OrderCalculatePriceResultBean) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .onOrderPriceCalculateSuccess(orderCalculatePriceResultBean)
    }

    fun setFromAddress(fromAddressInfo: LocalAddressInfo) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setFromAddress(fromAddressInfo)
    }

    fun setGoodsInfo(goodsInfo: String?, goodsWeight: String?) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setGoodsInfo(goodsInfo, goodsWeight)
    }

    fun setCameraOrderImage(imageLocalPath: String?) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setCameraOrderImage(imageLocalPath)
    }

    fun setBatchOrderNum(batchOrderNum: Int) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setBatchOrderNum(batchOrderNum)
    }

    fun setOrderNote(orderNote: String?) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setOrderNote(orderNote)
    }

    fun setTipFee(tipFee: String?) {
        findViewById<UnNormalOrderConfirmContentView>(R.id.unNormalOrderConfirmContentView)
            .setTipFee(tipFee)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
