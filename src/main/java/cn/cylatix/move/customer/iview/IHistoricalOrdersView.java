/*
 * Callbacks delivering express-order list pages, order details and list failures to a view; both
 * list-success callbacks pass an isLoadMore flag.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;

public interface IHistoricalOrdersView {
    void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean listBean, boolean isLoadMore);

    void onGetExpressOrderAppListPageSuccessForOnGoingOrders(ExpressOrderAppListPageRequestBean listBean, boolean isLoadMore);

    void onGetExpressOrderAppListPageFail(String msg);

    void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean bean);
}
