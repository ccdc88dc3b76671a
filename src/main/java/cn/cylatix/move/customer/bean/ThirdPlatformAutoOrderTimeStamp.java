/*
 * Represents one auto order timing option: a number of seconds with its display text, plus record
 * fields for id, sort value, status, selection and creation and update times. Instances are filled
 * either by the two-argument constructor, which sets only the seconds and text, or through the
 * setters; anything left unset stays 0, false or null.
 */
package cn.cylatix.move.customer.bean;

public final class ThirdPlatformAutoOrderTimeStamp {
	private int autoSecond;
	private String autoText;
	private long createTime;
	private int id;
	
	private int isort;
	
	private boolean selected;
	
	private int status;
	
	private int updateTime;
	
	/**
	 * For example new ThirdPlatformAutoOrderTimeStamp(30, text) gives autoSecond 30, with id,
	 * isort, status and both times at 0 and selected false.
	 */
	public ThirdPlatformAutoOrderTimeStamp(int autoSecond, String autoText) {
		this.autoSecond = autoSecond;
		this.autoText = autoText;
	}

	public final int getAutoSecond() {
		return autoSecond;
	}

	public final String getAutoText() {
		return autoText;
	}

	public final long getCreateTime() {
		return createTime;
	}

	public final int getId() {
		return id;
	}

	public final int getIsort() {
		return isort;
	}

	public final boolean getSelected() {
		return selected;
	}

	public final int getStatus() {
		return status;
	}

	public final int getUpdateTime() {
		return updateTime;
	}

	public final void setAutoSecond(int autoSecond) {
		this.autoSecond = autoSecond;
	}

	public final void setAutoText(String autoText) {
		this.autoText = autoText;
	}

	public final void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setIsort(int isort) {
		this.isort = isort;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setUpdateTime(int updateTime) {
		this.updateTime = updateTime;
	}

	public ThirdPlatformAutoOrderTimeStamp() {
	}

}
