/*
 * Callback a view implements to learn that modifying the password succeeded.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;

public interface ISetNewLoginPasswordView extends IBaseView {
    void modifyPasswordSuccess();
}
