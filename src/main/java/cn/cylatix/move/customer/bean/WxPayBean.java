/*
 * Holds five payment parameters as strings, each with a getter and setter. Nothing here parses or
 * checks them, so the caller fills each one from the prepay result, and any it misses stays null.
 */
package cn.cylatix.move.customer.bean;

/**
 * The WeChat pay parameters taken from a prepay result (partnerid=..&prepayid=..&...).
 */
public class WxPayBean {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text rather than a number, so it is passed on exactly as received.
     */
    private String timestamp;
    /**
     * Stored as received; this class neither computes nor verifies it.
     */
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
