/*
 * Collects the fields of one express order request before it is sent: sender and recipient
 * details, goods, price, tip, appointment, coupon, and the multi-order and help-buy options. Each
 * side of the trip has six address fields. They can be set one at a time or filled in one call
 * through setAddress, which copies them from a LocalAddressInfo. Prices, weight and fee are kept
 * as strings exactly as given, and no setter checks or converts its argument. Unset strings stay
 * null and unset ints stay 0.
 */
package cn.cylatix.move.customer.bean;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

/**
 * 创建快递订单
 */
public class ExpressOrderCreateBean {
    /**
     * Appointment time is kept as a string as given, and appointmentType stays 0 until its setter
     * is called.
     */
    private String appointmentTime;
    private int appointmentType;
    private int customerId; // 发件人id
    private String customerNote;
    private String fromAddress;
    private String fromAddressDetail;
    private String fromAddressExtra;
    /**
     * The location is stored as a string as passed in; setAddress fills it from
     * LocalAddressInfo.getLocation().
     */
    private String fromLocation;
    private String fromName;
    private String fromPhone;
    private String goodsInfo; // 物品信息
    /**
     * Weight and total price are strings, so any numeric parsing or formatting is left to whoever
     * reads them.
     */
    private String goodsWeight;
    private String orderTotalPrice;
    // 创建订单类型，0默认，1快速拼单
    private int orderCreationType = 0;
    /**
     * Null until setPhotoOrderImg is called.
     */
    private String photoOrderImg;
    // 派去单一对多 0：正常下单 大于0 为一对多
    private int oneToMany = 0;
    // 一对多 如是一对多,则实际下单数量 为对应的 oneToMany参数
    private int orderNum = 0;
    /**
     * Explicitly null by default, like helpBuyPrices and userCouponNo, while oneToMany, orderNum
     * and helpBuyType start at 0. A request built without those setters therefore carries exactly
     * these values.
     */
    private String reqOrderNo = null;
    // 帮买商品价格
    private String helpBuyPrices = null;
    // 0：默认 1：帮买
    private int helpBuyType = 0;

    // 使用的优惠券编号
    private String userCouponNo = null;

    /**
     * The tip is a string like the other money fields and is null until set.
     */
    private String tipFee;
    private String toAddress;
    private String toAddressDetail;
    private String toAddressExtra;
    private String toLocation;
    private String toName;
    private String toPhone;

    /**
     * Leaves every field at its default, so a caller fills the order through the setters or
     * setAddress before use.
     */
    public ExpressOrderCreateBean() {
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromAddressDetail() {
        return fromAddressDetail;
    }

    public String getFromAddressExtra() {
        return fromAddressExtra;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getHelpBuyPrices() {
        return helpBuyPrices;
    }

    public int getHelpBuyType() {
        return helpBuyType;
    }

    public int getOneToMany() {
        return oneToMany;
    }

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public String getPhotoOrderImg() {
        return photoOrderImg;
    }

    public String getReqOrderNo() {
        return reqOrderNo;
    }

    public String getTipFee() {
        return tipFee;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToAddressDetail() {
        return toAddressDetail;
    }

    public String getToAddressExtra() {
        return toAddressExtra;
    }

    public String getToLocation() {
        return toLocation;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhone() {
        return toPhone;
    }

    public String getUserCouponNo() {
        return userCouponNo;
    }

    /**
     * Copies the six address values of addressInfo into the sender fields when isFrom is true,
     * otherwise into the recipient fields; the other side is left untouched. For example,
     * setAddress(pickup, true) followed by setAddress(dropoff, false) fills both sides, while a
     * second call with the same flag overwrites the first. A null addressInfo throws
     * NullPointerException at its first getter call, before any field is changed.
     */
    public void setAddress(LocalAddressInfo addressInfo, boolean isFrom) {
        if (isFrom) {
            this.fromLocation = addressInfo.getLocation();
            this.fromAddress = addressInfo.getAddress();
            this.fromPhone = addressInfo.getPhone();
            this.fromName = addressInfo.getName();
            this.fromAddressDetail = addressInfo.getAddressDetail();
            this.fromAddressExtra = addressInfo.getAddressExtra();
        } else {
            this.toLocation = addressInfo.getLocation();
            this.toAddress = addressInfo.getAddress();
            this.toPhone = addressInfo.getPhone();
            this.toName = addressInfo.getName();
            this.toAddressDetail = addressInfo.getAddressDetail();
            this.toAddressExtra = addressInfo.getAddressExtra();
        }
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

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public void setFromAddressExtra(String fromAddressExtra) {
        this.fromAddressExtra = fromAddressExtra;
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

    public void setHelpBuyPrices(String helpBuyPrices) {
        this.helpBuyPrices = helpBuyPrices;
    }

    public void setHelpBuyType(int helpBuyType) {
        this.helpBuyType = helpBuyType;
    }

    /**
     * Any int is stored. Nothing here checks it against orderNum or rejects negative values.
     */
    public void setOneToMany(int oneToMany) {
        this.oneToMany = oneToMany;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setPhotoOrderImg(String photoOrderImg) {
        this.photoOrderImg = photoOrderImg;
    }

    /**
     * Replaces the null default; passing null restores it.
     */
    public void setReqOrderNo(String reqOrderNo) {
        this.reqOrderNo = reqOrderNo;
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

    public void setToAddressExtra(String toAddressExtra) {
        this.toAddressExtra = toAddressExtra;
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

    /**
     * Stores the coupon number as given; passing null leaves the request without one.
     */
    public void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }
}
