/*
 * Holds the profile reply as read-only data: each field has only a getter, so values come solely
 * from deserialization. A field the reply leaves out keeps its Java default (null, 0 or false).
 * The flags are ints, so a missing flag reads as 0, which none of the on/off conventions here
 * counts as on.
 */
package cn.cylatix.move.customer.bean;

/**
 * Reply of api/customer/info: the logged-in customer's profile and switches.
 */
public class CustomerInfoRequestBean {
    private String accountNo;
    private String avatarUrl;
    private String nickName;
    private String phone;
    private int genderType; // 0 unset, 1 男, 2 女
    private int customerType; // see CustomerType
    /**
     * Any value other than 1, including 0 when the reply omits it, reads as a main account.
     */
    private int isSubAccount; // 1 = sub-account
    private String goodsInfoDef;
    private String goodsWeightDef;
    /**
     * Reads 0 when the reply omits it; no limit is applied here.
     */
    private int maxBillNumber; // 最大发单量
    private int picOrderFlag; // 拍照下单 1 on
    private int batchOrderFlag; // 一键呼单 1 on
    private int starAutoOrder; // 1 shows the third-platform auto order entry
    /**
     * Uses 1 and 2, so 0 here means the reply left the field out, not that the feature is off.
     */
    private int starAppAutoOrder; // 是否开启自动转单 1开启 2未开启
    /**
     * A count of seconds. starAutoOrderTimeText is the server's own text and is not derived from
     * this value here.
     */
    private int starAutoOrderTime; // 自动接单时长（秒）
    private String starAutoOrderTimeText;
    private String referralCode;
    private String agentName;
    private String referralCodeUrl;
    private boolean isSetPassword;
    /**
     * Reads 0 when the reply omits it, which is neither on nor off.
     */
    private int distributionProveFlag; // 1 on, 2 off
    private int pickupProveFlag; // 1 on, 2 off
    private int corporateType; // 2 shows the service agreement

    public String getAccountNo() {
        return accountNo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getGenderType() {
        return genderType;
    }

    public int getCustomerType() {
        return customerType;
    }

    public int getIsSubAccount() {
        return isSubAccount;
    }

    public String getGoodsInfoDef() {
        return goodsInfoDef;
    }

    public String getGoodsWeightDef() {
        return goodsWeightDef;
    }

    public int getMaxBillNumber() {
        return maxBillNumber;
    }

    public int getPicOrderFlag() {
        return picOrderFlag;
    }

    public int getBatchOrderFlag() {
        return batchOrderFlag;
    }

    public int getStarAutoOrder() {
        return starAutoOrder;
    }

    public int getStarAppAutoOrder() {
        return starAppAutoOrder;
    }

    public int getStarAutoOrderTime() {
        return starAutoOrderTime;
    }

    public String getStarAutoOrderTimeText() {
        return starAutoOrderTimeText;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getReferralCodeUrl() {
        return referralCodeUrl;
    }

    public boolean isSetPassword() {
        return isSetPassword;
    }

    public int getDistributionProveFlag() {
        return distributionProveFlag;
    }

    public int getPickupProveFlag() {
        return pickupProveFlag;
    }

    public int getCorporateType() {
        return corporateType;
    }
}
