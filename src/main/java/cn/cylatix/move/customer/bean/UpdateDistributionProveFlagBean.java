/*
 * Wraps one integer flag for a distribution proof update; it defaults to 0 and any int is
 * accepted.
 */
package cn.cylatix.move.customer.bean;

public final class UpdateDistributionProveFlagBean {
	private int distributionProveFlag;
	
	public final int getDistributionProveFlag(){
		return distributionProveFlag;
	}
	
	public final void setDistributionProveFlag(int distributionProveFlag){
		this.distributionProveFlag = distributionProveFlag;
	}
}
