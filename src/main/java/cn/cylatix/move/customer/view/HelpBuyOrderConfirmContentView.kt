/*
 * Hosts the help-buy confirm screen and routes data between its child views. The outer listener is
 * handed straight to the address, params, note and price views, so they report to it directly. The
 * type title view instead gets its own listener, which updates the address view first and then
 * forwards the type change. Config, price results, copied orders and help-buy params come in
 * through public methods and are passed to the children that use them.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.HelpBuyConfig
import cn.cylatix.move.customer.bean.HelpBuyParams
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo

class HelpBuyOrderConfirmContentView : BaseOrderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.help_buy_order_confirm_content_view
    }

    override fun initListeners() {
        // A local listener is used here so the address view switches mode before the outer
        // listener hears of the change.
        findViewById<HelpBuyOrderTypeTitleView>(R.id.helpBuyOrderTypeTitleView).setOrderParamsChangeListener(
            object : OnOrderParamsChangeListener() {
                override fun onHelpBuyTypeChange(helpBuyType: Int) {
                    findViewById<HelpBuyConfirmAddressView>(R.id.helpBuyConfirmAddressView).onHelpBuyTypeChange(
                        helpBuyType
                    )

                    if (onOrderParamsChangeListener != null) {
                        onOrderParamsChangeListener!!.onHelpBuyTypeChange(helpBuyType)
                    }
                }
            })
    }

    /**
     * The four children share one listener object, and calling this again replaces it in all of
     * them. The title view is left out and keeps the listener set in initListeners.
     */
    override fun setOrderParamsChangeListener(onOrderParamsChangeListener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(onOrderParamsChangeListener)

        findViewById<HelpBuyConfirmAddressView>(R.id.helpBuyConfirmAddressView).setOrderParamsChangeListener(
            onOrderParamsChangeListener
        )
        findViewById<HelpBuyOrderConfirmParamsView>(R.id.helpBuyOrderConfirmParamsView).setOrderParamsChangeListener(
            onOrderParamsChangeListener
        )
        findViewById<HelpBuyOrderConfirmNoteView>(R.id.helpBuyOrderConfirmNoteView).setOrderParamsChangeListener(
            onOrderParamsChangeListener
        )
        findViewById<HelpBuyOrderConfirmPriceView>(R.id.helpBuyOrderConfirmPriceView).setOrderParamsChangeListener(
            onOrderParamsChangeListener
        )
    }

    /**
     * A null config is ignored. Only the params view receives it.
     */
    fun onGetHelpBuyConfig(helpBuyConfig: HelpBuyConfig?) {
        if (helpBuyConfig == null) return

        findViewById<HelpBuyOrderConfirmParamsView>(R.id.helpBuyOrderConfirmParamsView).onGetHelpBuyConfig(
            helpBuyConfig
        )
    }

    /**
     * Besides prices, the result carries the mileage used in the NearBuy radius text.
     */
    fun onOrderPriceCalculateSuccess(orderCalculatePriceResultBean: OrderCalculatePriceResultBean) {
        findViewById<HelpBuyConfirmAddressView>(R.id.helpBuyConfirmAddressView).setHelpBuyConfigMileage(
            orderCalculatePriceResultBean.helpBuyConfigMileage
        )

        findViewById<HelpBuyOrderConfirmParamsView>(R.id.helpBuyOrderConfirmParamsView).onOrderPriceCalculateSuccess(
            orderCalculatePriceResultBean
        )

        findViewById<HelpBuyOrderConfirmPriceView>(R.id.helpBuyOrderConfirmPriceView).onOrderPriceCalculateSuccess(
            orderCalculatePriceResultBean
        )
    }

    /**
     * Passes null as the price result to the price view only. The address and params views keep
     * their last values.
     */
    fun disablePriceView() {
        findViewById<HelpBuyOrderConfirmPriceView>(R.id.helpBuyOrderConfirmPriceView).onOrderPriceCalculateSuccess(
            null
        )
    }


    /**
     * A null order changes nothing. Addresses are set first, and each setter notifies the
     * listener. Then come the type, note, estimated price and tips, and the expense recalculation
     * is requested only after all fields are filled.
     */
    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        if (orderInfo == null) return

        val fromAddressInfo = LocalAddressInfo.getFromAddress(orderInfo)
        val toAddressInfo = LocalAddressInfo.getToAddress(orderInfo)

        findViewById<HelpBuyConfirmAddressView>(R.id.helpBuyConfirmAddressView).setFromAddress(
            fromAddressInfo
        )
        findViewById<HelpBuyConfirmAddressView>(R.id.helpBuyConfirmAddressView).setToAddress(
            toAddressInfo
        )

        findViewById<HelpBuyOrderTypeTitleView>(R.id.helpBuyOrderTypeTitleView).setHelpBuyType(
            orderInfo.helpBuyType,
            false
        )

        findViewById<HelpBuyOrderConfirmNoteView>(R.id.helpBuyOrderConfirmNoteView).setOrderNote(
            orderInfo.customerNote
        )

        findViewById<HelpBuyOrderConfirmParamsView>(R.id.helpBuyOrderConfirmParamsView).setEstimatedPrice(
            (orderInfo.helpBuyPrices ?: "0").toInt()
        )

        findViewById<HelpBuyOrderConfirmParamsView>(R.id.helpBuyOrderConfirmParamsView).setTips(
            orderInfo.tipFee
        )

        if (onOrderParamsChangeListener != null) {
            onOrderParamsChangeListener!!.onStartToCalculateOrderExpenses()
        }
    }

    /**
     * Only remarks is taken from HelpBuyParams, and it goes to the note view.
     */
    fun setHelpBuyParams(helpBuyParams: HelpBuyParams) {
        findViewById<HelpBuyOrderConfirmNoteView>(R.id.helpBuyOrderConfirmNoteView).setOrderNote(
            helpBuyParams.remarks
        )
    }
}
