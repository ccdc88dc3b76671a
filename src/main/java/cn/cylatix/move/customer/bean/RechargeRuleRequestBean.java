/*
 * Describes a recharge rule as a name plus a list of detail entries, each a recharge amount with a
 * gift amount, ids and a selection flag. The nested class is static, so entries can be created
 * without an outer instance. Amounts are strings throughout, and only the gift amount getter
 * substitutes a value for null.
 */
package cn.cylatix.move.customer.bean;

import java.util.List;

public class RechargeRuleRequestBean {
	private List<RechargeDetailRulesBean> rechargeDetailRules;
	private String ruleName;
	
	public List<RechargeDetailRulesBean> getRechargeDetailRules() {
		return rechargeDetailRules;
	}
	
	public String getRuleName(){
		return ruleName;
	}
	
	public void setRechargeDetailRules(List<RechargeDetailRulesBean> rechargeDetailRules) {
		this.rechargeDetailRules = rechargeDetailRules;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public static class RechargeDetailRulesBean {
		private String giftAmount;
		private String id;
		private String rechargeAmount;
		
		private String rechargeRuleId;
		private boolean selected;
		
		public String getGiftAmount(){
			// A null gift amount comes back as "", so a detail whose gift was never set yields ""
			// here while getRechargeAmount still yields null.
			if (giftAmount==null){
				return "";
			}else{
				return giftAmount;
			}
		}
		
		public String getId() {
			return id;
		}

		public String getRechargeAmount() {
			return rechargeAmount;
		}
		
		public String getRechargeRuleId(){
			return rechargeRuleId;
		}
		
		public boolean isSelected() {
			return selected;
		}
		
		public void setGiftAmount(String giftAmount){
			this.giftAmount = giftAmount;
		}
		
		public void setId(String id) {
			this.id = id;
		}

		public void setRechargeAmount(String rechargeAmount) {
			this.rechargeAmount = rechargeAmount;
		}
		
		public void setRechargeRuleId(String rechargeRuleId){
			this.rechargeRuleId = rechargeRuleId;
		}
		
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}
}
