/*
 * Holds an express order's price breakdown as plain get/set pairs: fees, weights, route figures
 * and special-delivery values, plus a list of ExpressOrderOverflowListBean entries. Most amounts
 * are Strings that nothing here parses or checks, so callers must handle null and non-numeric text
 * themselves. Only getPayTotalFee substitutes a value on read; every other getter returns the
 * field as last set or as initialised.
 */
package cn.cylatix.move.customer.bean;

import android.text.TextUtils;

import java.util.List;

public class ExpressOrderCalculatePriceRequestBean {
    /**
     * The String fee and amount fields stay null until their setters run, and no conversion to
     * numbers happens in this class.
     */
    private String carriageFee;
    private String customerTotalOverflowAmount;
    private String distanceFee;
    /**
     * Stored and returned by reference with no copy, so later changes to the list made through the
     * setter argument or the getter's result are visible here; it may be null.
     */
    private List<ExpressOrderOverflowListBean> expressOrderOverflowList;
    private String goodsWeight;
    private String orderTotalPrice;
    private String payFee;
    private String planRouteMileageNum;
    private String planRouteMinuteNum;
    private String prePayFee;
    private String tipFee;
    private String totalPrePayFee;
    private String weightFee;
    /**
     * The int fields start at 0, so a getter called before its setter returns 0 rather than null;
     * these initialisers only restate Java's default.
     */
    private int orderCreationType = 0;
    private int isSpecialDeliveryLabelShow = 0;
    private int orderOneToMany = 0;
    private int specialDeliveryAmount = 0;
    /**
     * Starts null, and getSpecialDeliveryDesc passes null straight through.
     */
    private String specialDeliveryDesc = null;
    private int specialDeliveryLabelShowAmount = 0;
    /**
     * The only String with a read-time fallback; it may hold null or empty text, which
     * getPayTotalFee turns into "0".
     */
    private String payTotalFee = null;

    public String getCarriageFee() {
        return carriageFee;
    }

    public String getCustomerTotalOverflowAmount() {
        return customerTotalOverflowAmount;
    }

    public String getDistanceFee() {
        return distanceFee;
    }

    public List<ExpressOrderOverflowListBean> getExpressOrderOverflowList() {
        return expressOrderOverflowList;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public int getIsSpecialDeliveryLabelShow() {
        return isSpecialDeliveryLabelShow;
    }

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public int getOrderOneToMany() {
        return orderOneToMany;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public String getPayFee() {
        return payFee;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both read back as "0".
     * For example, after setPayTotalFee("") this returns "0", but after setPayTotalFee(" ") it
     * returns " " because whitespace is not treated as empty.
     */
    public String getPayTotalFee() {
        return TextUtils.isEmpty(payTotalFee) ? "0" :payTotalFee;
    }

    public String getPlanRouteMileageNum() {
        return planRouteMileageNum;
    }

    public String getPlanRouteMinuteNum() {
        return planRouteMinuteNum;
    }

    public String getPrePayFee() {
        return prePayFee;
    }

    /**
     * Held as an int, unlike the String fee fields, so it can't carry a fractional amount.
     */
    public int getSpecialDeliveryAmount() {
        return specialDeliveryAmount;
    }

    public String getSpecialDeliveryDesc() {
        return specialDeliveryDesc;
    }

    public int getSpecialDeliveryLabelShowAmount() {
        return specialDeliveryLabelShowAmount;
    }

    public String getTipFee() {
        return tipFee;
    }

    public String getTotalPrePayFee() {
        return totalPrePayFee;
    }

    public String getWeightFee() {
        return weightFee;
    }

    public void setCarriageFee(String carriageFee) {
        this.carriageFee = carriageFee;
    }

    public void setCustomerTotalOverflowAmount(String customerTotalOverflowAmount) {
        this.customerTotalOverflowAmount = customerTotalOverflowAmount;
    }

    public void setDistanceFee(String distanceFee) {
        this.distanceFee = distanceFee;
    }

    public void setExpressOrderOverflowList(List<ExpressOrderOverflowListBean> expressOrderOverflowList) {
        this.expressOrderOverflowList = expressOrderOverflowList;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setIsSpecialDeliveryLabelShow(int isSpecialDeliveryLabelShow) {
        this.isSpecialDeliveryLabelShow = isSpecialDeliveryLabelShow;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public void setOrderOneToMany(int orderOneToMany) {
        this.orderOneToMany = orderOneToMany;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    /**
     * Stores the value unchanged, including null or empty; the "0" fallback is applied only in the
     * getter.
     */
    public void setPayTotalFee(String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
    }

    public void setPlanRouteMinuteNum(String planRouteMinuteNum) {
        this.planRouteMinuteNum = planRouteMinuteNum;
    }

    public void setPrePayFee(String prePayFee) {
        this.prePayFee = prePayFee;
    }

    public void setSpecialDeliveryAmount(int specialDeliveryAmount) {
        this.specialDeliveryAmount = specialDeliveryAmount;
    }

    public void setSpecialDeliveryDesc(String specialDeliveryDesc) {
        this.specialDeliveryDesc = specialDeliveryDesc;
    }

    public void setSpecialDeliveryLabelShowAmount(int specialDeliveryLabelShowAmount) {
        this.specialDeliveryLabelShowAmount = specialDeliveryLabelShowAmount;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public void setTotalPrePayFee(String totalPrePayFee) {
        this.totalPrePayFee = totalPrePayFee;
    }

    public void setWeightFee(String weightFee) {
        this.weightFee = weightFee;
    }
}
