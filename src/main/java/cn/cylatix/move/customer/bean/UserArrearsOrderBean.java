/*
 * Holds a user's arrears state: amounts owed and available as strings, a minimum amount as a
 * string, and flags for arrears, enough balance and sub account.
 */
package cn.cylatix.move.customer.bean;

public final class UserArrearsOrderBean {
	private String arrearsAmount;
	private String balanceAmount;
	private boolean balanceEnough;
	
	private String minCreatePicOrderAmount;
	
	/**
	 * Its accessors are isArrears and setArrears, with the is prefix dropped from the setter name.
	 */
	private boolean isArrears;
	private int isSubAccount;

	public final String getArrearsAmount(){
		return arrearsAmount;
	}

	public final String getBalanceAmount(){
		return balanceAmount;
	}
	
	public final boolean getBalanceEnough(){
		return balanceEnough;
	}
	
	public final String getMinCreatePicOrderAmount(){
		return minCreatePicOrderAmount;
	}

	public final boolean isArrears(){
		return isArrears;
	}

	/**
	 * Returns the stored int despite the is prefix; no conversion to boolean is made, so callers
	 * compare the number themselves.
	 */
	public final int isSubAccount(){
		return isSubAccount;
	}
	
	public final void setArrears(boolean isArrears){
		this.isArrears = isArrears;
	}

	public final void setArrearsAmount(String arrearsAmount){
		this.arrearsAmount = arrearsAmount;
	}

	public final void setBalanceAmount(String balanceAmount){
		this.balanceAmount = balanceAmount;
	}
	
	public final void setBalanceEnough(boolean balanceEnough){
		this.balanceEnough = balanceEnough;
	}
	
	public final void setMinCreatePicOrderAmount(String minCreatePicOrderAmount){
		this.minCreatePicOrderAmount = minCreatePicOrderAmount;
	}

	public final void setSubAccount(int isSubAccount){
		this.isSubAccount = isSubAccount;
	}
}
