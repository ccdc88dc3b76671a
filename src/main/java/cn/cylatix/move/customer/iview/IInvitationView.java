/*
 * Callbacks for the invitation screen: customer info loaded, and the outcome of setting a refcode.
 * That failure carries only a message string.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerRefcodeSetRequestBean;

public interface IInvitationView extends IBaseView {
    void customerInfoSuccess(CustomerInfoRequestBean response);
    void customerRefcodeSetSuccess(CustomerRefcodeSetRequestBean response);
    void customerRefcodeSetFail(String msg);
}
