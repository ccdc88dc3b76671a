package cn.cylatix.move.customer.bean;

/**
 * Request of api/orders/expressOrder/cancel. cancelCustomerDeductionsAmount is the deduction the
 * customer was shown (null when none was shown).
 */
public class ExpressOrderCancelBean {
    private String orderNo;
    private String cancelCustomerDeductionsAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCancelCustomerDeductionsAmount() {
        return cancelCustomerDeductionsAmount;
    }

    public void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
        this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
    }
}
