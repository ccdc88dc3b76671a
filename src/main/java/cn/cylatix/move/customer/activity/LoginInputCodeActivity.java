/*
 * Drives the SMS code screen that follows phone entry. On start it either resumes a running resend
 * countdown or requests a new code, then submits the typed code once every digit is in. The int
 * extra type selects the flow: Personal, LoginPassword and SettingPassword codes are checked with
 * getSmsCheck, while LoginSms and SameCity codes log in directly with loginSmsCode.
 * LoginInputCodePresenter answers through the ILoginInputCodeView callbacks, which move on to the
 * next screen or restart the countdown. CountDownTimerUtils updates the resend label and calls
 * enableEdit when it runs out; that call and smsFail are what unlock resend.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.LoginSmsCodeRequestBean;
import cn.cylatix.move.customer.databinding.ActivityLoginInputCodeBinding;
import cn.cylatix.move.customer.iview.ILoginInputCodeView;
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener;
import cn.cylatix.move.customer.presenter.LoginInputCodePresenter;
import cn.cylatix.move.customer.presenter.SendSmsType;
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper;
import cn.cylatix.move.customer.utils.CountDownTimerUtils;
import cn.cylatix.move.customer.utils.StringUtils;

import p5.a_2;
import q5.e_2;

public class LoginInputCodeActivity extends ProductBaseActivity<ActivityLoginInputCodeBinding> implements CountDownTimerUtils.NotEditInterface, ILoginInputCodeView {

    private String phoneNum;
    private int type;
    private String verificationCode;
    private LoginInputCodePresenter loginInputCodePresenter;
    /**
     * Remaining countdown length in ms. Only the resumed countdown uses it, because smsSuccess
     * always starts its own 60000 ms timer.
     */
    public long millisInFuture = 60000;//默认60秒
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * False until a countdown finishes. Resend clicks are ignored while it is false, so on entry
     * resend stays locked until enableEdit is called or a send fails.
     */
    private boolean isTimeOut;//是否超过时间
    /**
     * Puzzle token from the previous screen, used only for the first send; each resend passes the
     * token from a newly solved puzzle instead.
     */
    private String captchaVerification = null;

    private void initView() {
        loginInputCodePresenter = new LoginInputCodePresenter(this);
        loginInputCodePresenter.attachView(this);
    }

    /**
     * 获取验证码倒计时完成后回调该方法
     * 控件是否可编辑
     */
    @Override
    public void enableEdit(boolean b) {
        isTimeOut = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_input_code;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();
        // Must run before sendSms2 below, which needs the presenter to exist.
        initView();

        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        phoneNum = phoneNum == null ? "" : phoneNum;
        type = intent.getIntExtra("type", -1);
        captchaVerification = intent.getStringExtra("captchaVerification");

        String lastPhoneNo = e_2.b("lastPhoneNo", "");
        Long lastSendCodeTime = e_2.b("lastSendCodeTime", 0L);
        // Resumes instead of resending only when the stored number matches this one and less than
        // 60 s have passed. For example, a send 20000 ms ago leaves millisInFuture = 40000, so the
        // label counts down from 40 s.
        if (!TextUtils.isEmpty(lastPhoneNo) && lastPhoneNo.equals(phoneNum)
                && System.currentTimeMillis() - lastSendCodeTime < 60000) {
            // 一分钟内输入相同号码，继续显示倒计时
            millisInFuture = 60000 - (System.currentTimeMillis() - lastSendCodeTime);

            countDownTimerUtils = new CountDownTimerUtils(bindingView.codeTime, 1000,
                    millisInFuture, LoginInputCodeActivity.this, "S后重新发送", "重新发送", 0xFF3E83FA);
            // No send happens on this path, and isTimeOut stays false until the timer calls
            // enableEdit.
            countDownTimerUtils.start();
        } else {
            millisInFuture = 60000;
            // A successful send starts the 60 s timer in smsSuccess; a failed one unlocks resend
            // in smsFail.
            loginInputCodePresenter.sendSms2(phoneNum, type, captchaVerification);
        }

        if (type == SendSmsType.Personal.getType()) {
            //验证当前手机号
            bindingView.commonTitleView.setTitle("验证当前手机号");
            bindingView.changePhoneNo.setVisibility(View.GONE);
        } else if (type == SendSmsType.LoginPassword.getType()
                || type == SendSmsType.LoginSms.getType()) {
            bindingView.changePhoneNo.setVisibility(View.VISIBLE);
        } else if (type == SendSmsType.SettingPassword.getType()) {
            bindingView.changePhoneNo.setVisibility(View.GONE);
        }
        // Personal and SettingPassword show the number passed through StringUtils.getMdPhone; the
        // login flows show it as entered.
        if (!StringUtils.isEmpty(phoneNum)) {
            bindingView.phoneNum.setText(getResources().getString(R.string.login_input_code_input_suss) + "  " +
                    ((type == SendSmsType.Personal.getType() || type == SendSmsType.SettingPassword.getType()) ? StringUtils.getMdPhone(phoneNum) : phoneNum));

        }
        // The code is kept in verificationCode because the password flows forward it to
        // SetNewLoginPasswordActivity once the check succeeds.
        bindingView.phoneCode.setOnVCodeCompleteListener(new a_2() {
            //输入完成后的监听
            @Override
            public void vCodeComplete(String vCode) {
                verificationCode = vCode;

                if (type == SendSmsType.Personal.getType()
                        || type == SendSmsType.LoginPassword.getType()
                        || type == SendSmsType.SettingPassword.getType()) {
                    // 原手机号验证、忘记登录密码验证短信码、密码设置
                    loginInputCodePresenter.getSmsCheck(phoneNum, vCode);
                } else if (type == SendSmsType.LoginSms.getType() || type == SendSmsType.SameCity.getType()) {
                    // 短信登录
                    loginInputCodePresenter.loginSmsCode(phoneNum, vCode);
                } else {
                    loginInputCodePresenter.getSmsCheck(phoneNum, vCode);
                }
            }

            //未输入完成 es:1234_
            @Override
            public void vCodeIncomplete(String vCode) {
            }
        });
    }

    /**
     * 点击切换手机号的回调
     */
    public void onChangePhoneNumClick(View view) {
        finish();
    }

    /**
     * 重新发送验证码
     */
    public void onCodeResetClick(View view) {
        // Ignored while a countdown runs or the number is empty. Every resend needs a newly solved
        // puzzle, and that puzzle's token replaces the one from the intent.
        if (isTimeOut) {
            if (StringUtils.isEmpty(phoneNum)) return;
            BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
                @Override
                public void onVerifySuccess(String captchaVerification) {
                    loginInputCodePresenter.sendSms2(phoneNum, type, captchaVerification);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null when neither a resumed countdown nor a successful send created one.
        if (countDownTimerUtils != null)
            countDownTimerUtils.cancel();
    }

    @Override
    public void smsCheckSuccess(String uuid) {
        // Only Personal, LoginPassword and SettingPassword react here. Personal opens
        // ChangePhoneNumActivity without finishing this screen, while the password flows pass
        // phone, code and uuid onward and then finish.
        if (type == SendSmsType.Personal.getType()) {
            //验证当前手机号
            goTo(ChangePhoneNumActivity.class);
        } else if (type == SendSmsType.LoginPassword.getType() || type == SendSmsType.SettingPassword.getType()) {
            //验证短信验证码去到重置密码界面
            Intent nextSn = new Intent(this, SetNewLoginPasswordActivity.class);
            nextSn.putExtra("phoneNum", phoneNum);
            nextSn.putExtra("verificationCode", verificationCode);
            nextSn.putExtra("uuid", uuid);
            startActivity(nextSn);
            finish();
        }
    }

    @Override
    public void smsCodeLoginFail(String msg) {
        showToast(msg);
    }

    @Override
    public void smsCodeLoginSuccess(LoginSmsCodeRequestBean loginSmsCodeRequestBean) {
        showToast("登录成功");
        // A first login opens MainNewActivity with phoneNum and isFirstLogin, which its
        // isGoToSetPassword reads to offer setting a password. Other logins go through onFinish.
        if (loginSmsCodeRequestBean.isFirstLogin()) {
            //是首次登录,跳到主页
            Intent intent = new Intent(this, MainNewActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("isFirstLogin", true);
            startActivity(intent);
        } else {
            //如果不是首次登录
            onFinish();
        }
    }

    @Override
    public void smsFail(String errorMsg) {
        showToast(errorMsg);
        // No new countdown runs after a failed send, so resend is unlocked and offered.
        isTimeOut = true;
        bindingView.codeTime.setText("重新发送");
        bindingView.codeTime.setTextColor(0xFF3E83FA);
    }

    @Override
    public void smsSuccess() {
        // Locks resend and starts a full 60 s countdown, whatever millisInFuture holds.
        isTimeOut = false;
        countDownTimerUtils = new CountDownTimerUtils(bindingView.codeTime, 1000,
                60000, LoginInputCodeActivity.this, "S后重新发送", "重新发送", 0xFF3E83FA);
        countDownTimerUtils.start();
    }

    /**
     * 结束
     */
    private void onFinish() {
        // A SameCity login returns RESULT_OK to the screen that started this one; other flows open
        // the main screen.
        if (type == SendSmsType.SameCity.getType()) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            goTo(MainNewActivity.class);
        }
    }
}
