/*
 * Sends a password change request built by the caller and tells an attached
 * ISetNewLoginPasswordView when the server accepts it.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.ModifyPasswordBean;
import cn.cylatix.move.customer.iview.ISetNewLoginPasswordView;
import cn.cylatix.move.customer.net.ResultCallback;

/**
 * 设置新密码
 */
public class SetNewLoginPasswordPresenter extends ProductBasePresenter {

    /**
     * Must be set with attachView before the response arrives.
     */
    private ISetNewLoginPasswordView mView;

    public SetNewLoginPasswordPresenter(BaseCoreActivity baseActivity) {
        setBaseActivity(baseActivity);
    }

    public void attachView(ISetNewLoginPasswordView view){
        mView = view;
    }

    public void getModifyPassword(ModifyPasswordBean bean){
        // The bean is sent as given; onFail is empty, so on failure the view gets no callback.
        requestCallback(request.getModifyPassword(bean), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(String bean) {
                mView.modifyPasswordSuccess();
            }
        });
    }
}
