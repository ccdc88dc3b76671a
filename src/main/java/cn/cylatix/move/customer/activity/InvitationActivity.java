/*
 * Shows the user's invitation details. loadData styles the status bar, creates the presenter and
 * requests customer info. customerInfoSuccess then shows either the code-entry form, when the
 * referral code or agent name is missing, or the read-only display, and draws a QR code from the
 * referral URL. Submitting a five-character code calls customerRefcodeSet; its success switches to
 * the display and its failure shows the error hint.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerRefcodeSetRequestBean;
import cn.cylatix.move.customer.databinding.ActivityInvitationBinding;
import cn.cylatix.move.customer.iview.IInvitationView;
import cn.cylatix.move.customer.presenter.InvitationPresenter;
import cn.cylatix.move.customer.utils.Util;

public class InvitationActivity extends ProductBaseActivity<ActivityInvitationBinding> implements IInvitationView {
    private InvitationPresenter mPresenter;
    private String referralCode;
    private String agentName;
    private String referralCodeUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();

        z4.f_2 mImmersionBar = z4.f_2.q(this);
        mImmersionBar.n(R.color.colorTransparent);
        mImmersionBar.o(true);
        mImmersionBar.e(false);
        mImmersionBar.g();

        // Creates mPresenter, which the customerInfo call below needs.
        initView();
        //当前账号邀请码信息
        mPresenter.customerInfo();
    }

    /**
     * isClick sets the visibility of the entry group and isShow that of the display group; every
     * caller passes opposite values, so only one group is visible.
     */
    private void initUI(int isClick, int isShow) {
        bindingView.editTextTitle.setVisibility(isClick);
        bindingView.editText.setVisibility(isClick);
        bindingView.submit.setVisibility(isClick);

        bindingView.invitationTitle.setVisibility(isShow);
        bindingView.invitationCode.setVisibility(isShow);
        bindingView.invitationName.setVisibility(isShow);
    }

    private void initView() {
        mPresenter = new InvitationPresenter(this);
        mPresenter.attachView(this);
    }

    //提交邀请码
    public void onInvitationSubmitClick(View view) {
        // The trimmed text must be exactly 5 characters long, e.g. " AB12C " trims to "AB12C" and
        // is sent.
        if (5 == bindingView.editText.getText().toString().trim().length()) {
            //输入邀请码提交
            mPresenter.customerRefcodeSet(bindingView.editText.getText().toString().trim());
        } else {
            showToast("请输入五位的邀请码");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void customerInfoSuccess(CustomerInfoRequestBean customerInfoRequestBean) {
        referralCode = customerInfoRequestBean.getReferralCode();
        agentName = customerInfoRequestBean.getAgentName();
        referralCodeUrl = customerInfoRequestBean.getReferralCodeUrl();
        // The display is shown only when both values are present; otherwise the entry form
        // appears.
        if (TextUtils.isEmpty(referralCode) || TextUtils.isEmpty(agentName)) {
            initUI(View.VISIBLE, View.GONE);
        } else {
            initUI(View.GONE, View.VISIBLE);
            bindingView.invitationCode.setText(referralCode);
            bindingView.invitationName.setText(agentName);
        }

        // A failure while making or setting the QR image is only printed, so the rest of the
        // screen still shows.
        try {
            Bitmap qrCodeBitmap;
            qrCodeBitmap = Util.generateQrCode(referralCodeUrl);
            bindingView.qrCodeImageView.setImageBitmap(qrCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void customerRefcodeSetFail(String message) {
        // The hint stays visible until a later successful submit hides it.
        bindingView.errorHint.setText(message);
        bindingView.errorHint.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void customerRefcodeSetSuccess(CustomerRefcodeSetRequestBean customerRefcodeSetRequestBean) {
        bindingView.errorHint.setVisibility(View.GONE);
        showToast("邀请码输入成功");
        initUI(View.GONE, View.VISIBLE);
        // Shows the values from the set response directly, without updating the stored fields or
        // requesting customer info again.
        bindingView.invitationCode.setText(customerRefcodeSetRequestBean.getReferralCode());
        bindingView.invitationName.setText(customerRefcodeSetRequestBean.getAgentName());
    }
}
