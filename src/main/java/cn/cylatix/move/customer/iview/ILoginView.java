/*
 * Callbacks telling the login view that password login succeeded or that an SMS was sent.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;

public interface ILoginView extends IBaseView {
    void loginPasswordSuccess();

    void smsSuccess();
}
