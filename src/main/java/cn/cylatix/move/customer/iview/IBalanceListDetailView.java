/*
 * Callback through which a view receives one loaded wallet-detail list entry.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;

public interface IBalanceListDetailView extends IBaseView {
    void walletDetailSuccess(WorkerWalletDetailPageRequestBean.RecordBean.ListBean listBean);
}
