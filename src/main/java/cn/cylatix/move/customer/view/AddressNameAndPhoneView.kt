/*
 * Shows a contact name and phone, either joined on one text view or, when the joined text wraps to
 * three or more lines, on separate name and phone views. setNameAndPhone keeps the last joined
 * string so that an identical non-empty update is skipped. It then hides all three views and,
 * after a short delay on the main looper, picks the layout from the measured line count. The
 * nested listener and interface only forward a global-layout callback; nothing in this class
 * registers them.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class AddressNameAndPhoneView : BaseKotlinRelativeLayout {

    /**
     * Main-looper handler, used for the delayed line-count check.
     */
    private val mHandler: Handler =
        Handler(Looper.getMainLooper())

    override fun getLayoutViewId(): Int =
        R.layout.address_name_and_phone_view

    /**
     * The last joined text; it is null when the name was null.
     */
    private var lastNameAndPhoneText: String? =
        null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setHint(hintText: String?) {
        val emptyNameAndPhoneTextView = findViewById<TextView>(R.id.emptyNameAndPhoneTextView)
        emptyNameAndPhoneTextView.hint = hintText
        emptyNameAndPhoneTextView.visibility = View.VISIBLE
    }

    fun setNameAndPhone(name: String?, phone: String?) {
        // Name and phone are joined with three spaces. A null name yields null even when a phone
        // is given, and a null phone becomes empty.
        val nameAndPhoneText: String? =
            if (name != null) {
                "$name   ${phone ?: ""}"
            } else {
                null
            }
        // Skips only when the new text is equal to the last one. A null
        // or empty new text always re-renders.
        if (!TextUtils.isEmpty(lastNameAndPhoneText) &&
            !TextUtils.isEmpty(nameAndPhoneText) &&
            lastNameAndPhoneText == nameAndPhoneText
        ) {
            return
        }
        lastNameAndPhoneText = nameAndPhoneText

        findViewById<TextView>(R.id.nameTextView).visibility = View.GONE
        findViewById<TextView>(R.id.phoneTextView).visibility = View.GONE
        // INVISIBLE rather than GONE keeps the view laid out, so lineCount is valid when the
        // delayed check runs.
        findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = View.INVISIBLE
        // An empty or null name shows only the phone on the combined view, with no line-count
        // check.
        if (TextUtils.isEmpty(name)) {
            findViewById<TextView>(R.id.emptyNameAndPhoneTextView).text = phone
            findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.emptyNameAndPhoneTextView).text = nameAndPhoneText

            // The 30 ms delay gives layout time to compute lineCount for the new text; the check
            // reads the view's state at the moment it runs.
            mHandler.postDelayed({
                //大于2行
                if (findViewById<TextView>(R.id.emptyNameAndPhoneTextView).lineCount >= 3) {
                    findViewById<TextView>(R.id.nameTextView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.phoneTextView).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = View.GONE

                    findViewById<TextView>(R.id.nameTextView).text = name
                    findViewById<TextView>(R.id.phoneTextView).text = phone
                } else {
                    findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = View.VISIBLE
                }
            }, 30)
        }
    }

    class OnMGlobalLayoutListener :
        ViewTreeObserver.OnGlobalLayoutListener {
        var onGlobalLayoutFinished: OnGlobalLayoutFinished? =
            null

        /**
         * This runs on every global layout pass, because the listener never unregisters itself.
         */
        override fun onGlobalLayout() {
            if (onGlobalLayoutFinished != null) {
                onGlobalLayoutFinished!!.onFinished()
            }
        }
    }

    interface OnGlobalLayoutFinished {
        fun onFinished()
    }
}
