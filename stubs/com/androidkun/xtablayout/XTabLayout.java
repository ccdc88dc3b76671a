// Stand-in for XTabLayout 1.1.x (not served): a row of tabs tied to a ViewPager, with the members the app
// calls (some under their minified names P(), Tab.j(), Tab.c, Tab.q()).
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per page of the ViewPager, titled with the page titles, the selected one underlined.
 * Tapping a tab selects it and tells the one OnTabSelectedListener (selected / unselected /
 * reselected); swiping the pager selects its tab. setupWithViewPager installs a listener that
 * turns the pager; setOnTabSelectedListener replaces it, so a listener set afterwards turns the
 * pager itself. With a display number n, each tab is 1/n of the width and the row scrolls.
 */
public class XTabLayout extends HorizontalScrollView {

    private final TabStrip mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mOnTabSelectedListener;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private int mDisplayNum;
    private boolean mAllCaps;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF333333;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No XML attribute is read here: text colours, 15sp text, caps and the display number are
     * fixed or set in code, whereas XTabLayout also reads its xTab attributes (text colours and
     * size, caps, display number, indicator) from the layout.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        super.addView(mTabStrip, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------------ tabs

    private Tab newTab() {
        return new Tab(this);
    }

    private void addTab(Tab tab) {
        tab.c = mTabs.size();
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        applyTabWidths(getMeasuredWidth());
        if (mSelectedTab == null) {
            selectTab(tab, false);
        }
    }

    private void removeAllTabs() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    /** getTabAt (minified). */
    public Tab P(int index) {
        return getTabAt(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.c : -1;
    }

    /** How many tabs share the visible width; 0 shares it among all tabs. */
    public void setxTabDisplayNum(int displayNum) {
        mDisplayNum = displayNum;
        requestLayout();
    }

    public void setAllCaps(boolean allCaps) {
        mAllCaps = allCaps;
        for (Tab tab : mTabs) {
            tab.mTextView.setAllCaps(allCaps);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /** Makes one tab per page of the pager's adapter and keeps tab and page in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        removeAllTabs();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            Tab current = getTabAt(viewPager.getCurrentItem());
            if (current != null) {
                selectTab(current, false);
            }
        }
        // Only onPageSelected is handled, so the underline jumps once a page is settled, whereas
        // XTabLayout also follows the pager's scroll offset and slides the indicator while the
        // page is dragged.
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) {
                    selectTab(tab, true);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.c);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    void selectTab(Tab tab, boolean notify) {
        Tab old = mSelectedTab;
        if (old == tab) {
            if (notify && mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab t : mTabs) {
            t.refreshLook(t == tab);
        }
        mTabStrip.invalidate();
        if (tab != null) {
            View v = tab.mView;
            smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
        }
        if (notify && mOnTabSelectedListener != null) {
            if (old != null) {
                mOnTabSelectedListener.onTabUnselected(old);
            }
            if (tab != null) {
                mOnTabSelectedListener.onTabSelected(tab);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyTabWidths(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyTabWidths(int width) {
        for (Tab tab : mTabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.mView.getLayoutParams();
            if (mDisplayNum > 0 && width > 0) {
                lp.width = width / mDisplayNum;
                lp.weight = 0;
            } else {
                lp.width = 0;
                lp.weight = 1;
            }
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The row of tab views, drawing a line under the selected one. */
    private final class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mIndicatorPaint.setColor(Color.parseColor("#91D813"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mSelectedTab == null) {
                return;
            }
            View v = mSelectedTab.mView;
            // The underline is a fixed 20 dp by 3 dp bar in a fixed colour, whereas XTabLayout
            // takes the indicator's colour, width and height from its attributes.
            int lineWidth = Math.min(v.getWidth(), dp(20));
            int left = v.getLeft() + (v.getWidth() - lineWidth) / 2;
            canvas.drawRect(left, getHeight() - dp(3), left + lineWidth, getHeight(), mIndicatorPaint);
        }
    }

    /** One tab: its title (or a custom view) and its position. */
    public static class Tab {
        /** The tab's position (the name the app reads). */
        public int c = -1;
        private final XTabLayout mParent;
        private final FrameLayout mView;
        private final TextView mTextView;
        private View mCustomView;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new FrameLayout(parent.getContext());
            mTextView = new TextView(parent.getContext());
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTextView.setAllCaps(parent.mAllCaps);
            mView.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            mView.setOnClickListener(v -> select());
            refreshLook(false);
        }

        public int getPosition() {
            return c;
        }

        /** getPosition (minified). */
        public int j() {
            return c;
        }

        public Tab setText(CharSequence text) {
            mTextView.setText(text);
            return this;
        }

        /** setText (minified). */
        public Tab q(CharSequence text) {
            return setText(text);
        }

        public View getCustomView() {
            return mCustomView;
        }

        /** Shows the view in place of the title. */
        public Tab setCustomView(View view) {
            if (mCustomView != null) {
                mView.removeView(mCustomView);
            }
            mCustomView = view;
            mTextView.setVisibility(view == null ? View.VISIBLE : View.GONE);
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            }
            return this;
        }

        public void select() {
            mParent.selectTab(this, true);
        }

        void refreshLook(boolean selected) {
            mView.setSelected(selected);
            mTextView.setTextColor(selected ? mParent.mSelectedTextColor : mParent.mTextColor);
            mTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
