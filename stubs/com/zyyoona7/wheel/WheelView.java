// Stand-in for zyyoona7 WheelView 1.x (not served): a scrolling picker wheel with the members the app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items one above the other with the selected one in the middle. Dragging or flinging
 * scrolls the wheel, which always comes to rest on an item; tapping an item scrolls it to the
 * middle. The listener hears the scroll offset, the scroll state (idle, dragging, settling), each
 * change of the item in the middle, and the newly selected item when the wheel stops.
 * Items that implement {@link IWheelEntity} show their wheel text, others their toString().
 */
public class WheelView<T> extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * This is fixed at five here, while the library lets the count be changed with
     * setVisibleItems.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;

    private List<T> mData = new ArrayList<>();
    private final float mTextSize;
    private final int mItemHeight;
    /**
     * This stub has no setter, so unselected items always use this gray; the library offers
     * setNormalItemTextColor.
     */
    private int mNormalItemTextColor = 0xFF999999;
    private int mSelectedItemTextColor = 0xFF333333;
    private boolean mCurved = true;
    private float mRefractRatio = 1f;

    private int mScrollOffsetY;
    private int mSelectedItemPosition;
    private int mCurrentScrollPosition;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mDownY;
    private float mLastY;
    private boolean mMoved;

    private OnWheelChangedListener mOnWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text size and item height are fixed from 16sp here; the library has setters for text
        // size and line spacing and derives the item height from the font metrics.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mItemHeight = (int) (mTextSize * 2.5f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    // ------------------------------------------------------------------ data and selection

    public void setData(List<T> data) {
        mScroller.forceFinished(true);
        mData = data == null ? new ArrayList<T>() : data;
        int position = Math.max(0, Math.min(mSelectedItemPosition, mData.size() - 1));
        mSelectedItemPosition = position;
        mCurrentScrollPosition = position;
        mScrollOffsetY = position * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    /**
     * Moves the wheel to the item. Without smooth scrolling it jumps there and tells the listener
     * nothing; with it, the wheel scrolls there and reports as if the user had scrolled.
     */
    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        if (mData.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mScroller.forceFinished(true);
        if (isSmoothScroll) {
            smoothScrollTo(position);
        } else {
            mSelectedItemPosition = position;
            mCurrentScrollPosition = position;
            mScrollOffsetY = position * mItemHeight;
            invalidate();
        }
    }

    public T getSelectedItemData() {
        return mSelectedItemPosition >= 0 && mSelectedItemPosition < mData.size() ? mData.get(mSelectedItemPosition) : null;
    }

    // ------------------------------------------------------------------ look

    /** With curving on, items further from the middle are squeezed and faded, as on a drum. */
    public void setCurved(boolean isCurved) {
        mCurved = isCurved;
        invalidate();
    }

    public boolean isCurved() {
        return mCurved;
    }

    /** On a curved wheel, the text size of the items outside the middle, relative to the middle one. */
    public void setRefractRatio(float refractRatio) {
        mRefractRatio = Math.max(0f, Math.min(1f, refractRatio));
        invalidate();
    }

    public float getRefractRatio() {
        return mRefractRatio;
    }

    public void setSelectedItemTextColor(int selectedItemTextColor) {
        mSelectedItemTextColor = selectedItemTextColor;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return mSelectedItemTextColor;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        mOnWheelChangedListener = onWheelChangedListener;
    }

    public OnWheelChangedListener getOnWheelChangedListener() {
        return mOnWheelChangedListener;
    }

    private String textOf(T item) {
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : mData) {
            widest = Math.max(widest, mPaint.measureText(textOf(item)));
        }
        int width = (int) widest + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfHeight = Math.max(1f, centerY - getPaddingTop());
        int first = Math.max(0, mScrollOffsetY / mItemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(mData.size() - 1, mScrollOffsetY / mItemHeight + VISIBLE_ITEMS / 2 + 1);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = first; i <= last; i++) {
            float distance = i * mItemHeight - mScrollOffsetY;
            boolean selected = Math.abs(distance) < mItemHeight / 2f;
            float y = centerY + distance;
            float scale = 1f;
            int alpha = 255;
            // The library curves the wheel with a 3D rotation; this stub only squeezes each line
            // vertically by the cosine of its angle and fades it to no less than 20% alpha, and it
            // draws text only, with none of the divider or selected-area background the library
            // can show.
            if (mCurved) {
                double angle = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, distance / halfHeight * Math.PI / 2));
                y = (float) (centerY + Math.sin(angle) * halfHeight);
                scale = (float) Math.cos(angle);
                alpha = (int) (255 * Math.max(0.2, scale));
                if (!selected) {
                    scale *= mRefractRatio;
                }
            }
            if (Math.abs(y - centerY) > halfHeight + mItemHeight) {
                continue;
            }
            mPaint.setColor(selected ? mSelectedItemTextColor : mNormalItemTextColor);
            mPaint.setAlpha(alpha);
            canvas.save();
            canvas.scale(1f, scale, centerX, y);
            canvas.drawText(textOf(mData.get(i)), centerX, y - (fm.ascent + fm.descent) / 2f, mPaint);
            canvas.restore();
        }
    }

    // ------------------------------------------------------------------ scrolling

    private int maxOffset() {
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private void setScrollOffset(int offset) {
        offset = Math.max(0, Math.min(offset, maxOffset()));
        if (offset == mScrollOffsetY) {
            return;
        }
        mScrollOffsetY = offset;
        if (mOnWheelChangedListener != null) {
            mOnWheelChangedListener.onWheelScroll(offset);
        }
        int current = Math.round(offset / (float) mItemHeight);
        if (current != mCurrentScrollPosition) {
            int old = mCurrentScrollPosition;
            mCurrentScrollPosition = current;
            if (mOnWheelChangedListener != null) {
                mOnWheelChangedListener.onWheelItemChanged(old, current);
            }
        }
        invalidate();
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (mOnWheelChangedListener != null) {
            mOnWheelChangedListener.onWheelScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            int position = Math.round(mScrollOffsetY / (float) mItemHeight);
            if (position != mSelectedItemPosition && position < mData.size()) {
                mSelectedItemPosition = position;
                if (mOnWheelChangedListener != null) {
                    mOnWheelChangedListener.onWheelSelected(position);
                }
            }
        }
    }

    private void smoothScrollTo(int position) {
        int target = position * mItemHeight;
        if (target == mScrollOffsetY) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        mScroller.startScroll(0, mScrollOffsetY, 0, target - mScrollOffsetY, 250);
        setScrollState(SCROLL_STATE_SCROLLING);
        postInvalidateOnAnimation();
    }

    private int snap(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxOffset()));
        return Math.round(clamped / (float) mItemHeight) * mItemHeight;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setScrollOffset(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SCROLLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mMoved) {
                    setScrollOffset(mScrollOffsetY + (int) (mLastY - event.getY()));
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // A tap scrolls the tapped item to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / mItemHeight);
                    int target = Math.max(0, Math.min(mData.size() - 1, mCurrentScrollPosition + steps));
                    smoothScrollTo(target);
                    performClick();
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, 0, maxOffset());
                        mScroller.setFinalY(snap(mScroller.getFinalY()));
                    } else {
                        mScroller.startScroll(0, mScrollOffsetY, 0, snap(mScrollOffsetY) - mScrollOffsetY, 200);
                    }
                    setScrollState(SCROLL_STATE_SCROLLING);
                    postInvalidateOnAnimation();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                mScroller.startScroll(0, mScrollOffsetY, 0, snap(mScrollOffsetY) - mScrollOffsetY, 200);
                setScrollState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /** Hears the wheel move. */
    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    /** OnWheelChangedListener (minified). */
    public interface b_2 extends OnWheelChangedListener {
    }
}
