/*
 * Loads the details of one wallet record by id and passes the result to an attached
 * IBalanceListDetailView. The activity is set at construction. attachView must have been called
 * before the request succeeds, because the success callback calls mView directly.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;
import cn.cylatix.move.customer.iview.IBalanceListDetailView;
import cn.cylatix.move.customer.net.ResultCallback;

public class BalanceListDetailsPresenter extends ProductBasePresenter {
    private IBalanceListDetailView mView;

    public BalanceListDetailsPresenter(BaseCoreActivity activity) {
        this.setBaseActivity(activity);
    }

    public void attachView(IBalanceListDetailView mView) {
        this.mView = mView;
    }

    public void walletDetail(String id) {
        // Only success reaches the view; the failure callback does nothing, so the view gets no
        // signal when the request fails.
        requestCallback(request.walletDetail(id), new ResultCallback<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>() {

            @Override
            public void onFail(String e) {

            }

            @Override
            public void onSuccess(WorkerWalletDetailPageRequestBean.RecordBean.ListBean listBean) {
                mView.walletDetailSuccess(listBean);
            }
        });
    }
}
