/*
 * Carries the result of a cancellation calculation for an express order: amounts for the customer
 * deduction, the refund and the worker and agent shares, plus a message, the order status, a
 * free-cancel flag and an integer push platform code. Amounts are kept as strings, so callers must
 * parse them before doing arithmetic. The class performs no computation and no validation of its
 * own.
 */
package cn.cylatix.move.customer.bean;

public final class ExpressCancelPlanCalculateResp {
    /**
     * Money values in this class are stored as text exactly as set; null means the value was never
     * set.
     */
    private String cancelAgentIncomeAmount;
    private String cancelCustomerDeductionsAmount;
    private String cancelMsg;
    private String cancelWorkerIncomeAmount;
    private String expressStatus;
    /**
     * Reads false when never set, since freeCancel is a primitive boolean.
     */
    private boolean freeCancel;
    /**
     * Integer code whose allowed values this class does not define; reads 0 when never set.
     */
    private int pushPlatform;
    private String refundAmount;

    public final String getCancelAgentIncomeAmount() {
        return this.cancelAgentIncomeAmount;
    }

    public final String getCancelCustomerDeductionsAmount() {
        return this.cancelCustomerDeductionsAmount;
    }

    public final String getCancelMsg() {
        return this.cancelMsg;
    }

    public final String getCancelWorkerIncomeAmount() {
        return this.cancelWorkerIncomeAmount;
    }

    public final String getExpressStatus() {
        return this.expressStatus;
    }

    public final boolean getFreeCancel() {
        return this.freeCancel;
    }

    public final int getPushPlatform() {
        return this.pushPlatform;
    }

    public final String getRefundAmount() {
        return this.refundAmount;
    }

    public final void setCancelAgentIncomeAmount(String cancelAgentIncomeAmount) {
        this.cancelAgentIncomeAmount = cancelAgentIncomeAmount;
    }

    public final void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
        this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
    }

    public final void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public final void setCancelWorkerIncomeAmount(String cancelWorkerIncomeAmount) {
        this.cancelWorkerIncomeAmount = cancelWorkerIncomeAmount;
    }

    public final void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public final void setFreeCancel(boolean freeCancel) {
        this.freeCancel = freeCancel;
    }

    public final void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public final void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
