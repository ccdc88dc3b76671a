/*
 * Shows the help-buy order's payable total and the pay button. Taps on the price-detail row and on
 * the button go to an OnHelpBuyOrderListener set through setOnHelpBuyOrderListener, and do nothing
 * before one is set. The host pushes prices through onOrderPriceCalculateSuccess or
 * freshPriceAfterUserCoupon. Both end in setPrice, which hides the detail row whenever the price
 * text is empty.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;
import cn.cylatix.move.customer.listener.OnHelpBuyOrderListener;
import cn.cylatix.move.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HelpBuyOrderPriceView extends BaseKotlinRelativeLayout  {

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public HelpBuyOrderPriceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public HelpBuyOrderPriceView(Context context) {
        super(context);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Caches only non-null lookups; a missing id is searched again on each call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.priceDetailItemView)).setOnClickListener(view -> onPriceDetailClick(view));
        ((CommonNewBtnView) _$_findCachedViewById(R.id.commonNewBtnView)).setBtnClickListener(view -> onSureToPayClick(view));
    }

    private void onPriceDetailClick(View view) {
        if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onPreViewPriceDetail();
    }

    private void onSureToPayClick(View view) {
        if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onSureToPay();
    }

    /**
     * A null result blanks the price, which also hides the detail row, and disables the pay
     * button; any non-null result enables it again.
     */
    public void onOrderPriceCalculateSuccess(OrderCalculatePriceResultBean response) {
        if (response == null) {
            setPrice("");
            ((CommonNewBtnView) _$_findCachedViewById(R.id.commonNewBtnView)).setBtnEnabled(false);
            return;
        }
        setPrice(Util.changeF2Y(response.getPayTotalFee()));
        ((CommonNewBtnView) _$_findCachedViewById(R.id.commonNewBtnView)).setBtnEnabled(true);
    }

    private OnHelpBuyOrderListener onHelpBuyOrderListener;
    public void setOnHelpBuyOrderListener(OnHelpBuyOrderListener onHelpBuyOrderListener) {
        this.onHelpBuyOrderListener = onHelpBuyOrderListener;
    }

    /**
     * Setting both X and Y rotation to 180 turns the arrow image over; no method here turns it
     * back.
     */
    public void rotation() {
        ((ImageView) _$_findCachedViewById(R.id.downXImageView)).setRotationX(180);
        ((ImageView) _$_findCachedViewById(R.id.downXImageView)).setRotationY(180);
    }

    /**
     * Only the price text changes; the button's enabled state stays as the last calculation left
     * it.
     */
    public void freshPriceAfterUserCoupon(String payTotalFee) {
        setPrice(Util.changeF2Y(payTotalFee));
    }

    /**
     * Example: an empty string hides priceDetailItemView, while any non-empty amount shows it.
     */
    private void setPrice(String price) {
        ((TextView) _$_findCachedViewById(R.id.priceTextView)).setText(price);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.priceDetailItemView)).setVisibility(TextUtils.isEmpty(price) ? View.GONE:View.VISIBLE);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.help_buy_order_price_view;
    }
}
