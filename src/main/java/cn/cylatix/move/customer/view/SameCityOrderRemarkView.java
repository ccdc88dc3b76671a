/*
 * Shows the order remark line and a location-refresh button. The remark text is edited through an
 * input dialog and reported to a panel listener. The current remark is kept in a field so that the
 * dialog opens prefilled, and setReMarks updates the field, the text and the listener in one
 * place. Both click handlers read the listener when clicked, so it may be set after the listeners
 * are registered.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnOrderRemarkListener;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc 同城跑腿下单页面的订单备注界面
 */
public final class SameCityOrderRemarkView extends BaseKotlinRelativeLayout {

    /**
     * Current remark, passed to the input dialog as its starting text; null until setReMarks is
     * first called.
     */
    private String remarks;

    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Refresh-button click; forwards onMapLocationFresh only when a listener has been set.
     */
    private static final void initListeners$lambda$0(SameCityOrderRemarkView this$0, View view) {
        if (this$0.onSameCityOrderPanelViewListener != null) {
            this$0.onSameCityOrderPanelViewListener.onMapLocationFresh();
        }
    }

    private static final void initListeners$lambda$1(SameCityOrderRemarkView this$0, View view) {

        // The dialog's result goes back through setReMarks, so editing updates the text and
        // notifies the listener just as a direct call would.
        DialogHelper.Companion.showOrderRemarkInputDialog(this$0.getContext(), this$0.remarks, new OnOrderRemarkListener() {
            @Override
            public void onResult(String remarks) {
                this$0.setReMarks(remarks);
            }
        });
    }

    /**
     * Null or empty remarks show the prompt text, and anything else gets the 订单备注 prefix. For
     * example, "轻放" displays as 订单备注:轻放. The listener receives "" in place of null, so it never
     * sees null.
     */
    public final void setReMarks(String remarks) {
        this.remarks = remarks;

        ((TextView) _$_findCachedViewById(R.id.orderRemarkTextView)).setText(TextUtils.isEmpty(remarks) ? "订单备注：请填写订单的其他要求" : "订单备注:"+remarks);

        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onRemarksFresh(remarks == null ? "" : remarks);
        }
    }

    public SameCityOrderRemarkView(Context context) {
        super(context);
        init();
    }

    public SameCityOrderRemarkView(Context context, AttributeSet attrs) {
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
            // Only found views are cached, so a missing id is looked up again each time and yields
            // null.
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
        return R.layout.same_city_order_remark_view;
    }

    @Override
    public void initListeners() {

        ((ImageView) _$_findCachedViewById(R.id.locRefreshBtn)).setOnClickListener(view -> initListeners$lambda$0(this, view));

        ((TextView) _$_findCachedViewById(R.id.orderRemarkTextView)).setOnClickListener(view -> initListeners$lambda$1(this, view));
    }

    /**
     * Plain assignment; the click handlers read this field when they fire, so the order of calls
     * does not matter.
     */
    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        this.onSameCityOrderPanelViewListener = listener;
    }

    /**
     * @desc 显示备注框
     */
    public final void showOrderRemarkTextView() {
        ((TextView) _$_findCachedViewById(R.id.orderRemarkTextView)).setVisibility(View.VISIBLE);
    }
}
