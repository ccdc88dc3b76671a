/*
 * Represents one price line with a title, a price string and an integer type.
 */
package cn.cylatix.move.customer.bean;

public final class SameCityPlaceOrderPriceDetailInfo {
	/**
	 * Kept as text, so whatever string is passed in is returned unchanged, with no number
	 * formatting applied here.
	 */
	private String price;
	private String title;
	private int type;

	/**
	 * Leaves type at 0, the same value the no-arg constructor gives, so the two cannot be told
	 * apart afterwards.
	 */
	public SameCityPlaceOrderPriceDetailInfo(String title, String price) {
		this.title = title;
		this.price = price;
	}

	public SameCityPlaceOrderPriceDetailInfo(String title, String price, int type) {
		this.title = title;
		this.price = price;
		this.type = type;
	}

	public SameCityPlaceOrderPriceDetailInfo() {
	}
	
	public final String getPrice(){
		return price;
	}
	
	public final String getTitle(){
		return title;
	}
	
	public final int getType(){
		return type;
	}
	
	public final void setPrice(String price){
		this.price = price;
	}
	
	public final void setTitle(String title){
		this.title = title;
	}
	
	public final void setType(int type){
		this.type = type;
	}

}
