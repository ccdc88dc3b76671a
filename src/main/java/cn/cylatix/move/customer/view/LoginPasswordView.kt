/*
 * Password input row whose side button switches the field between masked and visible text. Typed
 * input passes a no-Chinese filter, shows the button only while the field has text, and forwards
 * every change to an optional ITextWatcherListener. The showPwd flag tracks the current mode and
 * sets the input type and the button icon on each tap.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.utils.VerificationRuleUtil

class LoginPasswordView : BaseKotlinRelativeLayout {
    private var iTextWatcherListener: ITextWatcherListener? = null
    /**
     * Starts false, matching a masked field; the first tap makes the password visible with the
     * ui_pwd_open icon, the second masks it again with ui_pwd_close.
     */
    var showPwd = false

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.init()
    }

    override fun initListeners() {
        this.findViewById<LineEditText>(R.id.passwordLineEditText)
            .addTextChangedListener(object : ITextWatcherListener {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The button is hidden when the field is empty, so it cannot be tapped to
                    // toggle an empty password.
                    this@LoginPasswordView.findViewById<ImageView>(R.id.passwordClearBtn).visibility =
                        if (s.toString().isNotEmpty()) VISIBLE else GONE
                    if (this@LoginPasswordView.iTextWatcherListener != null) {
                        this@LoginPasswordView.iTextWatcherListener!!.onTextChanged(
                            s,
                            start,
                            before,
                            count
                        )
                    }
                }
            })
        // Combines the no-Chinese filter with the field's current filters rather than replacing
        // them.
        this.findViewById<LineEditText>(R.id.passwordLineEditText).filters =
            VerificationRuleUtil.addInputFiltersAll(
                VerificationRuleUtil.getInputFilterNoChinese(),
                this.findViewById<LineEditText>(R.id.passwordLineEditText)
            )
        this.findViewById<ImageView>(R.id.passwordClearBtn).setOnClickListener {
            showPwd = !showPwd
            if (showPwd) {
                this@LoginPasswordView.findViewById<LineEditText>(R.id.passwordLineEditText)
                    .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                this@LoginPasswordView.findViewById<ImageView>(R.id.passwordClearBtn)
                    .setImageResource(R.mipmap.ui_pwd_open)
            } else {
                this@LoginPasswordView.findViewById<LineEditText>(R.id.passwordLineEditText)
                    .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                this@LoginPasswordView.findViewById<ImageView>(R.id.passwordClearBtn)
                    .setImageResource(R.mipmap.ui_pwd_close)
            }
            // After the input type changes, the cursor is moved back to the end of the text; this
            // is skipped on empty text.
            if (!TextUtils.isEmpty(this@LoginPasswordView.findViewById<LineEditText>(R.id.passwordLineEditText).text)) {
                this@LoginPasswordView.findViewById<LineEditText>(R.id.passwordLineEditText).setSelection(
                    this@LoginPasswordView.findViewById<LineEditText>(R.id.passwordLineEditText).text!!.length
                )
            }
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.login_password_view
    }

    /**
     * Returns the raw field text, an empty string when nothing was typed.
     */
    fun getValue(): String {
        return this.findViewById<LineEditText>(R.id.passwordLineEditText).text.toString()
    }

    fun setHint(str: String) {
        this.findViewById<LineEditText>(R.id.passwordLineEditText).hint = str
    }

    fun setText(str: String?) {
        this.findViewById<LineEditText>(R.id.passwordLineEditText).setText(str)
        // The cursor goes to the end only for non-empty text; null or empty just clears the field.
        if (!TextUtils.isEmpty(str)) {
            this.findViewById<LineEditText>(R.id.passwordLineEditText).setSelection(str!!.length)
        }
    }

    fun setTextWatcherListener(iTextWatcherListener: ITextWatcherListener?) {
        this.iTextWatcherListener = iTextWatcherListener
    }
}
