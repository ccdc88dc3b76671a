/*
 * Holds two URL strings, one for customers and one for workers, each returned as set and null
 * until set.
 */
package cn.cylatix.move.customer.bean;

public final class PartnerRecruitmentH5Url {;
	private String customerH5Url;
	private String workerH5Url;
	
	public final String getCustomerH5Url(){
		return customerH5Url;
	}
	
	public final String getWorkerH5Url(){
		return workerH5Url;
	}
	
	public final void setCustomerH5Url(String customerH5Url){
		this.customerH5Url = customerH5Url;
	}
	
	public final void setWorkerH5Url(String workerH5Url){
		this.workerH5Url = workerH5Url;
	}
}
