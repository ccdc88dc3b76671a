/*
 * A scroll view that, while its content sits at the top, lets a downward drag move its own top
 * edge down by re-laying itself out, up to a capped position. onTouchEvent records the finger's y
 * on ACTION_DOWN and on each move tests the current top plus the drag against a threshold and the
 * maxTop cap, both scaled by ScreenAdaptive.getDensity(); other cases fall through to
 * NestedScrollView.
 */
package cn.cylatix.move.customer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import cn.cylatix.move.customer.utils.ScreenAdaptive;

public class MyNestedScrollView extends NestedScrollView {

    private int lastY;
    private int lastX;
    private int top;
    private float maxTop = 400;
    private int scrollY;
    private int lastScrollY = -1;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
        // Read before any layout pass; the other two constructors leave top at 0.
        top = this.getTop();
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is set only on ACTION_DOWN, so dy is the whole drag since the finger went
                // down, not the step since the last move.
                int dy = y - lastY;
                this.getTop();
                if (this.getTop() + dy >= (int) (top + (50 * ScreenAdaptive.getDensity())) && getScrollY() == 0) {
                    // If the density were 2, the default cap would be 800px; a top of 100 plus a
                    // dy of 30 gives 130.
                    scrollY = Math.min(this.getTop() + dy, (int) (maxTop * ScreenAdaptive.getDensity()));
                    if (lastScrollY == scrollY)
                        return false;
                    lastScrollY = scrollY;
                    // Only the top edge moves while the bottom stays, so the view gets shorter as
                    // it is dragged down.
                    layout(getLeft() + 0, scrollY, getRight() + 0, getBottom());
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setMaxTop(float maxTop) {
        this.maxTop = maxTop;
    }
}
