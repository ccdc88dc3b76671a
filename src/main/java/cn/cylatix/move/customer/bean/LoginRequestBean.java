/*
 * Holds the fields of a login request as four mutable strings, read and written through plain
 * accessors with no checks, so each field stays null until its setter runs.
 */
package cn.cylatix.move.customer.bean;

public final class LoginRequestBean {
	private String captchaVerification;
	private String deviceNo;
	private String phone;
	private String smsBusinessTypeEnum;
	
	public final String getCaptchaVerification(){
		return captchaVerification;
	}
	
	public final String getDeviceNo(){
		return deviceNo;
	}
	
	public final String getPhone(){
		return phone;
	}
	
	public final String getSmsBusinessTypeEnum(){
		return smsBusinessTypeEnum;
	}
	
	public final void setCaptchaVerification(String captchaVerification){
		this.captchaVerification = captchaVerification;
	}
	
	public final void setDeviceNo(String deviceNo){
		this.deviceNo = deviceNo;
	}
	
	public final void setPhone(String phone){
		this.phone = phone;
	}
	
	public final void setSmsBusinessTypeEnum(String smsBusinessTypeEnum){
		this.smsBusinessTypeEnum = smsBusinessTypeEnum;
	}

	/**
	 * Nothing in this class converts between this enum and the String field above; Enum.name()
	 * gives a constant's text, for example "CUSTOMER_LOGIN".
	 */
	public enum SmsBusinessType { CUSTOMER_LOGIN, CUSTOMER_MODIFY_PASSWORD, MODIFY_PHONE }
}
