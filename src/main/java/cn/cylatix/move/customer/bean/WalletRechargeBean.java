/*
 * Carries the inputs of a wallet recharge as plain strings: amount, captcha verification, channel,
 * phone and platform. There is no constructor logic and no checking, so every field is null until
 * its setter runs and then holds whatever text the caller passed.
 */
package cn.cylatix.move.customer.bean;

public final class WalletRechargeBean {
    /**
     * Kept as text; nothing here parses, scales or rounds the amount.
     */
    private String amount;
    private String captchaVerification;
    private String channelTypeEnum;
    private String phone;
    private String platformType;

    public final String getAmount() {
        return this.amount;
    }

    public final String getCaptchaVerification() {
        return this.captchaVerification;
    }

    public final String getChannelTypeEnum() {
        return this.channelTypeEnum;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPlatformType() {
        return this.platformType;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }

    public final void setChannelTypeEnum(String channelTypeEnum) {
        this.channelTypeEnum = channelTypeEnum;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
