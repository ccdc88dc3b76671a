/*
 * Callback through which a page of wallet detail records reaches the balance list view, with the
 * caller's isLoadMore flag.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;

public interface IBalanceListView extends IBaseView {
    void workerWalletDetailPageSuccess(WorkerWalletDetailPageRequestBean response, boolean isLoadMore);
}
