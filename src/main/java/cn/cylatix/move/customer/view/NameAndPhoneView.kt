/*
 * Shows a name and phone number either as one combined line or as two separate fields.
 * setNameAndPhone puts the combined text into emptyNameAndPhoneTextView, then checks its wrapped
 * line count 30 ms later on the main thread. At three or more lines it switches to nameTextView
 * and phoneTextView. lastNameAndPhoneText lets an identical repeat call skip this work.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class NameAndPhoneView : BaseKotlinRelativeLayout {
    private val mHandler = Handler(Looper.getMainLooper())
    private var lastNameAndPhoneText : String? = null
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.name_and_phone_view
    }

    fun setHint(s: String?) {
        findViewById<TextView>(R.id.emptyNameAndPhoneTextView).hint = s
        findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = VISIBLE
    }

    fun setNameAndPhone(name: String?, phone: String?) {
        // Name "A" and phone "123" give "A   123", with three spaces. A null phone leaves the name
        // followed by trailing spaces. A null name gives null even when a phone is present.
        val newText = if(name != null)  name + "   " + (phone ?: "") else null
        // The skip needs both the old and the new text to be non-empty and equal. So a call with a
        // null name always resets the views.
        if(!TextUtils.isEmpty(lastNameAndPhoneText) && !TextUtils.isEmpty(newText) && lastNameAndPhoneText.equals(newText)){
            return
        }
        lastNameAndPhoneText = newText
        findViewById<TextView>(R.id.nameTextView).visibility = GONE
        findViewById<TextView>(R.id.phoneTextView).visibility = GONE
        // INVISIBLE still takes part in layout, so the text can be measured while hidden until the
        // delayed check decides what to show.
        findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = INVISIBLE
        if(TextUtils.isEmpty(name)){
            // With no name, only the phone goes into the combined view and no delayed check is
            // scheduled.
            findViewById<TextView>(R.id.emptyNameAndPhoneTextView).text = phone
            findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = VISIBLE
        }else{
            findViewById<TextView>(R.id.emptyNameAndPhoneTextView).text = newText
            // Once laid out, show name and phone separately if the combined text wraps to three or more lines
            mHandler.postDelayed(Runnable {
                if(findViewById<TextView>(R.id.emptyNameAndPhoneTextView).lineCount >= 3){
                    findViewById<TextView>(R.id.nameTextView).visibility = VISIBLE
                    findViewById<TextView>(R.id.phoneTextView).visibility = VISIBLE
                    findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = GONE
                    findViewById<TextView>(R.id.nameTextView).text = name
                    findViewById<TextView>(R.id.phoneTextView).text = phone
                }else{
                    findViewById<TextView>(R.id.emptyNameAndPhoneTextView).visibility = VISIBLE
                }
            },30);

        }
    }

    class OnMGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        var onGlobalLayoutFinished: OnGlobalLayoutFinished? = null
        override fun onGlobalLayout() {
            onGlobalLayoutFinished?.onFinished()
        }
    }

    interface OnGlobalLayoutFinished {
        fun onFinished()
    }
}
