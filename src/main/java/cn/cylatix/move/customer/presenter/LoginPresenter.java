/*
 * Handles password login and requests for a login SMS code. loginPassword wraps the request in the
 * view's loading indicator and stores the returned token in BaseRuntimeData before reporting
 * success. sendSms passes the returned codeUuid to e_2.c under "uuid", the key that
 * LoginInputCodePresenter.getSmsCheck reads back. attachView must come before either request
 * succeeds.
 */
package cn.cylatix.move.customer.presenter;

import android.widget.Toast;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.BaseBean;
import cn.cylatix.move.customer.bean.LoginPasswordRequestBean;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.iview.ILoginView;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.ToastUtils;
import cn.cylatix.move.customer.view.App;

import q5.e_2;

public class LoginPresenter extends ProductBasePresenter {
    private ILoginView mView;

    public LoginPresenter(BaseCoreActivity activity) {
        this.setBaseActivity(activity);
    }

    public void attachView(ILoginView mView) {
        this.mView = mView;
    }

    public void loginPassword(String userName, String password) {
        AppNetHelper.Companion.getInstance().loginByPassword(userName, password, new ResultCallback<LoginPasswordRequestBean>() {
            @Override
            public void onStart() {
                // Loading starts in onStart and is hidden in both outcomes.
                mView.showLoading("登录中...");
            }

            @Override
            public void onFail(int code, String s, LoginPasswordRequestBean bean) {
                mView.hideLoading();
                // A null or empty message falls back to a fixed Chinese "login error" text.
                // Failures go to a toast only, not to the view.
                ToastUtils.showToast(App.getContext(), s == null || s.isEmpty() ? "登录错误" : s, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(LoginPasswordRequestBean loginPasswordRequestBean) {
                mView.hideLoading();
                // The token is stored before loginPasswordSuccess, so the next screen can already
                // use it.
                BaseRuntimeData.Companion.getInstance().putAuthToken(loginPasswordRequestBean.getToken());
                mView.loginPasswordSuccess();
            }
        });
    }

    /**
     * null is passed as the codeUuid, while LoginInputCodePresenter.sendSms2 forwards the one its
     * caller gives.
     */
    public void sendSms(String phone) {
        // On failure only a toast appears; the view is not notified.
        // sendSms2 reads a VerifyCodeFrom: the login SMS asks for a login code, as LoginInputCodePresenter maps it.
        AppNetHelper.Companion.getInstance().sendSms2(phone, VerifyCodeFrom.VerifyCodeLogin.getFrom(), null, new ResultCallback<BaseBean>() {
            @Override
            public void onFail(String s) {
                ToastUtils.showToast(App.getContext(), s == null || s.isEmpty() ? "登录错误" : s, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only the code id is kept. Unlike LoginInputCodePresenter, this records no phone
                // or send time and holds no field.
                e_2.c("uuid", baseBean.codeUuid);
                mView.smsSuccess();
            }

        });
    }
}
