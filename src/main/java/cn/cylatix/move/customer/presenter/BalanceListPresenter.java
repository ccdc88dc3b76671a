/*
 * Fetches one page of wallet transaction records and hands the result to an IBalanceListView. The
 * view must be attached with attachView before walletDetailPage is called. The isRefresh flag
 * passes through the async callback unchanged, so the view receives it alongside the page.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageBean;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;
import cn.cylatix.move.customer.iview.IBalanceListView;
import cn.cylatix.move.customer.net.ResultCallback;

/**
 * 账户余额
 */
public class BalanceListPresenter extends ProductBasePresenter {

        /**
         * Set only through attachView; the success callback dereferences it, so it must be set
         * before a response arrives.
         */
        private IBalanceListView mView;

        public BalanceListPresenter(BaseCoreActivity baseActivity){
            setBaseActivity(baseActivity);
        }

        public void attachView(IBalanceListView view){
            mView = view;
        }

    /**
     * 分页查询账户流水列表
     * request.walletDetailPage
     * @param bean
     */
    public void walletDetailPage(WorkerWalletDetailPageBean bean, boolean isRefresh) {
        // isRefresh is captured by the anonymous callback and needShowLoading is turned off for
        // this paged request.
        requestCallback(request.walletDetailPage(bean), new ResultCallback<WorkerWalletDetailPageRequestBean>() {

            @Override
            public boolean needShowLoading() {
                return false;
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(WorkerWalletDetailPageRequestBean bean) {
                mView.workerWalletDetailPageSuccess(bean, isRefresh);
            }
        });
    }
}
