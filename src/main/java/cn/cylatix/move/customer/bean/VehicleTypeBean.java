/*
 * Holds a vehicle type's name, integer type code and selection flag, and implements Serializable
 * so instances can be written with Java serialization.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

public final class VehicleTypeBean implements Serializable {
	private String name;
	private boolean selected;
	private int type;
	
	/**
	 * Leaves selected at false until setSelected is called.
	 */
	public VehicleTypeBean(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public final String getName(){
		return name;
	}
	
	public final boolean getSelected(){
		return selected;
	}
	
	public final int getType(){
		return type;
	}
	
	public final void setName(String name){
		this.name = name;
	}
	
	public final void setSelected(boolean selected){
		this.selected = selected;
	}
	
	public final void setType(int type){
		this.type = type;
	}

	public VehicleTypeBean() {
	}
}
