/*
 * Callbacks for the deposit screen, grouped as success and failure pairs for the recharge request,
 * loading recharge rules, and the recharge callback. Only the recharge failure carries a code and
 * a message.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean;
import cn.cylatix.move.customer.bean.WalletRechargeRequestBean;

public interface IDepositAmountView extends IBaseView {
    void workerRechargeSuccess(WalletRechargeRequestBean response, String payStyle);
    void workerRechargeFail(int code, String msg);
    void onRechargeRuleSuccess(RechargeRuleRequestBean rechargeRuleBackBean);
    void onRechargeRuleBackFail();
    void onWalletRechargeCallBackSuccess();
    void onWalletRechargeCallBackFail();
}
