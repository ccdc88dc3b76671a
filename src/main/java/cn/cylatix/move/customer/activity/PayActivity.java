/*
 * Shows a payment page where the user picks wallet balance or WeChat to pay an order amount taken
 * from the launching intent. loadData reads the extras, shows the amount through Util.changeF2Y
 * and may start a countdown. Each onResume asks PayPresenter for wallet info, and
 * walletInfoSuccess decides whether the balance covers the amount and which option starts
 * selected. onPayClick requests a pre-payment, and onGetExpressPrePaidSuccess routes it by
 * channelType to a mini program, the WeChat app or an immediate confirmation. The choice lives in
 * the selected flags of the two views, alongside isBalanceEnough, zeroPay, channelType and
 * tradeNo.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.Splitter;
import com.google.common.base.Splitter.MapSplitter;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.base.OnCommonTitleViewListener;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean;
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean;
import cn.cylatix.move.customer.bean.WalletInfoBean;
import cn.cylatix.move.customer.bean.WxPayBean;
import cn.cylatix.move.customer.databinding.ActivityPayBinding;
import cn.cylatix.move.customer.iview.IPayView;
import cn.cylatix.move.customer.listener.ListenConfig;
import cn.cylatix.move.customer.listener.OnBatchOrderOperateListener;
import cn.cylatix.move.customer.presenter.PayPresenter;
import cn.cylatix.move.customer.utils.CountDownTimerSameCityOrderUtils;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.utils.ToastUtils;
import cn.cylatix.move.customer.utils.Util;
import cn.cylatix.move.customer.utils.WXPay;

import java.math.BigInteger;
import java.util.Map;
import java.util.Objects;

public class PayActivity extends ProductBaseActivity<ActivityPayBinding> implements IPayView, CountDownTimerSameCityOrderUtils.NotEditInterface{
    /**
     * Read from the "orderNo" extra and may be null; it is sent with every presenter request and
     * decides whether onBack reopens the order detail.
     */
    private String orderNo;
    /**
     * Kept as a whole-number string because the balance checks parse it with new BigInteger; it is
     * set to "0" when the extra is missing or empty.
     */
    private String tradeAmount;
    /**
     * Set when a pre-payment succeeds, and read later by checkWxPayWhetherSuccess to confirm a
     * WeChat payment after the user returns.
     */
    private String tradeNo;
    private String tradeAmountType;
    private String type; //tips货款费用支付  addOrder支付运费
    private int from = 0; // 1 从散单进入支付页面 2 从批量订单进入支付界面 0默认
    private PayPresenter mPresenter;
    private WalletInfoBean walletInfoBean;
    /**
     * Besides the checks in loadData, walletInfoSuccess also sets this when the amount compares
     * equal to zero; while it is set, a selected balance option cannot be deselected.
     */
    private boolean zeroPay = false;   //运费是0的情况
    private String timeRemaining;
    /**
     * Created only when a positive remaining time was passed, so it may be null; onDestroy cancels
     * it.
     */
    private CountDownTimerSameCityOrderUtils countDownTimerSameCityOrderUtils;
    private String payEndTime;
    /**
     * Stays 0 until a pre-payment succeeds, so the resume check does nothing on the first display.
     */
    private int channelType = 0;  //8 微信小程序   1 原有的微信支付

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Stays at its default until walletInfoSuccess compares the amount with the balance; both
     * click handlers and onPayClick branch on it.
     */
    private boolean isBalanceEnough = true;  //是否余额充足 默认充足

    /**
     * Copied from wallet info; a value of 1 hides the WeChat row and stops a selected balance
     * option from being turned off.
     */
    private int isSubAccount = 0; //是否是子账户 0不是 1是

    @Override
    public void loadData() {
        super.loadData();

        bindingView.commonTitleView.setTitle(getString(R.string.pay_type));
        initView();
        Intent intent = getIntent();
        from = intent.getIntExtra("from",0);
        MLog.e("=========from======:: " + from);
        orderNo = intent.getStringExtra("orderNo");

        tradeAmount = intent.getStringExtra("tradeAmount");
        // A missing or empty amount is shown as zero and marked as needing no payment.
        if (tradeAmount == null || TextUtils.isEmpty(tradeAmount)) {
            tradeAmount = "0";
            zeroPay = true;
        }

        // tradeAmount cannot be null here; this also catches an explicit "0" or "0.0". Flagging
        // "0.0" matters because zeroPay makes later code use BigInteger.ZERO instead of parsing a
        // string with a decimal point.
        if (tradeAmount != null) {
            if (tradeAmount.equals("0") || tradeAmount.equals("0.0")) {
                zeroPay = true;
            }
        }

        type = intent.getStringExtra("type");

        // Every caller puts the remaining time as a long (ms).
        timeRemaining = String.valueOf(intent.getLongExtra("timeRemaining", 0));

        bindingView.tradeAmount.setText(Util.changeF2Y(tradeAmount));

        // The WeChat row is hidden up front for entries from a single order or a batch.
        bindingView.wxPayItemView.setVisibility(1==from || 2==from ? View.GONE : View.VISIBLE);

        if(!TextUtils.isEmpty(timeRemaining)){
            long timeRemaining1 = Long.parseLong(timeRemaining);
            if(timeRemaining1 > 0){
                // Ticks every 1000 ms over the remaining time and reports to this activity through
                // enableEdit.
                countDownTimerSameCityOrderUtils = new CountDownTimerSameCityOrderUtils(bindingView.payClock, 1000, timeRemaining1, this,"剩余时间  ");
                countDownTimerSameCityOrderUtils.start();
            }
        }

        // The right title button opens the recharge screen, the same as onDepositAmountClick.
        bindingView.commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                onBack();
            }

            @Override
            public void onRightBtnClick() {
                onDepositAmountClick(null);
            }
        });

    }

    private void initView() {
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);
    }

    /**
     * For "addOrder" or "orders" payments with an order number, the order detail is reopened
     * first; the page finishes in every case.
     */
    private void onBack(){
        if(!TextUtils.isEmpty(orderNo) && ("addOrder".equals(type) || "orders".equals(type))){
            Intent intent = new Intent(this, SameCityPlaceOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x10 is the request code used by onDepositAmountClick, so the balance is reloaded after
        // returning from recharge whatever the result code is.
        if (requestCode == 0x10) {
            if (mPresenter != null) {
                mPresenter.walletInfo();
            }
        }
    }

    /**
     * Bound to the main looper; the click handlers post their work so it runs after the current
     * click event finishes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public void onBalancePayClick(View v) {
        mHandler.post(()-> {
            // With no wallet info loaded yet, the balance is treated as insufficient.
            if(null == walletInfoBean){
                showToast("余额不足");
                return;
            }

            BigInteger big = zeroPay ? BigInteger.ZERO : new BigInteger(tradeAmount);
            // compareTo returns 1 only when the amount is greater than the balance, for example
            // 500 against 300, which shows the toast; an equal balance is enough.
            boolean isCompare =  (big.compareTo(new BigInteger(walletInfoBean.getBalanceAmount())) == 1);
            if (isCompare) {
                showToast("余额不足");
                return;
            }

            // A sub-account can select balance but cannot deselect it.
            if (bindingView.balance.isSelected() && isSubAccount == 1) {
                return;
            }

            if (bindingView.balance.isSelected() && zeroPay) {
                return;
            }

            // Toggles balance and clears WeChat when balance becomes selected, so at most one
            // method is selected.
            bindingView.balance.setSelected(!bindingView.balance.isSelected());
            if (bindingView.balance.isSelected()) {
                bindingView.newWechat.setSelected(false);
            }
        });
    }

    public void onWechatPayClick(View v) {
        mHandler.post(()-> {
            boolean isSelect = bindingView.newWechat.isSelected();

            // When the balance is insufficient, WeChat is the only usable method, so it cannot be
            // turned off.
            if (isSelect) {  //原来是 已选择
                if(!isBalanceEnough){
                    return;
                }
            }

            bindingView.newWechat.setSelected(!isSelect);
            if (bindingView.newWechat.isSelected()) {
                bindingView.balance.setSelected(false);
            }
        });
    }

    public void onPayClick(View v) {
        // The choice is read from the balance view's selected flag; anything else counts as
        // WeChat.
        if (bindingView.balance.isSelected()) {    // 余额支付和微信支付二选一
            if(isBalanceEnough){
                if(2 == from){
                    // 返回批量page
                    ListenConfig.INSTANCE.setOnBatchOrderCreateListener(new OnBatchOrderOperateListener() {
                        @Override
                        public void onStartToCreateOrder() {
                            LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
                        }


                        @Override
                        public void onCreateOrderSuccess() {
                            LoadingDialogHelper.Companion.getInstance().hideLoading();
                            //finish 逻辑
                            PayActivity.this.finish();
                        }

                        @Override
                        public void onCreateOrderFailed(String msg) {
                            LoadingDialogHelper.Companion.getInstance().hideLoading();
                        }
                    });
                    ListenConfig.INSTANCE.getOnBatchOrderOperateListener().onStatPay();
                } else{
                    // The amount type is the tip fee for "tips" and the order total otherwise; the
                    // coupon number is passed straight through from the intent.
                    mPresenter.getExpressPrePaid(orderNo, tradeAmount, "tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT", "balance", getIntent().getStringExtra("userCouponNo"));
                }
            }else{
                ToastUtils.showToast(this, "余额不足，请先充值", Toast.LENGTH_SHORT);
            }
        } else {
            // For single or batch orders, no WeChat request is made from here; only a low-balance
            // toast is shown.
            if(1 == from || 2==from){
                if(!isBalanceEnough){
                    ToastUtils.showToast(this, "余额不足，请先充值", Toast.LENGTH_SHORT);
                }
            } else{
                // The WeChat channel name depends on the stored payment method: a value of 2
                // selects "ADAPAY_WX_LITE", and any other value selects "wxpay".
                mPresenter.getExpressPrePaid(orderNo, tradeAmount, "tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT", PrefHelper.Companion.getPaymentMethod() == 2 ? "ADAPAY_WX_LITE" : "wxpay", getIntent().getStringExtra("userCouponNo"));
            }
        }
    }

    public void onDepositAmountClick(View v) {
        Intent intent = new Intent(this, DepositAmountActivity.class);
        // The request code 0x10 is matched in onActivityResult to reload the balance.
        startActivityForResult(intent, 0x10);
    }

    @Override
    public void onBtnBackClicked(View v) {
        onBack();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void walletInfoSuccess(WalletInfoBean walletInfoBean) {
        if(null == walletInfoBean){
            return;
        }

        // This runs on every resume, so the selection below is reset each time the page comes
        // back.
        this.walletInfoBean = walletInfoBean;
        bindingView.balanceText.setText("余额 （¥" + Util.changeF2Y(walletInfoBean.getBalanceAmount()) + "）");

        isSubAccount = walletInfoBean.getIsSubAccount();

        // Sub-accounts lose the WeChat row and the recharge button.
        if(1 == isSubAccount){
            bindingView.wxPayItemView.setVisibility(View.GONE);
            bindingView.commonTitleView.setRightBtnText("");
        } else{
            bindingView.commonTitleView.setRightBtnText("余额充值");
        }

        BigInteger big = zeroPay ? BigInteger.ZERO : new BigInteger(tradeAmount);
        boolean isCompare =  (big.compareTo(new BigInteger(walletInfoBean.getBalanceAmount())) == 1);
        // When the balance is insufficient, WeChat is forced on and the balance option is
        // disabled. For single or batch orders the WeChat row is hidden as well.
        if (isCompare) {
            bindingView.balanceTextHint.setVisibility(View.VISIBLE);
            bindingView.balanceText.setVisibility(View.VISIBLE);
            bindingView.newWechat.setSelected(true);
            bindingView.balance.setSelected(false);
            if(1 == from || 2==from){
                bindingView.wxPayItemView.setVisibility(View.GONE);
            }
            bindingView.balance.setImageResource(R.mipmap.disabled_gou_bg);
            bindingView.balance.setClickable(false);
            bindingView.balance.setEnabled(false);
            isBalanceEnough = false;
        } else {
            // When the balance is enough, it becomes the default selection.
            isBalanceEnough = true;
            bindingView.balanceTextHint.setVisibility(View.GONE);
            bindingView.balanceText.setVisibility(View.VISIBLE);
            bindingView.balance.setSelected(true);
            bindingView.balance.setImageResource(R.drawable.selector_icon_pay);
            bindingView.balance.setClickable(true);
            bindingView.balance.setEnabled(true);
            bindingView.newWechat.setSelected(false);
        }

        // 货款费用为 0，不需付款
        if (big.compareTo(new BigInteger("0")) == 0) {
            zeroPay = true;
            bindingView.newWechat.setImageResource(R.mipmap.disabled_gou_bg);
            bindingView.newWechat.setClickable(false);
            bindingView.newWechat.setEnabled(false);
        }
    }

    @Override
    public void onGetExpressPrePaidSuccess(ExpressPrePaidRequestBean data) {
        // channelType and tradeNo are stored before routing so that checkWxPayWhetherSuccess can
        // confirm the payment on the next resume.
        channelType = data.getChannelType();
        tradeNo = data.getTradeNo();
        if(8 == channelType){
            // Channel 8 opens the mini-program payment, passing 9 for tips and 1 otherwise.
            PageEnterHelper.Companion.toWXMiniProgramPay(mContext,orderNo,data.getTradeNo(),tradeAmount,"tips".equals(type) ? 9 : 1, cn.cylatix.move.customer.bean.PayMethod.WxPay.getMethodText());
        } else if(1 == channelType){
            WXPay(data);
        }
        else {
            // Any other channel, such as a balance payment, is confirmed right away with the "ye"
            // marker.
            ExpressPrePaidCallbackBean callbackBean = new ExpressPrePaidCallbackBean();
            callbackBean.setOrderNo(orderNo);
            callbackBean.setTradeNo(data.getTradeNo());
            callbackBean.setTradeAmountType("tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT");
            mPresenter.getExpressPrePaidCallback(callbackBean, "ye");

        }
    }

    @Override
    public void onGetExpressPrePaidFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onGetExpressPrePaidCallbackSuccess() {
        showToast("支付成功");
        // Opens the main screen marked "pay"; this page is not finished here.
        Intent goIntent = new Intent(this, MainActivity.class);
        goIntent.putExtra("type", "pay");
        startActivity(goIntent);
    }

    @Override
    public void onGetExpressPrePaidCallbackFail(String msg) {
        showToast(msg);
    }

    private void WXPay(ExpressPrePaidRequestBean data) {
        String prePaidResult = data.getPrePaidResult();
        if (TextUtils.isEmpty(prePaidResult)) {
            return;
        }
        // prePaidResult is read as key=value pairs joined by "&". Guava's MapSplitter throws
        // IllegalArgumentException on a repeated key or on an entry without "=". A key that is
        // missing leaves the matching bean field null.
        Splitter splitter = Splitter.on("&");
        Splitter entrySplitter = Splitter.on("=");
        MapSplitter mapSplitter = splitter.withKeyValueSeparator(entrySplitter);
        Map<String, String> config = mapSplitter.split(prePaidResult);
        tradeNo = data.getTradeNo();
        WxPayBean payBean = new WxPayBean();
        payBean.setPartnerid(config.get("partnerid"));
        payBean.setPrepayid(config.get("prepayid"));
        payBean.setNoncestr(config.get("noncestr"));
        payBean.setTimestamp(config.get("timestamp"));
        payBean.setSign(config.get("sign"));
        Objects.requireNonNull(orderNo, "orderNo");
        Objects.requireNonNull(tradeNo, "tradeNo");
        Objects.requireNonNull("payOrder", "payType");
        // 检查type是否是tips
        if ("tips".equals(type)) {
            Objects.requireNonNull("EXPRESS_ORDER_TIPFEE_AMOUNT", "tradeAmountType");
            tradeAmountType = "EXPRESS_ORDER_TIPFEE_AMOUNT";
        } else {
            Objects.requireNonNull("EXPRESS_ORDER_TOTAL_AMOUNT", "tradeAmountType");
            tradeAmountType = "EXPRESS_ORDER_TOTAL_AMOUNT";
        }
        // The result is not handled here; it is checked on the next onResume.
        WXPay.startWechatPay(payBean,this);
    }

    @Override
    public void onRestart() {
        ILog.Companion.e("http_message======Pay====onRestart==========");
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ILog.Companion.e("http_message======Pay====onResume==========");
        // Runs on first display and after returning from recharge, WeChat or the mini program, so
        // the balance and selection are refreshed each time.
        mPresenter.walletInfo();
        checkWxPayWhetherSuccess();
    }


    private void checkWxPayWhetherSuccess() {
        ILog.Companion.e("http_message ========checkWxPayWhetherSuccess====channelType: "+channelType+"  orderNo: "+orderNo+"  tradeNo: "+tradeNo);
       // Confirmation applies only to the two WeChat channels and is skipped for balance payments
       // and before any pre-payment.
       if(8 != channelType && 1 != channelType){
            return;
        }

        if((8 == channelType || 1 == channelType) && !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(tradeNo)){
            ExpressPrePaidCallbackBean callbackBean = new ExpressPrePaidCallbackBean();
            callbackBean.setOrderNo(orderNo);
            callbackBean.setTradeNo(tradeNo);
            callbackBean.setTradeAmountType("tips".equals(type) ? "EXPRESS_ORDER_TIPFEE_AMOUNT" : "EXPRESS_ORDER_TOTAL_AMOUNT");
            // "wx" marks this as a WeChat confirmation, unlike the "ye" sent for immediate
            // confirmation.
            mPresenter.getExpressPrePaidCallback(callbackBean, "wx");
        }

    }

    @Override
    public void enableEdit(boolean isShowDialog) {
        // The page closes only when the countdown utility passes true.
        if(isShowDialog){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimerSameCityOrderUtils != null) {
            // Cancelling stops the timer from ticking after the activity is destroyed.
            countDownTimerSameCityOrderUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and takes the same path as the title back button.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
