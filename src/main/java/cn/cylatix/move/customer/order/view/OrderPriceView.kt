/*
 * Bottom price bar of the order screen. initViews starts it with no price, so "--" is shown, the
 * detail entry is hidden and paying is disabled. onResume switches between the login row and the
 * pay row by the stored login state. A successful price calculation fills in the yuan amount and
 * the weight and enables paying. Each tap is passed to the bar's own listener first and then to
 * the inherited order-params listener, and either one may be unset.
 */
package cn.cylatix.move.customer.order.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.BaseOrderView
import cn.cylatix.move.customer.view.CommonNewBtnView

/**
 * 下单页底部价格栏：应付金额、货物重量、费用明细入口以及登录/支付按钮。
 * Taps go to both the OnOrderPriceViewListener and the order-params listener, whichever is set.
 */
class OrderPriceView : BaseOrderView {

    /**
     * Nullable, so taps before a listener is set only reach the order-params listener.
     */
    private var onOrderPriceViewListener: OnOrderPriceViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_price_view
    }

    fun setOnOrderPriceViewListener(listener: OnOrderPriceViewListener?) {
        onOrderPriceViewListener = listener
    }

    override fun initViews() {
        // Start in the no-price state, then show the row that matches the current login state.
        setTotalPrice(null)
        onResume()
    }

    override fun initListeners() {
        // Own listener first, order-params listener second; each call is skipped when its listener
        // is null.
        findViewById<CommonNewBtnView>(R.id.loginBtnView).setBtnClickListener {
            onOrderPriceViewListener?.toLogin()
            onOrderParamsChangeListener?.onLogin()
        }
        findViewById<View>(R.id.priceDetailItemView).setOnClickListener {
            onOrderPriceViewListener?.onPriceDetailItemClick()
            onOrderParamsChangeListener?.onSeePriceDetail()
        }
        findViewById<CommonNewBtnView>(R.id.sureToPayBtnView).setBtnClickListener {
            onOrderPriceViewListener?.onStartPay()
            onOrderParamsChangeListener?.onSureToPay()
        }
    }

    /**
     * Login state is read again here, so the login and pay rows switch once the user is back
     * from logging in.
     */
    fun onResume() {
        val isLogin = PrefHelper.isLogin()
        // Exactly one of the two rows is visible at any time.
        findViewById<View>(R.id.unLoggedItemView).visibility = if (isLogin) View.GONE else View.VISIBLE
        findViewById<View>(R.id.loginItemView).visibility = if (isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Only the weight is shown; an empty weight hides it.
     */
    fun setGoodsInfo(goodsInfo: String?, goodsWeight: String?) {
        val weightTextView = findViewById<TextView>(R.id.weightTextView)
        // TextUtils.isEmpty is true for both null and "", so either one hides the weight.
        if (TextUtils.isEmpty(goodsWeight)) {
            weightTextView.visibility = View.GONE
        } else {
            weightTextView.visibility = View.VISIBLE
            // A weight of "2.5" is shown as "2.5公斤".
            weightTextView.text = "${goodsWeight}公斤"
        }
    }

    /**
     * An empty price shows "--", hides the detail entry and disables paying.
     */
    fun setTotalPrice(price: String?) {
        // Null and "" both count as empty here, and the three views below switch together.
        val empty = TextUtils.isEmpty(price)
        findViewById<TextView>(R.id.totalPayFeeTextView).text = if (empty) "--" else price
        findViewById<View>(R.id.priceDetailItemView).visibility = if (empty) View.GONE else View.VISIBLE
        findViewById<CommonNewBtnView>(R.id.sureToPayBtnView).setBtnEnabled(!empty)
    }

    fun onOrderPriceCalculateSuccess(resultBean: OrderCalculatePriceResultBean) {
        // Keeps the order creation type from the result in the inherited field before the price is
        // shown.
        curOrderCreationType = resultBean.orderCreationType
        // payTotalFee is in fen; Util.changeF2Y turns it into yuan, and a non-empty result enables
        // paying.
        setTotalPrice(Util.changeF2Y(resultBean.payTotalFee))
        // goodsInfo is passed as null because setGoodsInfo shows only the weight.
        setGoodsInfo(null, resultBean.goodsWeight)
    }
}
