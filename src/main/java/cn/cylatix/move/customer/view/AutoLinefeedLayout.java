/*
 * Places children left to right and wraps to a new row when the next child no longer fits in the
 * width inside the padding. onMeasure measures every child and, when the height is not fixed, uses
 * getDesiredHeight to add up the rows. onLayout repeats the same wrapping rule in layoutHorizontal
 * to position the children. Rows are top-aligned, each as tall as its tallest child, with no
 * spacing between children.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

    public AutoLinefeedLayout(Context context) {
        this(context,null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Children are measured against this layout's own specs, and measureChild subtracts
            // the padding; child margins are never read.
            measureChild(childView,widthMeasureSpec,heightMeasureSpec);
        }

        //高度为wrap_content或未指定时，按子View换行计算高度
        switch (heightMode){
            case MeasureSpec.AT_MOST://wrap_content
            case MeasureSpec.UNSPECIFIED:
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int desiredHeight = getDesiredHeight(widthSize);
                // Passing EXACTLY makes the base onMeasure use the computed height as is, while
                // the width still follows widthMeasureSpec.
                int heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutHorizontal();
    }

    /**
     * 计算高度
     *
     * @param width
     * @return
     */
    private int getDesiredHeight(int width) {
        // Must use the same wrap test as layoutHorizontal, or the measured height and the placed
        // rows will disagree.
        int lineWidth = width - getPaddingLeft() - getPaddingRight();
        int childTop = getPaddingTop() + getPaddingBottom();
        int childMaxHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Wrap when the space left is less than the child's width. With 300 px inside the
            // padding and children of 120, 120 and 100 px, the first row keeps 60 px and the third
            // child starts a second row. A child wider than a whole row gets a row to itself.
            if (lineWidth < childWidth) {
                lineWidth = width - getPaddingLeft() - getPaddingRight();
                childTop += childMaxHeight;//换行了，高度增加
                childMaxHeight = 0;//设置新的高度
            }
            lineWidth -= childWidth;
            childMaxHeight = Math.max(childHeight, childMaxHeight);
        }
        // The loop never adds the last row, so its height is added here; with no visible children
        // only the vertical padding remains.
        return childTop + childMaxHeight;
    }

    /**
     * 水平布局
     */
    private void layoutHorizontal() {
        int childStart = getPaddingLeft();
        int childTop = getPaddingTop();
        int childMaxHeight = 0;
        // Uses the width from onMeasure, so it must run after measurement. GONE children are
        // skipped in both passes, while INVISIBLE ones still take space.
        int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {// 遍历每个子元素
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (lineWidth < childWidth) {
                lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                childStart = getPaddingLeft();
                childTop += childMaxHeight;
                childMaxHeight = 0;
            }
            setChildFrame(child, childStart, childTop, childWidth, childHeight);
            childStart += childWidth;
            lineWidth -= childWidth;
            childMaxHeight = Math.max(childMaxHeight, childHeight);
        }
    }

    private void setChildFrame(View child, int left, int top, int width,
                               int height) {
        // Coordinates are relative to this layout, which is why onLayout's l, t, r and b arguments
        // are not needed.
        child.layout(left, top, left + width, top + height);
    }
}
