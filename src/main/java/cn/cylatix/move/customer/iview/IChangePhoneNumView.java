/*
 * Success callbacks a view implements for the SMS request and for the customer update.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;

public interface IChangePhoneNumView extends IBaseView {
    void customerUpdateSuccess();
    void smsSuccess();
}
