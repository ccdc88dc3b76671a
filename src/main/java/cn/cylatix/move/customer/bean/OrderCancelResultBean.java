/*
 * Holds the result of an order cancellation: the order number, its source order number and the
 * deduction amount.
 */
package cn.cylatix.move.customer.bean;

public final class OrderCancelResultBean {
	/**
	 * Kept as text, not a number, so callers must parse it before doing arithmetic.
	 */
	private String cancelDeductionsAmount;
	private String orderNo;
	private String sourceOrderNo;
	
	public final String getCancelDeductionsAmount(){
		return cancelDeductionsAmount;
	}
	
	public final String getOrderNo(){
		return orderNo;
	}
	
	public final String getSourceOrderNo(){
		return sourceOrderNo;
	}
	
	public final void setCancelDeductionsAmount(String cancelDeductionsAmount){
		this.cancelDeductionsAmount = cancelDeductionsAmount;
	}
	
	public final void setOrderNo(String orderNo){
		this.orderNo = orderNo;
	}
	
	public final void setSourceOrderNo(String sourceOrderNo){
		this.sourceOrderNo = sourceOrderNo;
	}
}
