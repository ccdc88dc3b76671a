/*
 * A styled button wrapper around one TextView from common_new_btn_view. The attribute constructor
 * copies the CommonNewBtnView attributes into fields, and initViews applies those fields to the
 * TextView. The public setters change that TextView directly and leave the fields untouched. The
 * enabled state sets background, clickability and text colour together, so it interacts with
 * whatever text colour was set before it.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class CommonNewBtnView: BaseKotlinRelativeLayout {

	private var commonBtnEnabled: Boolean = true

	/**
	 * Size in pixels, not sp, because initViews applies it with COMPLEX_UNIT_PX. With the
	 * context-only constructor, this and the other fields keep their declared defaults.
	 */
	private var commonBtnTextSize: Float = 0f
	private var commonBtnText: String? = null
	@ColorInt
	private var commonBtnTextColor: Int = 0

	private var commonBtnBold: Boolean = false

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonNewBtnView)
		// The 16 dp default is converted to pixels here, e.g. 32 px at density 2.0.
		commonBtnTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonNewBtnView_commonBtnTextSize, dip2px(16)).toFloat()
		commonBtnText =  typedArray.getString(R.styleable.CommonNewBtnView_commonBtnText) ?:  "确定"
		commonBtnTextColor = typedArray.getColor(R.styleable.CommonNewBtnView_commonBtnTextColor, Color.parseColor("#FFFFFF"))
		commonBtnEnabled = typedArray.getBoolean(R.styleable.CommonNewBtnView_commonBtnEnabled, true)
		commonBtnBold = typedArray.getBoolean(R.styleable.CommonNewBtnView_commonBtnBold, false)
		// Recycled once every value is copied out. init() comes after, so view setup sees these
		// fields rather than the declared defaults.
		typedArray.recycle()
		init()
	}

	/**
	 * Truncates rather than rounds, so 1 dp at density 1.75 gives 1 px.
	 */
	private fun dip2px(dpValue: Int): Int {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), resources.displayMetrics).toInt()
	}

	override fun getLayoutViewId(): Int = R.layout.common_new_btn_view

	override fun initViews() {
        findViewById<TextView>(R.id.commonNewBtnTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, commonBtnTextSize)
        findViewById<TextView>(R.id.commonNewBtnTextView).text = commonBtnText
        findViewById<TextView>(R.id.commonNewBtnTextView).setTextColor(commonBtnTextColor)

        // Runs after setTextColor above and replaces that colour with color_17191C or
        // color_606876, so the commonBtnTextColor attribute does not stay on screen. To keep a
        // custom colour, call setBtnTextColor after any enable change.
        setBtnEnabled(commonBtnEnabled)

        if (commonBtnBold) {
            // Builds the bold face from the TextView's current typeface, so only the style
            // changes.
            findViewById<TextView>(R.id.commonNewBtnTextView).typeface = Typeface.create(findViewById<TextView>(R.id.commonNewBtnTextView).typeface, Typeface.BOLD)
        }
    }

    fun interface OnBtnClickListener : View.OnClickListener

    fun setBtnClickListener(onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.commonNewBtnTextView).setOnClickListener(onClickListener)
    }

    fun setBtnEnabled(enable: Boolean) {
        findViewById<TextView>(R.id.commonNewBtnTextView).isEnabled = enable
        findViewById<TextView>(R.id.commonNewBtnTextView).isClickable = enable
        findViewById<TextView>(R.id.commonNewBtnTextView).isLongClickable = enable
        findViewById<TextView>(R.id.commonNewBtnTextView).setBackgroundResource(if (enable) R.drawable.common_new_btn_view_selector_enabled else R.drawable.common_new_btn_view_selector_disabled)
        findViewById<TextView>(R.id.commonNewBtnTextView).setTextColor(ContextCompat.getColor(context, if (enable) R.color.color_17191C else R.color.color_606876))
    }

    fun setBtnText(text: String?) {
        findViewById<TextView>(R.id.commonNewBtnTextView).text = text
    }

	fun setBtnTextColor(@ColorInt textColor: Int) {
        findViewById<TextView>(R.id.commonNewBtnTextView).setTextColor(textColor)
    }

    fun setBtnTextColor(btnTextColor: String) {
        // Color.parseColor throws IllegalArgumentException when the string is not a colour it
        // recognises.
        findViewById<TextView>(R.id.commonNewBtnTextView).setTextColor(Color.parseColor(btnTextColor))
    }

    /**
     * Takes pixels, not dp or sp, so convert first, for example with the same arithmetic as
     * dip2px.
     */
    fun setBtnTextSize(@Dimension textSizePx: Int) {
        findViewById<TextView>(R.id.commonNewBtnTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
    }



}
