/*
 * Phone number input row with a clear button: typing shows the button only while the field has
 * text and forwards each change to an optional ITextWatcherListener, and tapping the button
 * empties the field.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.ITextWatcherListener

class LoginPhoneView : BaseKotlinRelativeLayout {
    private var iTextWatcherListener: ITextWatcherListener? = null

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.init()
    }

    override fun initListeners() {
        this.findViewById<ZpPhoneEditText>(R.id.zpPhoneEditText)
            .addTextChangedListener(object : ITextWatcherListener {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    this@LoginPhoneView.findViewById<ImageView>(R.id.accountClearBtn).visibility =
                        if (s.toString().isNotEmpty()) VISIBLE else GONE
                    if (this@LoginPhoneView.iTextWatcherListener != null) {
                        this@LoginPhoneView.iTextWatcherListener!!.onTextChanged(
                            s,
                            start,
                            before,
                            count
                        )
                    }
                }
            })
        // Setting empty text fires the watcher above, which hides the button and also tells the
        // outer listener about the change.
        this.findViewById<ImageView>(R.id.accountClearBtn).setOnClickListener {
            this@LoginPhoneView.findViewById<ZpPhoneEditText>(R.id.zpPhoneEditText).setText(
                ""
            )
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.login_phone_view
    }

    /**
     * Returns ZpPhoneEditText's phoneText property, not the field's text.
     */
    fun getValue(): String {
        return this.findViewById<ZpPhoneEditText>(R.id.zpPhoneEditText).phoneText
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and null stops forwarding.
     */
    fun setTextWatcherListener(iTextWatcherListener: ITextWatcherListener?) {
        this.iTextWatcherListener = iTextWatcherListener
    }

    /**
     * Goes through setText, so the watcher runs and the clear button and the outer listener update
     * as if the user had typed.
     */
    fun setValue(str: String?) {
        this.findViewById<ZpPhoneEditText>(R.id.zpPhoneEditText).setText(str)
    }
}
