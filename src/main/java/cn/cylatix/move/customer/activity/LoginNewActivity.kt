/*
 * Runs a login screen with two modes: password, and SMS verify code gated by a block puzzle. The
 * loginMode field is the shared state. The two switch links change it, and three methods read it.
 * loginModeViewChanges uses it to pick the visible views. onLoginBtnEnabledFresh uses it to pick
 * the rule that enables the button. onLoginBtnClicked uses it to pick the login path. A password
 * login stores the account number and token, broadcasts success and closes the screen; verify-code
 * login passes the phone and puzzle result to the verification code page. The broadcast receiver
 * is registered in initListeners and unregistered in onDestroy, and its login-success callback
 * also closes this screen.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.bean.LoginMode
import cn.cylatix.move.customer.bean.LoginPasswordRequestBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener
import cn.cylatix.move.customer.listener.OnSelectedChangeListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper.Companion.showToastCustom
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.utils.VerificationRuleUtil.isPassword
import cn.cylatix.move.customer.utils.VerificationRuleUtil.isPhoneNo
import cn.cylatix.move.customer.view.ZpPhoneEditText
import kotlinx.android.synthetic.main.activity_login_new.*

import t3.g_2

class LoginNewActivity : BaseKotlinActivity() {

    /**
     * Holds the caller tag from the "from" intent extra, defaulting to FromMainPage; a successful
     * password login opens MainActivity only when it equals FromMainPage.
     */
    private var from: Int = 0
    /**
     * Starts in verify-code mode; each change must be followed by loginModeViewChanges and
     * onLoginBtnEnabledFresh, as both switch listeners do, or the views and button drift out of
     * step.
     */
    private var loginMode = LoginMode.VerifyCode.mode
    /**
     * Created with the activity, registered in initListeners and released in onDestroy.
     */
    private val appBroadcastReceiver = AppBroadcastReceiver()

    override fun getLayoutResID(): Int {
        return R.layout.activity_login_new
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from", LoginFrom.FromMainPage.from)
    }

    override fun initViews() {
        // Lays out the starting mode before any watcher exists; the button stays disabled until
        // the first text or agreement change runs the enablement check.
        loginModeViewChanges()
        commonNewBtnView.setBtnEnabled(false)
        // Both fields' watchers re-run the same check, so the button tracks every keystroke in
        // either field.
        loginPhoneView.setTextWatcherListener(object : ITextWatcherListener {
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                onLoginBtnEnabledFresh()
            }
        })
        loginPasswordView.setTextWatcherListener(object : ITextWatcherListener {
            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                onLoginBtnEnabledFresh()
            }
        })
        // Spacer views are only shown on tall screens
        if (Util.getScreenHeight(this) <= 1920) {
            view_zw1.visibility = View.GONE
            view_zw2.visibility = View.GONE
            view_zw3.visibility = View.GONE
            view_zw4.visibility = View.GONE
        } else {
            view_zw1.visibility = View.VISIBLE
            view_zw2.visibility = View.VISIBLE
            view_zw3.visibility = View.VISIBLE
            view_zw4.visibility = View.VISIBLE
        }

        // Toggling the agreement re-runs the check, so unchecking it disables the button at once.
        agreementItemView.setOnSelectedChangeListener(object : OnSelectedChangeListener() {
            override fun onSelectedChange(selected: Boolean) {
                onLoginBtnEnabledFresh()
            }
        })
    }


    override fun initListeners() {
        closeBtn.setOnClickListener { finish() }
        ll_change_pwd.setOnClickListener {
            loginMode = LoginMode.Password.mode
            loginModeViewChanges()
            onLoginBtnEnabledFresh()
        }
        ll_change_ver.setOnClickListener {
            loginMode = LoginMode.VerifyCode.mode
            loginModeViewChanges()
            onLoginBtnEnabledFresh()
        }
        forgetPasswordTextView.setOnClickListener { onForgetPassword() }
        commonNewBtnView.setBtnClickListener { onLoginBtnClicked() }
        appBroadcastReceiver.register()
        // A login-success broadcast closes this screen as well, not only the password path's own
        // finish.
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object :
            OnAppBroadcastReceiverListener() {
            override fun onLoginSuccess() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        appBroadcastReceiver.unRegister()
        super.onDestroy()
    }

    /**
     * The agreement gate comes first: while it is unchecked the button is disabled whatever the
     * fields hold.
     */
    private fun onLoginBtnEnabledFresh() {
        if (!agreementItemView.selected()) {
            commonNewBtnView.setBtnEnabled(false)
            return
        }
        var enabled = false
        val phone = loginPhoneView.getValue()
        val password = loginPasswordView.getValue()
        if (loginMode == LoginMode.Password.mode) {
            // Password mode only needs more than five characters in the account field, e.g.
            // "123456" (length 6) passes but "12345" fails, plus isPassword on the password.
            enabled = phone.length > 5 && isPassword(password)
        } else if (loginMode == LoginMode.VerifyCode.mode) {
            // Verify-code mode checks the phone alone; the hidden password field is ignored. A
            // loginMode matching neither branch leaves enabled false.
            enabled = isPhoneNo(phone)
        }

        commonNewBtnView.setBtnEnabled(enabled)
    }

    private fun onLoginBtnClicked() {

        // Password mode sends credentials straight to the network; every other mode goes through
        // the block puzzle first.
        if (loginMode == LoginMode.Password.mode) {
            AppNetHelper.getInstance().loginByPassword(
                loginPhoneView.getValue(), loginPasswordView.getValue(),
                object : ResultCallback<LoginPasswordRequestBean>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context);
                    }

                    override fun onSuccess(t: LoginPasswordRequestBean?) {
                        LoadingDialogHelper.getInstance().hideLoading();
                        showToastCustom(context, "登录成功")
                        // The safe calls pass null to both setters when the response body is null.
                        PrefHelper.setAccountNo(t?.accountNo)
                        BaseRuntimeData.getInstance().putAuthToken(t?.token)
                        // MainActivity is started before the success broadcast and finish, and
                        // only for callers tagged FromMainPage.
                        if (from == LoginFrom.FromMainPage.from) {
                            startActivity(Intent(context, MainActivity::class.java))
                        }
                        BroadcastHelper.onLoginSuccess()
                        finish()
                    }

                    override fun onFail(
                        code: Int,
                        errorMsg: String,
                        t: LoginPasswordRequestBean?
                    ) {
                        // On failure the loading dialog is hidden and the server message shown;
                        // the screen stays open for another attempt.
                        LoadingDialogHelper.getInstance().hideLoading()
                        showToastCustom(context, errorMsg)
                    }
                })

        } else {
            BlockPuzzleVerifyHelper.showPuzzle(context, object : OnBlockPuzzleVerifyListener() {
                override fun onVerifySuccess(result: String) {
                    // The phone is read when the puzzle succeeds, so edits made while the puzzle
                    // was open are the ones sent on.
                    val phone = loginPhoneView.getValue()
                    g_2.e("phoneNum", phone)
                    PageEnterHelper.toVerificationCodePage(
                        context,
                        VerifyCodeFrom.VerifyCodeLogin.from,
                        phone, result
                    );
                }
            });
        }
    }

    /**
     * Validates the phone before any puzzle: an empty field and a malformed number get different
     * toasts, and only a number passing isPhoneNo reaches the puzzle. Here the phone is captured
     * before the puzzle opens, so later edits are not used, and the page is opened with the
     * UpdatePassword source.
     */
    private fun onForgetPassword() {
        val phone = loginPhoneView.getValue()
        if (TextUtils.isEmpty(phone)) {
            showToastCustom(context, "请输入手机号码");
            return
        }
        if (!isPhoneNo(phone)) {
            showToastCustom(context, "请输入正确的手机号码");
            return
        }
        BlockPuzzleVerifyHelper.showPuzzle(context, object : OnBlockPuzzleVerifyListener() {
            override fun onVerifySuccess(result: String) {
                g_2.e("phoneNum", phone)
                PageEnterHelper.toVerificationCodePage(
                    context,
                    VerifyCodeFrom.UpdatePassword.from,
                    phone, result
                );
            }
        });
    }

    /**
     * Every toggle is derived from loginMode. Password mode shows the password field, the
     * forget-password link and the switch-to-code link, and hides view_zw5 and the
     * switch-to-password link; verify-code mode does the reverse.
     */
    private fun loginModeViewChanges() {
        loginModeTextView.text =
            if (loginMode == LoginMode.Password.mode) "账号密码登录" else "短信验证码登录"
        loginPasswordView.visibility =
            if (loginMode == LoginMode.Password.mode) View.VISIBLE else View.GONE
        ll_change_pwd.visibility =
            if (loginMode == LoginMode.VerifyCode.mode) View.VISIBLE else View.GONE
        ll_change_ver.visibility =
            if (loginMode == LoginMode.Password.mode) View.VISIBLE else View.GONE
        // The hint is set on the inner ZpPhoneEditText, found by id inside loginPhoneView.
        loginPhoneView.findViewById<ZpPhoneEditText>(R.id.zpPhoneEditText).hint =
            if (loginMode == LoginMode.Password.mode) "请输入账号" else "请输入手机号码"

        view_zw5.visibility = if (loginMode == LoginMode.Password.mode) View.GONE else View.VISIBLE

        forgetPasswordTextView.visibility =
            if (loginMode == LoginMode.Password.mode) View.VISIBLE else View.GONE

        // This only relabels the button; its enabled state still needs onLoginBtnEnabledFresh.
        commonNewBtnView.setBtnText(if (loginMode == LoginMode.Password.mode) "登录" else "发送验证码")
    }
}
