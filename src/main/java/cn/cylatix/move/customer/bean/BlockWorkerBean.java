/*
 * Pairs a worker id with a phone number. Both are strings that stay null until set, and the class
 * is not final.
 */
package cn.cylatix.move.customer.bean;

public class BlockWorkerBean {
    private String phone;
    private String workerId;

    public final String getPhone() {
        return this.phone;
    }

    public final String getWorkerId() {
        return this.workerId;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
