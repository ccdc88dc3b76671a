/*
 * Fetches the user's wallet information on each walletInfo call and passes it to an attached
 * IMyWalletView; attachView must run before the response arrives.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.WalletInfoBean;
import cn.cylatix.move.customer.iview.IMyWalletView;
import cn.cylatix.move.customer.net.ResultCallback;

/**
 * 我的钱包页面
 */
public class MyWalletPresenter extends ProductBasePresenter {

        /**
         * Null until attachView runs.
         */
        private IMyWalletView mView;

        public MyWalletPresenter(BaseCoreActivity baseActivity){
            setBaseActivity(baseActivity);
        }

        public void attachView(IMyWalletView view){
            mView = view;
        }

    /**
     * 查询个人钱包信息
     */
    public void walletInfo(){
        // Only success is forwarded; on failure nothing is sent to the view.
        requestCallback(request.getWalletInfo(), new ResultCallback<WalletInfoBean>() {

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(WalletInfoBean bean) {
                mView.walletInfoSuccess(bean);
            }
        });
    }
}
