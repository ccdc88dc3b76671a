/*
 * Callbacks for placing a same-city order: order created, price calculated, appointment times
 * loaded with the pageType passed back, and a request to show the item dialog.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean;

public interface ISameCityPlaceOrderView extends IBaseView {
    void onExpressOrderCreate(ExpressOrderCreateRequestBean bean);

    void onExpressOrderCalculatePrice(ExpressOrderCalculatePriceRequestBean bean);

    void showItemDialog();

    void onGetAppointmentTimesSuccess(AppointmentTimesRequestBean appointmentTimesRequestBean, int pageType);
}
