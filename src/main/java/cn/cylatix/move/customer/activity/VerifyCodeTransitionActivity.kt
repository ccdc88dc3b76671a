/*
 * Shows the phone number and a button that runs a block puzzle before the SMS code page opens. The
 * puzzle result goes to getReadyForCode, which opens that page with from, phone and the result,
 * then finishes this page 200 ms later. The title depends on from, and an empty phone closes the
 * page at once.
 */
package cn.cylatix.move.customer.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener
import cn.cylatix.move.customer.utils.BlockPuzzleVerifyHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import kotlinx.android.synthetic.main.activity_verify_code_transition.*

/**
 * 验证码过度页面
 */
class VerifyCodeTransitionActivity : BaseKotlinActivity() {
    override fun getLayoutResID() = R.layout.activity_verify_code_transition
    private var from = 0
    private var phone: String? = null
    private val mHandler = Handler(Looper.getMainLooper())


    /**
     * 滑块验证通过后跳转到验证码页面
     */
    fun getReadyForCode(captchaVerification: String) {
        //跳转到验证码页面
        PageEnterHelper.toVerificationCodePage(context, from, phone, captchaVerification)
        // The delay lets the code page start before this one finishes.
        mHandler.postDelayed({ finish() }, 200)
    }

    override fun getIntentData() {
        // A missing extra defaults to the change-phone flow, and the title and code page use that
        // value.
        from = intent.getIntExtra("from", VerifyCodeFrom.UpdatePhone.from)
        phone = intent.getStringExtra("phone")
    }

    override fun initListeners() {
        getVerifyCodeBtn.setOnClickListener {
            //滑块验证
            BlockPuzzleVerifyHelper.showPuzzle(context, object : OnBlockPuzzleVerifyListener() {
                override fun onVerifySuccess(result: String) {
                    //验证成功
                    getReadyForCode(result)
                }
            })
        }
    }

    override fun initTitle() {
        // Every from value other than change phone gets the set-password title.
        if (from == VerifyCodeFrom.UpdatePhone.from) {
            commonTitleView.setTitle("修改当前手机号")
        } else {
            commonTitleView.setTitle("设置新密码")
        }
    }

    override fun initViews() {

        // With no phone there is nothing to verify, so the page closes before any view is filled.
        if (TextUtils.isEmpty(phone)){
            finish()
            return
        }
        ILog.e("==============phoneNum=====:: " + phone)
        mobilePhoneTextView.text = phone

    }
}
