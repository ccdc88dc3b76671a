/*
 * Shows a slider-puzzle captcha dialog and connects its network requests to AppNetHelper2. The
 * dialog asks for a puzzle through getCaptchaCode and sends the user's answer through checkCode.
 * Each network result goes back to the dialog through the CallBackListener it passed in. Only
 * onResultsClick reaches the caller's listener, carrying the dialog's result string, and a null
 * context shows nothing.
 */
package cn.cylatix.move.customer.utils

import android.content.Context

import cn.cylatix.move.customer.listener.OnBlockPuzzleVerifyListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback

import com.example.verificationcodejavademo.model.CaptchaCheckIt
import com.example.verificationcodejavademo.model.CaptchaGetIt
import com.example.verificationcodejavademo.widget.BlockPuzzleDialog

class BlockPuzzleVerifyHelper {
    companion object{

        /**
         * 弹出滑块验证
         */
        fun showPuzzle(context: Context?, listener: OnBlockPuzzleVerifyListener?) {
            if (context == null) {
                return
            }
            val dialog = BlockPuzzleDialog(context)
            dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                override fun checkCode(
                    currentArea: Double,
                    param: String,
                    callBackListener: BlockPuzzleDialog.CallBackListener
                ) {
                    // currentArea is not used; only param goes to the server, and the outcome
                    // returns to the dialog through checkCaptchaResult.
                    AppNetHelper2.getInstance()
                            .captchaCheck(param, object : ResultCallback<CaptchaCheckIt>() {
                                override fun onSuccess(t: CaptchaCheckIt?) {
                                    callBackListener?.checkCaptchaResult(true, t)
                                }

                                override fun onFail(
                                    status: Int,
                                    errorMsg: String,
                                    t: CaptchaCheckIt?
                                ) {
                                    // On a failed check the dialog gets false with no data, and
                                    // status and errorMsg are dropped, unlike the fetch failure
                                    // below, which also shows errorMsg.
                                    callBackListener?.checkCaptchaResult(false, null)
                                }

                                override fun onStart() {}
                            })
                }

                override fun getCaptchaCode(
                    param: String,
                    callBackListener: BlockPuzzleDialog.CallBackListener
                ) {
                    AppNetHelper2.getInstance()
                            .getCaptcha(param, object : ResultCallback<CaptchaGetIt>() {
                                override fun onSuccess(t: CaptchaGetIt?) {
                                    callBackListener.getCaptchaResult(true, t)
                                }

                                override fun onFail(
                                    status: Int,
                                    errorMsg: String,
                                    t: CaptchaGetIt?
                                ) {
                                    callBackListener.getCaptchaResult(false, null)
                                    // The toast uses the outer context captured by these anonymous
                                    // objects, which the early return guarantees is non-null.
                                    ToastHelper.showToastCustom(context, errorMsg)
                                }

                                override fun onStart() {}
                            })
                }

                override fun onResultsClick(result: String) {
                    // With a null listener, a passed puzzle has no effect outside the dialog.
                    listener?.onVerifySuccess(result)
                }
            })
            dialog.show()
        }
    }
}
