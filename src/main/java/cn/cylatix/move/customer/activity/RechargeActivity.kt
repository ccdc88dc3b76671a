/*
 * Runs the wallet top-up screen: it loads the amount options and the payment channels from the
 * server, lets the user pick a preset amount or type their own, and starts the payment.
 * getRechargeRule fills the shared list shown by the amount grid, and getPayConfig decides which
 * payment rows are visible and which method is preselected. onStart2Pay creates the order, and
 * onWalletRechargeSuccess saves orderNo and hands off to Alipay or one of three WeChat flows. When
 * the screen resumes with an orderNo set, checkWxPayWhetherSuccess asks the server for the result
 * and switches to the success view or closes the screen.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.adapter.RechargeAmountAdapter
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.PayMethod
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean
import cn.cylatix.move.customer.bean.WalletRechargeRequestBean
import cn.cylatix.move.customer.bean.WxPayBean
import cn.cylatix.move.customer.listener.OnPaymentPageListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.AliPayUtils
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.MoneyValueFilter
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.utils.WXPay

import com.google.common.base.Splitter

import j.KeyboardUtils

import kotlinx.android.synthetic.main.activity_recharge.*

import t3.SpHelper

/**
 * A nonzero "from" extra skips amount selection entirely, and the screen opens straight on the
 * success view.
 */
class RechargeActivity : BaseKotlinActivity() {
    private var walletAdapter: RechargeAmountAdapter? = null
    /**
     * Set when an order is created and cleared only on the error-2405 path, so each later onResume
     * queries the payment result again.
     */
    private var orderNo: String? = null
    private var payMethod = PayMethod.Null
    /**
     * Counts calls to onPaySuccess, so only the first call shows the toast; initViews presets it
     * to 1 to suppress the toast.
     */
    private var successCount = 0
    /**
     * True while the typed amount is in use instead of a grid tile; it decides which source
     * onStart2Pay reads the amount from.
     */
    private var isCustomize = false
    private var from = 0
    /**
     * The same instance is handed to RechargeAmountAdapter, so new rules are loaded by clearing
     * and refilling it and then notifying the adapter.
     */
    private val list = ArrayList<RechargeRuleRequestBean.RechargeDetailRulesBean>()

    //微信支付方式：1-小程序支付 2-APP支付(WXPay) 3-goYbWxPay
    var wxMode = "1"
    /**
     * Used to post focus and tap handling onto a later pass of the main loop instead of running it
     * inside the current view callback.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rule loading is skipped when "from" is nonzero, because initViews then never builds the
        // amount grid.
        if (from == 0) {
            getRechargeRule()
        }
        getPayConfig()
    }

    /**
     * Fallback used when the rule request fails or returns no rules, so the grid is never left
     * empty.
     */
    private fun addDefData() {
        val amounts = listOf(
            10000,
            20000,
            30000,
            50000,
            80000,
            100000
        )
        var data = ArrayList<RechargeRuleRequestBean.RechargeDetailRulesBean>()
        for (i in amounts) {
            var d = RechargeRuleRequestBean.RechargeDetailRulesBean()
            d.rechargeAmount = i.toString()
            data.add(d)
        }
        // Preselects the first tile, so a non-custom payment has an amount without a tap; the six
        // values fill two rows of the three-column grid.
        data[0].isSelected = true
        list.clear()
        list.addAll(data)
        walletAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an external payment app, and returns at
        // once when no order is pending.
        checkWxPayWhetherSuccess()
    }

    private fun checkWxPayWhetherSuccess() {
        if (orderNo.isNullOrEmpty()) {
            return
        }
        // Rate-limits the result query through ClickLimitHelper, so a quick second resume does not
        // fire a duplicate request.
        if (!ClickLimitHelper.valid(15421, 3000)) {
            return
        }
        AppNetHelper.getInstance().walletRechargeCallBack(object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(errType: Int, errorMsg: String, data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
                // Any failed result query closes the screen.
                onPayCallBackFailed()
            }

            override fun onSuccess(data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                onPaySuccess()
            }

        })
    }

    private fun getRechargeRule() {
        AppNetHelper4.getInstance().rechargeRule(object : ResultCallback<RechargeRuleRequestBean?>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(errType: Int, errorMsg: String, data: RechargeRuleRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
                addDefData()
            }

            override fun onSuccess(data: RechargeRuleRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                getRechargeRuleSuccess(data)
            }


        })
    }

    private fun getRechargeRuleSuccess(bean: RechargeRuleRequestBean?) {
        if (bean == null || bean.rechargeDetailRules.isNullOrEmpty()) {
            addDefData()
            return
        }
        // Selects the first server rule before copying, matching what addDefData does for the
        // default amounts.
        bean.rechargeDetailRules!![0].isSelected = true
        list.clear()
        list.addAll(bean.rechargeDetailRules!!)
        walletAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps both payment rows in sync with the chosen method, so each row can show whether it is
     * the selected one.
     */
    private fun on2PayMethodChange(payMethod: PayMethod) {
        this.payMethod = payMethod
        wechatPayItemView.setPayMethod(payMethod)
        aliPayItemView.setPayMethod(payMethod)
    }

    private fun onPayCallBackFailed() {
        finish()
    }

    private fun onPaySuccess() {
        if (successCount == 0) {
            ToastHelper.showToastCustom(context, "支付成功")
        }
        successCount++
        paySuccessItemView.visibility = View.VISIBLE
        commonTitleView.setTitleBackGroundColor(Color.WHITE)
        commonTitleView.setTitle("")
        ivTopBg.visibility = View.GONE

    }

    private fun onRechargeFailed(errType: Int, errorMsg: String) {
        // Only error 2405 with a non-empty message opens RechargeFailedActivity, which gets the
        // message as the "phoneNo" extra. Clearing orderNo stops onResume from querying the
        // abandoned order.
        if (errType == 2405 && !TextUtils.isEmpty(errorMsg)) {
            orderNo = ""
            val intent = Intent(this, RechargeFailedActivity::class.java)
            intent.putExtra("phoneNo", errorMsg)
            startActivity(intent)
        } else {
            ToastHelper.showToastCustom(context, errorMsg)
        }
    }

    private fun onStart2Pay() {
        Log.e("fsdaf", "bbs")
        // Does nothing until getPayConfig or a row tap has chosen a method.
        if (payMethod == PayMethod.Null) {
            return
        }
        var rechargeAmount: String? = null
        // A typed amount goes through Util.changeY2F. Otherwise the selected tile's rechargeAmount
        // is sent as stored, and it stays null when no tile is selected.
        if (isCustomize) {
            rechargeAmount = Util.changeY2F(editText.text.toString()).toString()
        } else if (list.isNotEmpty()) {
            rechargeAmount = list.firstOrNull { it.isSelected }?.rechargeAmount
        }
        AppNetHelper4.getInstance()
            .walletRecharge(
                rechargeAmount,
                payMethod.methodText,
                object :
                    ResultCallback<WalletRechargeRequestBean?>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onFail(
                        errType: Int,
                        errorMsg: String,
                        data: WalletRechargeRequestBean?
                    ) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        onRechargeFailed(errType, errorMsg)
                    }

                    override fun onSuccess(bean: WalletRechargeRequestBean?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        // rechargeAmount is captured here, so the mini-program flow gets the same
                        // amount that was sent to the server.
                        onWalletRechargeSuccess(bean, rechargeAmount)
                    }
                })
    }

    private fun onWalletRechargeSuccess(bean: WalletRechargeRequestBean?, orderAmount: String?) {
        if (bean == null) {
            return
        }
        // Saving orderNo before leaving for the payment app lets onResume query this order on
        // return; SpHelper also keeps it with payType "wallet".
        orderNo = bean.orderNo
        SpHelper.put("walletPayOrderNo", orderNo);
        SpHelper.put("payType", "wallet");
        val channelType = bean.channelType
        if (payMethod == PayMethod.Alipay) {
            val result = bean.prePaidResult ?: ""
            AliPayUtils.aliPay(this, result)
        } else if (payMethod == PayMethod.WxPay) {
            // wxMode comes from the pay config and defaults to "1"; any value other than "1", "2"
            // or "3" starts no WeChat payment.
            if (wxMode == "1") {
                PageEnterHelper.toWXMiniProgramPay(
                    this,
                    orderNo ?: "",
                    orderNo ?: "",
                    orderAmount ?: "0", 2, payMethod.methodText
                )
            } else if (wxMode == "2") {
                val result = bean.prePaidResult
                if (result.isNullOrEmpty()) {
                    return
                }
                // prePaidResult is parsed as a query string, so "partnerid=a&sign=b" gives a map
                // with those two keys. Guava's MapSplitter throws IllegalArgumentException on an
                // entry without "=" or on a repeated key.
                val payInfo = Splitter.on("&").withKeyValueSeparator("=")
                    .split(result)
                val wx = WxPayBean()
                wx.partnerid = payInfo["partnerid"]
                wx.prepayid = payInfo["prepayid"]
                wx.noncestr = payInfo["noncestr"]
                wx.timestamp = payInfo["timestamp"]
                wx.sign = payInfo["sign"]
                WXPay.startWechatPay(wx, this)
            } else if (wxMode == "3") {
                PageEnterHelper.goYbWxPay(this, bean.prePaidResult)
            }

        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_recharge
    }

    override fun getIntentData() {
        // The only place "from" is assigned; onCreate and initViews both branch on it.
        from = intent.getIntExtra("from", 0)
    }

    /**
     * lateinit, so reading it before a successful pay-config response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payMap: Map<String, String>
    fun getPayConfig() {
        AppNetHelper4.getInstance().getPayConfigRes(object : ResultCallback<Map<String, String>>() {
            override fun onFail(errType: Int, errorMsg: String, data: Map<String, String>?) {
                LoadingDialogHelper.getInstance().hideLoading()
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onSuccess(data: Map<String, String>?) {
                LoadingDialogHelper.getInstance().hideLoading()
                data?.let {
                    payMap = it
                    // Alipay is shown and preselected whenever its channel type is present, and
                    // methodText is set to that channel value.
                    if (!it["aliChannelType"].isNullOrEmpty()) {
                        aliPayItemView.visibility = View.VISIBLE
                        line_ali.visibility = View.VISIBLE
                        var cc = PayMethod.Alipay
                        cc.methodText = it["aliChannelType"]!!
                        payMethod = cc
                        aliPayItemView.setPayMethod(payMethod)
                    }
                    // With WeChat available, its row stays collapsed behind ivWxExpand unless
                    // Alipay was not set up. For example, if both channels are present, Alipay is
                    // selected and the WeChat row needs the expand tap.
                    if (!it["wxChannelType"].isNullOrEmpty()) {
                        var c = PayMethod.WxPay
                        c.methodText = it["wxChannelType"]!!
                        ivWxExpand.visibility = View.VISIBLE
                        wechatPayItemView.visibility = View.GONE
                        line_wx.visibility = View.GONE
                        if (payMethod == PayMethod.Null) {
                            payMethod = c
                            wechatPayItemView.setPayMethod(payMethod)
                            wechatPayItemView.visibility = View.VISIBLE
                            line_wx.visibility = View.VISIBLE
                            ivWxExpand.visibility = View.GONE
                        }
                    }
                    if (!it["wxMode"].isNullOrEmpty()) {
                        wxMode = it["wxMode"]!!
                    }
                }
            }
        })
    }

    override fun initViews() {
        // The success view stands alone, so none of the grid, input or selection wiring is done.
        if (from != 0) {
            successCount = 1
            onPaySuccess()
            return
        }
        recyclerView.setLayoutManager(GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false))
        walletAdapter = RechargeAmountAdapter(this, list)
        recyclerView.setAdapter(walletAdapter)
        editText.setFilters(
            arrayOf<InputFilter>(
                MoneyValueFilter(),
                InputFilter.LengthFilter(9)
            )
        ) //设置最长显示9位
        // Applies the initial method, usually PayMethod.Null because the pay config arrives later,
        // so neither row shows as selected at first.
        on2PayMethodChange(payMethod)
        walletAdapter?.setCommonAdapterItemClickListener(object :
            OnCommonAdapterItemClickListener<RechargeRuleRequestBean.RechargeDetailRulesBean>() {
            override fun onItemClick(
                data: RechargeRuleRequestBean.RechargeDetailRulesBean,
                position: Int
            ) {
                // These resets run before the already-selected check, so tapping the current tile
                // still leaves custom mode, clears the input and re-enables the button.
                isCustomize = false
                editText.setText("")
                Util.hideInputKeyboard(editText)
                commonNewBtnView.setBtnEnabled(true)
                if (data.isSelected) {
                    return
                }
                // Keeps exactly one tile selected, which is what onStart2Pay's firstOrNull relies
                // on.
                for (d in list) {
                    d.isSelected = false
                }
                data.isSelected = true
                walletAdapter?.notifyDataSetChanged()
            }
        })
    }


    override fun initListeners() {

        // Entering custom mode clears every tile selection and enables the button only when the
        // box already has text.
        customiseItemView.setOnClickListener {
            mHandler.post {
                editText.requestFocus()
                KeyboardUtils.showSoftInput(this,editText)
                isCustomize = true
                commonNewBtnView.setBtnEnabled(editText.text.toString().length > 0)
                for (d in list) {
                    d.isSelected = false
                }
                walletAdapter?.notifyDataSetChanged()
            }
        }
        ivWxExpand.setOnClickListener {
            wechatPayItemView.visibility = View.VISIBLE
            line_wx.visibility = View.VISIBLE
            ivWxExpand.visibility = View.GONE
        }
        // isCustomize follows focus, so a tile tap that takes focus from the box also turns custom
        // mode off.
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                mHandler.post {
                    isCustomize = hasFocus
                    if (hasFocus) {
                        KeyboardUtils.showSoftInput(this,editText)
                        commonNewBtnView.setBtnEnabled(editText.text.toString().length > 0)
                        for (d in list) {
                            d.isSelected = false
                        }
                        walletAdapter?.notifyDataSetChanged()
                    }

                }
            }


        // In custom mode the button needs a non-empty entry; otherwise a tile supplies the amount
        // and the button stays enabled.
        editText.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isCustomize) {
                    Log.e("fdsfsf", "ttt")
                    commonNewBtnView.setBtnEnabled(s.toString().isNotEmpty())
                } else {
                    Log.e("fdsfsf", "ttt111")
                    commonNewBtnView.setBtnEnabled(true)
                }
            }
        })
        wechatPayItemView.setPaymentPageListener(object : OnPaymentPageListener() {
            override fun onPayMethodChange(method: PayMethod) {
                on2PayMethodChange(method)
            }
        })
        aliPayItemView.setPaymentPageListener(object : OnPaymentPageListener() {
            override fun onPayMethodChange(method: PayMethod) {
                on2PayMethodChange(method)
            }
        })
        commonNewBtnView.setBtnClickListener {
            onStart2Pay()
        }
        // The button on the success view just closes the screen.
        sureBtnTextView.setOnClickListener {
            finish()
        }
    }
}
