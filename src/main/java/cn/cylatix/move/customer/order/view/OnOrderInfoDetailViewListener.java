package cn.cylatix.move.customer.order.view;

/**
 * Choices made in the order info rows: goods (weight first, then info), tip, and pick-up time (the
 * texts shown plus the chosen day, hour and minute indexes).
 */
public interface OnOrderInfoDetailViewListener {
    void onGoodsSelect(String goodsWeight, String goodsInfo);

    void onTipsResult(String newTips);

    void onTimeSelect(String dayText, String timeText, String availableTimeText, int days, int hours, int minutes);
}
