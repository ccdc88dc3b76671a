/*
 * Shows the payable amount, a price-detail entry and either a login or a pay button, depending on
 * the stored login state. Clicks are turned into callbacks on the inherited listener, and the
 * latest price calculation is cached so the detail dialog can show it. onCalculateOrderSuccess
 * fills in the amount and enables paying, and resetViews reverts to the placeholder state with
 * paying disabled.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.order_pay_item_view.view.*

/**
 * 用于展示下单应付金额、费用明细入口以及登录/支付按钮
 */
class OrderPayItemView : BaseOrderView {

    // Latest calculation result, which is null before the first calculation and after resetViews
    // and is passed unchanged to the detail dialog.
    private var orderCalculatePriceResultBean: OrderCalculatePriceResultBean? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_pay_item_view
    }

    // When true, a price-detail click only notifies the listener and does not open another detail
    // dialog from this view.
    private var onAttachedToDialog = false
    fun attachedToDialog(onAttachedToDialog: Boolean) {
        this.onAttachedToDialog = onAttachedToDialog
    }

    override fun initListeners() {
        loginBtnView.setBtnClickListener {
            onOrderParamsChangeListener?.onLogin()
        }
        priceDetailItemView.setOnClickListener {
            onOrderParamsChangeListener?.onSeePriceDetail()
            if (!onAttachedToDialog) {
                showPriceDetailDialog()
            }
        }
        sureToPayBtnView.setBtnClickListener {
            onOrderParamsChangeListener?.onSureToPay()
        }
    }

    private fun showPriceDetailDialog() {
        DialogHelper.showSameCityPlaceOrderPriceDetailDialog(context,
            orderCalculatePriceResultBean,
            object : OnOrderParamsChangeListener() {
                override fun onSureToPay() {
                    onOrderParamsChangeListener?.onSureToPay()
                }
            })
    }

    fun onCalculateOrderSuccess(response: OrderCalculatePriceResultBean) {
        orderCalculatePriceResultBean = response
        curOrderCreationType = response.orderCreationType
        // Setting the fee also enables the pay button; setWeight is only called when goodsWeight
        // is non-null and non-empty.
        setTotalPayFee(Util.changeF2Y(response.payTotalFee))
        val weight = response.goodsWeight ?: ""
        if (weight.isNotEmpty()) {
            setWeight(weight + "公斤")
        }
        priceDetailItemView.visibility = View.VISIBLE
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Login state is re-read on every focus change, whether focus is gained or lost, and
        // exactly one of the two button rows is shown.
        val isLogin = PrefHelper.isLogin()
        unLoggedItemView.visibility = if (isLogin) View.GONE else View.VISIBLE
        loginItemView.visibility = if (isLogin) View.VISIBLE else View.GONE
    }

    fun resetViews() {
        orderCalculatePriceResultBean = null
        // The placeholder amount and the disabled button stay until the next
        // onCalculateOrderSuccess sets a fee again.
        totalPayFeeTextView.text = "--"
        sureToPayBtnView.setBtnEnabled(false)
        weightTextView.visibility = View.GONE
        priceDetailItemView.visibility = View.GONE
    }

    private fun setWeight(weight: String?) {
        curOrderCreationType
    }

    private fun setTotalPayFee(totalPayFee: String?) {
        totalPayFeeTextView.text = totalPayFee
        sureToPayBtnView.setBtnEnabled(true)
    }

    fun rotation() {
        downXImageView.rotationX = 180f
        downXImageView.rotationY = 180f
    }

}
