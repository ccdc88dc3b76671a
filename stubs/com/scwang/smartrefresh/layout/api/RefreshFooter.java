// Stand-in for SmartRefreshLayout 1.x (not served): a footer shown below the content while pulling up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    /** The layout's state changed (pulling up, release to load, loading, finished...). */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** The load ended, successfully or not. */
    void onFinish(RefreshLayout layout, boolean success);
}
