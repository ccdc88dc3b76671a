/*
 * Collects the fields used to create an express order: sender and receiver names, phones,
 * addresses and locations, goods details, appointment settings, several fee values, payment window
 * times and order identifiers. Each field has a matching getter and setter and nothing else, so
 * the bean does no validation, formatting or arithmetic. Fees, weights, route figures and times
 * are kept as strings exactly as set. The ids, types and status sort key are ints, and the
 * remaining payment time is a nullable Long.
 */
package cn.cylatix.move.customer.bean;

public class ExpressOrderCreateRequestBean {
    /**
     * Appointment time is text paired with the int appointmentType; the class does not check that
     * the two agree.
     */
    private String appointmentTime;
    private int appointmentType;
    /**
     * customerId is an int, while id and orderNo below are strings, so the two kinds of identifier
     * are not interchangeable.
     */
    private int customerId;
    private String customerNote;
    private String expireTime;
    /**
     * expressStatus is a string and expressStatusSort is a separate int that the class never
     * derives from it, so setting one leaves the other as it was.
     */
    private String expressStatus;
    private int expressStatusSort;
    private String fromAddress;
    private String fromAddressDetail;
    /**
     * Each location is a single string, and this class does not fix the format of the coordinates
     * inside it.
     */
    private String fromLocation;
    private String fromName;
    private String fromPhone;
    private String goodsInfo;
    /**
     * Goods weight is text, so a caller must parse it before comparing or summing; an unparsable
     * value fails only in the caller.
     */
    private String goodsWeight;
    private String id;
    /**
     * mileageFee, orderTotalPrice, tipFee, totalPrePayFee, weightFee and payTotalFee are all
     * separate strings; the bean does not add the parts up, so orderTotalPrice is only whatever a
     * caller sets.
     */
    private String mileageFee;
    private String orderNo;
    private String orderTotalPrice;
    /**
     * orderType and appointmentType read as 0 when never set, because they are primitive ints.
     */
    private int orderType;
    /**
     * Pay begin and end times are strings independent of payRemainingTime; the bean never computes
     * one from the others.
     */
    private String payBeginTime;
    private String payEndTime;
    /**
     * Boxed Long, so it stays null when never set; unboxing that null into a long throws
     * NullPointerException.
     */
    private Long payRemainingTime;
    /**
     * The explicit null initializer matches the default for a reference field.
     */
    private String payTotalFee = null;
    /**
     * Planned route distance and duration are kept as text, exactly as set.
     */
    private String planRouteMileageNum;
    private String planRouteMinuteNum;
    private String timeCreateOrder;
    private String tipFee;
    private String toAddress;
    private String toAddressDetail;
    private String toLocation;
    private String toName;
    private String toPhone;
    private String totalPrePayFee;
    /**
     * Also explicitly initialised to null; null means no user coupon number has been set.
     */
    private String userCouponNo = null;
    private String weightFee;

    public String getAppointmentTime() {
        return this.appointmentTime;
    }

    public int getAppointmentType() {
        return this.appointmentType;
    }

    public int getCustomerId() {
        return this.customerId;
    }

    public String getCustomerNote() {
        return this.customerNote;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public String getExpressStatus() {
        return this.expressStatus;
    }

    public int getExpressStatusSort() {
        return this.expressStatusSort;
    }

    public String getFromAddress() {
        return this.fromAddress;
    }

    public String getFromAddressDetail() {
        return this.fromAddressDetail;
    }

    public String getFromLocation() {
        return this.fromLocation;
    }

    public String getFromName() {
        return this.fromName;
    }

    public String getFromPhone() {
        return this.fromPhone;
    }

    public String getGoodsInfo() {
        return this.goodsInfo;
    }

    public String getGoodsWeight() {
        return this.goodsWeight;
    }

    public String getId() {
        return this.id;
    }

    public String getMileageFee() {
        return this.mileageFee;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getOrderTotalPrice() {
        return this.orderTotalPrice;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public String getPayBeginTime() {
        return this.payBeginTime;
    }

    public String getPayEndTime() {
        return this.payEndTime;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Long getPayRemainingTime() {
        return this.payRemainingTime;
    }

    public String getPayTotalFee() {
        return this.payTotalFee;
    }

    public String getPlanRouteMileageNum() {
        return this.planRouteMileageNum;
    }

    public String getPlanRouteMinuteNum() {
        return this.planRouteMinuteNum;
    }

    public String getTimeCreateOrder() {
        return this.timeCreateOrder;
    }

    public String getTipFee() {
        return this.tipFee;
    }

    public String getToAddress() {
        return this.toAddress;
    }

    public String getToAddressDetail() {
        return this.toAddressDetail;
    }

    public String getToLocation() {
        return this.toLocation;
    }

    public String getToName() {
        return this.toName;
    }

    public String getToPhone() {
        return this.toPhone;
    }

    public String getTotalPrePayFee() {
        return this.totalPrePayFee;
    }

    public String getUserCouponNo() {
        return this.userCouponNo;
    }

    public String getWeightFee() {
        return this.weightFee;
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

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public void setExpressStatusSort(int expressStatusSort) {
        this.expressStatusSort = expressStatusSort;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMileageFee(String mileageFee) {
        this.mileageFee = mileageFee;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayBeginTime(String payBeginTime) {
        this.payBeginTime = payBeginTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    /**
     * Accepts null, which getPayRemainingTime then returns unchanged.
     */
    public void setPayRemainingTime(Long payRemainingTime) {
        this.payRemainingTime = payRemainingTime;
    }

    /**
     * Passing null puts the field back to its initial state.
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

    public void setTimeCreateOrder(String timeCreateOrder) {
        this.timeCreateOrder = timeCreateOrder;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public void setTotalPrePayFee(String totalPrePayFee) {
        this.totalPrePayFee = totalPrePayFee;
    }

    public void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }

    public void setWeightFee(String weightFee) {
        this.weightFee = weightFee;
    }
}
