/*
 * Handles wallet top-up for an IDepositAmountView. rechargeRule loads the bonus rules,
 * walletRecharge creates a recharge order for an amount, and walletRechargeCallBack reports or
 * queries the result for an order number. Each response is forwarded to the view, which must be
 * attached before the first request returns.
 */
package cn.cylatix.move.customer.presenter;

import android.text.TextUtils;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean;
import cn.cylatix.move.customer.bean.WalletRechargeBean;
import cn.cylatix.move.customer.bean.WalletRechargeCallBackBean;
import cn.cylatix.move.customer.bean.WalletRechargeRequestBean;
import cn.cylatix.move.customer.iview.IDepositAmountView;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.PrefHelper;

/**
 * 充值余额
 */
public class DepositAmountPresenter extends ProductBasePresenter {

        private IDepositAmountView mView;

        public DepositAmountPresenter(BaseCoreActivity baseActivity){
            setBaseActivity(baseActivity);
        }

        public void attachView(IDepositAmountView view){
            mView = view;
        }

    /**
     * 钱包充值赠送规则
     */
    public void rechargeRule() {
        requestCallback(request.rechargeRule(), new ResultCallback<RechargeRuleRequestBean>() {
            @Override
            public void onFail(String msg) {
                mView.onRechargeRuleBackFail();
            }

            @Override
            public void onSuccess(RechargeRuleRequestBean bean) {
                mView.onRechargeRuleSuccess(bean);
            }
        });
    }

    /**
     * 钱包充值
     * @param amount
     */
    public void walletRecharge(final String amount) {
        // A null or empty amount sends nothing, and the view gets no callback.
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        WalletRechargeBean bean = new WalletRechargeBean();
        // The channel is chosen from the stored payment method: 2 gives "ADAPAY_WX_LITE", and any
        // other value gives "wxpay".
        bean.setChannelTypeEnum(2 == PrefHelper.Companion.getPaymentMethod() ? "ADAPAY_WX_LITE" : "wxpay");
        bean.setPlatformType("ANDROID");
        // The amount is passed through as the caller's string, without parsing.
        bean.setAmount(amount);
        requestCallback(request.walletRecharge(bean), new ResultCallback<WalletRechargeRequestBean>() {

            @Override
            public boolean showTip() {
                // For result code 2405, showTip returns false, so the generic tip is skipped and
                // the code reaches the view through workerRechargeFail; other codes keep the
                // default behaviour.
                if(getCode() == 2405){
                    return false;
                }
                return super.showTip();
            }

            @Override
            public void onFail(String msg) {
                mView.workerRechargeFail(getCode(), msg);
            }

            @Override
            public void onSuccess(WalletRechargeRequestBean bean) {
                // amount is final and captured, so the view gets back the same string it requested
                // with.
                mView.workerRechargeSuccess(bean, amount);
            }
        });
    }

    /**
     * 钱包充值回调 或 查询充值状态
     */
    public void walletRechargeCallBack(String oderNo){
        WalletRechargeCallBackBean bean = new WalletRechargeCallBackBean();
        bean.setOrderNo(oderNo);
        requestCallback(request.walletRechargeCallBack(bean), new ResultCallback<String>() {
            @Override
            public boolean showTip() {
                return false;
            }
            @Override
            public void onFail(String msg) {
                mView.onWalletRechargeCallBackFail();
            }

            @Override
            public void onSuccess(String bean) {
                mView.onWalletRechargeCallBackSuccess();
            }
        });
    }
}
