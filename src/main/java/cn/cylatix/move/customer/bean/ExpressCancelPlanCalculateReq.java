/*
 * Holds a single order number, null until setOrderNo assigns one.
 */
package cn.cylatix.move.customer.bean;

public final class ExpressCancelPlanCalculateReq {

    private String orderNo;

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
