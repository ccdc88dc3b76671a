/*
 * Title bar with a status-bar spacer, a title, a left back button and a right button that shows
 * text or an icon. Both constructors run the base init(). getLayoutViewId is 0 here, so init()
 * inflates nothing itself and relies on initViews to inflate common_title_view before
 * initListeners looks up its children. The spacer height is set from callbacks posted to the main
 * thread, not at once. The hosting context must be an Activity, because both the spacer code and
 * the left button cast it. Clicks go to onCommonTitleViewListener when one is set.
 */
package cn.cylatix.move.customer.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class CommonTitleView : BaseKotlinRelativeLayout {

    private var title: String? = null

    /**
     * A colour value, not a resource id; with the one-argument constructor it stays 0, a fully
     * transparent colour, and initViews applies that.
     */
    private var titleBackgroundColor: Int = 0

    var onCommonTitleViewListener: OnCommonTitleViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        // Attribute index 0 is read as the title and index 1 as the background colour, which
        // defaults to the white colour resource when unset.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        title = typeArray.getString(0)
        titleBackgroundColor = typeArray.getColor(1, ContextCompat.getColor(context, R.color.white))
        typeArray.recycle()

        // Must come after the attributes are read, because initViews applies title and
        // titleBackgroundColor.
        init()
    }


    override fun initViews() {
        View.inflate(context, R.layout.common_title_view, this)

        // 立即和延迟各适配一次状态栏高度
        fullScreen(true, 0)
        fullScreen(true, 120)

        setTitle(title)
        setTitleBackGroundColor(titleBackgroundColor)
    }

    fun fullScreen(enable: Boolean) {
        // The public form always uses a 100 ms delay.
        fullScreen(enable, 100)
    }

    /**
     * 延迟设置状态栏占位视图的显示与高度
     */
    private fun fullScreen(enable: Boolean, delay: Long) {

        val handler = Handler(Looper.getMainLooper())
        // Even with a delay of 0 the block runs on a later main-loop pass, after the current call
        // has returned.
        handler.postDelayed({
            if (enable) {
                findViewById<View>(R.id.titleStatusBarView).visibility = View.VISIBLE

                val linearLayout = findViewById<View>(R.id.titleStatusBarView).layoutParams

                val statusBarHeight2 = DeviceInfoHelper.getStatusBarHeight2(context as Activity)
                // Heights below 80 px fall back to 40 dp: at density 3.0 that is 120 px and at 2.0
                // it is 80 px. Otherwise the measured height is used as is.
                linearLayout.height = if (statusBarHeight2 < 80) {
                    //低于基准值作为修复依据
                    (40 * context.resources.displayMetrics.density).toInt()
                } else {
                    //采用系统默认方式获取
                    statusBarHeight2
                }
                findViewById<View>(R.id.titleStatusBarView).layoutParams = linearLayout

            } else {
                findViewById<View>(R.id.titleStatusBarView).visibility = View.GONE
            }
        }, delay)
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.leftBtnItemView).setOnClickListener {
            // Without a listener the button closes the host Activity; with one, only the
            // listener's onLeftBtnClick runs.
            if (onCommonTitleViewListener == null) {
                (context as Activity).finish()
            }

            onCommonTitleViewListener?.onLeftBtnClick()
        }

        // The text form and the icon form of the right button both report the same
        // onRightBtnClick.
        findViewById<TextView>(R.id.rightBtnTextView).setOnClickListener {
            onCommonTitleViewListener?.onRightBtnClick()
        }

        findViewById<ImageView>(R.id.rightBtnImageView).setOnClickListener {
            onCommonTitleViewListener?.onRightBtnClick()
        }
    }

    fun setRightBtnIcon(id: Int) {
        findViewById<ImageView>(R.id.rightBtnImageView).setImageResource(id)
        findViewById<ImageView>(R.id.rightBtnImageView).visibility = View.VISIBLE
    }

    fun setRightBtnText(text: String?) {
        findViewById<TextView>(R.id.rightBtnTextView).text = text
        // Null or empty text hides the button rather than showing an empty label.
        findViewById<TextView>(R.id.rightBtnTextView).visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun setRightBtnBgText(text: String?) {
        findViewById<TextView>(R.id.rightBtnTextView).text = text

        // Restyles the right button as 12sp dark text on a rounded background; like
        // setRightBtnText, it hides the button on null or empty text.
        findViewById<TextView>(R.id.rightBtnTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        findViewById<TextView>(R.id.rightBtnTextView).setTextColor(Color.parseColor("#373B43"))

        findViewById<TextView>(R.id.rightBtnTextView).setBackgroundResource(R.drawable.bg_372b43_big_radio)
        findViewById<TextView>(R.id.rightBtnTextView).visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    fun setTitle(text: String?) {
        findViewById<TextView>(R.id.titleTextView).text = text
        // The title is made visible even when text is null.
        findViewById<TextView>(R.id.titleTextView).visibility = View.VISIBLE
    }

    fun setTitleBackGroundColor(color: Int) {
        findViewById<LinearLayoutCompat>(R.id.titleBackgroundView).setBackgroundColor(color)
    }
}
