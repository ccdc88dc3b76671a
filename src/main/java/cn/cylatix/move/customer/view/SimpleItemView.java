/*
 * A list-row layout with an optional icon on each side and up to two stacked lines of text on each
 * side, inflated from layout_common_item. The attribute-taking constructors first read texts,
 * sizes, colors, style, icons and icon visibility into fields with initAttrs; init then inflates
 * the layout, finds the child views and applies those fields, hiding each text slot whose text is
 * empty and each icon marked invisible. The public setters change one slot after inflation, and
 * the child views are also exposed as public fields.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cylatix.move.customer.R;

public class SimpleItemView extends RelativeLayout {

    private View mContentView;

    /**
     * The public child views are assigned in init after inflation and are null until then.
     */
    public ImageView mIvLeft;

    public TextView mTvleftBottom;

    public TextView mTvleftTop;

    public TextView mTvRightTop;

    public TextView mTvRightBottom;

    public ImageView mIvRight;

    /**
     * Nothing in this class assigns it, so it is 0 whenever initAttrs uses it as the fallback text
     * color.
     */
    private int mDefTextColor;

    private int mLeftIconSize;

    private int mRightIconSize;

    private String mLeftTopText;

    private int mLeftTopTextColor;

    private float mLeftTopTextSize;

    private String mLeftBottomText;

    private int mLeftBottomTextColor;

    private float mLeftBottomTextSize;

    private Drawable mLeftIcon;

    private String mRightTopText;

    private int mRightTopTextColor;

    private float mRightTopTextSize;

    private String mRightBottomText;

    private int mRightBottomTextColor;

    private float mRightBottomTextSize;

    private Drawable mRightIcon;

    private int mLeftTopTextStyle;

    private LinearLayout mLlLeft;

    private LinearLayout mLlRight;

    //左边、右边图标是否显示
    private boolean mLeftVisiable;

    /**
     * The left flag is forced to false in initAttrs when no left icon is given; the right flag
     * keeps its attribute value.
     */
    private boolean mRightVisiable;

    /**
     * Skips initAttrs, so every text is null and both visibility flags keep their false default:
     * init hides all four text views and both icons.
     */
    public SimpleItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Must run before init, which reads every field that initAttrs fills.
        initAttrs(context, attrs);
        init(context);
    }

    public SimpleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
        init(context);
    }

    /**
     * Converts dp to pixels with the display density and truncates, so 16dp at density 2.5 gives
     * 40px.
     */
    private int dip2px(int dpValue) {
        int realPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        return realPx;
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the layout's views under it and returns this
        // view, so the lookups below search the inflated tree.
        mContentView = inflate(context, R.layout.layout_common_item, this);

        mIvLeft = mContentView.findViewById(R.id.iv_left);
        mTvleftTop = mContentView.findViewById(R.id.tv_left_top);
        mTvleftBottom = mContentView.findViewById(R.id.tv_left_bottom);
        mTvRightTop = mContentView.findViewById(R.id.tv_right_top);
        mTvRightBottom = mContentView.findViewById(R.id.tv_right_bottom);
        mIvRight = mContentView.findViewById(R.id.iv_right);
        mLlLeft = (LinearLayout) mContentView.findViewById(R.id.llLeft);
        mLlRight = (LinearLayout) mContentView.findViewById(R.id.llRight);

        // TextUtils.isEmpty treats null and "" alike, so a missing attribute hides the slot.
        if (TextUtils.isEmpty(mLeftTopText)) {
            mTvleftTop.setVisibility(GONE);
        } else {
            mTvleftTop.setText(mLeftTopText);
            mTvleftTop.setTextColor(mLeftTopTextColor);
            // Sizes are already pixels from initAttrs, so COMPLEX_UNIT_PX keeps them from being
            // scaled again.
            mTvleftTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTopTextSize);
            // Only the left top text takes a style, from leftTopTextStyle, which defaults to
            // Typeface.NORMAL.
            mTvleftTop.setTypeface(Typeface.defaultFromStyle(mLeftTopTextStyle));
        }

        if (TextUtils.isEmpty(mLeftBottomText)) {
            mTvleftBottom.setVisibility(GONE);
        } else {
            mTvleftBottom.setText(mLeftBottomText);
            mTvleftBottom.setTextColor(mLeftBottomTextColor);
            mTvleftBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftBottomTextSize);
        }

        if (TextUtils.isEmpty(mRightTopText)) {
            mTvRightTop.setVisibility(GONE);
        } else {
            mTvRightTop.setText(mRightTopText);
            mTvRightTop.setTextColor(mRightTopTextColor);
            mTvRightTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTopTextSize);
        }

        if (TextUtils.isEmpty(mRightBottomText)) {
            mTvRightBottom.setVisibility(GONE);
        } else {
            mTvRightBottom.setText(mRightBottomText);
            mTvRightBottom.setTextColor(mRightBottomTextColor);
            mTvRightBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightBottomTextSize);
        }
        if (!mLeftVisiable) {
            mIvLeft.setVisibility(GONE);
            // With the left icon gone, the left text block's left margin is zeroed so it starts at
            // the row's edge; the cast needs llLeft to carry RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlLeft.getLayoutParams();
            layoutParams.leftMargin = 0;
            mLlLeft.setLayoutParams(layoutParams);
        } else {
            if (mLeftIcon != null) {
                ViewGroup.LayoutParams params = mIvLeft.getLayoutParams();
                params.width = mLeftIconSize;
                params.height = mLeftIconSize;
                mIvLeft.setLayoutParams(params);

                mIvLeft.setImageDrawable(mLeftIcon);
            }
        }
        if (!mRightVisiable) {
            mIvRight.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mLlRight.getLayoutParams();
            // With the right icon gone, the right text block is pinned to the parent's right edge
            // with no right margin.
            layoutParams2.addRule(ALIGN_PARENT_RIGHT);
            layoutParams2.rightMargin = 0;
            mLlRight.setLayoutParams(layoutParams2);
        } else {
            // Unlike the left, the right icon can be visible with no drawable, and then the image
            // view keeps what the layout gives it.
            if (mRightIcon != null) {
                ViewGroup.LayoutParams params2 = mIvRight.getLayoutParams();
                params2.width = mRightIconSize;
                params2.height = mRightIconSize;
                mIvRight.setLayoutParams(params2);

                mIvRight.setImageDrawable(mRightIcon);
            }
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Each value falls back to the default shown when its attribute is absent or attrs is
        // null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_item);
        mLeftTopText = typedArray.getString(R.styleable.common_item_leftTopText);
        mLeftBottomText = typedArray.getString(R.styleable.common_item_leftBottomText);
        mRightTopText = typedArray.getString(R.styleable.common_item_rightTopText);
        mRightBottomText = typedArray.getString(R.styleable.common_item_rightBottomText);
        mLeftTopTextStyle = typedArray.getInt(R.styleable.common_item_leftTopTextStyle, Typeface.NORMAL);

        // A set size comes back already in pixels; the fallback is 16dp converted by dip2px.
        mLeftTopTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_leftTopTextSize, dip2px(16));
        mLeftBottomTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_leftBottomTextSize, dip2px(16));
        mRightTopTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_rightTopTextSize, dip2px(16));
        mRightBottomTextSize = typedArray.getDimensionPixelSize(R.styleable.common_item_rightBottomTextSize, dip2px(16));

        mLeftTopTextColor = typedArray.getColor(R.styleable.common_item_leftTopTextColor, mDefTextColor);
        mLeftBottomTextColor = typedArray.getColor(R.styleable.common_item_leftBottomTextColor, mDefTextColor);
        mRightTopTextColor = typedArray.getColor(R.styleable.common_item_rightTopTextColor, mDefTextColor);
        mRightBottomTextColor = typedArray.getColor(R.styleable.common_item_rightBottomTextColor, mDefTextColor);

        // These two drawables are read by raw index into the common_item array rather than by
        // named constant, so they follow that array's order.
        mLeftIcon = typedArray.getDrawable(3);
        mRightIcon = typedArray.getDrawable(13);

        mLeftVisiable = typedArray.getBoolean(R.styleable.common_item_leftIconVisible, true);
        mRightVisiable = typedArray.getBoolean(R.styleable.common_item_rightIconVisible, true);
        // A missing left icon hides the left image even when leftIconVisible is true.
        if (mLeftIcon == null) {
            mLeftVisiable = false;
        }
        // Icon sizes default to 20dp in pixels and are applied as both width and height.
        mLeftIconSize = typedArray.getDimensionPixelSize(R.styleable.common_item_leftIconSize, dip2px(20));
        mRightIconSize = typedArray.getDimensionPixelSize(R.styleable.common_item_rightIconSize, dip2px(20));
        typedArray.recycle();
    }

    public String getLeftBottomText() {
        return mLeftBottomText;
    }

    public Drawable getLeftIcon() {
        return mLeftIcon;
    }

    public String getLeftTopText() {
        return mLeftTopText;
    }

    public String getRightBottomText() {
        return mRightBottomText;
    }

    public String getRightTopText() {
        return mRightTopText;
    }

    /**
     * A non-empty text shows the slot and reapplies the stored color and size; an empty or null
     * one is stored but leaves the current text and visibility as they were.
     */
    public void setLeftBottomText(String leftBottomText) {
        mLeftBottomText = leftBottomText;
        if (!TextUtils.isEmpty(leftBottomText)) {
            mTvleftBottom.setVisibility(VISIBLE);
            mTvleftBottom.setText(leftBottomText);
            mTvleftBottom.setTextColor(mLeftBottomTextColor);
            mTvleftBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftBottomTextSize);
        }
    }

    /**
     * Swaps only the drawable and its size; visibility is left alone, so an icon hidden in init
     * stays hidden.
     */
    public void setLeftIcon(Drawable mLeftIcon) {
        this.mLeftIcon = mLeftIcon;
        if (mLeftIcon != null) {
            ViewGroup.LayoutParams params = mIvLeft.getLayoutParams();
            params.width = mLeftIconSize;
            params.height = mLeftIconSize;
            mIvLeft.setLayoutParams(params);

            mIvLeft.setImageDrawable(this.mLeftIcon);
        }
    }

    /**
     * Same rule as setLeftBottomText; the text style read at inflation is not reapplied here.
     */
    public void setLeftTopText(String mLeftTopText) {
        this.mLeftTopText = mLeftTopText;
        if (!TextUtils.isEmpty(mLeftTopText)) {
            mTvleftTop.setVisibility(VISIBLE);
            mTvleftTop.setText(mLeftTopText);
            mTvleftTop.setTextColor(mLeftTopTextColor);
            mTvleftTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTopTextSize);
        }
    }

    public void setRightBottomText(String mRightBottomText) {
        this.mRightBottomText = mRightBottomText;
        if (!TextUtils.isEmpty(mRightBottomText)) {
            mTvRightBottom.setVisibility(VISIBLE);
            mTvRightBottom.setText(mRightBottomText);
            mTvRightBottom.setTextColor(mRightBottomTextColor);
            mTvRightBottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightBottomTextSize);
        }
    }

    public void setRightIcon(Drawable rightIcon) {
        this.mRightIcon = rightIcon;
        if (rightIcon != null) {
            ViewGroup.LayoutParams params = mIvRight.getLayoutParams();
            params.width = mRightIconSize;
            params.height = mRightIconSize;
            mIvRight.setLayoutParams(params);

            mIvRight.setImageDrawable(this.mRightIcon);
        }
    }

    public void setRightTopText(String mRightTopText) {
        this.mRightTopText = mRightTopText;
        if (!TextUtils.isEmpty(mRightTopText)) {
            mTvRightTop.setVisibility(VISIBLE);
            mTvRightTop.setText(mRightTopText);
            mTvRightTop.setTextColor(mRightTopTextColor);
            mTvRightTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTopTextSize);
        }
    }

    /**
     * Only stores the color; it reaches the view the next time setRightTopText gets non-empty
     * text.
     */
    public void setRightTopTextColor(int rightTopTextColor) {
        mRightTopTextColor = rightTopTextColor;
    }
}
