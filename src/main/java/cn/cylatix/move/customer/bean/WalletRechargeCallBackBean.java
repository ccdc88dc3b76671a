package cn.cylatix.move.customer.bean;

/**
 * Request of api/customer/wallet/recharge-call-back: the recharge order to confirm.
 */
public class WalletRechargeCallBackBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
