/*
 * Callbacks of the camera and batch order panel. They bring together the address, order-info and
 * photo events with the price bar's login, pay and price-detail taps, plus the special-delivery
 * switch and the order count.
 */
package cn.cylatix.move.customer.order.view;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

/**
 * Everything the camera/batch order panel (OrderPreView) reports to its screen.
 */
public interface OnOrderPreViewListener {
    void onAddressChange(LocalAddressInfo addressInfo);

    void onGoodsSelect(String goodsWeight, String goodsInfo);

    void onTipsResult(String newTips);

    /**
     * Same arguments, in the same order, as OnOrderInfoDetailViewListener.onTimeSelect.
     */
    void onTimeSelect(String time, String timeText, String timeBtnText, int selectedDays, int selectedHours, int selectedMinutes);

    void onImageUploadSuccess(String imgUrl);

    void onReMarksFresh(String newRemark);

    void onPriceDetailItemClick();

    void onStartPay();

    void toLogin();

    void onSpecialDeliveryStatusChange(boolean isOpen);

    void onOrderNumChoose(int orderNum);
}
