/*
 * Carries only the number of the order whose worker position is queried. orderNo is null until it
 * is set.
 */
package cn.cylatix.move.customer.bean;

/**
 * Request of api/orders/expressOrder/query-worker-location.
 */
public class ExpressOrderQueryWorkerLocationBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
