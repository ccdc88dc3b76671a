/*
 * Wraps one integer pickup proof flag, defaulting to 0, with no range check.
 */
package cn.cylatix.move.customer.bean;

public final class UpdatePickupProveFlagBean {
	private int pickupProveFlag;
	
	public final int getPickupProveFlag(){
		return pickupProveFlag;
	}
	
	public final void setPickupProveFlag(int pickupProveFlag){
		this.pickupProveFlag = pickupProveFlag;
	}
}
