/*
 * RecyclerView whose height can be capped by a layout attribute: when a positive cap is set,
 * measurement gets an AT_MOST spec of that size instead of the parent's.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.cylatix.move.customer.R;

//带有最大高度限制的RecyclerView
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Pixels. 0 or a negative value (match_parent or wrap_content read from the attribute) means
     * no cap, and the one-argument constructor never reads attributes, so there it stays 0.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced outright, even an exact one; with a 300 px cap the
        // list measures no taller than 300 px whatever the parent allows.
        heightSpec = mMaxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
