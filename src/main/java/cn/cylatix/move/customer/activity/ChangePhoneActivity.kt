/*
 * Changes the account phone number in three server steps: an SMS code request behind a
 * block-puzzle captcha, a code check, then the customer update. The get-code button validates the
 * number, shows the puzzle, and once it passes sends the SMS with the captcha token and starts a
 * 60-second countdown; timerFinished blocks new requests until that ends. The confirm button
 * validates the number and the code, calls getSmsCheck, and only on its success calls updatePhone.
 * A successful update clears the stored token and, after 250 ms, opens MainActivity and finishes
 * this screen; onDestroy cancels any running countdown.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.BaseBean
import cn.cylatix.move.customer.bean.CustomerUpdateBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener
import cn.cylatix.move.customer.listener.OnCountDownTimerListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper
import cn.cylatix.move.customer.utils.CountDownTimerHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.VerificationRuleUtil
import cn.cylatix.move.customer.view.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_change_phone.*
import t3.g_2

class ChangePhoneActivity : BaseKotlinActivity() {
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Replaced on each successful code request; kept so onDestroy can cancel it.
     */
    private var countDownTimerHelper: CountDownTimerHelper? = null
    /**
     * True while no countdown runs; toGetVerifyCode returns early while it is false, and onTimer
     * sets it back when the countdown finishes.
     */
    private var timerFinished = true

    override fun getLayoutResID(): Int {
        return R.layout.activity_change_phone
    }

    override fun initListeners() {
        clearBtn.setOnClickListener {
            zpPhoneEditText.setText("")
        }
        zpPhoneEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mHandler.post {
                    // Both the clear button and the confirm button depend only on the raw text
                    // being non-empty; the number is validated only on click.
                    clearBtn.visibility = if (s.toString().isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    commonNewBtnView.setBtnEnabled(s.toString().isNotEmpty())
                }
            }

        })
        getVerifyCodeBtn.setOnClickListener {
            toGetVerifyCode()
        }
        commonNewBtnView.setBtnClickListener {
            start2ChangePhone()
        }
    }

    private fun toGetVerifyCode() {
        if (!timerFinished) {
            //倒计时未完成
            return
        }
        val phone = zpPhoneEditText.getPhoneText()
        val length = phone.length
        // Empty and invalid numbers get the same toast; the length test only keeps isPhoneNo from
        // running on empty input.
        if (length == 0) {
            ToastHelper.showToastCustom(context, "请输入正确的手机号码")
            return
        }
        if (!VerificationRuleUtil.isPhoneNo(phone)) {
            ToastHelper.showToastCustom(context, "请输入正确的手机号码")
            return
        }
        // phone is captured before the puzzle opens, so edits made while the puzzle is shown do
        // not change which number receives the SMS.
        BlockPuzzleVerifyHelper.showPuzzle(context, object : OnBlockPuzzleVerifyListener() {
            override fun onVerifySuccess(captchaVerification: String) {
                toGetVerifyCode(phone, captchaVerification)
            }

        })
    }

    private fun toGetVerifyCode(phone: String, captchaVerification: String) {
        AppNetHelper.getInstance()
            .sendSms2(phone, VerifyCodeFrom.UpdatePhone.getFrom(), captchaVerification, object : ResultCallback<BaseBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, msg: String, data: BaseBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, msg)
                }

                override fun onSuccess(data: BaseBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    g_2.e("uuid", data?.codeUuid)
                    // If data is null, toGetVerifyCodeSuccess returns without starting the
                    // countdown, so the button stays available for another try.
                    toGetVerifyCodeSuccess(data)
                }
            })
    }

    private fun toGetVerifyCodeSuccess(data: BaseBean?) {
        if (data == null) {
            return
        }
        // Cleared before the timer is built, so any tap from here until the countdown ends is
        // ignored.
        timerFinished = false

        getVerifyCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.set_password_gray))
        getVerifyCodeBtn.setBackgroundResource(R.color.white)
        // 60 000 ms in total, ticking every 1000 ms, with the button greyed out for the duration.
        countDownTimerHelper = CountDownTimerHelper(60 * 1000, 1000, object : OnCountDownTimerListener() {
            override fun onTick(finish: Boolean, millisUntilFinished: Long) {
                // onTimer posts every change through mHandler, so the button is updated on the
                // main thread whichever thread calls onTick.
                onTimer(finish, millisUntilFinished)
            }
        })
        countDownTimerHelper?.start()
    }

    private fun onTimer(finish: Boolean, millisUntilFinished: Long) {
        mHandler.post {
            if (finish) {
                timerFinished = true
                // Restores the button's normal colour and background and relabels it; with
                // timerFinished true, a new code can be requested.
                getVerifyCodeBtn.setTextColor(ContextCompat.getColor(this, R.color.color_font_first))
                getVerifyCodeBtn.setBackgroundResource(R.drawable.green_btn_r50)
                getVerifyCodeBtn.text = "重新获取"
            } else {
                // Integer division drops the fraction: 59 400 ms remaining shows "59s".
                getVerifyCodeBtn.text = "${millisUntilFinished / 1000}s"
            }
        }
    }

    private fun start2ChangePhone() {
        val phoneText = zpPhoneEditText.getPhoneText()
        val length = phoneText.length
        if (length == 0) {
            ToastHelper.showToastCustom(context, "请输入正确的手机号码")
            return
        }
        if (!VerificationRuleUtil.isPhoneNo(phoneText)) {
            ToastHelper.showToastCustom(context, "请输入正确的手机号码")
            return
        }
        val verifyCode = verifyCodeLineEditText.text.toString().trim()
        // After trimming, "123" is rejected and "1234" passes; longer codes are left to the server
        // to judge.
        if (verifyCode.isEmpty() || verifyCode.length < 4) {
            ToastHelper.showToastCustom(context, "请输入完整的验证码")
            return
        }
        // updatePhone runs only after this check succeeds; each request shows and hides its own
        // loading dialog.
        AppNetHelper.getInstance().getSmsCheck(phoneText, verifyCode, object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, msg: String, data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, msg)
            }

            override fun onSuccess(data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                updatePhone(phoneText)
            }
        })

    }

    override fun onDestroy() {
        // Stops the countdown if a code was requested; the helper is null otherwise.
        countDownTimerHelper?.cancel()
        super.onDestroy()
    }

    private fun updatePhone(phone: String) {
        val customerUpdateBean = CustomerUpdateBean()
        customerUpdateBean.phone = phone
        AppNetHelper2.getInstance().customerUpdate(customerUpdateBean, object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, msg: String, data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, msg)
            }

            override fun onSuccess(data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, "修改成功")
                // The stored token is cleared once the new number is saved, and the user is then
                // sent to MainActivity.
                BaseRuntimeData.getInstance().clearToken()
                // Inside the ResultCallback, this refers to the callback object, so the activity
                // is captured explicitly for the delayed block.
                val activity = this@ChangePhoneActivity
                // The 250 ms delay gives the success toast a moment to show before the screen
                // switches.
                mHandler.postDelayed({
                    activity.startActivity(Intent(activity.context, MainActivity::class.java))
                    finish()
                }, 250)
            }

        })
    }

}
