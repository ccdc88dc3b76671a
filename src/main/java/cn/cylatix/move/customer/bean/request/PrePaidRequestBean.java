/*
 * Collects the fields of a prepaid payment request, all as strings: business type, channel, client
 * type, order number, platform, trade amount and its type, coupon number, phone and xcxOpenid.
 * There is no constructor and no validation, so each field is null until its setter runs and then
 * keeps exactly the text it was given.
 */
package cn.cylatix.move.customer.bean.request;

public final class PrePaidRequestBean {
    private String bisType;
    /**
     * A String despite the Enum suffix, so any text is accepted here; the same holds for
     * platformTypeEnum.
     */
    private String channelTypeEnum;
    private String clientType;
    private String orderNo;
    private String platformTypeEnum;
    /**
     * The amount is stored as text, with no parsing, scaling or rounding applied in this class.
     */
    private String tradeAmount;
    private String tradeAmountType;
    /**
     * Stays null when setUserCouponNo is never called.
     */
    private String userCouponNo;
    private String userPhone;
    private String xcxOpenid;

    public final String getBisType() {
        return this.bisType;
    }

    public final String getChannelTypeEnum() {
        return this.channelTypeEnum;
    }

    public final String getClientType() {
        return this.clientType;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getPlatformTypeEnum() {
        return this.platformTypeEnum;
    }

    public final String getTradeAmount() {
        return this.tradeAmount;
    }

    public final String getTradeAmountType() {
        return this.tradeAmountType;
    }

    public final String getUserCouponNo() {
        return this.userCouponNo;
    }

    public final String getUserPhone() {
        return this.userPhone;
    }

    public final String getXcxOpenid() {
        return this.xcxOpenid;
    }

    public final void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public final void setChannelTypeEnum(String channelTypeEnum) {
        this.channelTypeEnum = channelTypeEnum;
    }

    public final void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setPlatformTypeEnum(String platformTypeEnum) {
        this.platformTypeEnum = platformTypeEnum;
    }

    public final void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public final void setTradeAmountType(String tradeAmountType) {
        this.tradeAmountType = tradeAmountType;
    }

    public final void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }

    public final void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public final void setXcxOpenid(String xcxOpenid) {
        this.xcxOpenid = xcxOpenid;
    }
}
