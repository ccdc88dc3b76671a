/*
 * Holds a phone number, the identifier and value of an SMS code and a business type string for
 * checking that code. Setters store values as given and getters return them unchanged, null until
 * set.
 */
package cn.cylatix.move.customer.bean;

public final class SmsCheckBean {
    private String codeUuid;
    private String codeValue;
    private String phone;
    /**
     * Plain text, not an enum, so any string is accepted here.
     */
    private String smsBusinessTypeEnum;

    public final String getCodeUuid() {
        return codeUuid;
    }

    public final void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public final String getCodeValue() {
        return codeValue;
    }

    public final void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getSmsBusinessTypeEnum() {
        return smsBusinessTypeEnum;
    }

    public final void setSmsBusinessTypeEnum(String smsBusinessTypeEnum) {
        this.smsBusinessTypeEnum = smsBusinessTypeEnum;
    }
}
