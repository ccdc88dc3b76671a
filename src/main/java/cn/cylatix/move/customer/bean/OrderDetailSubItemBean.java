/*
 * Represents one title and value row with an optional font size for the value.
 */
package cn.cylatix.move.customer.bean;

public final class OrderDetailSubItemBean {
	private String title;
	private String value;
	private float valueFontSize;

	/**
	 * Leaves valueFontSize at 0.0f, the same as the no-arg constructor, so a row built here cannot
	 * be told apart from one given an explicit size of 0.
	 */
	public OrderDetailSubItemBean(String title, String value) {
		this.title = title;
		this.value = value;
	}
	
	public final String getTitle(){
		return title;
	}
	
	public final String getValue(){
		return value;
	}
	
	public final float getValueFontSize(){
		return valueFontSize;
	}
	
	public final void setTitle(String title){
		this.title = title;
	}
	
	public final void setValue(String value){
		this.value = value;
	}
	
	public final void setValueFontSize(float valueFontSize){
		this.valueFontSize = valueFontSize;
	}

	public OrderDetailSubItemBean(String title, String value, float valueFontSize) {
		this.title = title;
		this.value = value;
		this.valueFontSize = valueFontSize;
	}

	public OrderDetailSubItemBean() {
	}
}
