/*
 * Lets a signed-in user switch to a new phone number through ChangePhoneNumPresenter. Get-code
 * validates the typed number, runs a block-puzzle check, then asks the presenter to send an SMS
 * carrying the puzzle token. smsSuccess starts a 60-second countdown and blocks further requests
 * until the timer calls enableEdit. Submit sends the number and code for checking, and
 * customerUpdateSuccess clears the stored token and goes to MainActivity.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityChangePhoneNumBinding;
import cn.cylatix.move.customer.iview.IChangePhoneNumView;
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.presenter.ChangePhoneNumPresenter;
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper;
import cn.cylatix.move.customer.utils.CountDownTimerUtils;
import cn.cylatix.move.customer.utils.VerificationRuleUtil;
import cn.cylatix.move.customer.view.SimpleTextWatcher;

public class ChangePhoneNumActivity extends ProductBaseActivity<ActivityChangePhoneNumBinding> implements IChangePhoneNumView , CountDownTimerUtils.NotEditInterface {

    private ChangePhoneNumPresenter mPresenter;
    /**
     * True while a new SMS may be requested; false from a successful send until the countdown
     * reports back.
     */
    private boolean  isTimeOut = true;
    private String phone;
    private CountDownTimerUtils countDownTimerUtils;

    private void initView() {
        // The presenter is created from loadData, so the click handlers depend on loadData having
        // run.
        mPresenter = new ChangePhoneNumPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle(getString(R.string.login_change_phone_num_title));
        initView();

        bindingView.zpPhoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the phone field has text.
                bindingView.changPhoneNumClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

            }

        });
    }


    @Override
    public void smsSuccess() {
        isTimeOut = false;
        // Counts 60000 ms down in 1000 ms steps on the get-code button, with this activity as the
        // NotEditInterface callback.
        countDownTimerUtils = new CountDownTimerUtils(bindingView.getSms, 1000, 60000, this, "S", "重新获取",-7219181);
        countDownTimerUtils.start();
    }

    @Override
    public void customerUpdateSuccess() {
        showToast("修改成功");
        // The old login token is dropped before returning to MainActivity.
        BaseRuntimeData.Companion.getInstance().clearToken();
        goTo(MainActivity.class);
    }

    public void onGetSmsClick(View view) {

        // Taps during the countdown are ignored.
        if (isTimeOut){
            phone = String.valueOf(bindingView.zpPhoneEditText.getPhoneText());

            if (VerificationRuleUtil.isPhoneNo(phone)) {
                BlockPuzzleVerifyHelper.Companion.showPuzzle(mContext, new OnBlockPuzzleVerifyListener() {
                    @Override
                    public void onVerifySuccess(String verifyToken) {
                        // The SMS request goes out only after the puzzle succeeds, carrying its
                        // verify token.
                        mPresenter.sendSms2(phone, verifyToken);
                    }
                });

            } else {
                showToast("请输入正确的手机号码");
            }
        }


    }

    @Override
    public void enableEdit(boolean isEnable) {
        // The isEnable argument is ignored; any call reopens SMS requests.
        isTimeOut = true;
    }

    public void onChangePhoneNumSubmitClick(View view) {
        String codeData = String.valueOf(bindingView.changPhoneNumCodeEdt.getText());
        // Codes of three characters or fewer are rejected. For example, "123" shows the toast
        // while "1234" passes.
        if (TextUtils.isEmpty(codeData) || codeData.length() <= 3){
            showToast("请输入完整的验证码");
            return;
        }
        // The number is read from the field again here rather than taken from the one stored at
        // code request.
        String phone = String.valueOf(bindingView.zpPhoneEditText.getPhoneText());
        mPresenter.getSmsCheck(phone, codeData);

    }

    public void onChangePhoneNumClearClick(View view) {
        bindingView.zpPhoneEditText.setText("");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A timer exists only after a successful send; cancelling it stops ticks after the
        // activity is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
