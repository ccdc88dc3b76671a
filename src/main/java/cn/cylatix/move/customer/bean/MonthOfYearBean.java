/*
 * Pairs a year with a month and an optional timestamp; nothing checks the month's range, so
 * whether months count from 0 or 1 is left to callers.
 */
package cn.cylatix.move.customer.bean;

public final class MonthOfYearBean {
	private long timeStamp;
	private int year;
	
	private int monthOfYear;

	/**
	 * Leaves timeStamp at 0, so it only has a value once setTimeStamp is called.
	 */
	public MonthOfYearBean(int year, int monthOfYear) {
		this.year = year;
		this.monthOfYear = monthOfYear;
	}
	
	public final int getMonthOfYear(){
		return monthOfYear;
	}
	
	public final long getTimeStamp(){
		return timeStamp;
	}
	
	public final int getYear(){
		return year;
	}
	
	public final void setMonthOfYear(int monthOfYear){
		this.monthOfYear = monthOfYear;
	}
	
	public final void setTimeStamp(long timeStamp){
		this.timeStamp = timeStamp;
	}
	
	public final void setYear(int year){
		this.year = year;
	}

	public MonthOfYearBean() {
	}
}
