/*
 * Runs the order payment flow. getExpressPrePaid builds a prepay request for an order,
 * getExpressPrePaidCallback reports the outcome back after payment, and walletInfo reloads the
 * wallet. When the callback's type is "ye", the wallet is reloaded after both success and failure.
 * Results go to the attached IPayView.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean;
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean;
import cn.cylatix.move.customer.bean.WalletInfoBean;
import cn.cylatix.move.customer.bean.request.PrePaidRequestBean;
import cn.cylatix.move.customer.iview.IPayView;
import cn.cylatix.move.customer.net.ResultCallback;

/**
 * 预支付
 */
public class PayPresenter extends ProductBasePresenter {

        /**
         * Used by every callback with a view call; set it through attachView before making
         * requests.
         */
        private IPayView mView;

        public PayPresenter(BaseCoreActivity baseActivity){
            setBaseActivity(baseActivity);
        }

        public void attachView(IPayView view){
            mView = view;
        }

    /**
     * 预支付
     */
    public void getExpressPrePaid(String orderNo, String tradeAmount,
                                  String tradeAmountType, String channelType, String userCouponNo){
        // Only orderNo, channelType, tradeAmount, tradeAmountType and userCouponNo come from the
        // caller; bisType, clientType and platformTypeEnum are fixed strings.
        PrePaidRequestBean bean = new PrePaidRequestBean();
        bean.setBisType("EXPRESS_BUSINESS");//固定写死"EXPRESS_BUSINESS"
        bean.setChannelTypeEnum(channelType);
        bean.setClientType("CUSTOMER_APP");//客户端类型，固定传"CUSTOMER_APP"
        bean.setOrderNo(orderNo);
        bean.setPlatformTypeEnum("APP");//平台类型，固定传"APP"
        bean.setTradeAmount(tradeAmount);//  交易金额(元)
        bean.setTradeAmountType(tradeAmountType);//金额类型

        // userCouponNo is set exactly as passed, null included.
        bean.setUserCouponNo(userCouponNo);
        requestCallback(request.expressPrePaid(bean), new ResultCallback<ExpressPrePaidRequestBean>() {
            @Override
            public void onFail(String msg) {
                mView.onGetExpressPrePaidFailed(msg);
            }

            @Override
            public void onSuccess(ExpressPrePaidRequestBean expressPrePaidRequestBean) {
                mView.onGetExpressPrePaidSuccess(expressPrePaidRequestBean);
            }
        });
    }

    /**
     * 支付后回调
     */
    public void getExpressPrePaidCallback(ExpressPrePaidCallbackBean bean, String type){
        // type is captured by the callback; in both branches the wallet refresh starts only after
        // the view has been told of the outcome.
        requestCallback(request.expressPrePaidCallback(bean), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
                mView.onGetExpressPrePaidCallbackFail(msg);
                // Only the exact string "ye" triggers the refresh; a null type is tolerated
                // because equals is called on the literal.
                if("ye".equals(type)){
                    walletInfo();
                }
            }

            @Override
            public void onSuccess(String bean) {
                mView.onGetExpressPrePaidCallbackSuccess();
                if("ye".equals(type)){
                    walletInfo();
                }
            }
        });
    }

    /**
     * 查询个人钱包信息
     */
    public void walletInfo(){
        // Failures are dropped here, so a failed refresh sends nothing to the view.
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
