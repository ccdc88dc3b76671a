/*
 * Success and failure callbacks for the express prepaid and wallet recharge callbacks, all without
 * arguments.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;

public interface IWXPayEntryView extends IBaseView {
    void onGetExpressPrePaidCallbackSuccess();
    void onGetExpressPrePaidCallbackFail();
    void onWalletRechargeCallBackSuccess();
    void onWalletRechargeCallBackFail();
}
