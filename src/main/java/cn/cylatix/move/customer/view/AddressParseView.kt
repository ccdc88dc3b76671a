/*
 * Lets the user paste or type a block of text, sends it to AppNetHelper2.addressAnalyzing and
 * hands any recognized LocalAddressInfo to onAddressParseViewListener. The recognize button sends
 * the typed text with loading and toasts shown. handlerPaste() reads the clipboard after a 500 ms
 * delay and sends it silently, showing the result in a confirmation dialog. Every clipboard read
 * first needs g_2.c("agreementPaste") to return true; if it does not, a consent dialog is shown.
 * Text changes switch between the paste button and the clear and recognize buttons, and a phone
 * holding a comma is split into phone and extension before the listener gets it.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnAddressParseViewListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.CopyUtil
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper
import t3.g_2

class AddressParseView : BaseKotlinRelativeLayout {
    private var hasFocused = false
    var onAddressParseViewListener: OnAddressParseViewListener? = null

    /**
     * Bound to the main looper so the delayed clipboard check in handlerPaste() runs on the UI
     * thread, where dialogs and view changes are allowed.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.address_parse_view
    }

    override fun initListeners() {
        // With consent already given the box is filled at once; otherwise only the right (agree)
        // button calls g_2.e and pastes, and the left button records nothing, so the dialog shows
        // again on the next tap.
        findViewById<TextView>(R.id.pasteBtn).setOnClickListener {
            if (g_2.c("agreementPaste", false) as Boolean) {
                pasteContent()
            } else {
                DialogHelper.showCommonPatternDialog(
                    context,
                    "是否允许获取粘贴板用于快速识别下单信息，同意后将不再询问？",
                    "不同意",
                    "同意",
                    object : OnCommonDialogListener() {
                        override fun onLeftBtnClick() {
                            super.onLeftBtnClick()
                        }

                        override fun onRightBtnClick() {
                            super.onRightBtnClick()
                            g_2.e("agreementPaste", true)
                            pasteContent()
                        }
                    })
            }
        }
        findViewById<TextView>(R.id.clearBtn).setOnClickListener {
            findViewById<EditText>(R.id.contentEditText).setText("")
        }
        findViewById<TextView>(R.id.recognizeBtn).setOnClickListener {
            smartRecognize()
        }
        // Every edit, including setText from paste, clear or a finished recognize, passes through
        // onContentTextChanged to swap the visible buttons.
        findViewById<EditText>(R.id.contentEditText).addTextChangedListener(object :
            ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onContentTextChanged(s?.toString())
            }
        })
    }

    /**
     * Hint of the content box, for screens that parse other text than an address.
     */
    fun setContentHint(hint: String?) {
        findViewById<EditText>(R.id.contentEditText).hint = hint
    }

    /**
     * Turns the content box and its paste, clear and recognize buttons on or off together.
     */
    fun setParseEnabled(enabled: Boolean) {
        findViewById<EditText>(R.id.contentEditText).isEnabled = enabled
        findViewById<TextView>(R.id.pasteBtn).isEnabled = enabled
        findViewById<TextView>(R.id.clearBtn).isEnabled = enabled
        findViewById<TextView>(R.id.recognizeBtn).isEnabled = enabled
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Skips the clipboard when it equals the last content from PrefHelper, so the same text is
     * parsed once. Example: copying "A" parses it, a second call with "A" returns early, and
     * copying "B" parses again. The new value is saved before the empty check, so an empty
     * clipboard is saved too. Failures stay silent, and a result goes to the confirmation dialog.
     */
    fun realGetPaste() {
        val pasteContent = CopyUtil.getPasteContent(context, true)
        ILog.e("http_message=============pasteContent: $pasteContent")

        val lastPaste = PrefHelper.getLastPasteContent() ?: ""
        if (lastPaste == pasteContent) {
            return
        }
        PrefHelper.setLastPasteContent(pasteContent)
        if (TextUtils.isEmpty(pasteContent)) {
            return
        }
        handlerPaste(pasteContent, false, true)
    }


    /**
     * After 500 ms, reads the clipboard if consent exists; otherwise asks, unless
     * g_2.c("agreementPasteType") gives 2. The left button passes 2 to g_2.e, which stops this
     * automatic prompt, while the paste button checks only agreementPaste and still asks.
     */
    fun handlerPaste() {
        mHandler.postDelayed({
            if (g_2.c("agreementPaste", false) as Boolean) {
                // 已同意粘贴板的读取
                realGetPaste()
            } else {
                // as? Int gives null for any non-Int value, which is treated like no choice and
                // leads to the dialog.
                val type = g_2.c("agreementPasteType", -1) as? Int
                if (type != null && type == 2) {
                    // 该设备已选择不再询问粘贴板
                    return@postDelayed
                }
                DialogHelper.showCommonPatternDialog(
                    context,
                    "是否允许获取粘贴板用于快速识别下单信息，同意后将不再询问？",
                    "不同意",
                    "同意",
                    object : OnCommonDialogListener() {
                        override fun onLeftBtnClick() {
                            super.onLeftBtnClick()
                            g_2.e("agreementPasteType", 2)
                        }

                        override fun onRightBtnClick() {
                            super.onRightBtnClick()
                            g_2.e("agreementPaste", true)
                            realGetPaste()
                        }
                    })
            }
        }, 500)
    }


    // 已Focused
    private fun onHasFocus() {
        findViewById<TextView>(R.id.clearBtn).visibility =
            if (findViewById<EditText>(R.id.contentEditText).text.toString()
                    .isEmpty()
            ) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.recognizeBtn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.pasteBtn).visibility = View.GONE
        hasFocused = true
        findViewById<EditText>(R.id.contentEditText).hint =
            "粘贴整段文字，自动识别地址、姓名、电话信息。例如：中关村*栋*楼，张三，138****1234"
    }

    /**
     * Null or empty text shows only the paste button; any text hides paste and shows clear and
     * recognize.
     */
    private fun onContentTextChanged(content: String?) {
        if (TextUtils.isEmpty(content)) {
            // 显示粘贴
            findViewById<TextView>(R.id.clearBtn).visibility = View.GONE
            findViewById<TextView>(R.id.recognizeBtn).visibility = View.GONE
            findViewById<TextView>(R.id.pasteBtn).visibility = View.VISIBLE
        } else {
            // 显示识别
            findViewById<TextView>(R.id.clearBtn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.recognizeBtn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.pasteBtn).visibility = View.GONE
        }
    }


    /**
     * Sends the typed text with toasts and loading on and no confirmation dialog, so a result
     * clears the box and goes straight to the listener.
     */
    private fun smartRecognize() {
        val content = findViewById<EditText>(R.id.contentEditText).text.toString()
        if (TextUtils.isEmpty(content)) {
            return
        }
        handlerPaste(content, true, false)
    }


    /**
     * A null result, or one whose address, addressExtra, name and phone are all empty, counts as
     * nothing recognized; any one non-empty field is enough to pass it on.
     */
    private fun handlerPaste(pasteContent: String, showToast: Boolean, showAddressConfirmDialog: Boolean) {
        if (TextUtils.isEmpty(pasteContent)) {
            return
        }
        AppNetHelper2.getInstance()
            .addressAnalyzing(pasteContent, object : ResultCallback<LocalAddressInfo>() {
                override fun onStart() {
                    if (showToast) {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }
                }

                override fun onFail(code: Int, errorMsg: String, info: LocalAddressInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    if (showToast) {
                        ToastHelper.showToastCustom(context, errorMsg)
                    }
                }

                override fun onSuccess(result: LocalAddressInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    if (result == null) {
                        if (showToast) {
                            ToastHelper.showToastCustom(context, "未识别到地址")
                        }
                        return
                    }

                    if (TextUtils.isEmpty(result.address)
                        && TextUtils.isEmpty(result.addressExtra)
                        && TextUtils.isEmpty(result.name)
                        && TextUtils.isEmpty(result.phone)
                    ) {
                        if (showToast) {
                            ToastHelper.showToastCustom(context, "未识别到地址")
                        }
                        return
                    }

                    onRecognizeSuccess(result, showAddressConfirmDialog)
                }

            })
    }

    /**
     * With the dialog, the listener is called only from its right button and the box keeps its
     * text; without it, the box is cleared first, which through the text watcher brings back the
     * paste button.
     */
    internal fun onRecognizeSuccess(result: LocalAddressInfo, showDialog: Boolean) {
        if (showDialog) {
            DialogHelper.showAddressParseResultDialog(
                context,
                result,
                object : OnCommonDialogListener() {

                    override fun onRightBtnClick() {
                        onRecognizeSuccessAddCallBack(result)
                    }
                })
            return
        } else {
            findViewById<EditText>(R.id.contentEditText).setText("")
            onRecognizeSuccessAddCallBack(result)
        }
    }

    /**
     * A phone "13800000000,123" becomes phone "13800000000" and extension "123". Only the first
     * two pieces are used, so "a,b,c" gives "a" and "b"; "a," keeps the old extension and sets
     * phone "a". A null result skips the split and still reaches the listener.
     */
    private fun onRecognizeSuccessAddCallBack(result: LocalAddressInfo?) {
        val phone = result?.phone ?: ""
        if (!TextUtils.isEmpty(phone) && phone.contains(",")) {
            val phones = phone.split(",")
            if (!TextUtils.isEmpty(phones[1]) && result != null) {
                // 添加默认的分机号
                result.extension = phones[1]
            }

            if (result != null) {
                result.phone = phones[0]
            }
        }
        onAddressParseViewListener?.onSuccess(result)
    }

    /**
     * Only fills the edit box; recognition waits for the recognize button, and an empty clipboard
     * just shows a toast.
     */
    internal fun pasteContent() {
        val pasteContent = CopyUtil.getPasteContent(context, false)
        if (TextUtils.isEmpty(pasteContent)) {
            ToastHelper.showToastCustom(context, "剪贴板中没有内容")
            return
        }
        findViewById<EditText>(R.id.contentEditText).setText(pasteContent)
    }

}
