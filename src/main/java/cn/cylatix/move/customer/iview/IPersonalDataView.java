/*
 * Callbacks for the personal-data view: customer info loaded, customer updated, and logout success
 * or failure.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;

public interface IPersonalDataView extends IBaseView {

    void customerInfoSuccess(CustomerInfoRequestBean customerInfoRequestBean);

    void customerUpdateSuccess();

    void customerLogoutSuccess();

    void customerLogoutFail();

}
