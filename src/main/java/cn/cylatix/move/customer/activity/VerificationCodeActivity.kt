/*
 * Shows the screen where the user types an SMS code, then either logs in with it or checks it
 * before moving on to change the phone or set a password. getIntentData fills from, phone and
 * captchaVerification, and initViews reads them to show the phone and either resume a saved
 * countdown or call sendVerification. A successful send saves the code's uuid and send time and
 * starts the resend countdown. The resend label runs a block puzzle, then sends again. Four typed
 * characters go to toVerifyCode, which picks its request by from.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.BaseBean
import cn.cylatix.move.customer.bean.LoginSmsCodeRequestBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener
import cn.cylatix.move.customer.listener.OnVerificationCodeInputViewListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper
import cn.cylatix.move.customer.utils.CountDownTimerUtils
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.StringUtils
import cn.cylatix.move.customer.utils.ToastHelper
import kotlinx.android.synthetic.main.activity_verifiycation_code.*
import storage.SpHelper

/**
 * 验证码页面
 */
class VerificationCodeActivity : BaseKotlinActivity() {
    override fun getLayoutResID() = R.layout.activity_verifiycation_code

    /**
     * Kept so onDestroy can cancel the running countdown; each startDownTimer call assigns a new
     * instance.
     */
    private var countDownTimerUtils: CountDownTimerUtils? = null
    /**
     * Compared with the VerifyCodeFrom values. It is -1 when the intent has no "from" extra, and
     * toVerifyCode treats every value other than the login one as a code check.
     */
    private var from = 0
    private var phone: String? = null//上个页面传递过来的手机号
    private val maxDownTimeDuration: Long = 60 * 1_000L //验证码再次发送时间,60s
    /**
     * Set only from the response of a successful send in this activity, then passed to
     * SetPasswordActivity with the typed code.
     */
    private var codeUuid: String? = null
    /**
     * Bound to the main looper so the posted input clears and the delayed finish calls run on the
     * UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Puzzle result sent with every sendSms2 request; a successful resend puzzle replaces it
     * first.
     */
    var captchaVerification: String? = null

    //======================================
    override fun getIntentData() {
        // A missing extra gives -1, so no VerifyCodeFrom branch in initViews matches it.
        from = intent.getIntExtra("from", -1)
        phone = intent.getStringExtra("phone")
        captchaVerification = intent.getStringExtra("captchaVerification")
    }

    override fun initListeners() {
        updatePhoneNoBtn.setOnClickListener { finish() }
        verificationCodeInputView.setOnVerificationCodeInputViewListener(object : OnVerificationCodeInputViewListener() {
            override fun onInput(verificationCode: String) {
                // The request starts only when exactly four characters are present; shorter input
                // does nothing.
                if (verificationCode.length == 4) {
                    //输入完毕
                    toVerifyCode(verificationCode)
                }
            }
        })
        downTimerTextView.setOnClickListener {
            // 重新发送
            if (downTimerTextView.text.toString() != "重新发送"){
                return@setOnClickListener
            }
            // Each resend needs a new puzzle result, because sendSms2 is called with
            // captchaVerification.
            BlockPuzzleVerifyHelper.showPuzzle(context, object : OnBlockPuzzleVerifyListener(){
                override fun onVerifySuccess(result: String) {
                    //验证成功
                    captchaVerification = result
                    sendVerification()
                }
            })
        }
    }

    override fun initTitle() {
        commonTitleView.onCommonTitleViewListener = (object : OnCommonTitleViewListener() {
            override fun onLeftBtnClick() {
                finish()
            }
        })
    }

    override fun initViews() {
        // Only the login flow shows this button, and it just finishes back to the page where the
        // phone was entered.
        updatePhoneNoBtn.visibility = if (from == VerifyCodeFrom.VerifyCodeLogin.from){
            View.VISIBLE
        }else View.GONE
        //修改手机号和设置密码时显示打码后的手机号
        phoneTipTextView.text = "验证码已发送至  ${if (from == VerifyCodeFrom.UpdatePhone.from || from == VerifyCodeFrom.UpdatePassword.from){
            StringUtils.getMdPhone(phone)
        }else phone}"

        //做倒计时
        val lastSendCodeTime = SpHelper.get("lastSendCodeTime", 0L) as Long
        val currentTimeMillis = System.currentTimeMillis()
        // Example: last send 20 s ago gives timePast = 20,000, so the countdown resumes at 40,000
        // ms. A stored 0 (never sent), 60 s or more, a negative value from a clock change, or a
        // different phone from the last send sends a new code instead.
        val timePast = currentTimeMillis - lastSendCodeTime
        val lastPhoneNo = SpHelper.get("lastPhoneNo", "") as? String
        //如果小于60s
        if (timePast in 1 until maxDownTimeDuration && lastPhoneNo == phone){
            //开始倒计时
            startDownTimer(maxDownTimeDuration - timePast)
        }else {
            //发送验证码, 成功再开始倒计时
            sendVerification()
        }
    }


    override fun onDestroy() {
        countDownTimerUtils?.cancel()
        super.onDestroy()
    }


    /**
     * 获取验证码
     */
    private fun sendVerification() {
        // Loading shows in onStart and is hidden in both onFail and onSuccess, so every finished
        // request clears the dialog.
        AppNetHelper.getInstance().sendSms2(phone, from,  captchaVerification, object : ResultCallback<BaseBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            // No countdown is started here. The label is set to 重新发送 so the resend click guard
            // lets the user try again.
            override fun onFail(code: Int, errorMsg: String, bean: BaseBean?) {
                //如果失败,则设置默认的值
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
                downTimerTextView.setTextColor(Color.parseColor("#3E810E"))
                downTimerTextView.text = "重新发送"
            }

            override fun onSuccess(bean: BaseBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null body on success saves nothing and starts no countdown, so the label keeps
                // its current text.
                bean?.let {
                    codeUuid = it.codeUuid
                    // These keys are read back in initViews, so reopening the page within 60 s for
                    // the same phone resumes the countdown instead of sending again.
                    SpHelper.put("lastPhoneNo", phone)
                    SpHelper.put("lastSendCodeTime", System.currentTimeMillis())
                    SpHelper.put("uuid", codeUuid)

                    // A new send always counts down the full 60,000 ms.
                    startDownTimer(maxDownTimeDuration)
                }

            }
        })
    }

    /**
     * 开始倒计时
     * @param l Long
     */
    private fun startDownTimer(l: Long){
        //做倒计时
        val tempTime =  if (l > maxDownTimeDuration){
            maxDownTimeDuration
        } else {
            l
        }
        // The duration is capped at 60,000 ms, so a resumed 40,000 ms runs 40 one-second steps.
        // The two strings are the running suffix and the finished label that the click guard
        // checks for.
        countDownTimerUtils = CountDownTimerUtils(downTimerTextView, 1000, tempTime,
            { },
            "S后重新发送", "重新发送", Color.parseColor("#3E810E"))
        countDownTimerUtils?.start()

    }

    /**
     * 验证验证码
     * @param verificationCode String
     */
    private fun toVerifyCode(verificationCode: String) {
        if (from == VerifyCodeFrom.VerifyCodeLogin.from) {//登录
            // A null phone is sent as an empty string rather than aborting the request.
            AppNetHelper.getInstance().loginBySmsCode(phone?:"", verificationCode, object : ResultCallback<LoginSmsCodeRequestBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, bean: LoginSmsCodeRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                    // Clearing the input lets the user type a new code; it is posted to the main
                    // looper so it runs after the current message.
                    mHandler.post { verificationCodeInputView.clear() }
                }

                override fun onSuccess(bean: LoginSmsCodeRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    bean?.let {
                        PrefHelper.setAccountNo(it.accountNo)
                        // The account number and auth token are saved before the login broadcast
                        // is sent.
                        BaseRuntimeData.getInstance().putAuthToken(it.token)

                        ToastHelper.showToastCustom(context, "登录成功")

                        BroadcastHelper.onLoginSuccess()

                        // Only a first login opens MainActivity, passing the phone and
                        // isFirstLogin. Both branches finish this page 150 ms later.
                        if (it.isFirstLogin){
                            //进入首页,传递phoneNum,isFirstLogin
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("phoneNum", phone)
                            intent.putExtra("isFirstLogin", true) //是否是首次登录
                            startActivity(intent)
                            mHandler.postDelayed({ finish() }, 150)
                        }else {//关闭当前页面
                            mHandler.postDelayed({ finish() }, 150)
                        }
                    }
                }
            })
        } else {
            // Change-phone and set-password flows only check the code here; the code itself is
            // passed on afterwards.
            AppNetHelper.getInstance().getSmsCheck(phone?:"", verificationCode, object : ResultCallback<String>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, bean: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                    mHandler.post { verificationCodeInputView.clear() }
                }

                override fun onSuccess(bean: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // A from value that matches neither branch hides the loading dialog and leaves
                    // the user on this page.
                    if (from == VerifyCodeFrom.UpdatePhone.from) {
                        val intent = Intent(context, ChangePhoneActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else if (from == VerifyCodeFrom.UpdatePassword.from) {
                        val intent = Intent(context, SetPasswordActivity::class.java)
                        intent.putExtra("phoneNum", phone)
                        intent.putExtra("verificationCode", verificationCode)
                        // SetPasswordActivity gets the phone, the typed code and the uuid from
                        // this activity's last successful send.
                        intent.putExtra("uuid", codeUuid)
                        startActivity(intent)
                        finish()
                    }
                }
            })
        }

    }

}
