/*
 * Shows a four-slot verification code entry driven by one EditText whose text is mirrored into
 * four separate TextViews. initViews attaches a text watcher and renders the current text once, so
 * the slots are correct before any typing. Each change goes through onTextChange, which splits the
 * text into characters, fills the slots, highlights the underline and shows a flickering cursor at
 * the next empty slot, then passes the raw text to the listener. clear empties the EditText, which
 * reaches onTextChange through the same watcher.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.listener.OnVerificationCodeInputViewListener
import cn.cylatix.move.customer.utils.AnimationUtils
import logging.LogUtil

class VerificationCodeInputView : BaseKotlinRelativeLayout {

    private var onVerificationCodeInputViewListener: OnVerificationCodeInputViewListener? = null

    /**
     * color1 is the underline color for every slot except the current one, which gets color2; both
     * are set in initViews.
     */
    private var color1 = 0
    private var color2 = 0
    override fun getLayoutViewId(): Int {
        return R.layout.verification_code_input_view
    }

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet)  : super(context, attributeSet){
        init()
    }


    override fun initViews() {
        color1 = Color.parseColor("#CCCCCC")
        color2 = Color.parseColor("#AEE235")
        findViewById<EditText>(R.id.codeEditText).addTextChangedListener(object :
            ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChange(s?.toString()?:"")
            }
        })
        onTextChange(findViewById<EditText>(R.id.codeEditText).text.toString())
    }

    /**
     * Takes the number of characters typed, so the cursor of slot i+1 flickers and the other three
     * are cleared; for 4 or more every branch clears, and clearAllAnimation runs as well.
     */
    private fun animations(i: Int) {
        //第1个字符
        if (i == 0) {
            //第1个字符
            AnimationUtils.flicker(findViewById(R.id.curs1View))
        } else {
            AnimationUtils.clearAnimation(findViewById(R.id.curs1View))
        }
        if (1 == i) {
            //第2个字符
            AnimationUtils.flicker(findViewById(R.id.curs2View))
        } else {
            AnimationUtils.clearAnimation(findViewById(R.id.curs2View))
        }
        if (2 == i) {
            //第3个字符
            AnimationUtils.flicker(findViewById(R.id.curs3View))
        } else {
            AnimationUtils.clearAnimation(findViewById(R.id.curs3View))
        }
        if (3 == i) {
            //第4个字符
            AnimationUtils.flicker(findViewById(R.id.curs4View))
        } else {
            AnimationUtils.clearAnimation(findViewById(R.id.curs4View))
        }
        if (i > 3) {
            clearAllAnimation()
        }
    }

    private fun clearAllAnimation() {
        //第1个字符
        AnimationUtils.clearAnimation(findViewById(R.id.curs1View))

        //第2个字符
        AnimationUtils.clearAnimation(findViewById(R.id.curs2View))

        //第3个字符
        AnimationUtils.clearAnimation(findViewById(R.id.curs3View))

        //第4个字符
        AnimationUtils.clearAnimation(findViewById(R.id.curs4View))
    }

    /**
     * Splitting on the empty string gives a leading and a trailing empty entry around the single
     * characters, which the loop drops; for "12" the split is ["", "1", "2", ""] and the list
     * becomes ["1", "2"].
     */
    private fun onTextChange(s: String) {
        val iterable = s.split("")
        val list = arrayListOf<String>()
        for(o in iterable){
            if(!TextUtils.isEmpty(o))
                list.add(o)
        }

        LogUtil.log("http_message================s: ${list.size}    $list")
        // With size 2, slots 1 and 2 show "1" and "2", line3View gets color2, and only curs3View
        // is visible and flickering; with size 4 or more no underline is highlighted and every
        // cursor is gone.
        val size: Int = list.size
        findViewById<TextView>(R.id.code1TextView).text = if (size > 0) list[0] else ""
        findViewById<TextView>(R.id.code2TextView).text = if (size > 1) list[1] else ""
        findViewById<TextView>(R.id.code3TextView).text = if (size > 2) list[2] else ""
        findViewById<TextView>(R.id.code4TextView).text = if (size > 3) list[3] else ""
        findViewById<View>(R.id.line1View).setBackgroundColor(if (0 == size) color2 else color1)
        findViewById<View>(R.id.line2View).setBackgroundColor(if (1 == size) color2 else color1)
        findViewById<View>(R.id.line3View).setBackgroundColor(if (2 == size) color2 else color1)
        findViewById<View>(R.id.line4View).setBackgroundColor(if (3 == size) color2 else color1)

        findViewById<View>(R.id.curs1View).visibility =  if (0 == size) VISIBLE else GONE
        findViewById<View>(R.id.curs2View).visibility =  if (1 == size) VISIBLE else GONE
        findViewById<View>(R.id.curs3View).visibility =  if (2 == size) VISIBLE else GONE
        findViewById<View>(R.id.curs4View).visibility =  if (3 == size) VISIBLE else GONE
        animations(size)

        // The listener receives the full text, including any characters past the fourth, which no
        // slot shows.
        onVerificationCodeInputViewListener?.onInput(s)
    }

    /**
     * The watcher turns this into onTextChange(""), so the first slot becomes current again and
     * the listener is told the text is empty.
     */
    fun clear(){
        findViewById<EditText>(R.id.codeEditText).setText("")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any cursor flicker still running once the view leaves the window.
        clearAllAnimation()
    }

    fun setOnVerificationCodeInputViewListener(onVerificationCodeInputViewListener: OnVerificationCodeInputViewListener?) {
        this.onVerificationCodeInputViewListener = onVerificationCodeInputViewListener
    }
}
