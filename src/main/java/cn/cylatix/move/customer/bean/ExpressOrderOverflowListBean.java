/*
 * Holds one surcharge entry offered when an express order is created: a plan name, customer and
 * worker amounts as strings, begin, end and create times as strings, and a type. The constructors
 * set only the name, the customer amount and optionally the type; everything else comes through
 * setters. It is Serializable, so a whole entry can be passed wherever Java serialization is used.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

/**
 * 创建快递订单时的溢价列表
 */
public class ExpressOrderOverflowListBean implements Serializable {
    private String beginTime;
    private String createTime;
    private String customerAmount;
    private String endTime;
    private String planName;
    private int type = 0;// 0默认 1now 2 plan
    private String workerAmount;

    /**
     * Leaves type at 0 and every string null.
     */
    public ExpressOrderOverflowListBean() {
    }

    /**
     * Type stays 0, and the times and worker amount stay null.
     */
    public ExpressOrderOverflowListBean(String planName, String customerAmount) {
        this.planName = planName;
        this.customerAmount = customerAmount;
    }

    public ExpressOrderOverflowListBean(String planName, String customerAmount, int type) {
        this.planName = planName;
        this.customerAmount = customerAmount;
        this.type = type;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerAmount() {
        return customerAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlanName() {
        return planName;
    }

    public int getType() {
        return type;
    }

    public String getWorkerAmount() {
        return workerAmount;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerAmount(String customerAmount) {
        this.customerAmount = customerAmount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Any int is accepted, with no check against the values listed at the field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setWorkerAmount(String workerAmount) {
        this.workerAmount = workerAmount;
    }
}
