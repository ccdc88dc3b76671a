package cn.cylatix.move.customer.bean;

/**
 * Request of api/customer/refcode-set; only referralCode is filled in.
 */
public class CustomerRefcodeSetBean extends CustomerRefcodeSetRequestBean {
}
