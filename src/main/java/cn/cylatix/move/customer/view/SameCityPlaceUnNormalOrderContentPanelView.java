/*
 * Inflates the same_city_place_un_normal_order_content_panel_view layout and passes one
 * OnSameCityOrderPanelViewListener on to the order panel inside it and to a title view handed in
 * from outside. Child views found by id are kept in a map so later lookups skip the view tree. The
 * two setters can run in either order, and whichever runs second connects the title view.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc 同城拍照下单/一键呼单界面主控件: holds the order panel and hands the screen's listener to it and
 * to the screen's title view.
 */
public final class SameCityPlaceUnNormalOrderContentPanelView extends BaseKotlinRelativeLayout {

    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    private SameCityOrderTitleView sameCityOrderTitleView;
    /**
     * Views by id. It is filled lazily by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityPlaceUnNormalOrderContentPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityPlaceUnNormalOrderContentPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        // On a miss the view tree is searched. A null result is not stored, so the next call
        // searches again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_place_un_normal_order_content_panel_view;
    }

    /**
     * The title view lives in the screen's layout; its back buttons exit through the listener,
     * whichever of the two setters runs first.
     */
    public final void setSameCityOrderTitleView(SameCityOrderTitleView titleView) {
        this.sameCityOrderTitleView = titleView;
        // Without a listener yet, nothing is passed now; setOnSameCityOrderPanelViewListener
        // passes it to the stored title view later.
        if (titleView != null && onSameCityOrderPanelViewListener != null) {
            titleView.setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener);
        }
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        // Kept so that a title view set afterwards still gets it.
        this.onSameCityOrderPanelViewListener = listener;

        if (sameCityOrderTitleView != null) {
            sameCityOrderTitleView.setOnSameCityOrderPanelViewListener(listener);
        }
        ((SameCityUnNormalOrderPanelView) _$_findCachedViewById(R.id.sameCityUnNormalOrderPanelView)).setOnSameCityOrderPanelViewListener(listener);
    }

    /**
     * Uses the same cache as the listener setter, so both calls reach one panel instance; this is
     * null if the layout has no such id.
     */
    public final SameCityUnNormalOrderPanelView sameCityUnNormalOrderPanelView() {
        return (SameCityUnNormalOrderPanelView) _$_findCachedViewById(R.id.sameCityUnNormalOrderPanelView);
    }
}
