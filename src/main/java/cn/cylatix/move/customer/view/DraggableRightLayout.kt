/*
 * A FrameLayout that takes every touch itself and turns it into either a vertical drag or a click.
 * A gesture becomes a drag once the finger moves more than the system touch slop from where it
 * went down. After that the layout follows the finger through translationY, clamped by
 * clampTranslation to the parent's height, and lifting the finger ends the drag without a click.
 * Lifting before the drag starts calls performClick.
 */
package cn.cylatix.move.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 右侧悬浮入口：贴在父布局右边，可上下拖动，未拖动时的一次点按当作点击。
 * The layout stays inside its parent's height while dragged.
 */
class DraggableRightLayout : FrameLayout {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Snapshots taken on ACTION_DOWN; each move sets an absolute offset from them instead of
     * adding up deltas.
     */
    private var downRawY = 0f
    private var downTranslationY = 0f
    private var dragging = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Children never get the touch; the whole layout acts as one button.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = event.rawY
                downTranslationY = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downRawY
                // E.g. with a slop of 8, a move of 5 px stays a tap; at 12 px it becomes a drag
                // and the view jumps the full 12.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    translationY = clampTranslation(downTranslationY + dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    performClick()
                }
                // Reset so the next gesture starts as a possible tap.
                dragging = false
            }
            // A cancelled gesture ends without a click.
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returning true on ACTION_DOWN keeps the following MOVE and UP events coming here.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun clampTranslation(value: Float): Float {
        // With no View parent there is nothing to clamp against.
        val parentView = parent as? View ?: return value
        // Limits are in translation terms: parent height 1000, top 300, bottom 400 give a range of
        // -300..600, which keeps the view between the parent's edges.
        val min = -top.toFloat()
        val max = (parentView.height - bottom).toFloat()
        // coerceIn throws when min exceeds max, as it does for a view taller than its parent, so
        // the value is returned unclamped.
        if (max < min) return value
        return value.coerceIn(min, max)
    }
}
