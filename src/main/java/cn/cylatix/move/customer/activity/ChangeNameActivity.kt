/*
 * Lets the user edit a nickname, save it to the server and report the saved value through a static
 * listener. initViews wires the text watcher and the confirm button, then pre-fills the field from
 * the "nickName" intent extra. Typing updates a length counter and enables the button only while
 * the text is non-empty. The button sends the trimmed text in a CustomerUpdateBean through
 * customerUpdate, with a loading dialog for the length of the request. On success the screen
 * finishes and onNickNameChangeListener receives the name; on failure the server message is
 * toasted.
 */
package cn.cylatix.move.customer.activity

import android.os.Handler
import android.os.Looper
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerUpdateBean
import cn.cylatix.move.customer.listener.OnNickNameChangeListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_change_name_a.*

/**
 * 修改昵称
 */
class ChangeNameActivity : BaseKotlinActivity() {

    // Main-looper handler; the watcher's UI updates and the success callback's finish are posted
    // through it.
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        // Lives in the companion, so it is shared by every instance and keeps its value until
        // reassigned; it is called only from onSuccess, with the saved name.
        var onNickNameChangeListener: OnNickNameChangeListener? = null
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_change_name_a
    }

    private fun initListener() {
        nickNameLineEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                mHandler.post {
                    // Counts the raw, untrimmed text, so "ab " shows 3/100, and a null sequence
                    // counts as 0; the 100 is only displayed and is not enforced in this class.
                    countTextView.text = "${(sequence ?: "").length}/100"
                    // Uses untrimmed text, so whitespace-only input enables the button, yet
                    // onSureBtnClick trims it to empty and does nothing.
                    commonNewBtnView.setBtnEnabled((sequence ?: "").isNotEmpty())
                }
            }
        })
        commonNewBtnView.setBtnClickListener {
            onSureBtnClick()
        }
    }

    private fun onSureBtnClick() {
        // After trimming, empty input sends no request and shows no message.
        val nickName = nickNameLineEditText.text.toString().trim()
        if (nickName.isNotEmpty()) {
            val customerUpdateBean = CustomerUpdateBean()
            customerUpdateBean.nickName = nickName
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
                    mHandler.post {
                        finish()
                        // The listener gets nickName as captured at click time, not the field's
                        // current text.
                        onNickNameChangeListener?.onChange(nickName)
                    }
                }

            })
        }
    }

    override fun initViews() {
        // Listeners are attached before setText, so the pre-filled text also updates the counter
        // and the button state.
        initListener()
        val nickName = intent.getStringExtra("nickName")
        // A null or empty extra leaves the field blank and the button disabled until the user
        // types; setSelection puts the cursor after the pre-filled name.
        if (nickName != null && nickName.isNotEmpty()) {
            nickNameLineEditText.setText(nickName)
            nickNameLineEditText.setSelection(nickName.length)
        }
    }

}
