/*
 * Runs the payment page for an order: it shows the amount and countdown, loads the wallet balance
 * and the payment config in parallel, and on confirm either hands off to a batch-order listener or
 * asks the server for a prepay. After prepay it launches Alipay, one of three WeChat paths, or
 * checks the result at once for any other method. The tradeNo returned by prepay is the shared
 * state that enables checking: once it is set, every onResume asks the server for the result,
 * throttled by a 3-second window. The pay-method view is filled only after both the wallet and
 * config responses have been stored.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean
import cn.cylatix.move.customer.bean.PayMethod
import cn.cylatix.move.customer.bean.WalletInfoBean
import cn.cylatix.move.customer.listener.ListenConfig
import cn.cylatix.move.customer.listener.OnBatchOrderOperateListener
import cn.cylatix.move.customer.listener.OnPaymentPageListener
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.AliPayUtils
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.CommonNewBtnView
import cn.cylatix.move.customer.view.PaymentPayMethodView
import cn.cylatix.move.customer.view.PaymentTimerView

class PaymentActivity : BaseKotlinActivity() {

    /**
     * "tips" selects the tip-fee amount type; "addOrder" or "orders" makes exit open the order
     * detail page.
     */
    private var type: String? = null
    private var orderNo: String? = null
    /**
     * Stays null until prepay succeeds, so server result checks cannot run before the user has
     * paid.
     */
    private var tradeNo: String? = null
    private var tradeAmount: String? = null
    private var channelType: Int = 0
    private var from = 0 //2 批量下单
    /**
     * Replaced whenever the pay-method view reports a change through the shared listener.
     */
    private var payMethod: PayMethod = PayMethod.BalancePay

    /**
     * False until wallet info arrives, so balance payment is refused until then.
     */
    private var hasEnoughBalance = false
    var walletInfoBean: WalletInfoBean? = null

    /**
     * Null until the config request succeeds; onGetMyWalletInfoSuccess waits for it.
     */
    var payMap: Map<String, String>? = null
    var wxMode = "1" //1 微信小程序支付，2 微信支付 ，3 易宝微信支付

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWalletInfo()
        getPayConfig()
    }

    override fun initViews() {
        from = intent.getIntExtra("from", 0)
        type = intent.getStringExtra("type")
        orderNo = intent.getStringExtra("orderNo")
        // A missing amount becomes "0", so the display, prepay and wallet bean always receive a
        // non-null string.
        tradeAmount = intent.getStringExtra("tradeAmount") ?: "0"
        findViewById<TextView>(R.id.tradeAmountTextView).text = Util.changeF2Y(tradeAmount)
        val timeRemaining = intent.getLongExtra("timeRemaining", 0)
        ILog.e("http_message===================倒计时========timeRemaining: $timeRemaining")
        findViewById<PaymentTimerView>(R.id.paymentTimerView).setTimeRemaining(timeRemaining)
        findViewById<PaymentPayMethodView>(R.id.paymentPayMethodView).setFrom(from)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_payment
    }

    override fun initListeners() {
        // One listener instance serves both the timer view and the pay-method view.
        val onPaymentPageListener = object : OnPaymentPageListener() {
            override fun onPayMethodChange(payMethod: PayMethod) {
                ILog.e("http_message ========支付方式=变化============${payMethod.method}")
                this@PaymentActivity.payMethod = payMethod
            }

            override fun onTimerOver() {
                // Expiry closes the page directly, without the order-detail navigation done by
                // onExit.
                finish()
            }
        }
        findViewById<PaymentTimerView>(R.id.paymentTimerView).setPaymentPageListener(onPaymentPageListener)
        findViewById<PaymentPayMethodView>(R.id.paymentPayMethodView).setPaymentPageListener(onPaymentPageListener)
        findViewById<CommonNewBtnView>(R.id.sureToPayBtnView).setBtnClickListener {
            sureToPay()
        }
    }

    override fun initTitle() {
        findViewById<CommonTitleView>(R.id.commonTitleView).onCommonTitleViewListener = object : OnCommonTitleViewListener() {

            override fun onLeftBtnClick() {
                onExit()
            }

            override fun onRightBtnClick() {
                val intent = Intent(this@PaymentActivity, RechargeActivity::class.java)
                // Request code 16 is matched in onActivityResult to reload the balance after
                // recharging.
                startActivityForResult(intent, 16)
            }
        }
    }

    /**
     * Keeps the success toast to one showing even if several result checks succeed.
     */
    private var successTipCount = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and routed through onExit, like the title's left button.
            onExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Returning from an external payment app lands here, which triggers the result check.
        start2CheckPaySuccessFromServer()
    }

    override fun onDestroy() {
        // Drops a pending delayed check so it cannot run after destruction, and clears the global
        // listener so the singleton no longer refers to this page.
        mHandler.removeCallbacksAndMessages(null)
        ListenConfig.INSTANCE.onBatchOrderCreateListener = null
        super.onDestroy()
    }

    private fun sureToPay() {
        // The balance guard applies only to BalancePay; other methods go straight on.
        if (payMethod == PayMethod.BalancePay) {
            if (!hasEnoughBalance) {
                ToastHelper.showToastCustom(context, "余额不足，请先充值")
                return
            }
        }
        if (from == 2) {
            // In batch mode this page only registers for progress on the global config and signals
            // a separate batch listener to start paying; success finishes the page, and no prepay
            // is made here.
            ListenConfig.INSTANCE.onBatchOrderCreateListener = object : OnBatchOrderOperateListener() {
                override fun onStartToCreateOrder() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onCreateOrderSuccess() {
                    LoadingDialogHelper.getInstance().hideLoading()
                    finish()
                }

                override fun onCreateOrderFailed(msg: String) {
                    LoadingDialogHelper.getInstance().hideLoading()
                }
            }
            ListenConfig.INSTANCE.onBatchOrderOperateListener?.onStatPay()
            return
        }
        ILog.e("http_message ========确认支付============$payMethod")
        // For example, type "tips" gives the tip-fee amount; null or any other value gives the
        // total amount.
        val tradeAmountType = if ("tips" == (type ?: "")) "EXPRESS_ORDER_TIPFEE_AMOUNT" else "EXPRESS_ORDER_TOTAL_AMOUNT"
        AppNetHelper3.getInstance().prePay(orderNo, tradeAmount, tradeAmountType, payMethod.methodText, intent.getStringExtra("userCouponNo"),
            object : ResultCallback<ExpressPrePaidRequestBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, bean: ExpressPrePaidRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                }

                override fun onSuccess(bean: ExpressPrePaidRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // A null body only hides the loading dialog; no payment is started.
                    bean ?: return
                    onPrePaySuccess(bean)
                }
            })
    }

    private var lastCheckTimeStamp = 0L
    private fun start2CheckPaySuccessFromServer() {
        // Before prepay, tradeNo is empty, so resuming the page does nothing.
        if (orderNo.isNullOrEmpty() || tradeNo.isNullOrEmpty()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // The timestamp is updated even when the check is skipped: resumes at t, t+2000 and t+4000
        // run only the first, since each gap is 2000 ms, under 3000.
        val diffSec = currentTime - lastCheckTimeStamp
        lastCheckTimeStamp = currentTime
        if (diffSec < 3000) return
        LoadingDialogHelper.getInstance().showLoading(context)
        // The check runs one second later on the main looper; onDestroy removes it if it is still
        // pending.
        mHandler.postDelayed({
            LoadingDialogHelper.getInstance().hideLoading()
            checkPaySuccessFromServer(false)
        }, 1000)
    }

    /**
     * Main-looper handler for the delayed check; its initializer runs at construction, before any
     * method uses it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 根据商户订单号查询支付结果
     * 如果支付成功跳回首页
     */
    private fun checkPaySuccessFromServer(needGetWalletInfo: Boolean) {
        val paramsBean = ExpressPrePaidCallbackBean()
        paramsBean.orderNo = orderNo
        paramsBean.tradeNo = tradeNo

        // Same amount-type rule as in sureToPay, so the check matches the prepay.
        paramsBean.tradeAmountType = if ((type ?: "") == "tips")
            "EXPRESS_ORDER_TIPFEE_AMOUNT" else
            "EXPRESS_ORDER_TOTAL_AMOUNT"
        AppNetHelper3.getInstance().getPrePaidCallback(paramsBean, object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, s: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // The balance is reloaded on both failure and success when requested.
                if (needGetWalletInfo) getWalletInfo()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(s: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (needGetWalletInfo) getWalletInfo()
                // Any success response counts as paid, whatever the body string holds.
                onGetPrePaidCallbackSuccess()
            }
        })
    }

    private fun getWalletInfo() {
        AppNetHelper3.getInstance().getWalletInfo(object : ResultCallback<WalletInfoBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, bean: WalletInfoBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(bean: WalletInfoBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                bean ?: return
                // The amount is set before hasEnoughBalance() is called, so the bean holds this
                // page's amount when that check is evaluated.
                bean.payTradeAmount = tradeAmount
                hasEnoughBalance = bean.hasEnoughBalance()
                walletInfoBean = bean
                onGetMyWalletInfoSuccess()
            }
        })
    }

    /**
     * 下单、支付回调
     */
    private fun onGetPrePaidCallbackSuccess() {
        // Only the first success shows the toast; later ones still open MainActivity.
        if (successTipCount == 0) ToastHelper.showToastCustom(context, "支付成功")
        successTipCount = 1
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("type", "pay")
        startActivity(intent)
    }

    /**
     * 查询钱包信息回调
     */
    private fun onGetMyWalletInfoSuccess() {
        // Both callbacks call this; whichever arrives first returns here, and the second fills the
        // view.
        payMap ?: return
        walletInfoBean ?: return
        //显示余额等信息
        val commonTitleView = findViewById<CommonTitleView>(R.id.commonTitleView)
        // Sub-accounts (isSubAccount 1) get empty right-button text; others get the recharge
        // label.
        commonTitleView.setRightBtnText(if (1 == walletInfoBean?.isSubAccount) "" else "余额充值")
        val paymentPayMethodView = findViewById<PaymentPayMethodView>(R.id.paymentPayMethodView)
        // Non-null asserted after the guards above.
        paymentPayMethodView.onGetMyWalletInfoSuccess(walletInfoBean!!, payMap!!)
    }

    /**
     * 预下单成功
     */
    private fun onPrePaySuccess(paramsBean: ExpressPrePaidRequestBean) {
        channelType = paramsBean.channelType
        // Stored before launching the external payment, so the check on resume can use it.
        tradeNo = paramsBean.tradeNo
        if (payMethod == PayMethod.Alipay) {
            // An empty string is passed when the prepay result is null.
            AliPayUtils.aliPay(this, paramsBean.prePaidResult ?: "")
        } else if (payMethod == PayMethod.WxPay) {
            if (wxMode == "1") {
                // This local shadows the field: 9 for tips, 1 otherwise, passed on to the
                // mini-program helper.
                val from = if ((type ?: "") == "tips") 9 else 1
                PageEnterHelper.toWXMiniProgramPay(this, orderNo ?: "", tradeNo ?: "", tradeAmount ?: "0", from, payMethod.methodText)
            } else if (wxMode == "2") {
                PageEnterHelper.wechatPay(this, paramsBean, orderNo, type)
            } else if (wxMode == "3") {
                PageEnterHelper.goYbWxPay(this, paramsBean.prePaidResult)
            }
        } else {
            // No external app is involved, so the result is checked at once, with a wallet reload.
            checkPaySuccessFromServer(true)
        }
    }

    private fun onExit() {
        // Order detail opens only when orderNo is non-empty and the type matches; the page
        // finishes in every case.
        if (orderNo.isNullOrEmpty().not()) {
            if ("addOrder" == type || "orders" == type) {
                val intent = Intent(this, SameCityPlaceOrderDetailActivity::class.java)
                intent.putExtra("orderNo", orderNo)
                startActivity(intent)
            }
        }
        finish()
    }

    fun getPayConfig() {
        AppNetHelper4.getInstance().getPayConfigRes(object : ResultCallback<Map<String, String>>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, map: Map<String, String>?) {
                // On failure payMap stays null, so the pay-method view is never filled.
                LoadingDialogHelper.getInstance().hideLoading()
            }

            override fun onSuccess(map: Map<String, String>?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (null != map) {
                    payMap = map
                    // Only a non-empty value replaces the default "1".
                    if(!TextUtils.isEmpty(map["wxMode"])){
                        wxMode = map["wxMode"]!!
                    }
                    onGetMyWalletInfoSuccess()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the recharge page reloads the balance.
        if (requestCode == 16) getWalletInfo()
    }
}
