/*
 * Groups the phone, the SMS code identifier and value, and the new password for a password change;
 * the password is kept exactly as passed in, with no hashing or encoding in this class.
 */
package cn.cylatix.move.customer.bean;

public final class ModifyPasswordBean {
	private String codeUuid;
	private String codeValue;
	private String password;
	private String phone;
	
	public final String getCodeUuid(){
		return codeUuid;
	}
	
	public final String getCodeValue(){
		return codeValue;
	}
	
	public final String getPassword(){
		return password;
	}
	
	public final String getPhone(){
		return phone;
	}
	
	public final void setCodeUuid(String codeUuid){
		this.codeUuid = codeUuid;
	}
	
	public final void setCodeValue(String codeValue){
		this.codeValue = codeValue;
	}
	
	public final void setPassword(String password){
		this.password = password;
	}
	
	public final void setPhone(String phone){
		this.phone = phone;
	}
}
