/*
 * Holds the same-city delivery order form and acts as a hub between its child sections and one
 * outside order listener. Child views are looked up by id through a lazy cache. Address-validity
 * events from the address view show or hide the remark, special-delivery, parameters and
 * bottom-bar sections together. Each price calculation result is stored here, and its fields are
 * spread to those sections: special fee, coupon, total and weight. The stored result is what the
 * price-detail dialog shows when the bottom bar asks for it.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.CouponInfo;
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import cn.cylatix.move.customer.listener.OnValidAddressGroupListener;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc 同城专送下单页面主控件
 */
public final class SameCityOrderPanelView extends BaseKotlinRelativeLayout {

    /**
     * Outside listener given to setOnSameCityOrderPanelViewListener; the price-detail dialog's pay
     * callback is forwarded to it and stays silent while it is null.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Latest price calculation result, set only by onOrderPriceCalculateSuccess; it stays null
     * until the first success, and each later success replaces it.
     */
    private OrderCalculatePriceResultBean expressOrderCalculatePriceRequestBean;

    /**
     * Optional outside observer, told about address validity after this view has switched its own
     * sections.
     */
    private OnValidAddressGroupListener onValidAddressGroupListener;
    /**
     * Child views keyed by view id, filled on first lookup and emptied only by
     * _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * All four sections change together, using GONE rather than INVISIBLE, so hidden sections take
     * no space. onOrderPriceCalculateSuccess also sets the special-delivery view's visibility.
     * Whichever of the two calls runs last decides it: a valid-address event shows that view even
     * when the last label flag hid it.
     */
    private void hasValidAddress(boolean valid) {
        ((SameCityUnNormalOrderRemarkView) _$_findCachedViewById(R.id.sameCityUnNormalOrderRemarkView)).setVisibility(valid ? View.VISIBLE : View.GONE);
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setVisibility(valid ? View.VISIBLE : View.GONE);
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setVisibility(valid ? View.VISIBLE : View.GONE);
        ((SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView)).setVisibility(valid ? View.VISIBLE : View.GONE);
    }

    private final void setCouponInfo(CouponInfo couponInfo, String userCouponNo) {
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setCouponInfo(couponInfo, userCouponNo);
    }

    /**
     * @desc 显示下单费用明细，可支付
     */
    private final void showPriceDetailDialog() {
        // Before any price result has arrived, asking for the detail does nothing.
        if (expressOrderCalculatePriceRequestBean == null) {
            return;
        }

        // The dialog gets the stored result object itself. Confirming payment there is sent to the
        // outside listener's onSureToPay.
        DialogHelper.Companion.showSameCityPlaceOrderPriceDetailDialog(getContext(), expressOrderCalculatePriceRequestBean, new OnSameCityPlaceOrderPriceDetailDialogListener() {
            @Override
            public void onSureToPay() {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onSureToPay();
                }
            }
        });
    }

    /**
     * Both constructors end in init(), so code-created and layout-inflated instances get the same
     * setup.
     */
    public SameCityOrderPanelView(Context context) {
        super(context);
        init();
    }

    public SameCityOrderPanelView(Context context, AttributeSet attrs) {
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
        // Only found views are stored. An id missing from the hierarchy is searched again on each
        // call and returns null.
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
        return R.layout.same_city_order_panel_view;
    }

    /**
     * Sets the bottom bar to normal-order mode and turns off default goods in the parameters
     * panel.
     */
    @Override
    public void initViews() {
        ((SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView)).isNormalOrder(true);

        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).needDefaultGoods(false);
    }

    /**
     * Address validity is applied here first, through hasValidAddress, and then passed outward.
     * The outside listener is read when the event fires, so it may be set after this registration.
     */
    @Override
    public void initListeners() {
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setOnValidAddressGroupListener(new OnValidAddressGroupListener() {
            @Override
            public void onHasValidAddressGroup(boolean hasValidAddress) {
                SameCityOrderPanelView.this.hasValidAddress(hasValidAddress);

                if (onValidAddressGroupListener != null) {
                    onValidAddressGroupListener.onHasValidAddressGroup(hasValidAddress);
                }
            }
        });
    }

    /**
     * The outside listener goes unchanged to four children. The bottom bar instead gets a wrapper:
     * its preview-price request opens this view's detail dialog, and its pay request is forwarded
     * to the outside listener.
     */
    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        this.onSameCityOrderPanelViewListener = listener;

        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setOnSameCityOrderPanelViewListener(listener);

        ((SameCityUnNormalOrderRemarkView) _$_findCachedViewById(R.id.sameCityUnNormalOrderRemarkView)).setOnSameCityOrderPanelViewListener(listener);

        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setOnSameCityOrderPanelViewListener(listener);

        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setOnSameCityOrderPanelViewListener(listener);

        ((SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView)).setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
            @Override
            public void onPreViewPriceDetail() {
                SameCityOrderPanelView.this.showPriceDetailDialog();
            }

            @Override
            public void onSureToPay() {
                // Uses the listener passed to this call, not the field, so a later call replaces
                // this wrapper with a new one.
                if (listener != null) {
                    listener.onSureToPay();
                }
            }
        });
    }

    public final void setOnValidAddressGroupListener(OnValidAddressGroupListener onValidAddressGroupListener) {
        this.onValidAddressGroupListener = onValidAddressGroupListener;
    }

    /**
     * @desc 设置用户默认商品
     */
    public final void setCurrentGoodsInfo(String currentGoodsImgUrl, String currentGoodsName) {
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setCurrentGoodsInfo(currentGoodsImgUrl, currentGoodsName);
    }

    /**
     * @desc 优惠券信息刷新
     */
    public final void freshPriceAfterUserCoupon(String payTotalFee) {
        // Refreshes only the bottom-bar total, passing payTotalFee through Util.changeF2Y, and
        // skips it if the bar is not in the layout.
        SameCityOrderBottomControlView sameCityOrderBottomControlView = (SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView);
        if (null != sameCityOrderBottomControlView) {
            sameCityOrderBottomControlView.freshTotalPrice(Util.changeF2Y(payTotalFee));
        }
    }

    /**
     * @desc 设置同城专送的发件地址
     */
    public final void setFromAddress(LocalAddressInfo fromAddress) {
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setFromAddress(fromAddress);
    }

    /**
     * @desc 设置同城专送的收件地址
     */
    public final void setToAddress(LocalAddressInfo toAddress) {
        ((SameCityOrderAddressView) _$_findCachedViewById(R.id.sameCityOrderAddressView)).setToAddress(toAddress);
    }

    public final void setTipFee(String tipFee) {
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setNewTips(tipFee);
    }

    public final void showGoodsInfoSelectDialog() {
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).showGoodsInfoSelectDialog();
    }

    /**
     * @desc 订单备注
     */
    public final void setReMarks(String remark) {
        ((SameCityUnNormalOrderRemarkView) _$_findCachedViewById(R.id.sameCityUnNormalOrderRemarkView)).setRemark(remark);
    }

    /**
     * @desc 用户选择后刷新价格
     */
    public final void onOrderPriceCalculateSuccess(OrderCalculatePriceResultBean response) {
        // Stored first, so the detail dialog opened later shows this exact result.
        this.expressOrderCalculatePriceRequestBean = response;

        SpecialManDeliveryChoiceView specialManDeliveryChoiceView = (SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView);
        specialManDeliveryChoiceView.setSpecialFee(response.getSpecialDeliveryLabelShowAmount());
        int specialDeliveryLabelShow = response.isSpecialDeliveryLabelShow();
        // The label flag is an int: 1 or 2 shows the special-delivery choice, any other value such
        // as 0 hides it. The flag is then handed to the view as well.
        specialManDeliveryChoiceView.setVisibility((1 == specialDeliveryLabelShow || 2 == specialDeliveryLabelShow) ? View.VISIBLE : View.GONE);
        specialManDeliveryChoiceView.setSpecialDeliveryLabelShow(specialDeliveryLabelShow);

        // Logs the coupon number and preferential amount at error level.
        ILog.Companion.e("http_message=================优惠券信息=====: "+response.getUserCouponNo()+"    "+response.getPreferentialAmount());
        // The coupon comes from the result's calculate response, paired with its user coupon
        // number.
        setCouponInfo(response.getCalculateResp(), response.getUserCouponNo());

        SameCityOrderBottomControlView sameCityOrderBottomControlView = (SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView);
        if (null != sameCityOrderBottomControlView) {
            sameCityOrderBottomControlView.freshTotalPrice(Util.changeF2Y(response.getPayTotalFee()));
        }

        if (null != sameCityOrderBottomControlView) {
            // The weight is shown with a 公斤 suffix, so a weight of 5 displays as 5公斤.
            sameCityOrderBottomControlView.freshGoodsInfo(response.getGoodsWeight() + "公斤");
        }
    }
}
