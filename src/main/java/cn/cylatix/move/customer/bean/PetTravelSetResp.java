/*
 * Holds one pet travel setting record: ids for the record and the agent, a species and a tags
 * string, and creation and update times as longs.
 */
package cn.cylatix.move.customer.bean;

public final class PetTravelSetResp {
	private int agentId;
	private long createTime;
	private int id;
	
	private String petSpecies;
	
	/**
	 * A single String rather than a list; any splitting into separate tags happens outside this
	 * class.
	 */
	private String tags;
	
	private long updateTime;
	
	public final int getAgentId(){
		return agentId;
	}
	
	public final long getCreateTime(){
		return createTime;
	}
	
	public final int getId(){
		return id;
	}
	
	public final String getPetSpecies(){
		return petSpecies;
	}
	
	public final String getTags(){
		return tags;
	}
	
	public final long getUpdateTime(){
		return updateTime;
	}
	
	public final void setAgentId(int agentId){
		this.agentId = agentId;
	}
	
	public final void setCreateTime(long createTime){
		this.createTime = createTime;
	}
	
	public final void setId(int id){
		this.id = id;
	}
	
	public final void setPetSpecies(String petSpecies){
		this.petSpecies = petSpecies;
	}
	
	public final void setTags(String tags){
		this.tags = tags;
	}
	
	public final void setUpdateTime(long updateTime){
		this.updateTime = updateTime;
	}
}
