/*
 * Holds the data for one coupon: identifiers, name and type codes, discount figures, validity
 * times, counts, display text and a selected flag, each behind a plain getter and setter. Money
 * values come either as int (discount, discountAmount) or as String (the fee and amount fields),
 * and nothing here converts between them. getSurplusSheetTotalNumber is the only getter with
 * logic: it turns a missing value into 0. Nothing here checks that fields agree with each other,
 * for example that a begin time comes before its end time.
 */
package cn.cylatix.move.customer.bean;

public final class CouponBean {

    /**
     * String ids, numbers and amounts stay null when no value is set, while the int fields read 0.
     */
    private String accountNo;
    private String beforePreferentialFee;
    private String couponName;
    /**
     * Plain int counts and codes, where 0 looks the same as a value that was never set.
     */
    private int couponNum;
    private int couponType;
    private int couponUseRole;
    private int discount;
    /**
     * discountAmount is an int but discountAmountAfter is a String, so code that combines them
     * must parse the string itself.
     */
    private int discountAmount;
    private String discountAmountAfter;
    private String discountTitle;
    private int finalCount;
    private String id;
    /**
     * The invalid* times are long, while userBeginTime and userEndTime are int and hold at most
     * 2147483647; any larger value, such as a 13-digit millisecond count, only fits the long pair.
     */
    private long invalidBeginTime;
    private long invalidEndTime;
    private String issueNo;
    /**
     * A boxed Integer, so it can be null, and getIssueUseType then returns null with no default.
     */
    private Integer issueUseType;
    private String preferentialAmount;
    /**
     * Amount to pay once this coupon is used, in fen like the other fees.
     */
    private String payTotalFee;
    private boolean regularOpen;
    private String ruleDesc;
    private int sceneType;
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean selected;
    private String statusDesc;
    private int surplusCount;
    /**
     * Boxed like issueUseType, but its getter replaces null with 0.
     */
    private Integer surplusSheetTotalNumber;
    private int timeType;
    private int useState;
    private int userBeginTime;
    private String userCouponNo;
    private int userEndTime;


    public final String getAccountNo() {
        return this.accountNo;
    }

    public final String getBeforePreferentialFee() {
        return this.beforePreferentialFee;
    }

    public final String getCouponName() {
        return this.couponName;
    }

    public final int getCouponNum() {
        return this.couponNum;
    }

    public final int getCouponType() {
        return this.couponType;
    }

    public final int getCouponUseRole() {
        return this.couponUseRole;
    }

    public final int getDiscount() {
        return this.discount;
    }

    public final int getDiscountAmount() {
        return this.discountAmount;
    }

    public final String getDiscountAmountAfter() {
        return this.discountAmountAfter;
    }

    public final String getDiscountTitle() {
        return this.discountTitle;
    }

    public final int getFinalCount() {
        return this.finalCount;
    }

    public final String getId() {
        return this.id;
    }

    public final long getInvalidBeginTime() {
        return this.invalidBeginTime;
    }

    public final long getInvalidEndTime() {
        return this.invalidEndTime;
    }

    public final String getIssueNo() {
        return this.issueNo;
    }

    public final Integer getIssueUseType() {
        return this.issueUseType;
    }

    public final String getPreferentialAmount() {
        return this.preferentialAmount;
    }

    /**
     * Returns the string exactly as stored; nothing here formats or converts it.
     */
    public final String getPayTotalFee() {
        return this.payTotalFee;
    }

    public final boolean getRegularOpen() {
        return this.regularOpen;
    }

    public final String getRuleDesc() {
        return this.ruleDesc;
    }

    public final int getSceneType() {
        return this.sceneType;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final int getSurplusCount() {
        return this.surplusCount;
    }

    /**
     * Replaces null with 0 and stores it, so this getter never returns null. After
     * setSurplusSheetTotalNumber(null), the next call returns 0 and the field holds 0 from then
     * on, which means calling this getter can change the object.
     */
    public final Integer getSurplusSheetTotalNumber() {
        if (this.surplusSheetTotalNumber == null) {
            this.surplusSheetTotalNumber = 0;
        }
        return this.surplusSheetTotalNumber;
    }

    public final int getTimeType() {
        return this.timeType;
    }

    public final int getUseState() {
        return this.useState;
    }

    public final int getUserBeginTime() {
        return this.userBeginTime;
    }

    public final String getUserCouponNo() {
        return this.userCouponNo;
    }

    public final int getUserEndTime() {
        return this.userEndTime;
    }

    public final void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public final void setBeforePreferentialFee(String beforePreferentialFee) {
        this.beforePreferentialFee = beforePreferentialFee;
    }

    public final void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public final void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public final void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public final void setCouponUseRole(int couponUseRole) {
        this.couponUseRole = couponUseRole;
    }

    public final void setDiscount(int discount) {
        this.discount = discount;
    }

    public final void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public final void setDiscountAmountAfter(String discountAmountAfter) {
        this.discountAmountAfter = discountAmountAfter;
    }

    public final void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public final void setFinalCount(int finalCount) {
        this.finalCount = finalCount;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInvalidBeginTime(long invalidBeginTime) {
        this.invalidBeginTime = invalidBeginTime;
    }

    public final void setInvalidEndTime(long invalidEndTime) {
        this.invalidEndTime = invalidEndTime;
    }

    public final void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public final void setIssueUseType(Integer issueUseType) {
        this.issueUseType = issueUseType;
    }

    public final void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public final void setPayTotalFee(String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public final void setRegularOpen(boolean regularOpen) {
        this.regularOpen = regularOpen;
    }

    public final void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public final void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public final void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    /**
     * Accepts null, but the null lasts only until the next call to getSurplusSheetTotalNumber.
     */
    public final void setSurplusSheetTotalNumber(Integer surplusSheetTotalNumber) {
        this.surplusSheetTotalNumber = surplusSheetTotalNumber;
    }

    public final void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public final void setUseState(int useState) {
        this.useState = useState;
    }

    public final void setUserBeginTime(int userBeginTime) {
        this.userBeginTime = userBeginTime;
    }

    public final void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }

    public final void setUserEndTime(int userEndTime) {
        this.userEndTime = userEndTime;
    }
}
