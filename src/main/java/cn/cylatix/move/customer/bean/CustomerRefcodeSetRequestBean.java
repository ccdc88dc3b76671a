/*
 * Holds an agent name and a referral code as plain strings, both null until their setters run.
 */
package cn.cylatix.move.customer.bean;

public class CustomerRefcodeSetRequestBean {
    private String agentName;
    private String referralCode;

    public void setAgentName(String agentName){ this.agentName = agentName; }
    public void setReferralCode(String referralCode){ this.referralCode = referralCode; }

    public String getAgentName(){ return this.agentName; }
    public String getReferralCode(){ return this.referralCode; }
}
