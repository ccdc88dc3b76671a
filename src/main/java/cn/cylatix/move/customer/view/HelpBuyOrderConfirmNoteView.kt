/*
 * Shows the order remark row. A tap opens a remark input dialog prefilled with the current text,
 * and its result goes through setOrderNote to the text view and to
 * onOrderParamsChangeListener.onNoteFresh. A TextWatcher on the text view keeps a character
 * counter against 80 in step with every change, including ones made by setOrderNote.
 */
package cn.cylatix.move.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnOrderRemarkListener
import kotlinx.android.synthetic.main.help_buy_order_confirm_note_view.view.*

class HelpBuyOrderConfirmNoteView : BaseOrderView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.help_buy_order_confirm_note_view

    override fun initListeners() {
        orderNoteTextView.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // TextUtils.isEmpty is true for null, so the s!! below only runs on non-empty
                // text. For example, 12 characters show 12/80.
                if (TextUtils.isEmpty(s)) {
                    tvTextNum.text = ""
                } else {
                    tvTextNum.text = "${s!!.length}/80"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        orderNoteView.setOnClickListener {
            DialogHelper.showOrderRemarkInputDialog(
                context,
                orderNoteTextView.text.toString(),
                object : OnOrderRemarkListener() {
                    override fun onResult(marks: String) {
                        setOrderNote(marks)
                    }
                })
        }
    }

    // A null note clears the text view and is reported to the listener as an empty string, so it
    // always receives a non-null value.
    fun setOrderNote(note: String?) {
        orderNoteTextView.text = note
        onOrderParamsChangeListener?.onNoteFresh(note ?: "")
    }
}
