/*
 * Implements a draggable floating tip that can only sit inside a RelativeLayout and is moved by
 * rewriting its layout margins. onMeasure records the view size once and sets the drag bounds to
 * screen width and to screen height minus status bar and 120 dp. onTouchEvent clamps each move to
 * those bounds, snaps the tip to the left or right edge on release and treats a release within 8
 * px of the down point as a tap, which calls onClick.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.ScreenAdaptive
import com.lihang.ShadowLayout
import kotlin.math.abs

class CameraPhotoTipView : ShadowLayout {

    /**
     * Reset to false on every ACTION_DOWN and set only on ACTION_UP, to true after a tap and false
     * after a drag.
     */
    private var isDrag = false
    /**
     * Last raw pointer position, updated after every move so each ACTION_MOVE applies only the
     * delta since the previous event.
     */
    private var downX = 0f
    private var downY = 0f
    private var y = 0f
    /**
     * Raw position of ACTION_DOWN, kept for the whole gesture to decide on ACTION_UP whether it
     * was a tap.
     */
    private var x = 0f
    /**
     * Drag bounds in pixels, filled in by onMeasure; until the first measure they are 0.
     */
    private var maxWidth = 0
    private var maxHeight = 0
    /**
     * Size of the tip from its first measure, used to keep left and right, top and bottom the same
     * distance apart when clamping.
     */
    private var width = 0
    private var height = 0
    private var mOnclicklistener: OnclickListener? = null
    private var context: Context? = null

    constructor(context: Context) : super(context) {
        this.context = context
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.camera_photo_order_tip_view, this)
    }

    fun setTime(time: Long) {

    }

    /**
     * 当前离父布局的上下左右的距离
     * 设置相对布局view在父类的位置
     */
    private fun setRelativeViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The view must sit in a RelativeLayout or this cast throws. Placement uses left and top
        // margins plus right and bottom margins of parent size minus right and bottom, with the
        // view aligned to the parent's top, left and bottom.
        val relativeParams = layoutParams as RelativeLayout.LayoutParams
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        val parent = view.parent as View
        parent.width
        relativeParams.setMargins(left, top, parent.width - right, parent.height - bottom)
        view.layoutParams = relativeParams
    }

    fun getMOnclicklistener(): OnclickListener? {
        return mOnclicklistener
    }

    fun setMOnclicklistener(mOnclicklistener: OnclickListener?) {
        this.mOnclicklistener = mOnclicklistener
    }

    fun setOnClickListener(onclicklistener: OnclickListener?) {
        mOnclicklistener = onclicklistener
    }

    fun onClick() {
        PageEnterHelper.toCameraOrderDescribeWebView(context!!)
    }

    interface OnclickListener {
        fun onMove()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (width == 0) width = measuredWidth
        if (height == 0) height = measuredHeight
        if (maxWidth == 0) maxWidth = getMaxWidth(context)
        // Recomputed on every measure; for example a 2340 px screen, 72 px status bar and density
        // 3 give 2340 - 72 - 360 = 1908.
        maxHeight = (getMaxHeight(context) - getStatusBarHeight() - 120 * ScreenAdaptive.getDensity()).toInt()
    }

    /**
     * Consumes the whole gesture while enabled by returning true; when disabled it returns false
     * after the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (isEnabled) {//当设置未不可用时直接返回false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDrag = false
                    downX = event.rawX//记录按下的坐标
                    downY = event.rawY
                    x = event.rawX
                    y = event.rawY
                    // Stops parents such as scroll containers from taking the gesture over while
                    // the tip is being dragged.
                    parent.requestDisallowInterceptTouchEvent(true)
                    bringToFront()
                }
                MotionEvent.ACTION_MOVE -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    var moveX = (event.rawX - downX).toInt()
                    var moveY = (event.rawY - downY).toInt()
                    // New bounds are the current layout position shifted by the delta, then
                    // clamped to [0, maxWidth] and [0, maxHeight].
                    var left = left + moveX
                    var right = right + moveX
                    var top = top + moveY
                    var bottom = bottom + moveY
                    // Example with width 200 and maxWidth 1080: a new left of 950 gives right
                    // 1150, which exceeds 1080, so left becomes 880 and right 1080.
                    if (left < 0) {
                        left = 0
                        right = 0 + width
                    } else if (right > maxWidth) {
                        left = maxWidth - width
                        right = maxWidth
                    }
                    if (top < 0) {
                        top = 0
                        bottom = 0 + height
                    } else if (bottom > maxHeight) {
                        top = maxHeight - height
                        bottom = maxHeight
                    }
                    setRelativeViewLocation(this, left, top, right, bottom)
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    isPressed = false
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    val changex = (event.rawX - x).toInt()
                    val changey = (event.rawY - y).toInt()
                    isPressed = false
                    // isDrag is always false here because only this branch sets it, so every
                    // release snaps the tip to one side.
                    if (!isDrag) {
                        // Uses the last pointer x; with maxWidth 1080, a release at x 400 snaps
                        // left and one at x 700 snaps right, keeping the current top and bottom.
                        if (downX < maxWidth / 2) {
                            setRelativeViewLocation(this, 0, top, width, bottom)
                        } else {
                            setRelativeViewLocation(this, maxWidth - width, top, maxWidth, bottom)
                        }
                    }
                    // Counts as a tap when both axes moved less than 8 px from the down point.
                    if (abs(changex.toDouble()) < 8 && abs(changey.toDouble()) < 8) {
                        isDrag = true
                        onClick()
                    } else {
                        isDrag = false
                    }
                }
            }
            return true
        }
        return false
    }

    fun isDrag(): Boolean {
        return isDrag
    }

    /**
     * Both bounds are the full display size in pixels from the default display metrics; a null
     * context throws on the non-null assertion.
     */
    fun getMaxWidth(context: Context?): Int {
        val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    fun getMaxHeight(context: Context?): Int {
        val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 获取底部导航栏高度
     */
    fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return if (0 != resourceId) {
            val id = context!!.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            context!!.resources.getDimensionPixelSize(id)
        } else {
            0
        }
    }
}
