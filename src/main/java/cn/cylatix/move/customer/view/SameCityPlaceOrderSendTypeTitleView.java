/*
 * Two-item switch between the help-send and help-buy entries, passing each click to a main-page
 * listener. onItemChange styles the item at index 0 (send) or 1 (buy) as selected: black, 14sp,
 * bold, with its underline shown. The other item is styled gray, 13sp, normal, with its underline
 * hidden. The colors are set in initViews, so styling needs that to have run.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc 帮我送和帮我买切换按钮控件
 */
public final class SameCityPlaceOrderSendTypeTitleView extends BaseKotlinRelativeLayout {

    /**
     * Selected-item text color, black from initViews; it stays 0 (transparent) until then.
     */
    private int color1;

    /**
     * Unselected-item text color, gray from initViews.
     */
    private int color2;

    private OnMainPagePanelViewListener onMainPagePanelViewListener;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Help-send click; only notifies the listener, with a null check because the listener may
     * never be set.
     */
    private static final void initListeners$lambda$0(SameCityPlaceOrderSendTypeTitleView this$0, View view) {
        if (this$0.onMainPagePanelViewListener != null) {
            this$0.onMainPagePanelViewListener.onHelpSend();
        }
    }

    private static final void initListeners$lambda$1(SameCityPlaceOrderSendTypeTitleView this$0, View view) {
        if (null != this$0.onMainPagePanelViewListener) {
            this$0.onMainPagePanelViewListener.onHelpBuy();
        }
    }

    /**
     * Index 0 selects send and 1 selects buy; any other index styles both as unselected.
     */
    private final void onItemChange(int index) {
        TextView helpSendTextView = (TextView) _$_findCachedViewById(R.id.helpSendTextView);
        helpSendTextView.setTextColor(index == 0 ? color1 : color2);
        helpSendTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 0 ? 14f : 13f);
        helpSendTextView.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));


        // INVISIBLE keeps the underline's space, so the row does not shift when the selection
        // moves.
        _$_findCachedViewById(R.id.helpSendLineView).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);

        TextView helpBuyTextView = (TextView) _$_findCachedViewById(R.id.helpBuyTextView);
        helpBuyTextView.setTextColor(index == 1 ? color1 : color2);
        helpBuyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == 1 ? 14f : 13f);
        helpBuyTextView.setTypeface(Typeface.defaultFromStyle(index == 1 ? Typeface.BOLD : Typeface.NORMAL));

        _$_findCachedViewById(R.id.helpBuyLineView).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public SameCityPlaceOrderSendTypeTitleView(Context context) {
        super(context);
        init();
    }

    public SameCityPlaceOrderSendTypeTitleView(Context context, AttributeSet attrs) {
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
            // Only found views are cached; an absent id returns null and is searched again next
            // call.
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
        return R.layout.same_city_place_order_send_type_title_view;
    }

    @Override
    public void initViews() {
        // Parsed once here so that onItemChange can reuse the ints.
        color1 = Color.parseColor("#ff000000");
        color2 = Color.parseColor("#ff666666");
    }

    @Override
    public void initListeners() {

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.helpSendItemView)).setOnClickListener(view -> initListeners$lambda$0(this, view));

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.helpBuyItemView)).setOnClickListener(view -> initListeners$lambda$1(this, view));
    }

    public final void setOnMainPagePanelViewListener(OnMainPagePanelViewListener onMainPagePanelViewListener) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener;
    }
}
