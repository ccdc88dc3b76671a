/*
 * Lets the user set a new login password after code verification, taking phone, code and uuid from
 * the launching intent. The password field filters input, strips spaces, and styles the submit
 * button as active only while VerificationRuleUtil.isPassword accepts the text. Submit checks the
 * rule again, packs all four values into a ModifyPasswordBean and hands it to
 * SetNewLoginPasswordPresenter. The presenter reports back through modifyPasswordSuccess, which
 * toasts and closes the screen.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.ModifyPasswordBean;
import cn.cylatix.move.customer.databinding.ActivitySetNewLoginPasswordBinding;
import cn.cylatix.move.customer.iview.ISetNewLoginPasswordView;
import cn.cylatix.move.customer.presenter.SetNewLoginPasswordPresenter;
import cn.cylatix.move.customer.utils.VerificationRuleUtil;
import cn.cylatix.move.customer.view.SimpleTextWatcher;

import java.util.Objects;

public class SetNewLoginPasswordActivity extends ProductBaseActivity<ActivitySetNewLoginPasswordBinding> implements ISetNewLoginPasswordView {

    private String phoneNum;
    private String uuid;
    private String verificationCode;
    private SetNewLoginPasswordPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_login_password;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle("设置新密码");
        // Creates and attaches the presenter before any submit click can reach mPresenter.
        initView();
        phoneNum = getIntent().getStringExtra("phoneNum");
        verificationCode = getIntent().getStringExtra("verificationCode");
        uuid = getIntent().getStringExtra("uuid");

        InputFilter noChinese = VerificationRuleUtil.getInputFilterNoChinese();
        // The no-Chinese filter is combined with the field's filters by addInputFiltersAll and
        // applied as one array.
        InputFilter[] inputFilters = VerificationRuleUtil.addInputFiltersAll(noChinese, bindingView.setPasswordEdt);
        bindingView.setPasswordEdt.setFilters(inputFilters);
        bindingView.setPasswordEdt.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                bindingView.setPasswordClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // 检测是否包含空格
                if (s.toString().contains(" ")) {
                    // Drops every space by splitting and rejoining, e.g. "ab c" becomes "abc";
                    // setText re-enters this callback, but the second pass finds no space and
                    // stops.
                    String[] str = s.toString().split(" ");
                    StringBuilder str2 = new StringBuilder();
                    for (String value : str) {
                        str2.append(value);
                    }
                    bindingView.setPasswordEdt.setText(str2.toString());
                    // Puts the cursor at the position where the edit began, which after a removed
                    // space is where the typing happened.
                    bindingView.setPasswordEdt.setSelection(start);
                }
                // Reads the field rather than s, because the space removal above may have replaced
                // its text.
                if (VerificationRuleUtil.isPassword(Objects.requireNonNull(bindingView.setPasswordEdt.getText()).toString())) {
                    // Only alpha and colour change; the button stays clickable, so the submit
                    // handler repeats the check.
                    bindingView.submit.setAlpha(1f);
                    bindingView.submit.setTextColor(getResources().getColor(R.color.colorBlack));
                } else {
                    bindingView.submit.setAlpha(0.5f);
                    bindingView.submit.setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        });
    }

    private void initView(){
        mPresenter = new SetNewLoginPasswordPresenter(this);
        mPresenter.attachView(this);
    }

    public void onSetPasswordSubmitClick(View v) {
        // An invalid password is ignored silently, with no message.
        if (!VerificationRuleUtil.isPassword(Objects.requireNonNull(bindingView.setPasswordEdt.getText()).toString())) {
            return;
        }
        ModifyPasswordBean bean = new ModifyPasswordBean();
        bean.setCodeUuid(uuid);
        bean.setCodeValue(verificationCode);
        bean.setPhone(phoneNum);
        bean.setPassword(Objects.requireNonNull(bindingView.setPasswordEdt.getText()).toString());
        mPresenter.getModifyPassword(bean);
    }

    @Override
    public void modifyPasswordSuccess() {
        showToast("保存成功");
        // The screen closes only on the presenter's success callback.
        finish();
    }

    public void onSetPasswordClearClick(View v) {
        // Emptying the field triggers the watcher, which hides the clear button and dims submit.
        bindingView.setPasswordEdt.setText("");
    }
}
