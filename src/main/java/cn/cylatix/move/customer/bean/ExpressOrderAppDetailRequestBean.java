package cn.cylatix.move.customer.bean;

/**
 * An order's detail, as passed between the order screens; the same fields as OrderInfo.
 */
public class ExpressOrderAppDetailRequestBean extends OrderInfo {

    public final boolean isCancelPlan() {
        return getCancelPlan();
    }

    /** The worker-block flag as the other version's detail screen reads it. */
    public final Boolean getBlockWorker() {
        return isBlockWorker();
    }
}
