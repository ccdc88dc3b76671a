package cn.cylatix.move.customer.bean;

/**
 * Coupon use state (useState), also sent as the list filter. 0 asks for every coupon; 2 is usable,
 * 3 used.
 */
public enum CouponStatus {
    All(0),           // 全部
    ToBeEffective(1), // 待生效
    UnUsed(2),        // 待使用
    Used(3),          // 已使用
    Expired(4),       // 已过期
    InValid(5);       // 已失效

    private int status;

    private CouponStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }
}
