/*
 * Payment method picker with rows for balance, WeChat and Alipay. Wallet data decides which
 * channel rows appear, sets their labels on the shared PayMethod entries, enables the check boxes
 * and picks a default method. setPayMethod sends any choice to all three rows and then to the page
 * listener. A tap in any row comes back through the shared row listener to setPayMethod. setFrom
 * must run before the wallet data arrives, because from is read while it is handled.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.PayMethod
import cn.cylatix.move.customer.bean.WalletInfoBean
import cn.cylatix.move.customer.listener.OnPaymentPageListener
import logging.DebugLog

class PaymentPayMethodView : BasePaymentView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.payment_pay_method_view

    override fun initListeners() {
        // All three rows share this listener, so a choice made in one row goes through
        // setPayMethod and is mirrored in every row.
        val onPaymentPageListener = object : OnPaymentPageListener() {
            override fun onPayMethodChange(payMethod: PayMethod) {
                DebugLog.print("http_message=============onPayMethodChange=============:: ${payMethod.method}")
                setPayMethod(payMethod)
            }
        }
        findViewById<BalancePayItemView>(R.id.balancePayItemView)
            .setPaymentPageListener(onPaymentPageListener)
        findViewById<WechatPayItemView>(R.id.wechatPayItemView)
            .setPaymentPageListener(onPaymentPageListener)
        findViewById<AliPayItemView>(R.id.aliPayItemView)
            .setPaymentPageListener(onPaymentPageListener)

        // The WeChat row starts collapsed behind this icon; a tap shows the row and its divider
        // and hides the icon.
        findViewById<ImageView>(R.id.ivWxExpand).setOnClickListener {
            findViewById<WechatPayItemView>(R.id.wechatPayItemView).visibility = View.VISIBLE
            findViewById<View>(R.id.wechatPayItemLineView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivWxExpand).visibility = View.GONE
        }
    }

    /**
     * A channel row is offered only when the account is not a sub-account, from is neither 1 nor
     * 2, and the map holds a non-empty entry for that channel. That entry's text becomes the label
     * of the matching PayMethod.
     */
    fun onGetMyWalletInfoSuccess(
        walletInfoBean: WalletInfoBean,
        data: Map<String, String?>?
    ) {
        findViewById<BalancePayItemView>(R.id.balancePayItemView).onGetMyWalletInfoSuccess(walletInfoBean)
        if (walletInfoBean.isSubAccount == 1 || from == 1 || from == 2 || data == null || TextUtils.isEmpty(
                data["wxChannelType"]
            )
        ) {
            findViewById<WechatPayItemView>(R.id.wechatPayItemView).visibility = View.GONE
            findViewById<View>(R.id.wechatPayItemLineView).visibility = View.GONE
            findViewById<ImageView>(R.id.ivWxExpand).visibility = View.GONE

        } else {
            findViewById<ImageView>(R.id.ivWxExpand).visibility = View.VISIBLE
            findViewById<WechatPayItemView>(R.id.wechatPayItemView).visibility = View.GONE
            findViewById<View>(R.id.wechatPayItemLineView).visibility = View.GONE
            PayMethod.WxPay.methodText = data["wxChannelType"]!!
        }
        if (walletInfoBean.isSubAccount == 1 || from == 1 || from == 2 || data == null || TextUtils.isEmpty(
                data["aliChannelType"]
            )
        ) {
            findViewById<AliPayItemView>(R.id.aliPayItemView).visibility = View.GONE
            findViewById<View>(R.id.aliPayItemLineView).visibility = View.GONE
        } else {
            findViewById<AliPayItemView>(R.id.aliPayItemView).visibility = View.VISIBLE
            findViewById<View>(R.id.aliPayItemLineView).visibility = View.VISIBLE
            PayMethod.Alipay.methodText = data["aliChannelType"]!!
        }

        // Balance can be chosen when it covers the order or nothing has to be paid; a zero payment
        // disables the two outside channels.
        val enough: Boolean = walletInfoBean.hasEnoughBalance()
        val zeroPay = walletInfoBean.zeroPay()
        findViewById<BalancePayItemView>(R.id.balancePayItemView).setCheckBoxEnabled(enough || zeroPay)
        findViewById<WechatPayItemView>(R.id.wechatPayItemView).setCheckBoxEnabled(!zeroPay)
        findViewById<AliPayItemView>(R.id.aliPayItemView).setCheckBoxEnabled(!zeroPay)

        // Balance is the default unless it falls short and the account may use other channels.
        // Example: enough=false, zeroPay=false, isSubAccount=0, from=0 and a non-empty
        // aliChannelType leave the Alipay row visible, so Alipay is picked. With no visible
        // channel the result is PayMethod.Null.
        if (!zeroPay && !enough && walletInfoBean.isSubAccount != 1 && from != 1 && from != 2) {
            if (findViewById<AliPayItemView>(R.id.aliPayItemView).visibility == View.VISIBLE) {
                setPayMethod(PayMethod.Alipay)
            } else if (findViewById<WechatPayItemView>(R.id.wechatPayItemView).visibility == View.VISIBLE) {

                setPayMethod(PayMethod.WxPay)

                findViewById<ImageView>(R.id.ivWxExpand).visibility = View.GONE
                findViewById<WechatPayItemView>(R.id.wechatPayItemView).visibility = View.VISIBLE
                findViewById<View>(R.id.wechatPayItemLineView).visibility = View.VISIBLE

            } else {
                setPayMethod(PayMethod.Null)
            }
        } else {
            setPayMethod(PayMethod.BalancePay)
        }
    }

    private var from = 0
    fun setFrom(from: Int) {
        this.from = from
    }

    /**
     * The base class records the choice first; the rows then update, and the page listener is told
     * last.
     */
    override fun setPayMethod(payMethod: PayMethod) {
        super.setPayMethod(payMethod)
        findViewById<BalancePayItemView>(R.id.balancePayItemView).setPayMethod(payMethod)
        findViewById<WechatPayItemView>(R.id.wechatPayItemView).setPayMethod(payMethod)
        findViewById<AliPayItemView>(R.id.aliPayItemView).setPayMethod(payMethod)
        onPaymentPageListener?.onPayMethodChange(payMethod)
    }
}
