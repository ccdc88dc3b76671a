/*
 * Lets the user sign in with either an SMS code or a password, switching modes through isSmsLogin.
 * loadData reads the caller's type extra, wires the phone and password fields to
 * changeLoginButton, and creates the presenter. changeLoginButton only restyles the submit button,
 * so onLoginSendCodeClick repeats the same checks before acting. In SMS mode a puzzle check must
 * succeed before LoginInputCodeActivity is started for a result, and a RESULT_OK reply closes this
 * screen; in password mode the presenter logs in and loginPasswordSuccess decides whether to open
 * MainNewActivity. The forgot-password path runs the same puzzle and then opens the code screen
 * without waiting for a result.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityLoginBinding;
import cn.cylatix.move.customer.iview.ILoginView;
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener;
import cn.cylatix.move.customer.presenter.LoginPresenter;
import cn.cylatix.move.customer.presenter.SendSmsType;
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.StringUtils;
import cn.cylatix.move.customer.utils.VerificationRuleUtil;
import cn.cylatix.move.customer.view.SimpleTextWatcher;

public class LoginActivity extends ProductBaseActivity<ActivityLoginBinding> implements ILoginView {

    private LoginPresenter mPresenter;

    /**
     * Reset to 0 by mHandler whenever a MSG_CLICK message arrives.
     */
    private int mClickCount = 0; // 点击事件
    private static final long Click_Duration = 5000;
    private static final int MSG_CLICK = 1;
    private static final int Click_Max = 3;
    //登录方式 true代表手机验证码登录 false密码登录 在界面显示的是点击后需要变换的登录类型
    private boolean isSmsLogin = true;
    /**
     * Caller-supplied SMS type from the "type" extra, or -1 when absent; -1 means a plain SMS
     * login, while SameCity makes this screen simply close after a password login.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void loadData() {
        super.loadData();

        type = getIntent().getIntExtra("type", -1);

        // Watchers are added before the saved phone number is filled in below, so the prefill also
        // shows the clear icon and restyles the button.
        bindingView.loginPhoneNumEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bindingView.loginPhoneNumClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                changeLoginButton();
            }
        });
        InputFilter noChinese = VerificationRuleUtil.getInputFilterNoChinese();
        InputFilter[] inputFilter = VerificationRuleUtil.addInputFiltersAll(noChinese, bindingView.loginPasswordEdt);
        bindingView.loginPasswordEdt.setFilters(inputFilter);
        bindingView.loginPasswordEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bindingView.loginPasswordClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                //密码不让输入空格
                if (s.toString().contains(" ")) {
                    // Splitting on a space and joining the pieces removes every space: typing a
                    // space after "ab" gives "ab ", which is reset to "ab" with the cursor at
                    // start 2. The setText call fires this watcher again, but the text then has no
                    // space, so it stops there.
                    String[] str = s.toString().split(" ");
                    StringBuilder sb = new StringBuilder();
                    for (String tmp : str) {
                        sb.append(tmp);
                    }
                    bindingView.loginPasswordEdt.setText(sb.toString());
                    bindingView.loginPasswordEdt.setSelection(start);
                }
                changeLoginButton();
            }
        });
        // If the lookup under the key phoneNum returns text, the phone field is filled and the
        // cursor is set to its end; an 11-digit number puts the cursor at 11.
        String temPhoneNum = q5.e_2.b("phoneNum", "");
        if (!StringUtils.isEmpty(temPhoneNum)) {
            bindingView.loginPhoneNumEdt.setText(temPhoneNum);
            bindingView.loginPhoneNumEdt.setSelection(temPhoneNum.length());
        }

        initView();
        initListeners();
    }

    /**
     * Only changes the look of the submit button (full opacity and black text when ready, half
     * opacity and white text otherwise) and does not block clicks. SMS mode needs a valid phone
     * number, password mode needs more than 5 phone characters and a valid password, and both need
     * gouGouImageView selected.
     */
    final void changeLoginButton() {
        if (isSmsLogin && VerificationRuleUtil.isPhoneNo(bindingView.loginPhoneNumEdt.getText().toString())
                && bindingView.gouGouImageView.isSelected()) {
            bindingView.loginSendCode.setAlpha(1.0f);
            bindingView.loginSendCode.setTextColor(getResources().getColor(R.color.colorBlack));
        } else if (!isSmsLogin && bindingView.loginPhoneNumEdt.getText().toString().length() > 5
                && VerificationRuleUtil.isPassword(bindingView.loginPasswordEdt.getText().toString())
                && bindingView.gouGouImageView.isSelected()) {
            bindingView.loginSendCode.setAlpha(1.0f);
            bindingView.loginSendCode.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            bindingView.loginSendCode.setAlpha(0.5f);
            bindingView.loginSendCode.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    private void initListeners() {
        bindingView.gouGouImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle and restyle are posted to mHandler, so they run after the current
                // click has been handled.
                mHandler.post(() -> {
                    boolean isSelect = bindingView.gouGouImageView.isSelected();
                    bindingView.gouGouImageView.setSelected(!isSelect);
                    changeLoginButton();
                });
            }
        });
    }

    private void initView() {
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
    }


    public void onLoginTypeChangeClick(View view) {
        // Flipping the flag first lets every label below and the final changeLoginButton call use
        // the new mode.
        isSmsLogin = !isSmsLogin;
        if (isSmsLogin) {
            bindingView.loginPasswordEdt.setVisibility(View.GONE);
            bindingView.loginTypeChangeTitle.setText("密码登录");
            bindingView.loginTypeChangeTitleImg.setImageDrawable(
                    getResources().getDrawable(R.mipmap.login_password));
            bindingView.loginTypeChangeTitleImg.setVisibility(View.GONE);

            bindingView.loginTitleTop.setText("手机号快捷登录");
            bindingView.loginSendCode.setText("发送验证码");

            bindingView.forgetThePassword.setVisibility(View.GONE);
            bindingView.loginPasswordClear.setVisibility(View.GONE);
        } else {
            bindingView.loginPasswordEdt.setVisibility(View.VISIBLE);
            bindingView.loginTypeChangeTitle.setText("验证码登录");
            bindingView.loginTypeChangeTitleImg.setImageDrawable(
                    getResources().getDrawable(R.mipmap.login_sms));
            bindingView.loginTypeChangeTitleImg.setVisibility(View.VISIBLE);


            bindingView.loginTitleTop.setText("账号密码登录");
            bindingView.loginSendCode.setText("登录");

            bindingView.forgetThePassword.setVisibility(View.VISIBLE);
            // The password clear icon shows only when the field already holds text, matching what
            // the watcher does while typing.
            bindingView.loginPasswordClear.setVisibility(TextUtils.isEmpty(bindingView.loginPasswordEdt.getText().toString()) ? View.GONE : View.VISIBLE);
        }
        changeLoginButton();
    }

    //发送验证码
    public void onLoginSendCodeClick(View view) {
        // Returns silently when gouGouImageView is not selected or, in SMS mode, when the phone
        // number is invalid; in password mode a password that fails isPassword is also ignored.
        if (!bindingView.gouGouImageView.isSelected()) return;
        if (isSmsLogin && !VerificationRuleUtil.isPhoneNo(String.valueOf(bindingView.loginPhoneNumEdt.getText())))
            return;
        if (isSmsLogin) {
            BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
                @Override
                public void onVerifySuccess(String verification) {
                    sendVerifyCode(verification);
                }
            });
        } else if (VerificationRuleUtil.isPassword(bindingView.loginPasswordEdt.getText().toString())) {
            mPresenter.loginPassword(String.valueOf(bindingView.loginPhoneNumEdt.getText()),
                    bindingView.loginPasswordEdt.getText().toString());
        }
    }

    private void sendVerifyCode(String verification) {
        String phoneNum = String.valueOf(bindingView.loginPhoneNumEdt.getText());
        q5.e_2.c("phoneNum", phoneNum);
        Intent intent = new Intent(this, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        // A missing type (-1) falls back to the LoginSms type; any other caller value is passed on
        // unchanged.
        int type_temp = type == -1 ? SendSmsType.LoginSms.getType() : type;
        intent.putExtra("type", type_temp);
        intent.putExtra("captchaVerification", verification);
        // Request code 1 is matched in onActivityResult so this screen closes once the code screen
        // reports success.
        startActivityForResult(intent, 1);
    }

    private void sendVerifyCodeForForgetPassword(String verification) {
        String phoneNum = String.valueOf(bindingView.loginPhoneNumEdt.getText());
        q5.e_2.c("phoneNum", phoneNum);
        Intent intent = new Intent(this, LoginInputCodeActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("type", SendSmsType.LoginPassword.getType());
        intent.putExtra("captchaVerification", verification);
        // Started without a result, so this screen stays open after the password-reset flow.
        startActivity(intent);
    }

    @Override
    public void smsSuccess() {

    }

    @Override
    public void loginPasswordSuccess() {
        showToast("登录成功");
        // For the SameCity type the screen only finishes and returns to the caller; every other
        // type opens MainNewActivity first.
        if (SendSmsType.SameCity.getType() != type) {
            goTo(MainNewActivity.class);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and request code 1 must match; a cancelled code screen leaves the user
        // here to retry.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    public void onChangeNameClearClick(View view) {
        bindingView.loginPhoneNumEdt.setText("");
    }

    public void onForgetPasswordClick(View view) {
        String phoneNumber = bindingView.loginPhoneNumEdt.getText().toString();
        // Empty input and an invalid number get separate toasts, and the puzzle is shown only
        // after both checks pass.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号码");
            return;
        }
        //使用判断电话号码的方法
        if (!VerificationRuleUtil.isPhoneNo(phoneNumber)) {
            showToast("请输入正确的手机号码");
            return;
        }
        BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
            @Override
            public void onVerifySuccess(String verification) {
                sendVerifyCodeForForgetPassword(verification);
            }
        });
    }

    public void onPasswordClearClick(View view) {
        bindingView.loginPasswordEdt.setText("");
    }

    public void onSecretAgreementClick(View view) {
        PageEnterHelper.Companion.toUserPrivacyWeb(this);
    }

    public void onUserAgreementClick(View view) {
        PageEnterHelper.Companion.toUserAgreementWeb(this);
    }

    /**
     * Package-visible and created through the no-argument constructor on the main thread. Besides
     * resetting mClickCount on MSG_CLICK, it runs posted click work and is used by
     * LoginServerListListener for a delayed restart.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_CLICK) {
                mClickCount = 0;
            }

        }
    };

    public void onSelectServer(View view) {
    }
}
