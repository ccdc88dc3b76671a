/*
 * Describes a plan entry with a name, customer and worker amounts as strings, a rule description,
 * and begin, end and creation times as longs, plus two int type codes. It implements Serializable,
 * so its field set takes part in any serialized form. Three constructors fill none, two or three
 * of the fields, and the remaining fields keep their defaults until set.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

public final class ExpressOrderOverflowBean implements Serializable {
    private long beginTime;
    private long createTime;
    private String customerAmount;
    private long endTime;
    private String planName;
    private int planType;
    private String ruleDesc;
    /**
     * type and planType are separate ints; the three-argument constructor sets only type, leaving
     * planType at 0.
     */
    private int type;
    private String workerAmount;

    public ExpressOrderOverflowBean() {
    }

    /**
     * Sets only the plan name and customer amount; workerAmount and ruleDesc stay null and every
     * time field stays 0.
     */
    public ExpressOrderOverflowBean(String planName, String customerAmount) {
        this.planName = planName;
        this.customerAmount = customerAmount;
    }

    public final long getBeginTime() {
        return this.beginTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getCustomerAmount() {
        return this.customerAmount;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getPlanName() {
        return this.planName;
    }

    public final int getPlanType() {
        return this.planType;
    }

    public final String getRuleDesc() {
        return this.ruleDesc;
    }

    public final int getType() {
        return this.type;
    }

    public final String getWorkerAmount() {
        return this.workerAmount;
    }

    public final void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setCustomerAmount(String customerAmount) {
        this.customerAmount = customerAmount;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final void setPlanType(int planType) {
        this.planType = planType;
    }

    public final void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setWorkerAmount(String workerAmount) {
        this.workerAmount = workerAmount;
    }

    /**
     * Same as the two-argument constructor plus type; for example, (name, amount, 2) gives type 2
     * while planType stays 0.
     */
    public ExpressOrderOverflowBean(String planName, String customerAmount, int type) {
        this.planName = planName;
        this.customerAmount = customerAmount;
        this.type = type;
    }
}
