/*
 * Callbacks for the payment screen covering wallet info, the express prepaid request and its
 * callback. Both failure paths pass an error message, unlike the argument-free failures in
 * IWXPayEntryView.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean;
import cn.cylatix.move.customer.bean.WalletInfoBean;

public interface IPayView extends IBaseView {
    void walletInfoSuccess(WalletInfoBean walletInfoRequestBean);
    void onGetExpressPrePaidSuccess(ExpressPrePaidRequestBean expressPrePaidRequestBean);
    void onGetExpressPrePaidFailed(String errorMsg);
    void onGetExpressPrePaidCallbackSuccess();
    void onGetExpressPrePaidCallbackFail(String errorMsg);
}
