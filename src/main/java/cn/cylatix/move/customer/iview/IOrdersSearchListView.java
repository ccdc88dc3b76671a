/*
 * Order search list callbacks; unlike the other views here it does not extend IBaseView, and its
 * failure carries no detail.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;

public interface IOrdersSearchListView {
    void onGetExpressOrderAppListPageFail();
    void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean, boolean isLoadMore);
}
