/*
 * Loads the customer's details and submits a referral code, passing results to an attached
 * IInvitationView. The two requests are independent of each other; attachView must come first
 * because both success callbacks use mView.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerRefcodeSetBean;
import cn.cylatix.move.customer.bean.CustomerRefcodeSetRequestBean;
import cn.cylatix.move.customer.iview.IInvitationView;
import cn.cylatix.move.customer.net.ResultCallback;

/**
 * 填写邀请码
 */
public class InvitationPresenter extends ProductBasePresenter {

        private IInvitationView mView;

        public InvitationPresenter(BaseCoreActivity baseActivity){
            setBaseActivity(baseActivity);
        }

        /**
         * Must be called before any request completes.
         */
        public void attachView(IInvitationView view){
            mView = view;
        }

    /**
     * 用户详情
     */
    public void customerInfo(){
        // Only success reaches the view; a failed lookup sends it nothing.
        requestCallback(request.customerInfo(), new ResultCallback<CustomerInfoRequestBean>() {

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(CustomerInfoRequestBean bean) {
                mView.customerInfoSuccess(bean);
            }
        });
    }

    /**
     * 用户设置Refcode
     */
    public void customerRefcodeSet(String referralCode){
        // referralCode is sent as given, with no local check for null or empty.
        CustomerRefcodeSetBean bean = new CustomerRefcodeSetBean();
        bean.setReferralCode(referralCode);
        requestCallback(request.customerRefcodeSet(bean), new ResultCallback<CustomerRefcodeSetRequestBean>() {

            @Override
            public boolean showTip() {
                return false;
            }

            @Override
            public void onFail(String msg) {
                mView.customerRefcodeSetFail(msg);
            }

            @Override
            public void onSuccess(CustomerRefcodeSetRequestBean bean) {
                mView.customerRefcodeSetSuccess(bean);
            }
        });
    }
}
