/*
 * Lets the user type an order remark in a full-width dialog at the bottom of the screen. A live
 * counter shows the length against 80. The confirm button passes the text to
 * OnOrderRemarkListener. show sizes the window first and then opens the keyboard after a short
 * delay. setData prefills the text with the cursor at its end.
 */
package cn.cylatix.move.customer.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.view.CommonNewBtnView

import j.KeyboardUtil

class OrderRemarkInputDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    // 回调
    private var onOrderRemarkListener: OnOrderRemarkListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_remark_input_dialog)

        init()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        findViewById<EditText>(R.id.editText).addTextChangedListener(object : ITextWatcherListener {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as zero. Typing "abc" shows "3/80", and the zero branch
                // gives the same "0/80" the formula would. The listener only displays the count.
                val length = (s ?: "").length
                findViewById<TextView>(R.id.counterTextView).text = if(length == 0) "0/80" else "${length}/80"
            }
        })
        findViewById<CommonNewBtnView>(R.id.commonNewBtnView).setBtnClickListener {
            dismiss()
            // Closes the dialog first, then reports the text as it stands at the tap, which may be
            // empty.
            onOrderRemarkListener?.onResult(findViewById<EditText>(R.id.editText).text.toString())
        }
    }

    fun setData(remark : String?) {
        findViewById<EditText>(R.id.editText).setText(remark)
        // Puts the cursor after the prefilled text so new typing appends. A null remark leaves the
        // field empty with the cursor at 0.
        findViewById<EditText>(R.id.editText).setSelection(findViewById<EditText>(R.id.editText).text.toString().length)
    }

    fun setOnOrderRemarkListener(listener: OnOrderRemarkListener?) {
        onOrderRemarkListener = listener
    }

    override fun show() {
        super.show()

        fullScreen()
        showKeyBoard()
    }

    /**
     * Stretches the window to the full screen width and anchors it to the bottom edge.
     */
    private fun fullScreen() {
        val lp = this.window?.attributes
        lp?.width = context.resources.displayMetrics.widthPixels
        lp?.gravity = Gravity.BOTTOM
        this.window?.attributes = lp
    }

    private fun showKeyBoard() {
        // The 150 ms delay on the main looper lets the newly shown window take focus before the
        // field asks for it. This step requires mContext to be an Activity; the cast fails
        // otherwise.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<EditText>(R.id.editText).requestFocus()
            KeyboardUtil.showKeyboard(mContext as Activity, findViewById<EditText>(R.id.editText))
        }, 150)
    }

    /**
     * Tells the base dialog to skip its immersion-bar handling for this dialog.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }
}
