/*
 * Callbacks for the settings view: customer info with a type code, update and logout outcomes, and
 * success or failure of updating the distribution-prove flag.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;

public interface ISettingView extends IBaseView {

    void customerInfoSuccess(CustomerInfoRequestBean customerInfoRequestBean,int type);

    void customerUpdateSuccess();

    void customerLogoutSuccess();

    void customerLogoutFail();

    void onUpdateDistributionProveFlagSuccess();

    void onUpdateDistributionProveFlagFail();
}
