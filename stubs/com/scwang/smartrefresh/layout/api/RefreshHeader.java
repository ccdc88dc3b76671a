// Stand-in for SmartRefreshLayout 1.x (not served): a header shown above the content while pulling down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    /** The layout's state changed (pulling, release to refresh, refreshing, finished...). */
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** The refresh ended, successfully or not. */
    void onFinish(RefreshLayout layout, boolean success);
}
