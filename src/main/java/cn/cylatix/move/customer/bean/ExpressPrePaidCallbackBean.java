/*
 * Carries an order number, a trade number, a trade amount type and an int customer id for a
 * prepaid callback, with no logic beyond getters and setters.
 */
package cn.cylatix.move.customer.bean;

public final class ExpressPrePaidCallbackBean {
    private int customerId;
    private String orderNo;
    /**
     * The amount type is a string whose allowed values this class does not fix; customerId reads 0
     * when unset.
     */
    private String tradeAmountType;
    private String tradeNo;

    public final int getCustomerId() {
        return this.customerId;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getTradeAmountType() {
        return this.tradeAmountType;
    }

    public final String getTradeNo() {
        return this.tradeNo;
    }

    public final void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setTradeAmountType(String tradeAmountType) {
        this.tradeAmountType = tradeAmountType;
    }

    public final void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
