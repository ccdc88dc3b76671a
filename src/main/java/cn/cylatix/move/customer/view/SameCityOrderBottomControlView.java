/*
 * Bottom bar of the same-city order panel, showing goods info, the total price, a pay button, a
 * price-detail entry and a login prompt. The pay button starts disabled and is enabled only by
 * freshTotalPrice. Clicks on pay and on price detail are forwarded to the optional panel listener.
 * On every window focus change, a stored token decides whether the logged-in or the logged-out
 * section is shown.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.LoginFrom;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.utils.PageEnterHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SameCityOrderBottomControlView extends BaseKotlinRelativeLayout {
    public android.view.View _$_findCachedViewById(int id) { return findViewById(id); }

    /**
     * Optional; clicks on pay and price detail are dropped while it is null.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public SameCityOrderBottomControlView(Context context) {
        super(context);
        init();
    }

    public SameCityOrderBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }

    public final void freshGoodsInfo(String goodsInfo) {
        TextView goodsInfoTextView = (TextView)_$_findCachedViewById(R.id.goodsInfoTextView);
        goodsInfoTextView.setText(goodsInfo);
        // The view is made visible on every call, so even an empty string leaves an empty line
        // showing.
        goodsInfoTextView.setVisibility(VISIBLE);
    }

    public final void freshTotalPrice(String price) {
        // Throws NullPointerException on a null price before the pay button is touched, so the
        // button stays disabled.
        Intrinsics.checkNotNullParameter(price, "price");
        TextView totalPayFeeTextView = (TextView)_$_findCachedViewById(R.id.totalPayFeeTextView);
        totalPayFeeTextView.setText(price);

        CommonNewBtnView sureToPayBtnView = (CommonNewBtnView)_$_findCachedViewById(R.id.sureToPayBtnView);
        // The only place shown that enables pay; nothing here disables it again after initViews.
        sureToPayBtnView.setBtnEnabled(true);
    }

    public final void isNormalOrder(boolean isNormalOrder) {

    }

    public final void rotation() {
        ImageView downXImageView = (ImageView) _$_findCachedViewById(R.id.downXImageView);
        // These set absolute angles rather than adding to them, so repeated calls leave the icon
        // rotated 180 degrees on both axes instead of flipping it back.
        downXImageView.setRotationX(180f);
        downXImageView.setRotationY(180f);
    }

    @Override
    public void initViews() {
        CommonNewBtnView sureToPayBtnView = (CommonNewBtnView) _$_findCachedViewById(R.id.sureToPayBtnView);
        // Pay stays disabled until a price arrives through freshTotalPrice.
        sureToPayBtnView.setBtnEnabled(false);
    }

    @Override
    public void initListeners() {
        RelativeLayout sameCityOrderBottomControlFrameView = (RelativeLayout) _$_findCachedViewById(R.id.sameCityOrderBottomControlFrameView);
        sameCityOrderBottomControlFrameView.setOnClickListener(view -> {
            // Swallows clicks on the panel background.
        });

        ((CommonNewBtnView) _$_findCachedViewById(R.id.loginBtnView)).setBtnClickListener(view -> PageEnterHelper.Companion.toLoginPage(getContext(), LoginFrom.FromOrder.getFrom()));

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.priceDetailedItemView)).setOnClickListener(view -> {
            OnSameCityOrderPanelViewListener listener = this.onSameCityOrderPanelViewListener;
            if (listener != null) {
                listener.onPreViewPriceDetail();
            }
        });

        ((CommonNewBtnView) _$_findCachedViewById(R.id.sureToPayBtnView)).setBtnClickListener(view -> {

            OnSameCityOrderPanelViewListener listener = this.onSameCityOrderPanelViewListener;
            if (listener != null) {
                listener.onSureToPay();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Unlike the address view, this runs whether focus is gained or lost; a missing or empty
        // token counts as logged out, because TextUtils.isEmpty is true for both null and "".
        boolean hasLogin = !TextUtils.isEmpty((CharSequence)SharedPreUtils2.get("token"));

        RelativeLayout unLoggedItemView = (RelativeLayout) _$_findCachedViewById(R.id.unLoggedItemView);
        // The two sections are shown one at a time: exactly one of them is visible after each
        // focus change.
        unLoggedItemView.setVisibility(hasLogin ? GONE : VISIBLE);

        RelativeLayout loggedItemView = (RelativeLayout) _$_findCachedViewById(R.id.loggedItemView);
        loggedItemView.setVisibility(hasLogin ? VISIBLE : GONE);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_bottom_control_view;
    }
}
