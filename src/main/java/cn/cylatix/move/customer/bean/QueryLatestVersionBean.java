/*
 * Carries app code, brand, platform type and version strings for a latest version query.
 */
package cn.cylatix.move.customer.bean;

/**
 * Unlike the final beans in this package, neither this class nor its accessors are final, so a
 * subclass can override any of them.
 */
public class QueryLatestVersionBean {
	private String appCode;
	private String brand;
	private String platformType;
	private String version;
	
	public String getAppCode(){
		return appCode;
	}
	
	public String getBrand(){
		return brand;
	}
	
	public String getPlatformType(){
		return platformType;
	}
	
	public String getVersion(){
		return version;
	}
	
	public void setAppCode(String appCode){
		this.appCode = appCode;
	}
	
	public void setBrand(String brand){
		this.brand = brand;
	}
	
	public void setPlatformType(String platformType){
		this.platformType = platformType;
	}
	
	public void setVersion(String version){
		this.version = version;
	}
}
