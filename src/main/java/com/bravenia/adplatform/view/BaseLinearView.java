package com.bravenia.adplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * LinearLayout base of the ad views. Constructors only keep the context; a subclass calls init()
 * when it wants its layout (getLayoutViewId) inflated into itself, followed by initParams and
 * initViews.
 */
public abstract class BaseLinearView extends LinearLayout {

    protected Context context;

    public BaseLinearView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public abstract int getLayoutViewId();

    public abstract void initParams();

    public abstract void initViews();

    protected void init() {
        LayoutInflater.from(context).inflate(getLayoutViewId(), this, true);
        initParams();
        initViews();
    }
}
