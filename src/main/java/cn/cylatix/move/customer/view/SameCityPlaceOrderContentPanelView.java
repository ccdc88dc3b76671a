/*
 * Outer container for the same-city order screen, holding a title view, the main order panel and a
 * map refresh button. One outside listener is fanned out to all of them by
 * setOnSameCityOrderPanelViewListener. The inner panel is exposed for callers that drive it
 * directly, such as price results and addresses. Remarks given here are passed on to the inner
 * panel.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.listener.OnValidAddressGroupListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc 同城专送下单界面主控件
 */
public final class SameCityPlaceOrderContentPanelView extends BaseKotlinRelativeLayout {

    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Takes the listener captured at registration, so the refresh button follows whichever
     * listener was passed last; a null listener makes clicks do nothing.
     */
    private static final void setOnSameCityOrderPanelViewListener$lambda$0(OnSameCityOrderPanelViewListener listener, View view) {
        if (listener != null) {
            listener.onMapLocationFresh();
        }
    }


    public SameCityPlaceOrderContentPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityPlaceOrderContentPanelView(Context context, AttributeSet attrs) {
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
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_place_order_content_panel_view;
    }

    /**
     * The listener registered here has an empty body, so address-validity changes only toggle
     * sections inside SameCityOrderPanelView.
     */
    @Override
    public void initListeners() {
        ((SameCityOrderPanelView) _$_findCachedViewById(R.id.sameCityOrderPanelView)).setOnValidAddressGroupListener(new OnValidAddressGroupListener() {
            @Override
            public void onHasValidAddressGroup(boolean hasValidAddress) {

            }
        });
    }

    /**
     * Besides storing the listener, this passes it to the title view and inner panel, and binds
     * the refresh button to it. Calling it again rebinds all three.
     */
    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        this.onSameCityOrderPanelViewListener = listener;

        ((SameCityOrderTitleView) _$_findCachedViewById(R.id.sameCityOrderTitleView)).setOnSameCityOrderPanelViewListener(listener);
        ((SameCityOrderPanelView) _$_findCachedViewById(R.id.sameCityOrderPanelView)).setOnSameCityOrderPanelViewListener(listener);
        ((MapLocationFreshBtnView) _$_findCachedViewById(R.id.mapLocationFreshBtnView)).setOnClickListener(view -> setOnSameCityOrderPanelViewListener$lambda$0(listener, view));
    }

    /**
     * Returns the cached inner panel, or null if the layout lacks that id.
     */
    public final SameCityOrderPanelView sameCityOrderPanelView() {
        return (SameCityOrderPanelView) _$_findCachedViewById(R.id.sameCityOrderPanelView);
    }

    /**
     * @desc 订单备注
     */
    public final void setReMarks(String remark) {
        ((SameCityOrderPanelView) _$_findCachedViewById(R.id.sameCityOrderPanelView)).setReMarks(remark);
    }
}
