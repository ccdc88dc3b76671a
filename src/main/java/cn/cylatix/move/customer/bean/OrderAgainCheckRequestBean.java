/*
 * Wraps a single order number, null until setOrderNo is called.
 */
package cn.cylatix.move.customer.bean;

public final class OrderAgainCheckRequestBean {
	private String orderNo;
	
	public final String getOrderNo(){
		return orderNo;
	}
	
	public final void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}
}
