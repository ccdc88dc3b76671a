/*
 * Single callback that hands loaded wallet information, as a WalletInfoBean, to the wallet view.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.WalletInfoBean;

public interface IMyWalletView extends IBaseView {

    void walletInfoSuccess(WalletInfoBean walletInfoRequestBean);
}
