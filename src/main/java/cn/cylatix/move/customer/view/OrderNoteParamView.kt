/*
 * Shows the order note as a tappable card. A tap opens a remark dialog seeded with the current
 * note, and its result is written back through setNoteText, which also notifies the inherited
 * onOrderParamsChangeListener. A text watcher on the note keeps a character counter, shown as
 * length over 80 and blank when the note is empty.
 */
package cn.cylatix.move.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnOrderRemarkListener
import com.lihang.ShadowLayout

class OrderNoteParamView : BaseOrderView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.order_note_param_view

    override fun initListeners() {
        val tvTextNum = findViewById<TextView>(R.id.orderNoteTextView)
        tvTextNum.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: a 12-character note shows 12/80; nothing here limits the length to 80.
                if (TextUtils.isEmpty(s)) {
                    val tvTextNumber = findViewById<TextView>(R.id.tvTextNum)
                    tvTextNumber.text = ""
                } else {
                    val text = s!!.toString()
                    val tvTextNumber = findViewById<TextView>(R.id.tvTextNum)
                    tvTextNumber.text = "" + text.length + "/80"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        val orderNoteView = findViewById<ShadowLayout>(R.id.orderNoteView)
        orderNoteView.setOnClickListener {
            DialogHelper.showOrderRemarkInputDialog(
                context,
                findViewById<TextView>(R.id.orderNoteTextView).text.toString(),
                object : OnOrderRemarkListener() {
                    override fun onResult(marks: String) {
                        setNoteText(marks)
                    }
                })
        }
    }

    /**
     * Setting the text also fires the watcher above, so the counter updates; a null note is passed
     * to the listener as an empty string.
     */
    fun setNoteText(orderNoteText: String?) {
        val tvNote = findViewById<TextView>(R.id.orderNoteTextView)
        tvNote.text = orderNoteText
        val onOrderParamsChangeListener = onOrderParamsChangeListener
        onOrderParamsChangeListener?.onNoteFresh(orderNoteText ?: "")
    }
}
