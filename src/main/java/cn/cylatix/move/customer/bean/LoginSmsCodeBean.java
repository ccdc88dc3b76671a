/*
 * Carries the strings for an SMS code login: the phone, the identifier and value of the code, and
 * client, device and location details. Each getter returns exactly what its setter last stored,
 * without trimming or validation, and null before any set.
 */
package cn.cylatix.move.customer.bean;

public final class LoginSmsCodeBean {
	private String clientType;
	private String codeUuid;
	private String codeValue;
	/**
	 * Held as a String, so any text is accepted; no enum check happens here.
	 */
	private String deviceTypeEnum;
	private String location;
	private String phone;
	
	public final String getClientType(){
		return clientType;
	}
	
	public final String getCodeUuid(){
		return codeUuid;
	}
	
	public final String getCodeValue(){
		return codeValue;
	}
	
	public final String getDeviceTypeEnum(){
		return deviceTypeEnum;
	}
	
	public final String getLocation(){
		return location;
	}
	
	public final String getPhone(){
		return phone;
	}
	
	public final void setClientType(String clientType){
		this.clientType = clientType;
	}
	
	public final void setCodeUuid(String codeUuid){
		this.codeUuid = codeUuid;
	}
	
	public final void setCodeValue(String codeValue){
		this.codeValue = codeValue;
	}
	
	public final void setDeviceTypeEnum(String deviceTypeEnum){
		this.deviceTypeEnum = deviceTypeEnum;
	}
	
	public final void setLocation(String location){
		this.location = location;
	}
	
	public final void setPhone(String phone){
		this.phone = phone;
	}
}
