/*
 * Confirms a payment result with the server without taking arguments; both methods read their
 * order data as values returned by d_2.b for fixed keys. getExpressPrePaidCallback confirms an
 * order payment using the "orderNo", "tradeNo" and "tradeAmountType" entries.
 * walletRechargeCallBack confirms a wallet recharge using "walletPayOrderNo". Each outcome is
 * reported to the attached IWXPayEntryView, with showTip turned off.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean;
import cn.cylatix.move.customer.bean.WalletRechargeCallBackBean;
import cn.cylatix.move.customer.iview.IWXPayEntryView;
import cn.cylatix.move.customer.net.ResultCallback;

import t5.d_2;

public class WXPayEntryPresenter extends ProductBasePresenter {

    private IWXPayEntryView mView;

    public WXPayEntryPresenter(BaseCoreActivity baseActivity){
        setBaseActivity(baseActivity);
    }

    public void attachView(IWXPayEntryView view){
        mView = view;
    }

    public void getExpressPrePaidCallback(){
        ExpressPrePaidCallbackBean bean = new ExpressPrePaidCallbackBean();
        // Each value is cast to String, so the key must hold a String or null; any other type
        // makes the cast throw ClassCastException.
        bean.setOrderNo((String) d_2.b("orderNo"));
        bean.setTradeNo((String) d_2.b("tradeNo"));
        bean.setTradeAmountType((String) d_2.b("tradeAmountType"));
        requestCallback(request.expressPrePaidCallback(bean), new ResultCallback<String>() {
            @Override
            public boolean showTip() {
                return false;
            }

            @Override
            public void onFail(String msg) {
                mView.onGetExpressPrePaidCallbackFail();
            }

            @Override
            public void onSuccess(String bean) {
                mView.onGetExpressPrePaidCallbackSuccess();
            }
        });
    }

    /**
     * 钱包充值回调 或 查询充值状态
     */
    public void walletRechargeCallBack(){
        WalletRechargeCallBackBean bean = new WalletRechargeCallBackBean();
        // Uses its own key, separate from the express order keys above, so a recharge and an order
        // payment read different order numbers.
        bean.setOrderNo((String) d_2.b("walletPayOrderNo"));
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
