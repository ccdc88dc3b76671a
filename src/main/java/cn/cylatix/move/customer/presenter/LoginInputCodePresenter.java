/*
 * Runs the SMS-code login screen: sending a code, checking a code, and logging in with one. The
 * uuid field links these steps. sendSms2 stores the server's codeUuid in it and also passes it to
 * e_2.c under the key "uuid". getSmsCheck refills the empty field through e_2.b with that key,
 * then hands the field to the view when the check passes. On login success the auth token goes
 * into BaseRuntimeData before the view is told.
 */
package cn.cylatix.move.customer.presenter;

import android.text.TextUtils;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.BaseBean;
import cn.cylatix.move.customer.bean.LoginSmsCodeRequestBean;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.iview.ILoginInputCodeView;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.StringUtils;
import cn.cylatix.move.customer.utils.ToastHelper;

import q5.e_2;

public class LoginInputCodePresenter extends ProductBasePresenter {
    private ILoginInputCodeView mView;
    /**
     * Code id from this instance's last successful sendSms2, or the value refilled by getSmsCheck;
     * null until one of those runs.
     */
    private String uuid;

    public LoginInputCodePresenter(BaseCoreActivity activity) {
        this.setBaseActivity(activity);
    }

    public void attachView(ILoginInputCodeView mView) {
        this.mView = mView;
    }

    public void getSmsCheck(String phone, String code) {
        // An empty field, for example in a new presenter after the code was sent by another
        // screen, is refilled under the same "uuid" key that sendSms2 and LoginPresenter.sendSms
        // write.
        if (StringUtils.isEmpty(uuid)){
            uuid = (String) e_2.b("uuid", "");
        }
        AppNetHelper.Companion.getInstance().getSmsCheck(phone, code, new ResultCallback<String>() {

            @Override
            public void onFail(int code, String s, String result) {
                // A blank server message is replaced with a fixed Chinese message asking the user
                // to try the code again.
                mView.smsCodeLoginFail(TextUtils.isEmpty(s)?"验证码错误，请重试":s);
            }

            @Override
            public void onSuccess(String result) {
                mView.smsCheckSuccess(uuid);
            }
        });
    }

    public void loginSmsCode(final String phone, String code) {
        AppNetHelper.Companion.getInstance().loginBySmsCode(phone, code, new ResultCallback<LoginSmsCodeRequestBean>() {
            @Override
            public void onStart() {
                // The loading dialog is shown only when an activity is set, but hideLoading is
                // still called in both outcomes.
                if (getBaseActivity() != null) {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getBaseActivity());
                }
            }

            @Override
            public void onFail(int code, String s, LoginSmsCodeRequestBean loginSmsCodeRequestBean) {
                // AppNetHelper's requests call only this overload: it hands on to the one below.
                onFail(s);
            }

            @Override
            public void onFail(String s) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                mView.smsCodeLoginFail(TextUtils.isEmpty(s)?"验证码错误，请重试":s);
            }

            @Override
            public void onSuccess(LoginSmsCodeRequestBean loginSmsCodeRequestBean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // The token is stored before the view hears of success, so anything the view
                // starts next can already use it.
                BaseRuntimeData.Companion.getInstance().putAuthToken(loginSmsCodeRequestBean.getToken());
                mView.smsCodeLoginSuccess(loginSmsCodeRequestBean);
            }
        });
    }

    public void sendSms2(final String phone,int smsType,String codeUuid) {
        // sendSms2 reads a VerifyCodeFrom: the screen's SendSmsType asks for a password code or a login code.
        int from = smsType == SendSmsType.LoginPassword.getType() || smsType == SendSmsType.SettingPassword.getType() ? VerifyCodeFrom.UpdatePassword.getFrom() : VerifyCodeFrom.VerifyCodeLogin.getFrom();
        AppNetHelper.Companion.getInstance().sendSms2(phone, from, codeUuid,new ResultCallback<BaseBean>() {
            @Override
            public void onFail(int code, String s, BaseBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // The failure is reported twice: the server message is shown as a toast and also
                // passed to the view.
                ToastHelper.Companion.showToastCustom(getBaseActivity(), s);
                mView.smsFail(s);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // On success, the phone, the send time in epoch milliseconds and the new code id
                // are passed to e_2.c. The field is updated too, so getSmsCheck on this instance
                // finds it without a lookup.
                e_2.c("lastPhoneNo", phone);
                e_2.c("lastSendCodeTime", System.currentTimeMillis());
                uuid = baseBean.codeUuid;
                e_2.c("uuid", uuid);
                mView.smsSuccess();
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getBaseActivity());
            }
        });
    }
}
