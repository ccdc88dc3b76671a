/*
 * Holds a prepaid request: an int channel type, an int trade amount, a trade number and a
 * prePaidResult string, accessed only through getters and setters.
 */
package cn.cylatix.move.customer.bean;

public final class ExpressPrePaidRequestBean {
    private int channelType;
    private String prePaidResult;
    /**
     * The trade amount is a whole int, unlike the string amounts in the other beans, so it cannot
     * hold a fractional value.
     */
    private int tradeAmount;
    private String tradeNo;

    public final int getChannelType() {
        return this.channelType;
    }

    public final String getPrePaidResult() {
        return this.prePaidResult;
    }

    public final int getTradeAmount() {
        return this.tradeAmount;
    }

    public final String getTradeNo() {
        return this.tradeNo;
    }

    public final void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public final void setPrePaidResult(String prePaidResult) {
        this.prePaidResult = prePaidResult;
    }

    public final void setTradeAmount(int tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public final void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
