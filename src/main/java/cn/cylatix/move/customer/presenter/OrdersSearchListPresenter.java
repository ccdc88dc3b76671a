/*
 * Requests one page of express orders, filtered by the caller's bean, and reports success or
 * failure to an IOrdersSearchListView. The view is given in the constructor rather than through
 * attachView, so it is set before any request can start.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.iview.IOrdersSearchListView;
import cn.cylatix.move.customer.net.ResultCallback;

/**
 * 查询订单列表
 */
public class OrdersSearchListPresenter extends ProductBasePresenter {

    private IOrdersSearchListView mView;

    public OrdersSearchListPresenter(BaseCoreActivity baseActivity, IOrdersSearchListView view){
        setBaseActivity(baseActivity);
        mView = view;
    }

    /**
     * 分页查询订单列表
     */
    public void getExpressOrderAppListPage(ExpressOrderAppListPageBean bean, boolean isRefresh) {
        // needShowLoading is false for this paged request, and isRefresh is captured and passed
        // back unchanged with the page.
        requestCallback(request.expressOrderAppListPage(bean), new ResultCallback<ExpressOrderAppListPageRequestBean>() {

            @Override
            public boolean needShowLoading() {
                return false;
            }

            @Override
            public void onFail(String msg) {
                // The failure callback carries no message to the view, only the signal.
                mView.onGetExpressOrderAppListPageFail();
            }

            @Override
            public void onSuccess(ExpressOrderAppListPageRequestBean bean) {
                mView.onGetExpressOrderAppListPageSuccess(bean,isRefresh);
            }
        });
    }
}
