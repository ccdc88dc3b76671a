/*
 * Holds the result fields of a recharge request: channel, order number, pay URL and a
 * prepaid-result string. Each one is set and read without any processing.
 */
package cn.cylatix.move.customer.bean;

public final class WalletRechargeRequestBean {
    /**
     * An int here, unlike the String channelTypeEnum in WalletRechargeBean; it reads 0 until it is
     * set.
     */
    private int channelType;
    private String orderNo;
    private String payUrl;
    private String prePaidResult;

    public final int getChannelType() {
        return this.channelType;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getPayUrl() {
        return this.payUrl;
    }

    public final String getPrePaidResult() {
        return this.prePaidResult;
    }

    public final void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public final void setPrePaidResult(String prePaidResult) {
        this.prePaidResult = prePaidResult;
    }
}
