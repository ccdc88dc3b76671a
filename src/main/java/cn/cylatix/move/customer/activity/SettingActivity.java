/*
 * Runs the settings screen: it shows whether a password is set and the state of the photo-proof
 * switch, and routes to the blacklist, account deletion, agreement pages, password reset and
 * logout. A SettingPresenter, created in loadData, makes the network calls and answers through the
 * ISettingView callbacks. customerInfo is called with a type code that comes back unchanged: 1
 * refreshes the cached customer and the screen, and 2 goes straight on to the password-reset
 * verification page. Logout clears the stored token and returns to LoginActivity.
 */
package cn.cylatix.move.customer.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.databinding.ActivitySettingBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.iview.ISettingView;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.presenter.SendSmsType;
import cn.cylatix.move.customer.presenter.SettingPresenter;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.Util;

public class SettingActivity extends ProductBaseActivity<ActivitySettingBinding> implements ISettingView {


    /**
     * Customer data from the last type 1 fetch; it is null until one succeeds, and it is read when
     * the password row is tapped.
     */
    private CustomerInfoRequestBean customerInfoRequestBean;
    private SettingPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle("设置");
        // The presenter must exist before customerInfo is called on the next line, or that call
        // would hit a null field.
        initView();
        mPresenter.customerInfo(1);
        bindingView.versionTextView.setText("版本 "+ Util.getVersionName(this));
    }

    private void initView() {
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void customerInfoSuccess(CustomerInfoRequestBean object, int type) {
        // The type echoes the argument passed to customerInfo, so a type 2 result is only used for
        // navigation and is not cached.
        if (type == 1) {
            customerInfoRequestBean = object;
            setPasswordText();
        } else if (type == 2) {
            goToCode(object);
        }
    }

    private void setPasswordText() {
        if (customerInfoRequestBean.isSetPassword()){
            bindingView.isSetPassword.setText("已设置");
            bindingView.isSetPassword.setTextColor(getResources().getColor(R.color.set_password_gray));
        }else {
            bindingView.isSetPassword.setText("未设置");
            bindingView.isSetPassword.setTextColor(getResources().getColor(R.color.set_password_red));
        }
        // Flag 1 shows the switch on and flag 2 shows it off; any other value leaves the switch as
        // it was.
        if (customerInfoRequestBean.getDistributionProveFlag() == 1) {
            bindingView.photoSwitch.setChecked(true);
        } else if (customerInfoRequestBean.getDistributionProveFlag() == 2) {
            bindingView.photoSwitch.setChecked(false);
        }
        // Reveals the switch after its state has been applied from the loaded data.
        bindingView.photoSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void customerUpdateSuccess() {

    }

    @Override
    public void customerLogoutSuccess() {
        BaseRuntimeData.Companion.getInstance().clearToken();
        goTo(LoginActivity.class);
        finish();
    }

    @Override
    public void customerLogoutFail() {
        // A failed logout takes the same path as a successful one: the local token is cleared and
        // the user lands on the login screen anyway.
        BaseRuntimeData.Companion.getInstance().clearToken();
        goTo(LoginActivity.class);
        finish();
    }

    public void onBlackListClick(View view) {
        startActivity(new Intent(this, BlackListActivity.class));
    }

    public void onDestroyAccountClick(View view) {
        startActivity(new Intent(this, DestroyAccountActivity.class));
    }

    public void onSetNewPasswordClick(View view) {
        // With a cached, non-empty phone number the reset flow starts at once; otherwise the info
        // is fetched with type 2, and customerInfoSuccess then calls goToCode.
        if (customerInfoRequestBean != null && !TextUtils.isEmpty(customerInfoRequestBean.getPhone())){
            goToCode(customerInfoRequestBean);
        }else {
            mPresenter.customerInfo(2);
        }
    }

    public void onPhotoSwitchClick(View view) {
        // Sends 2 when the switch reads checked and 1 when it does not; the visible state is
        // changed only in onUpdateDistributionProveFlagSuccess.
        mPresenter.updateDistributionProveFlag(bindingView.photoSwitch.isChecked() ? 2 : 1);
    }

    @Override
    public void onUpdateDistributionProveFlagSuccess() {
        // Flips the switch only after a confirmed update; a failed update leaves it as it is.
        bindingView.photoSwitch.setChecked(!bindingView.photoSwitch.isChecked());
    }

    @Override
    public void onUpdateDistributionProveFlagFail() {

    }

    public void onPrivateAgreementClick(View view) {
        PageEnterHelper.Companion.toUserPrivacyWeb(this);
    }

    public void onUserAgreementClick(View view) {
        PageEnterHelper.Companion.toUserAgreementWeb(this);
    }

    public void onPersonalDataLogoutClick(View view) {
        DialogHelper.Companion.showCommonTitlePatternDialog(mContext,"退出登录","确定要退出登录？", "取消", "确定", new OnCommonDialogListener() {
            @Override
            public void onRightBtnClick() {
                mPresenter.customerLogout();
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Fetching again on return keeps the password status current, for example after the user
        // comes back from the reset flow.
        mPresenter.customerInfo(1);
    }

    private void goToCode(CustomerInfoRequestBean customerInfoRequestBean) {
        Intent intent;
        intent = new Intent(mContext, VerifyCodeTransitionActivity.class);
        // Passes the phone number and the UpdatePassword origin as the "phone" and "from" extras;
        // when reached from a type 2 fetch, the phone may still be null or empty.
        intent.putExtra("phone",customerInfoRequestBean.getPhone());
        intent.putExtra("from", VerifyCodeFrom.UpdatePassword.getFrom());
        startActivity(intent);
    }

    private void getReadyForCode(CustomerInfoRequestBean customerInfoRequestBean, String captchaVerification) {
        Intent intent = new Intent(mContext, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", customerInfoRequestBean.getPhone());
        intent.putExtra("captchaVerification", captchaVerification);
        intent.putExtra("type", SendSmsType.SettingPassword.getType());
        startActivity(intent);
    }
}
