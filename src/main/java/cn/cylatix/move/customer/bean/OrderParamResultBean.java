/*
 * Holds two lists of Leve1Detail entries plus an integer scene code.
 */
package cn.cylatix.move.customer.bean;

import java.util.List;

public final class OrderParamResultBean {
	private List<Leve1Detail> leve1Detail;
	/**
	 * Typed with the same element class as leve1Detail, so both lists hold the same kind of entry.
	 */
	private List<Leve1Detail> leve2Detail;
	private int sceneConType;
	
	/**
	 * Returns the stored list itself, not a copy; it is null until its setter runs.
	 */
	public final List<Leve1Detail> getLeve1Detail(){
		return leve1Detail;
	}
	
	public final List<Leve1Detail> getLeve2Detail(){
		return leve2Detail;
	}
	
	public final int getSceneConType(){
		return sceneConType;
	}
	
	public final void setLeve1Detail(List<Leve1Detail> leve1Detail){
		this.leve1Detail = leve1Detail;
	}
	
	public final void setLeve2Detail(List<Leve1Detail> leve2Detail){
		this.leve2Detail = leve2Detail;
	}
	
	public final void setSceneConType(int sceneConType){
		this.sceneConType = sceneConType;
	}
	
}
