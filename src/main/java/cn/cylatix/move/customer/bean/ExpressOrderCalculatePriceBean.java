/*
 * Collects the inputs for an express order price calculation, with defaults for the optional
 * parts: no agent, no coupon, no previous order number, and a first-request flag of 1. The
 * special-delivery flag is stored as an int but read through getters that normalize it, and a
 * boolean property pair maps to and from that int.
 */
package cn.cylatix.move.customer.bean;

public class ExpressOrderCalculatePriceBean {
    private String appointmentTime;
    private int appointmentType;
    private int customerId;
    private String fromLocation;
    private String goodsWeight;
    private int orderCreationType = 0;
    private int isSpecialDelivery = 2;  //是否特殊派送单(1-派送 2-不需要，默认2；0 按2处理）
    private int orderNum = 0;
    /**
     * Null by default, as is userCouponNo; only a setter gives either one a value.
     */
    private String reqOrderNo = null;
    private String tipFee;
    private String toLocation;
    private int agentId = 0;
    private int helpBuyType = 0;
    private String userCouponNo = null;
    /**
     * Starts at 1 and changes only via setIsFirstRequest.
     */
    private int isFirstRequest = 1;

    //getter method
    public int getAgentId() {
        return this.agentId;
    }

    public String getAppointmentTime() {
        return this.appointmentTime;
    }

    public int getAppointmentType() {
        return this.appointmentType;
    }

    public int getCustomerId() {
        return this.customerId;
    }

    public String getFromLocation() {
        return this.fromLocation;
    }

    public String getGoodsWeight() {
        return this.goodsWeight;
    }

    public int getHelpBuyType() {
        return this.helpBuyType;
    }

    public int getIsFirstRequest() {
        return this.isFirstRequest;
    }

    /**
     * Reads the raw value and maps 0 to 2; any other value, e.g. 3, is returned unchanged, so this
     * getter never reports 0.
     */
    public int getIsSpecialDelivery() {
        int value = this.isSpecialDelivery;
        if (value == 0) {
            return 2;
        }
        return value;
    }

    public int getOrderCreationType() {
        return this.orderCreationType;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public String getReqOrderNo() {
        return this.reqOrderNo;
    }

    public String getTipFee() {
        return this.tipFee;
    }

    public String getToLocation() {
        return this.toLocation;
    }

    public String getUserCouponNo() {
        return this.userCouponNo;
    }


    //setter method

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setHelpBuyType(int helpBuyType) {
        this.helpBuyType = helpBuyType;
    }

    public void setIsFirstRequest(int isFirstRequest) {
        this.isFirstRequest = isFirstRequest;
    }

    /**
     * Stores the value without checks; 0 is kept as 0 in the field and only turned into 2 on read.
     */
    public void setIsSpecialDelivery(int isSpecialDelivery) {
        this.isSpecialDelivery = isSpecialDelivery;
    }

    /**
     * True only when the normalized value is 1: raw 1 gives true, raw 0 reads as 2 and gives
     * false, and raw 3 also gives false.
     */
    public boolean getIsSpecialDeliveryStatusOpen() { // the getter Kotlin's isSpecialDeliveryStatusOpen property needs
        return this.getIsSpecialDelivery() == 1;
    }
    /**
     * Writes only 1 or 2, so a value set through the boolean never hits the 0 mapping; true
     * round-trips through 1 back to true, and false through 2 back to false.
     */
    public void setIsSpecialDeliveryStatusOpen(boolean status) {
        this.setIsSpecialDelivery(status ? 1 : 2);
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setReqOrderNo(String reqOrderNo) {
        this.reqOrderNo = reqOrderNo;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }
}
