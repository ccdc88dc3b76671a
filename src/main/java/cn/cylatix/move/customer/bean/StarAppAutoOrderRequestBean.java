/*
 * Carries an auto order setting as an integer together with a delay in seconds.
 */
package cn.cylatix.move.customer.bean;

public final class StarAppAutoOrderRequestBean {
	private int delaySeconds;
	private int starAppAutoOrder;

	/**
	 * Leaves delaySeconds at 0 unless setDelaySeconds is called afterwards.
	 */
	public StarAppAutoOrderRequestBean(int starAppAutoOrder) {
		this.starAppAutoOrder = starAppAutoOrder;
	}
	
	public final int getDelaySeconds(){
		return delaySeconds;
	}
	
	public final int getStarAppAutoOrder(){
		return starAppAutoOrder;
	}
	
	public final void setDelaySeconds(int delaySeconds){
		this.delaySeconds = delaySeconds;
	}
	
	public final void setStarAppAutoOrder(int starAppAutoOrder){
		this.starAppAutoOrder = starAppAutoOrder;
	}

	public StarAppAutoOrderRequestBean() {
	}
}
