/*
 * Describes one merchant category with an id, display text, a sort value, a selection flag and a
 * list of tags. All fields are mutable and unchecked; numbers default to 0, selected to false and
 * the rest to null until set.
 */
package cn.cylatix.move.customer.bean;

import java.util.ArrayList;

public final class MerchantCategory {
	private int id;
	private String logUrl;
	private String message;
	private String name;
	private boolean selected;
	private int sort;
	private ArrayList<String> tag;
	
	public final int getId(){
		return id;
	}
	
	public final String getLogUrl(){
		return logUrl;
	}
	
	public final String getMessage(){
		return message;
	}
	
	public final String getName(){
		return name;
	}
	
	public final boolean getSelected(){
		return selected;
	}
	
	public final int getSort(){
		return sort;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so adding to it changes this bean; it is null if
	 * setTag was never called.
	 */
	public final ArrayList<String> getTag(){
		return tag;
	}
	
	public final void setId(int id){
		this.id = id;
	}
	
	public final void setLogUrl(String logUrl){
		this.logUrl = logUrl;
	}
	
	public final void setMessage(String message){
		this.message = message;
	}
	
	public final void setName(String name){
		this.name = name;
	}
	
	public final void setSelected(boolean selected){
		this.selected = selected;
	}
	
	public final void setSort(int sort){
		this.sort = sort;
	}
	
	public final void setTag(ArrayList<String> tag){
		this.tag = tag;
	}
}
