/*
 * Carries a start location string and two integer scene codes for an order parameter query.
 */
package cn.cylatix.move.customer.bean;

public final class OrderParamRequestBean {
	private String fromLocation;
	/**
	 * Both scene codes default to 0 until set; the class keeps no list of valid values.
	 */
	private int sceneSonType;
	private int sceneType;
	
	public final String getFromLocation(){
		return fromLocation;
	}
	
	public final int getSceneSonType(){
		return sceneSonType;
	}
	
	public final int getSceneType(){
		return sceneType;
	}
	
	public final void setFromLocation(String fromLocation){
		this.fromLocation = fromLocation;
	}
	
	public final void setSceneSonType(int sceneSonType){
		this.sceneSonType = sceneSonType;
	}
	
	public final void setSceneType(int sceneType){
		this.sceneType = sceneType;
	}
}
