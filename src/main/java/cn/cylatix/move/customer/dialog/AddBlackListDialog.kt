/*
 * Lets the user block a delivery worker by entering their phone number. Typing toggles the clear
 * button and bold text. The right button opens a confirmation dialog, and only its confirm button
 * calls onSubmit, which checks the length, calls blockWorkerByPhone and shows a loading dialog
 * during the request. On success this dialog closes, a toast is shown and onBlockWorkerListener is
 * told; on failure the server's message is toasted and the dialog stays open.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.listener.OnBlockWorkerListener
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper

class AddBlackListDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    /**
     * Main-looper handler used to apply view changes after the text watcher callback returns.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var onBlockWorkerListener: OnBlockWorkerListener? = null

    fun setOnBlockWorkerListener(onBlockWorkerListener: OnBlockWorkerListener?) {
        this.onBlockWorkerListener = onBlockWorkerListener
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            onStartToSubmit()
        }
        findViewById<ImageView>(R.id.clearBtn).setOnClickListener {
            findViewById<EditText>(R.id.phoneEditText).setText("")
        }
        findViewById<EditText>(R.id.phoneEditText).addTextChangedListener(object: ITextWatcherListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Null text is treated as empty, which hides the clear button and restores the
                // normal typeface.
                val str = s?.toString() ?: ""
                onContentChange(str)
            }
        })
    }

    private fun onContentChange(s: String) {
        // Both updates run later on the main thread, not inside the watcher call. An empty string
        // hides the clear button and uses the default typeface; any other text shows the button
        // and makes the text bold.
        mHandler.post {
            findViewById<ImageView>(R.id.clearBtn).visibility =
                if (s.isEmpty()) View.GONE else View.VISIBLE
            findViewById<EditText>(R.id.phoneEditText).typeface =
                if (s.isEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        }
    }

    private fun onStartToSubmit() {
        DialogHelper.showCommonTitlePatternDialog(
            mContext,
            "是否拉黑配送员",
            "拉黑后，该配送员以后将不会为您提供任何服务",
            "取消",
            "确认",
            object: OnCommonDialogListener() {
                override fun onRightBtnClick() {
                    onSubmit()
                }
            }
        )
    }

    private fun onSubmit() {
        val phone = findViewById<EditText>(R.id.phoneEditText).text.toString()
        // Only the length is checked. For example, '1380013800' (10 characters) is rejected with a
        // toast, while any 11-character string is passed on unchanged.
        if (phone.isEmpty() || phone.length != 11) {
            ToastHelper.showToastCustom(mContext, "请输入完整手机号")
            return
        }
        // onStart shows the loading dialog, and both onFail and onSuccess hide it before doing
        // anything else.
        AppNetHelper3.getInstance().blockWorkerByPhone(phone, object: ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(mContext)
            }

            override fun onFail(errorCode: Int, errorMsg: String, data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(mContext, errorMsg)
            }

            override fun onSuccess(result: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // The dialog is dismissed before the listener is called, so onBlockSuccess runs
                // with this dialog already closed.
                dismiss()
                ToastHelper.showToastCustom(mContext, "添加黑名单成功")
                onBlockWorkerListener?.onBlockSuccess()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before init(), because initListeners looks up every view by id.
        setContentView(R.layout.add_black_list_dialog)
        init()
    }
}
