/*
 * Fetches same-city express orders for the history screen: the detail of a single order by number,
 * and pages of the order list. The list call picks one of two request endpoints from the bean's
 * status. Each endpoint reports through its own success callback, and both share one failure
 * callback. The view is supplied at construction, so no attach step is needed.
 */
package cn.cylatix.move.customer.presenter;

import android.text.TextUtils;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.iview.IHistoricalOrdersView;
import cn.cylatix.move.customer.net.ResultCallback;

public class HistoricalOrdersSameCityPresenter extends ProductBasePresenter {

    private IHistoricalOrdersView mView;

    public HistoricalOrdersSameCityPresenter(BaseCoreActivity activity, IHistoricalOrdersView mView) {
        this.setBaseActivity(activity);
        this.mView = mView;
    }

    /**
     * The order number is wrapped in a request bean. Failures are dropped, and needShowLoading is
     * not overridden here, so this request keeps the callback's default loading behaviour.
     */
    public void getExpressOrderAppDetail(String orderNo) {
        ExpressOrderAppDetailBean bean = new ExpressOrderAppDetailBean();
        bean.setOrderNo(orderNo);
        requestCallback(request.expressOrderAppDetail(bean), new ResultCallback<ExpressOrderAppDetailRequestBean>() {

            @Override
            public void onFail(String s) {

            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean expressOrderAppListPageRequestBean) {
                mView.getExpressOrderAppDetailSuccess(expressOrderAppListPageRequestBean);
            }
        });
    }

    public void getExpressOrderAppListPage(ExpressOrderAppListPageBean bean, final boolean isRefresh) {
        String status = bean.getExpressStatus();
        // The status is matched case-insensitively, so "underway" also takes the ongoing branch. A
        // null or empty status goes to the else branch, and the isEmpty check runs first, so
        // equalsIgnoreCase is never called on null.
        if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("UNDERWAY")) {
            //取全部的进行中
            requestCallback(request.appListForCustomer(bean), new ResultCallback<ExpressOrderAppListPageRequestBean>() {
                @Override
                public boolean needShowLoading() {
                    return false;
                }

                @Override
                public void onFail(String s) {
                    mView.onGetExpressOrderAppListPageFail(s);
                }

                @Override
                public void onSuccess(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
                    // isRefresh is captured from the caller and handed back unchanged; the view
                    // decides how to use it.
                    mView.onGetExpressOrderAppListPageSuccessForOnGoingOrders(expressOrderAppListPageRequestBean, isRefresh);
                }
            });
        } else {
            requestCallback(request.expressOrderAppListPage(bean), new ResultCallback<ExpressOrderAppListPageRequestBean>() {
                @Override
                public boolean needShowLoading() {
                    return false;
                }

                @Override
                public void onFail(String s) {
                    mView.onGetExpressOrderAppListPageFail(s);
                }

                @Override
                public void onSuccess(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
                    mView.onGetExpressOrderAppListPageSuccess(expressOrderAppListPageRequestBean, isRefresh);
                }
            });
        }
    }

}
