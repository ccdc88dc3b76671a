/*
 * Gathers the inputs for a same-city order: start and end addresses, an order creation type, a
 * scene type and a flag to force a special delivery. The two integer codes start from constants of
 * OrderCreationType and ScenarioType, so a fresh instance holds the NormalOrder and
 * ExpressDelivery codes until a setter changes them.
 */
package cn.cylatix.move.customer.bean;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

public final class SameCityOrderFromData {
	private LocalAddressInfo fromAddress;
	private LocalAddressInfo toAddress;
	/**
	 * Evaluated for each new instance; setOrderCreationType accepts any int, not only values taken
	 * from OrderCreationType.
	 */
	private int orderCreationType = OrderCreationType.NormalOrder.getType();
	// 是否强制下特惠单
	private boolean forceSpecialDelivery;
	private int sceneType = ScenarioType.ExpressDelivery.getType();
	
	public final boolean getForceSpecialDelivery(){
		return forceSpecialDelivery;
	}
	
	public final LocalAddressInfo getFromAddress(){
		return fromAddress;
	}
	
	public final int getOrderCreationType(){
		return orderCreationType;
	}
	
	public final int getSceneType(){
		return sceneType;
	}
	
	public final LocalAddressInfo getToAddress(){
		return toAddress;
	}
	
	public final void setForceSpecialDelivery(boolean forceSpecialDelivery){
		this.forceSpecialDelivery = forceSpecialDelivery;
	}
	
	public final void setFromAddress(LocalAddressInfo fromAddress){
		this.fromAddress = fromAddress;
	}
	
	public final void setOrderCreationType(int orderCreationType){
		this.orderCreationType = orderCreationType;
	}
	
	public final void setSceneType(int sceneType){
		this.sceneType = sceneType;
	}
	
	public final void setToAddress(LocalAddressInfo toAddress){
		this.toAddress = toAddress;
	}
}
