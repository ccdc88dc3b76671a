/*
 * Sets a new password as the last step of a phone-plus-verification-code flow. The phone number,
 * code and code id come from the intent extras. They are combined with the typed password into a
 * ModifyPasswordBean and sent through AppNetHelper3. While the user types, a watcher strips spaces
 * and enables the submit button only for non-empty input. On success a toast is shown and the
 * screen closes shortly after.
 */
package cn.cylatix.move.customer.activity

import android.os.Handler
import android.os.Looper
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ModifyPasswordBean
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonNewBtnView
import cn.cylatix.move.customer.view.LoginPasswordView

class SetPasswordActivity : BaseKotlinActivity() {
    private val mHandler = Handler(Looper.getMainLooper())
    private var phoneNum: String? = null
    private var verificationCode: String? = null
    private var uuid: String? = null

    /**
     * Reads the password again at submit time instead of caching it from the watcher, so the value
     * sent is the field's current content.
     */
    private fun onUpdatePwd() {
        val pEditText = findViewById<LoginPasswordView>(R.id.pEditText)
        val password = pEditText.getValue()
        // An empty field sends nothing and shows no message.
        if (password.isEmpty()) {
            return
        }

        val modifyPasswordBean = ModifyPasswordBean()
        modifyPasswordBean.codeUuid = uuid
        modifyPasswordBean.codeValue = verificationCode
        modifyPasswordBean.phone = phoneNum
        modifyPasswordBean.password = password
        AppNetHelper3.getInstance()
            .getModifyPassword(modifyPasswordBean, object : ResultCallback<String>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(getContext())
                }

                override fun onFail(code: Int, errorMsg: String, t: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(getContext(), errorMsg)
                }

                override fun onSuccess(result: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(getContext(), "密码已修改,重新登录")
                    // The 250 ms delay lets the success toast appear before the activity finishes.
                    mHandler.postDelayed(Runnable {
                        finish()
                    }, 250)
                }
            })
    }

    /**
     * Fills the three fields read by onUpdatePwd. Extras absent from the intent leave them null,
     * and they are copied into the request bean as null.
     */
    override fun getIntentData() {
        val intent = intent
        phoneNum = intent.getStringExtra("phoneNum")
        verificationCode = intent.getStringExtra("verificationCode")
        uuid = intent.getStringExtra("uuid")
    }

    override fun initListeners() {
        val commonNewBtnView = findViewById<CommonNewBtnView>(R.id.commonNewBtnView)
        commonNewBtnView.setBtnClickListener { onUpdatePwd() }
    }

    override fun initViews() {
        val pEditText = findViewById<LoginPasswordView>(R.id.pEditText)
        pEditText.setHint("请输入新密码")
        pEditText.setTextWatcherListener(object : ITextWatcherListener {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Posting defers the edit until after the current text-change callback. The
                // setText below triggers the watcher again, but the new text has no spaces, so the
                // second pass only updates the button. For example, "ab c" becomes "abc", and the
                // button is enabled.
                mHandler.post(Runnable {
                    var password = s.toString()
                    if (password.contains(" ")) {
                        password = password.replace(" ", "")
                        pEditText.setText(password)
                    }

                    val commonNewBtnView = findViewById<CommonNewBtnView>(R.id.commonNewBtnView)
                    commonNewBtnView.setBtnEnabled(password.length > 0)
                })
            }
        })
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_set_password
    }
}
