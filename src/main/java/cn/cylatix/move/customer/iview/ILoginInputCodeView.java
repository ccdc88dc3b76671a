/*
 * Callbacks for the SMS-code login screen, reporting login success or failure and SMS send, check
 * (with the phone number) and failure results.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.LoginSmsCodeRequestBean;

public interface ILoginInputCodeView extends IBaseView {
    void smsCodeLoginSuccess(LoginSmsCodeRequestBean loginSmsCodeRequestBean);

    void smsCodeLoginFail(String msg);

    void smsSuccess();

    void smsCheckSuccess(String phone);

    void smsFail(String msg);
}
