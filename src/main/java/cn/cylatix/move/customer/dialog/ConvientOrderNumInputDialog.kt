/*
 * A bottom dialog where the user types an order count, which is handed to the listener only if it
 * is at least 1 and no more than the customer's maximum bill number. Each show() stretches the
 * window to screen width, then fetches customer info, which caches maxBillNumber, fills the hint
 * and focuses the input after 150 ms. On confirm, a positive cached limit is used at once;
 * otherwise the customer info is fetched again before checking the count. The text watcher and
 * initViews keep the confirm button disabled while the field is empty.
 */
package cn.cylatix.move.customer.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.listener.OnConvenientOrderNumChooseViewListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonNewBtnView

import j.c_2

class ConvientOrderNumInputDialog(context: Context) : BaseKotlinDialog(
    context, R.style.CyDialog
) {
    private var onConvenientOrderNumChooseViewListener //监听事件
            : OnConvenientOrderNumChooseViewListener? = null
    /**
     * Zero means the limit is unknown: nothing loaded yet, the fetch failed or returned null, or
     * the server sent zero. The confirm click treats any value of zero or less as unknown and
     * fetches again.
     */
    private var maxBillNumber = 0

    fun setOnConvenientOrderNumChooseViewListener(onConvenientOrderNumChooseViewListener: OnConvenientOrderNumChooseViewListener?) {
        this.onConvenientOrderNumChooseViewListener = onConvenientOrderNumChooseViewListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.convient_order_num_input_dialog)
        init()
    }

    /**
     * Only the width and gravity are changed; the height stays as the layout gives it. This runs
     * after super.show(), so the window's attributes are already in place.
     */
    private fun fullScreen() {
        val wl = window?.attributes
        wl?.width = context.resources.displayMetrics.widthPixels
        wl?.gravity = Gravity.BOTTOM
        window?.attributes = wl
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { v: View? -> dismiss() }
        findViewById<EditText>(R.id.numEditText).addTextChangedListener(object :
            ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onBtnChange(s?.toString() ?: "")
            }
        })
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnClickListener { view: View? ->
            val numText = findViewById<EditText>(R.id.numEditText).text.toString()
            // An empty field does nothing here; the button is disabled in that case anyway by
            // onBtnChange.
            if (TextUtils.isEmpty(numText)) return@setBtnClickListener
            val num = Integer.parseInt(numText)
            // Values such as "0" enable the button but are rejected here without any message.
            if (num < 1) {
                return@setBtnClickListener
            }
            //如果有值，就直接使用
            if (maxBillNumber > 0) {
                if (num > maxBillNumber) {
                    ToastHelper.showToastCustom(context, "最大发单量为" + maxBillNumber + "单")
                    return@setBtnClickListener
                }
                dismiss()
                if (onConvenientOrderNumChooseViewListener != null) {
                    onConvenientOrderNumChooseViewListener!!.onOrderNumChoose(num)
                }
            } else {
                // The captured num is checked against the freshly fetched limit. If the server
                // returns 0 and num is 1, then 1 > 0 and the toast reports a limit of 0.
                AppNetHelper.getInstance().getCustomerInfo(object :
                    ResultCallback<CustomerInfoRequestBean>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onFail(
                        resultCode: Int,
                        errorMsg: String,
                        bean: CustomerInfoRequestBean?
                    ) {
                        LoadingDialogHelper.getInstance().hideLoading()
                    }

                    override fun onSuccess(dataBean: CustomerInfoRequestBean?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        // On a null bean only the loading view is hidden; the dialog stays open
                        // and the listener is not called.
                        if (dataBean == null) return
                        // Caching the limit here lets the next click skip the fetch, as long as
                        // the value is positive.
                        maxBillNumber = dataBean.maxBillNumber
                        if (num > maxBillNumber) {
                            ToastHelper.showToastCustom(
                                context,
                                "最大发单量为" + maxBillNumber + "单"
                            )
                            return
                        }
                        dismiss()
                        if (onConvenientOrderNumChooseViewListener != null) {
                            onConvenientOrderNumChooseViewListener!!.onOrderNumChoose(num)
                        }
                    }
                })
            }
        }
    }

    override fun initViews() {
        // The field starts empty, so the button starts disabled.
        onBtnChange("")
    }

    private fun onBtnChange(s: String) {
        // Only emptiness is checked, not whether the text is a valid count.
        val disabled = TextUtils.isEmpty(s)
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnEnabled(!disabled)
    }

    override fun show() {
        super.show()
        fullScreen()
        // The fetch repeats on every show(), so the limit and hint are refreshed each time the
        // dialog opens.
        getData()
    }

    //获取最大发单量
    private fun getData() {
        AppNetHelper.getInstance().getCustomerInfo(object :
            ResultCallback<CustomerInfoRequestBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(
                resultCode: Int,
                errorMsg: String,
                bean: CustomerInfoRequestBean?
            ) {
                // On failure the hint keeps its layout text and maxBillNumber is left unchanged,
                // but the input is still focused.
                LoadingDialogHelper.getInstance().hideLoading()
                //打开键盘
                showKeyBoard()
            }

            override fun onSuccess(dataBean: CustomerInfoRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (dataBean == null) return
                maxBillNumber = dataBean.maxBillNumber
                // The hint is written only on success, with the value just cached.
                findViewById<TextView>(R.id.maxNumTextView).text = "提示：最大发单量为$maxBillNumber"
                //打开键盘
                showKeyBoard()
            }
        })
    }

    //打开键盘
    private fun showKeyBoard() {
        // The focus request and the c_2.b call with the host activity and the field are posted to
        // the main looper and run 150 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<EditText>(R.id.numEditText).requestFocus()
            c_2.b(
                mContext as Activity,
                findViewById<EditText>(R.id.numEditText)
            )
        }, 150)
    }

    override fun useImmersionBar(): Boolean {
        return false
    }
}
