/*
 * Request body with a referral code and an agent name; both strings stay null until set.
 */
package cn.cylatix.move.customer.bean;

public final class CustomerReferCodeSetRequestBean {
    private String agentName;
    private String referralCode;

    public final String getAgentName() {
        return this.agentName;
    }

    public final String getReferralCode() {
        return this.referralCode;
    }

    public final void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
