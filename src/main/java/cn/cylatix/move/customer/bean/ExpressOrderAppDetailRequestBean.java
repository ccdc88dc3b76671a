package cn.cylatix.move.customer.bean;

/**
 * An order's detail, as passed between the order screens; the same fields as OrderInfo.
 */
public class ExpressOrderAppDetailRequestBean extends OrderInfo {

    public final boolean isCancelPlan() {
        return getCancelPlan();
    }
}
