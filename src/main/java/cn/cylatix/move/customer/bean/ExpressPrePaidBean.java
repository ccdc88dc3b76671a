/*
 * Carries five String values for a prepaid trade on an order: order number, trade amount, amount
 * type, business type and channel, each as an independent get/set pair. No field has a default or
 * any validation, so every getter returns null until its setter has been called.
 */
package cn.cylatix.move.customer.bean;

public class ExpressPrePaidBean {
    private String bisType;
    private String channelTypeEnum;
    private String orderNo;
    private String tradeAmount;
    private String tradeAmountType;

    public String getBisType() {
        return bisType;
    }

    public String getChannelTypeEnum() {
        return channelTypeEnum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeAmountType() {
        return tradeAmountType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public void setChannelTypeEnum(String channelTypeEnum) {
        this.channelTypeEnum = channelTypeEnum;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setTradeAmountType(String tradeAmountType) {
        this.tradeAmountType = tradeAmountType;
    }
}
