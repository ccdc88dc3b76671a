/*
 * Drives a three-step phone number change. sendSms2 requests a verification code and stores the
 * returned codeUuid. getSmsCheck then sends that uuid with the typed code and phone, and on
 * success customerUpdate submits the new phone. The uuid field is the state shared between these
 * steps, so a successful sendSms2 is meant to come before getSmsCheck; otherwise getSmsCheck falls
 * back to the value from d_2.a. A failure in any of the three requests is shown as a toast on the
 * base activity.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.BaseBean;
import cn.cylatix.move.customer.bean.CustomerUpdateBean;
import cn.cylatix.move.customer.bean.SmsCheckBean;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.iview.IChangePhoneNumView;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.StringUtils;
import cn.cylatix.move.customer.utils.TempCacheHelper;
import cn.cylatix.move.customer.utils.ToastHelper;

import t5.d_2;

/**
 * 更换手机号码
 */
public class ChangePhoneNumPresenter extends ProductBasePresenter {

    private IChangePhoneNumView mView;
    /**
     * Code identifier from the last successful sendSms2; getSmsCheck reuses it, and each new send
     * overwrites it.
     */
    private String uuid;

    public ChangePhoneNumPresenter(BaseCoreActivity baseActivity){
        setBaseActivity(baseActivity);
    }

    public void attachView(IChangePhoneNumView view){
        mView = view;
    }

    /**
     * 用户修改手机号，之前先调 GetSmsCheck
     */
    public void customerUpdate(CustomerUpdateBean bean){
        // The view is told only after the server accepts the change; getSmsCheck calls this on its
        // success path with just the phone set.
        requestCallback(request.customerUpdate(bean), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
                ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);}

            @Override
            public void onSuccess(String bean) {
                mView.customerUpdateSuccess();
            }
        });
    }

    /**
     * 校验短信验证码
     * @param codeValue
     */
    public void getSmsCheck(String phone, String codeValue){
        SmsCheckBean bean = new SmsCheckBean();
        // A uuid already set by sendSms2 takes precedence; the fallback runs only when
        // StringUtils.isEmpty reports it empty.
        if (StringUtils.isEmpty(uuid)) {
            uuid = (String) d_2.a("", "uuid");
        }
        bean.setCodeUuid(uuid);
        bean.setCodeValue(codeValue);
        bean.setPhone(phone);
        // The business type is read from TempCacheHelper rather than passed in by the caller.
        bean.setSmsBusinessTypeEnum(TempCacheHelper.Companion.getSmsBusinessType());
        requestCallback(request.getSmsCheck(bean), new ResultCallback<String>() {
            @Override
            public void onFail(String msg) {
                ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);}

            @Override
            public void onSuccess(String bean) {
                // A fresh bean carrying only the phone from this call's arguments is sent, so the
                // number that was verified is the one submitted.
                CustomerUpdateBean updateBean = new CustomerUpdateBean();
                updateBean.setPhone(phone);
                customerUpdate(updateBean);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void sendSms2(String phone, String captcha){
        // This request goes through AppNetHelper instead of requestCallback, so the callback
        // manages the loading dialog itself: it is shown in onStart and hidden on both success and
        // failure.
        AppNetHelper.Companion.getInstance().sendSms2(phone, VerifyCodeFrom.UpdatePhone.getFrom(), captcha, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                uuid = bean.codeUuid;
                mView.smsSuccess();
            }

            @Override
            public void onFail(int code, String msg, BaseBean bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getBaseActivity());
            }
        });
    }
}
