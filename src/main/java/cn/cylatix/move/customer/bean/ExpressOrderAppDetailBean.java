/*
 * Carries only the order number for the detail request. orderNo is null until it is set.
 */
package cn.cylatix.move.customer.bean;

/**
 * Request of api/orders/expressOrder/app-detail/customer.
 */
public class ExpressOrderAppDetailBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
