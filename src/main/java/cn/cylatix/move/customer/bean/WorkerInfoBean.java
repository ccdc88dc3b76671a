/*
 * Plain serializable data holder for one worker record: personal and account details, deposit,
 * subsidy and registration state, identity-document image addresses, work city and status, plus a
 * nested WechatInfoBean. Every member is a private field with a matching pass-through getter and
 * setter. No accessor validates, converts or links fields, so whatever a setter receives is
 * exactly what its getter later returns, including null.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and previously serialized instances will then fail to
 * deserialize.
 */
public class WorkerInfoBean implements Serializable {
    private String accountNo;

    /**
     * Times such as createTime and updateTime are kept as String, so no parsing, time-zone
     * handling or ordering happens here; a caller comparing them depends on the text format it was
     * given.
     */
    private String createTime;
    /**
     * An int field reads 0 until its setter runs, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int delFlag;
    /**
     * Amounts are kept as String, so any arithmetic must parse them first and must cope with null
     * or empty text.
     */
    private String depositAmount;
    private String gender;
    private String headImgUrl;
    private String id;
    private String lastModifyPhoneTime;
    private String nickName;
    private String phone;
    private String realName;
    /**
     * Same default-0 rule as delFlag: a fresh bean reports registerStatus 0 before anything is
     * assigned.
     */
    private int registerStatus;
    private String registerStepFlag;
    /**
     * subsidyType is an int and subsidyVal a String; nothing here ties one to the other, so
     * updating only one can leave them inconsistent.
     */
    private int subsidyType;
    private String subsidyVal;
    private String updateTime;
    /**
     * Null until setWechatInfo is called; serializing this bean also serializes this object, which
     * is why WechatInfoBean must stay Serializable.
     */
    private WechatInfoBean wechatInfo;
    /**
     * Stored separately from WechatInfoBean.openId; setting one never updates the other.
     */
    private String wexinOpenId;

    private int isNeedDeposit; //是否需要缴纳保证金
    private String timePayDeposit; //缴纳保证金的时间

    private int workStatus;//工作状态

    private String failedReason;

    private String timeAuditOk;//审核通过的时间


    /**
     * Unlike the int flags isNeedDeposit and workStatus, isPartTime is a String, so checks on it
     * compare text rather than numbers.
     */
    private String isPartTime;

    /**
     * deliveryMethodName and deliveryMethodId are independent fields; changing one does not change
     * the other.
     */
    private String deliveryMethodName;

    private String deliveryMethodId;

    private String workCity;  //城市

    /**
     * Every accessor below simply reads or writes its field, without copying or checking.
     */
    public String getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public void setDeliveryMethodId(String deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public int getIsNeedDeposit() {
        return isNeedDeposit;
    }

    public void setIsNeedDeposit(int isNeedDeposit) {
        this.isNeedDeposit = isNeedDeposit;
    }

    public String getTimePayDeposit() {
        return timePayDeposit;
    }

    public void setTimePayDeposit(String timePayDeposit) {
        this.timePayDeposit = timePayDeposit;
    }

    public String getDeliveryMethodName() {
        return deliveryMethodName;
    }

    public void setDeliveryMethodName(String deliveryMethodName) {
        this.deliveryMethodName = deliveryMethodName;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getIsPartTime() {
        return isPartTime;
    }

    public void setIsPartTime(String isPartTime) {
        this.isPartTime = isPartTime;
    }

    public String getTimeAuditOk() {
        return timeAuditOk;
    }

    public void setTimeAuditOk(String timeAuditOk) {
        this.timeAuditOk = timeAuditOk;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    /**
     * These accessors appear before the workerType declaration, which Java allows because field
     * scope covers the whole class.
     */
    public int getWorkerType() {
        return workerType;
    }

    public void setWorkerType(int workerType) {
        this.workerType = workerType;
    }

    /**
     * Defaults to 0 like the other int fields when never set.
     */
    private int workerType;//骑手类型

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastModifyPhoneTime() {
        return lastModifyPhoneTime;
    }

    public void setLastModifyPhoneTime(String lastModifyPhoneTime) {
        this.lastModifyPhoneTime = lastModifyPhoneTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getRegisterStepFlag() {
        return registerStepFlag;
    }

    public void setRegisterStepFlag(String registerStepFlag) {
        this.registerStepFlag = registerStepFlag;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getSubsidyVal() {
        return subsidyVal;
    }

    public void setSubsidyVal(String subsidyVal) {
        this.subsidyVal = subsidyVal;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned object are visible
     * in this bean.
     */
    public WechatInfoBean getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatInfoBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public String getWexinOpenId() {
        return wexinOpenId;
    }

    public void setWexinOpenId(String wexinOpenId) {
        this.wexinOpenId = wexinOpenId;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    /**
     * Static nested class, so an instance holds no reference to an enclosing WorkerInfoBean and
     * can be built or serialized on its own.
     */
    public static class WechatInfoBean implements Serializable {

        private String city;
        private String country;
        private String headimgurl;
        private String id;
        private String nickname;
        private String openId;
        /**
         * Kept as one String; any list or structure inside it is left to the caller to interpret.
         */
        private String privilege;
        private String province;
        private String sex;
        private String unionid;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }

    /**
     * The identity-card and licence image fields are declared after the nested class; position
     * does not matter, and each holds an address as plain text that nothing here checks.
     */
    public String getIdentityCardFrontImgUrl() {
        return identityCardFrontImgUrl;
    }

    public void setIdentityCardFrontImgUrl(String identityCardFrontImgUrl) {
        this.identityCardFrontImgUrl = identityCardFrontImgUrl;
    }

    private String identityCardFrontImgUrl; //身份证照片正面地址

    public String getIdentityCardBackImgUrl() {
        return identityCardBackImgUrl;
    }

    public void setIdentityCardBackImgUrl(String identityCardBackImgUrl) {
        this.identityCardBackImgUrl = identityCardBackImgUrl;
    }

    private String identityCardBackImgUrl;//身份证照片反面地址

    public String getDrivingLicenceImgUrl() {
        return drivingLicenceImgUrl;
    }

    public void setDrivingLicenceImgUrl(String drivingLicenceImgUrl) {
        this.drivingLicenceImgUrl = drivingLicenceImgUrl;
    }

    private String drivingLicenceImgUrl;//驾驶证照片

    public String getIdentityCardPersonImgUrl() {
        return identityCardPersonImgUrl;
    }

    public void setIdentityCardPersonImgUrl(String identityCardPersonImgUrl) {
        this.identityCardPersonImgUrl = identityCardPersonImgUrl;
    }

    private String identityCardPersonImgUrl;//手持身份证照片

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    /**
     * Held as a String, so no numeric conversion can drop leading zeros or reject non-digit
     * characters.
     */
    private String identityCardNo;//身份证号码
}
