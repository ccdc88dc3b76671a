// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter under its minified name a_2 (not served).
package com.chad.library.adapter.base;

import android.view.View;

public abstract class a_2<T, K extends b_2> extends BaseQuickAdapter<T, K> {

    public a_2(int layoutResId) {
        super(layoutResId);
    }

    /** OnItemClickListener (minified), called with the a_2 adapter that was clicked. */
    public interface i_2 extends OnItemClickListener {
        void onItemClick(a_2 adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            onItemClick((a_2) adapter, view, position);
        }
    }
}
