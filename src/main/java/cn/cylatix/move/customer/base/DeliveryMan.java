/*
 * Plain data holder for a customer-worker record. It holds a nickname, a phone, a blacklist type,
 * a logical delete flag and create and update times, each with a getter and a setter. The
 * accessors only store and return values, with no validation. Unset fields keep Java defaults:
 * zero for the numbers and null for the strings.
 */
package cn.cylatix.move.customer.base;

public final class DeliveryMan {

    private String nickName;
    private int customerId;
    private int workerId;
    private String phone;
    private int blackType; // 黑名单类型
    private int delFlag; // 逻辑删除标记
    private long createTime; // 创建时间
    private long updateTime; // 修改时间

    public final int getBlackType() {
        return blackType;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final int getCustomerId() {
        return customerId;
    }

    public final int getDelFlag() {
        return delFlag;
    }

    public final String getNickName() {
        return nickName;
    }

    public final String getPhone() {
        return phone;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final int getWorkerId() {
        return workerId;
    }

    public final void setBlackType(int blackType) {
        this.blackType = blackType;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public final void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setWorkerId(int workerId) {
        this.workerId = workerId;
    }
}
