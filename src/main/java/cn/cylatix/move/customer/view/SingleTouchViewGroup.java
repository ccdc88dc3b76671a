/*
 * A container that stacks its children vertically, accepts only single-finger touches and treats a
 * touch as a click on itself. dispatchTouchEvent records the down point and sets the flags that
 * onInterceptTouchEvent and onTouchEvent read, drops every event with more than one pointer, and
 * stops passing on a move that strays past the touch slop, clearing those flags. onTouchEvent
 * consumes the gesture and calls performClick on ACTION_UP, while onMeasure and onLayout place the
 * children one below another at full width.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SingleTouchViewGroup extends FrameLayout {

    // 是否已处理首次触摸
    private boolean hasActiveTouch = false;
    // 是否消费了事件
    private boolean isHandlingTouch = false;
    private float initialX, initialY;
    /**
     * The system touch slop in pixels, scaled for the screen and read by every constructor.
     */
    private final int touchSlop; // 触摸滑动阈值

    public SingleTouchViewGroup(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    public SingleTouchViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    public SingleTouchViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init();
    }

    private void init() {

        setClickable(true);
        setFocusable(true);
    }

    // 判断触摸是否有效（排除大幅滑动）
    private boolean isValidTouch(MotionEvent event) {
        // Each axis is tested on its own: with a slop of 16px, a move of 10px right and 20px down
        // is rejected.
        float dx = Math.abs(event.getX() - initialX);
        float dy = Math.abs(event.getY() - initialY);
        return dx <= touchSlop && dy <= touchSlop;
    }

    // 重置触摸状态
    private void resetTouchState() {
        hasActiveTouch = false;
        isHandlingTouch = false;
        initialX = initialY = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 拦截多点触控
        if (ev.getPointerCount() > 1) {
            // A multi-pointer UP or CANCEL still clears the state so the next gesture starts
            // fresh; every multi-pointer event is reported unhandled and never reaches the
            // children.
            if (ev.getAction() == MotionEvent.ACTION_CANCEL ||
                    ev.getAction() == MotionEvent.ACTION_UP) {
                resetTouchState();
            }
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录初始触摸位置
                initialX = ev.getX();
                initialY = ev.getY();
                hasActiveTouch = true;
                isHandlingTouch = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // 滑动距离超过阈值（可能是滑动而非点击）
                if (isHandlingTouch && !isValidTouch(ev)) {
                    resetTouchState();
                    // Returning false here means neither the children nor this view see that move.
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dispatch comes before the reset so onInterceptTouchEvent still sees this
                // gesture's flag.
                boolean handled = super.dispatchTouchEvent(ev);
                resetTouchState();
                return handled;
        }

        // 分发给子View处理
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // hasActiveTouch is set before a single-finger down is dispatched, so that down reaches
        // the children; once the state is cleared, later events of the gesture are routed to this
        // view's onTouchEvent instead.
        return !hasActiveTouch || ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declines multi-pointer events here too, should one reach this method.
        if (event.getPointerCount() > 1) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 消耗ACTION_DOWN表示处理触摸
                return true;

            // performClick runs any click listener set on this group, and returning true keeps the
            // UP from bubbling to the parent.
            case MotionEvent.ACTION_UP:
                // 处理点击回调
                performClick();
                return true;

            case MotionEvent.ACTION_MOVE:
                // 滑动手势消耗（避免传递给父View）
                return isHandlingTouch;

            default:
                // CANCEL and other actions get FrameLayout's default handling.
                return super.onTouchEvent(event);
        }
    }

    // 触发点击事件
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 纵向依次布局子View
        int childTop = 0;
        // Children fill the full width and ignore padding, margins and gravity; heights of 40 and
        // 60 give spans 0–40 and 40–100.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childBottom = childTop + child.getMeasuredHeight();
            child.layout(0, childTop, right - left, childBottom);
            childTop = childBottom;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量所有子View（类似LinearLayout）
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // With a minimum of 0, getDefaultSize takes the spec size for EXACTLY and AT_MOST and 0
        // for UNSPECIFIED.
        int maxWidth = getDefaultSize(0, widthMeasureSpec);
        int totalHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            totalHeight += child.getMeasuredHeight();
        }

        // The height is the plain sum of child heights, without padding and whatever the height
        // spec says.
        setMeasuredDimension(maxWidth, totalHeight);
    }
}
