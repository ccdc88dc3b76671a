/*
 * Main panel of the camera-order and batch-order screen; getLayoutViewId supplies its layout.
 * Children are found through a per-instance id cache. The screen's single listener is fanned out
 * to six child views, and the bottom bar gets a wrapper: a price-preview tap opens the price
 * detail dialog for the last price result, and a pay confirmation reaches the screen's listener.
 * setFrom picks between the photo view and the order-count view, and the setters push values into
 * the children. onOrderPriceCalculateSuccess stores the newest price result and refreshes the
 * special delivery, coupon and bottom bar views.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.view.AddressCameraPhotoView;
import cn.cylatix.move.customer.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desc 同城拍照下单/一键呼单页面主控件: the sender, the photo (camera orders) or the order count (batch
 * orders), remarks, special delivery, order parameters and the bottom price/pay bar. Every child reports
 * to the one OnSameCityOrderPanelViewListener of the screen.
 */
public final class SameCityUnNormalOrderPanelView extends BaseKotlinRelativeLayout {

    /**
     * Null until setOnSameCityOrderPanelViewListener runs; every use checks for null.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * The last price result; the price detail dialog is skipped while it is null.
     */
    private OrderCalculatePriceResultBean expressOrderCalculatePriceRequestBean;
    /**
     * Only views that are found get cached; _$_clearFindViewByIdCache empties the cache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public SameCityUnNormalOrderPanelView(Context context) {
        super(context);
        // init runs after super returns, so the field initializers, including the view cache, have
        // already run.
        init();
    }

    public SameCityUnNormalOrderPanelView(Context context, AttributeSet attrs) {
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
        // A miss is not cached, so a view that appears later is still found on a later call.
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
    public int getLayoutViewId() {
        return R.layout.same_city_un_normal_order_panel_view;
    }

    @Override
    public void initViews() {
        ((SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView)).isNormalOrder(false);
    }

    /**
     * @desc 显示下单费用明细，可支付
     */
    private void showPriceDetailDialog() {
        // Before the first price result arrives, a preview tap does nothing.
        if (expressOrderCalculatePriceRequestBean == null) {
            return;
        }
        // The pay callback reads the listener field when tapped, so it uses whichever listener was
        // set last.
        DialogHelper.Companion.showSameCityPlaceOrderPriceDetailDialog(getContext(), expressOrderCalculatePriceRequestBean, new OnSameCityPlaceOrderPriceDetailDialogListener() {
            @Override
            public void onSureToPay() {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onSureToPay();
                }
            }
        });
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        // Stored before wiring the children, so the dialog's pay path already sees it.
        this.onSameCityOrderPanelViewListener = listener;

        ((AddressChooseItemView) _$_findCachedViewById(R.id.addressChooseItemView)).setOnSameCityOrderPanelViewListener(listener);
        ((AddressCameraPhotoView) _$_findCachedViewById(R.id.addressCameraPhotoView)).setOnSameCityOrderPanelViewListener(listener);
        ((ConvenientOrderNumChooseView) _$_findCachedViewById(R.id.convenientOrderNumChooseView)).setOnSameCityOrderPanelViewListener(listener);
        ((SameCityUnNormalOrderRemarkView) _$_findCachedViewById(R.id.sameCityUnNormalOrderRemarkView)).setOnSameCityOrderPanelViewListener(listener);
        ((SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView)).setOnSameCityOrderPanelViewListener(listener);
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setOnSameCityOrderPanelViewListener(listener);

        ((SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView)).setOnSameCityOrderPanelViewListener(new OnSameCityOrderPanelViewListener() {
            // The bottom bar gets this wrapper instead of the screen's listener, so previews stay
            // inside this panel.
            @Override
            public void onPreViewPriceDetail() {
                SameCityUnNormalOrderPanelView.this.showPriceDetailDialog();
            }

            @Override
            public void onSureToPay() {
                // Unlike the dialog path, this uses the listener passed to this call, captured
                // when the wrapper was built.
                if (listener != null) {
                    listener.onSureToPay();
                }
            }
        });
    }

    /**
     * @desc 根据入口显示拍照或单数选择: camera entries (new or copied) show the photo, batch entries the
     * order count.
     */
    public final void setFrom(int from) {
        // Camera covers both new and copied camera orders; batch likewise covers new and copied
        // batch orders.
        boolean camera = from == SameCityOrderFrom.From_CameraOrder_Entrance.getFrom() || from == SameCityOrderFrom.From_CopyOrder_CameraOrder.getFrom();
        boolean batch = from == SameCityOrderFrom.From_BatchOder_Entrance.getFrom() || from == SameCityOrderFrom.From_CopyOrder_BatchOrder.getFrom();
        AddressCameraPhotoView addressCameraPhotoView = (AddressCameraPhotoView) _$_findCachedViewById(R.id.addressCameraPhotoView);
        // An entry in neither set gets the BatchOrder type and hides both the photo view and the
        // count view.
        addressCameraPhotoView.setOrderCreateType(camera ? OrderCreationType.CameraOrder.getType() : OrderCreationType.BatchOrder.getType());
        addressCameraPhotoView.setVisibility(camera ? View.VISIBLE : View.GONE);
        ((ConvenientOrderNumChooseView) _$_findCachedViewById(R.id.convenientOrderNumChooseView)).setVisibility(batch ? View.VISIBLE : View.GONE);
    }

    /**
     * @desc 设置发件地址
     */
    public final void setFromAddress(LocalAddressInfo fromAddress) {
        ((AddressChooseItemView) _$_findCachedViewById(R.id.addressChooseItemView)).setLocalAddressInfo(fromAddress);
    }

    /**
     * @desc 物品 物品重量
     */
    public final void setGoodsInfo(String goodsInfo, String goodsWeight) {
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setCurrentGoodsInfo(goodsInfo, goodsWeight);
    }

    /**
     * @desc 订单备注
     */
    public final void setReMarks(String remark) {
        ((SameCityUnNormalOrderRemarkView) _$_findCachedViewById(R.id.sameCityUnNormalOrderRemarkView)).setRemark(remark);
    }

    /**
     * The tip fee string goes unchanged to the order parameters panel.
     */
    public final void setTipFee(String tipFee) {
        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setNewTips(tipFee);
    }

    /**
     * @desc 拍照下单的图片
     */
    public final void setImage(String image) {
        ((AddressCameraPhotoView) _$_findCachedViewById(R.id.addressCameraPhotoView)).setImage(image);
    }

    /**
     * @desc 一键呼单的单数
     */
    public final void setCurBatchOrderNum(int num) {
        ((ConvenientOrderNumChooseView) _$_findCachedViewById(R.id.convenientOrderNumChooseView)).setCurOrderNum(num);
    }

    /**
     * @desc 用户选择后刷新价格: the total to pay (all orders of a batch) and the goods.
     */
    public final void onOrderPriceCalculateSuccess(OrderCalculatePriceResultBean response) {
        // Replaces any earlier result; showPriceDetailDialog reads this one from now on.
        this.expressOrderCalculatePriceRequestBean = response;

        SpecialManDeliveryChoiceView specialManDeliveryChoiceView = (SpecialManDeliveryChoiceView) _$_findCachedViewById(R.id.specialManDeliveryChoiceView);
        specialManDeliveryChoiceView.setSpecialFee(response.getSpecialDeliveryLabelShowAmount());
        int specialDeliveryLabelShow = response.isSpecialDeliveryLabelShow();
        // The special delivery view is shown only for 1 or 2; any other value, e.g. 0, hides it,
        // though the value is still passed on.
        specialManDeliveryChoiceView.setVisibility((1 == specialDeliveryLabelShow || 2 == specialDeliveryLabelShow) ? View.VISIBLE : View.GONE);
        specialManDeliveryChoiceView.setSpecialDeliveryLabelShow(specialDeliveryLabelShow);

        ((OrderParamsPanelView) _$_findCachedViewById(R.id.orderParamsPanelView)).setCouponInfo(response.getCalculateResp(), response.getUserCouponNo());

        SameCityOrderBottomControlView sameCityOrderBottomControlView = (SameCityOrderBottomControlView) _$_findCachedViewById(R.id.sameCityOrderBottomControlView);
        if (null != sameCityOrderBottomControlView) {
            String total = response.getTotalPrePayFee();
            // A null total is treated as "0" and shows "0.00"; e.g. "2350" fen shows "23.50".
            sameCityOrderBottomControlView.freshTotalPrice(Util.changeF2Y(total != null ? total : "0"));
            // Goods text and weight are joined with a space and a kilogram suffix, e.g.
            // "Documents" and "5" -> "Documents 5公斤".
            sameCityOrderBottomControlView.freshGoodsInfo(response.getGoodsInfo() + " " + response.getGoodsWeight() + "公斤");
        }
    }
}
