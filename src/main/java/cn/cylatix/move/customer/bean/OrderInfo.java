/*
 * Holds one order's data as a mutable, serializable bean: identifiers, parties and addresses,
 * money amounts (many of them as strings), timestamps and countdowns, status and type codes, image
 * lists, a nested help-buy detail object and a list of overflow entries. Each private field has a
 * final getter and a final setter that read or write it directly, with no validation, copying or
 * derived state, so the object holds exactly what was last set. The one computed accessor,
 * getGoodInfoDescribe, joins goodsInfo and goodsWeight into a display string using Kotlin string
 * helpers. No call order is required, and fields that were never set read as Java defaults (0,
 * false or null).
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Implements Serializable, so default Java serialization writes every non-transient field. That
 * succeeds only if the stored ExpressOrderHelpBuyDetailDt, each ExpressOrderOverflowBean and the
 * List implementations actually held are themselves serializable, or are null. The class is not
 * final, but every accessor is, so a subclass can add members but cannot change how any field is
 * read or written.
 */
public class OrderInfo implements Serializable {
    /**
     * Fields have no initializers and no constructor is declared. Until a setter runs, each int
     * and long reads as 0, each boolean as false, and each reference, including the lists, as
     * null. Callers cannot tell an unset 0 from a real 0.
     */
    private int agentId;
    /**
     * Fees and rates such as this one are kept as String, not as numbers. Nothing here parses or
     * checks them, so any arithmetic, rounding or comparison must parse them first and handle null
     * or non-numeric text.
     */
    private String agentIncomeCarriageFee;
    private String agentIncomeCarriageRate;
    private String agentIncomeTipFee;
    private String agentIncomeTipRate;
    /**
     * Point-in-time values use long, while type and flag codes such as appointmentType use int.
     * The two are set independently, and nothing here checks that a type code matches a non-zero
     * time.
     */
    private long appointmentTime;
    private int appointmentType;
    private String arrearsFee;
    private String bdNote;
    private String beforePreferentialFee;
    /**
     * An int, not a boolean, even though its reader is named isBlackButtonShow(). Callers compare
     * the code themselves, and the unset value is 0.
     */
    private int isBlackButtonShow;
    /**
     * One of only two boolean fields; its accessors are isBlockWorker() and setBlockWorker(...).
     * The property name derived from those accessors (blockWorker) differs from the field name,
     * which matters to any mapping that goes by accessors rather than fields, or the reverse.
     */
    private boolean isBlockWorker;
    private String cancelAgentIncomeAmount;
    private String cancelCustomerDeductionsAmount;
    /**
     * The other boolean field. Its reader is getCancelPlan() rather than an is-prefixed name, so a
     * rename has to follow each boolean's own accessor pattern.
     */
    private boolean cancelPlan;
    private String cancelReason;
    private String cancelWorkerIncomeAmount;
    private String companyIncomeCarriageFee;
    private String companyIncomeCarriageRate;
    private String companyIncomeTipFee;
    private String companyIncomeTipRate;
    private int countdownTimeFlag;
    private String createCustomerAccountNo;
    private String customerAccountNo;
    private int customerId;
    private String customerNickName;
    private String customerNote;
    private String customerPhone;
    private String customerRuleFee;
    /**
     * Held as int while the neighbouring fee fields are String, so it can be used in arithmetic
     * directly, whereas those need parsing. A value above 2147483647 cannot be stored here.
     */
    private int customerSpecialDeliveryOrderPrice;
    private String customerTotalOverflowAmount;
    private int customerType;
    private String defaultRuleFee;
    /**
     * Stays null until setDeliverGoodsImgs is called, and the list object passed in is kept as is.
     * Callers should treat null and empty as distinct cases.
     */
    private List<String> deliverGoodsImgs;
    private int designateType;
    private String distanceFee;
    private int distributionCountdownTime;
    /**
     * The countdown is kept as an int alongside this long stamp. Both are plain copies of what was
     * set, and nothing in this class recomputes one from the other or from the clock.
     */
    private long distributionCountdownTimeStamp;
    private int distributionLimitTime;
    private int distributionProveFlag;
    private int distributionTimeout;
    private int existFaceToFaceTransfer;
    private int existFaceToFaceTransferShippingDeduction;
    private int existFaceToFaceTransferWpDeduction;
    /**
     * A nested object held by reference. Changing the object obtained through the getter changes
     * this order's data too, and it must be serializable for this order to serialize.
     */
    private ExpressOrderHelpBuyDetailDt expressOrderHelpBuyDetailDt;
    /**
     * Overflow entries for the order. The field is null until set, and the setter keeps the
     * caller's list object rather than a copy.
     */
    private List<ExpressOrderOverflowBean> expressOrderOverflowList;
    private String expressStatus;
    private int expressStatusSort;
    private long expressWorkerId;
    private String expressWorkerName;
    private String expressWorkerPhone;
    private String extendDes;
    /**
     * Stored separately from timeCreateOrder; the class never copies one into the other or
     * compares them.
     */
    private long externalTimeCreateOrder;
    private String fromAddress;
    private String fromAddressDetail;
    private String fromAddressExtra;
    private String fromLocation;
    private String fromName;
    private String fromPhone;
    private String goodsImg;
    /**
     * Read by getGoodInfoDescribe together with goodsWeight. A null here becomes an empty leading
     * part of that description rather than an error.
     */
    private String goodsInfo;
    private String goodsMes;
    /**
     * A String appended as-is by getGoodInfoDescribe, so its content, including null, shows up
     * verbatim in that description.
     */
    private String goodsWeight;
    private String helpBuyPrices;
    private int helpBuyType;
    private int id;
    private int isCompelSign;
    private int isHelpBuyTryAgain;
    private int isRangeOrder;
    private int isShare;
    private int isTransfer;
    private long lastWaitTakeTime;
    private int openapiUserId;
    private int orderCreationType;
    private String orderNo;
    private int orderNum;
    private int orderOneToMany;
    private String orderOneToManyDesc;
    private String orderRequirement;
    private int orderType;
    private String payTotalFee;
    private int payType;
    /**
     * The only boxed numeric field, so unlike the int fields it can be null. Unboxing a null
     * result of getPaymentMethod into an int throws NullPointerException.
     */
    private Integer paymentMethod;
    private String photoOrderImg;
    /**
     * The pickup countdown, stamp, limit and timeout values are four separate fields; none is
     * derived from another here.
     */
    private int pickUpCountdownTime;
    private long pickUpCountdownTimeStamp;
    private int pickUpLimitTime;
    private int pickingUpTimeout;
    private String pickupGoodsImg;
    /**
     * A list of pickup images kept beside the single pickupGoodsImg String above. The two are set
     * by separate setters, and nothing keeps them consistent.
     */
    private List<String> pickupGoodsImgs;
    private int pickupRewardAmount;
    /**
     * Paired with pickupRewardAmount. Both are ints set independently, with no ordering or bound
     * enforced between them.
     */
    private int pickupRewardAmountBeging;
    private String pickupRewardRemark;
    private String planRouteMileageNum;
    private String planRouteMinuteNum;
    private String prePayFee;
    private String preferentialAmount;
    private String productList;
    /**
     * The push-prefixed fees and order number are stored apart from the main fees such as
     * distanceFee and tipFee, and nothing here keeps the two sets in step.
     */
    private String pushDeductFee;
    private String pushDistanceFee;
    private String pushOrderNo;
    private int pushPlatform;
    private String pushTipFee;
    private String rangeRadius;
    private String realPayFee;
    private int receivedRewardAmount;
    private int receivedRewardAmountBeging;
    private String receivedRewardRemark;
    private String refundAmount;
    private String refundFee;
    private String relationCustomerAccountNo;
    private String restFee;
    private String restFeeMessage;
    private int sceneType;
    private int shareAgentIds;
    private String shareAmount;
    private int signAction;
    private String signDesc;
    private int signPenaltyAmount;
    private String signProof;
    private String signStatus;
    private int snatchOrdersCountdownTimeEnd;
    private int sourceOrderClientType;
    /**
     * The sourceOrder fields are text and int codes, each set on its own. This class does not
     * require them to be set together or checks them against each other.
     */
    private String sourceOrderNo;
    private String sourceOrderPlatform;
    private String sourceOrderSeq;
    private int sourceOrderSpecial;
    private String sourceOrderSpecialDataId;
    private String specialDeliveryDetailKey;
    private String specialDeliveryOrderDesc;
    private String starTotalAmount;
    private int takeOrderOptType;
    private long timeCancel;
    private long timeComplete;
    private long timeCreateOrder;
    private long timeDistribution;
    private long timePay;
    /**
     * The only int among the time-prefixed fields; the others are long, so values above 2147483647
     * fit those but not this one.
     */
    private int timePayDelay;
    private long timePayEnd;
    private long timePicking;
    private long timePickup;
    /**
     * timeRemaining and timeStampNow are stored snapshots, not derived values. They keep whatever
     * was last set and do not advance with the clock, so any live countdown must be computed by
     * the caller.
     */
    private long timeRemaining;
    private long timeStampNow;
    private long timeTake;
    private String tipFee;
    private String toAddress;
    private String toAddressDetail;
    private String toAddressExtra;
    private String toLocation;
    private String toName;
    private String toPhone;
    private String totalPrePayFee;
    private String totalTipFee;
    /**
     * The three transfer amounts are separate ints. Nothing here checks that the agent and worker
     * parts add up to transferAmount.
     */
    private int transferAgentAmount;
    private int transferAmount;
    private int transferWorkerAmount;
    private String travelModeStr;
    private String userCouponNo;
    private int userGroupId;
    private String weightFee;
    private String workerIncludeOverflowAmount;
    private String workerIncomeCarriageFee;
    private String workerIncomeCarriageRate;
    private String workerIncomeTipFee;
    private String workerIncomeTipRate;
    /**
     * workerIncomeTotalFee is a String, while workerTotalIncome below is an int. They are stored
     * independently and may disagree.
     */
    private String workerIncomeTotalFee;
    private String workerIncomeTotalTipFee;
    private String workerPickUpDistance;
    private int workerSpecialDeliveryTakeOrderPrice;
    private String workerSubsidyFee;
    private String workerSubsidyRate;
    private int workerTotalIncome;
    private String workerTotalOverflowAmount;

    /**
     * All getters are final and return the field directly, with no defaulting, formatting or
     * copying; getGoodInfoDescribe is the one accessor that builds a value.
     */
    public final int getAgentId() {
        return this.agentId;
    }

    public final String getAgentIncomeCarriageFee() {
        return this.agentIncomeCarriageFee;
    }

    public final String getAgentIncomeCarriageRate() {
        return this.agentIncomeCarriageRate;
    }

    public final String getAgentIncomeTipFee() {
        return this.agentIncomeTipFee;
    }

    public final String getAgentIncomeTipRate() {
        return this.agentIncomeTipRate;
    }

    public final long getAppointmentTime() {
        return this.appointmentTime;
    }

    public final int getAppointmentType() {
        return this.appointmentType;
    }

    public final String getArrearsFee() {
        return this.arrearsFee;
    }

    public final String getBdNote() {
        return this.bdNote;
    }

    public final String getBeforePreferentialFee() {
        return this.beforePreferentialFee;
    }

    public final String getCancelAgentIncomeAmount() {
        return this.cancelAgentIncomeAmount;
    }

    public final String getCancelCustomerDeductionsAmount() {
        return this.cancelCustomerDeductionsAmount;
    }

    public final boolean getCancelPlan() {
        return this.cancelPlan;
    }

    public final String getCancelReason() {
        return this.cancelReason;
    }

    public final String getCancelWorkerIncomeAmount() {
        return this.cancelWorkerIncomeAmount;
    }

    public final String getCompanyIncomeCarriageFee() {
        return this.companyIncomeCarriageFee;
    }

    public final String getCompanyIncomeCarriageRate() {
        return this.companyIncomeCarriageRate;
    }

    public final String getCompanyIncomeTipFee() {
        return this.companyIncomeTipFee;
    }

    public final String getCompanyIncomeTipRate() {
        return this.companyIncomeTipRate;
    }

    public final int getCountdownTimeFlag() {
        return this.countdownTimeFlag;
    }

    public final String getCreateCustomerAccountNo() {
        return this.createCustomerAccountNo;
    }

    public final String getCustomerAccountNo() {
        return this.customerAccountNo;
    }

    public final int getCustomerId() {
        return this.customerId;
    }

    public final String getCustomerNickName() {
        return this.customerNickName;
    }

    public final String getCustomerNote() {
        return this.customerNote;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final String getCustomerRuleFee() {
        return this.customerRuleFee;
    }

    public final int getCustomerSpecialDeliveryOrderPrice() {
        return this.customerSpecialDeliveryOrderPrice;
    }

    public final String getCustomerTotalOverflowAmount() {
        return this.customerTotalOverflowAmount;
    }

    public final int getCustomerType() {
        return this.customerType;
    }

    public final String getDefaultRuleFee() {
        return this.defaultRuleFee;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this order.
     * It is null if never set.
     */
    public final List<String> getDeliverGoodsImgs() {
        return this.deliverGoodsImgs;
    }

    public final int getDesignateType() {
        return this.designateType;
    }

    public final String getDistanceFee() {
        return this.distanceFee;
    }

    public final int getDistributionCountdownTime() {
        return this.distributionCountdownTime;
    }

    public final long getDistributionCountdownTimeStamp() {
        return this.distributionCountdownTimeStamp;
    }

    public final int getDistributionLimitTime() {
        return this.distributionLimitTime;
    }

    public final int getDistributionProveFlag() {
        return this.distributionProveFlag;
    }

    public final int getDistributionTimeout() {
        return this.distributionTimeout;
    }

    public final int getExistFaceToFaceTransfer() {
        return this.existFaceToFaceTransfer;
    }

    public final int getExistFaceToFaceTransferShippingDeduction() {
        return this.existFaceToFaceTransferShippingDeduction;
    }

    public final int getExistFaceToFaceTransferWpDeduction() {
        return this.existFaceToFaceTransferWpDeduction;
    }

    /**
     * Returns the nested object by reference; it is null until setExpressOrderHelpBuyDetailDt is
     * called.
     */
    public final ExpressOrderHelpBuyDetailDt getExpressOrderHelpBuyDetailDt() {
        return this.expressOrderHelpBuyDetailDt;
    }

    /**
     * Returns the same list the setter received, so a caller iterating it should check for null
     * first.
     */
    public final List<ExpressOrderOverflowBean> getExpressOrderOverflowList() {
        return this.expressOrderOverflowList;
    }

    public final String getExpressStatus() {
        return this.expressStatus;
    }

    public final int getExpressStatusSort() {
        return this.expressStatusSort;
    }

    public final long getExpressWorkerId() {
        return this.expressWorkerId;
    }

    public final String getExpressWorkerName() {
        return this.expressWorkerName;
    }

    public final String getExpressWorkerPhone() {
        return this.expressWorkerPhone;
    }

    public final String getExtendDes() {
        return this.extendDes;
    }

    public final long getExternalTimeCreateOrder() {
        return this.externalTimeCreateOrder;
    }

    public final String getFromAddress() {
        return this.fromAddress;
    }

    public final String getFromAddressDetail() {
        return this.fromAddressDetail;
    }

    public final String getFromAddressExtra() {
        return this.fromAddressExtra;
    }

    public final String getFromLocation() {
        return this.fromLocation;
    }

    public final String getFromName() {
        return this.fromName;
    }

    public final String getFromPhone() {
        return this.fromPhone;
    }

    /**
     * Builds a one-line goods label from goodsInfo and goodsWeight: a null goodsInfo becomes
     * empty, each comma becomes 、, then a slash, the weight and the 公斤 suffix follow. For
     * goodsInfo "rice,oil" and goodsWeight "5" it returns "rice、oil/5公斤". With goodsInfo null and
     * goodsWeight "2" it returns "/2公斤". Nothing is cached, so each call reflects the current
     * fields.
     */
    public final String getGoodInfoDescribe() {
        // Works on a local copy of the reference, so this method never changes the field itself.
        String goodsInfo = this.goodsInfo;
        // Null is turned into an empty string so the Kotlin contains and replace helpers below,
        // which expect non-null text, always receive a value.
        if (goodsInfo == null) {
            goodsInfo = "";
        }
        // The false argument makes the match case-sensitive, which makes no difference for a
        // comma. The check only skips the replace call when there is no comma, leaving such text
        // unchanged.
        if (StringsKt.contains(goodsInfo, ",", false)) {
            // Replaces every comma, not just the first, so "a,b,c" becomes "a、b、c". Only the ASCII
            // comma literal is matched; other separators pass through untouched.
            goodsInfo = StringsKt.replace(goodsInfo, ",", "、", false);
        }
        // goodsWeight is not null-checked. String concatenation turns a null weight into the text
        // null, so goodsInfo "rice" with no weight gives "rice/null公斤". The slash is a char
        // appended to a String, so it appears as the character, not its numeric code.
        return goodsInfo + '/' + this.goodsWeight + "公斤";
    }

    public final String getGoodsImg() {
        return this.goodsImg;
    }

    /**
     * Returns the raw stored text, commas included, unlike getGoodInfoDescribe.
     */
    public final String getGoodsInfo() {
        return this.goodsInfo;
    }

    public final String getGoodsMes() {
        return this.goodsMes;
    }

    public final String getGoodsWeight() {
        return this.goodsWeight;
    }

    public final String getHelpBuyPrices() {
        return this.helpBuyPrices;
    }

    public final int getHelpBuyType() {
        return this.helpBuyType;
    }

    public final int getId() {
        return this.id;
    }

    public final long getLastWaitTakeTime() {
        return this.lastWaitTakeTime;
    }

    public final int getOpenapiUserId() {
        return this.openapiUserId;
    }

    public final int getOrderCreationType() {
        return this.orderCreationType;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final int getOrderNum() {
        return this.orderNum;
    }

    public final int getOrderOneToMany() {
        return this.orderOneToMany;
    }

    public final String getOrderOneToManyDesc() {
        return this.orderOneToManyDesc;
    }

    public final String getOrderRequirement() {
        return this.orderRequirement;
    }

    public final int getOrderType() {
        return this.orderType;
    }

    public final String getPayTotalFee() {
        return this.payTotalFee;
    }

    public final int getPayType() {
        return this.payType;
    }

    /**
     * May return null, so callers that need an int must check before unboxing.
     */
    public final Integer getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getPhotoOrderImg() {
        return this.photoOrderImg;
    }

    public final int getPickUpCountdownTime() {
        return this.pickUpCountdownTime;
    }

    public final long getPickUpCountdownTimeStamp() {
        return this.pickUpCountdownTimeStamp;
    }

    public final int getPickUpLimitTime() {
        return this.pickUpLimitTime;
    }

    public final int getPickingUpTimeout() {
        return this.pickingUpTimeout;
    }

    public final String getPickupGoodsImg() {
        return this.pickupGoodsImg;
    }

    /**
     * Returns the stored list reference itself; it is independent of getPickupGoodsImg.
     */
    public final List<String> getPickupGoodsImgs() {
        return this.pickupGoodsImgs;
    }

    public final int getPickupRewardAmount() {
        return this.pickupRewardAmount;
    }

    public final int getPickupRewardAmountBeging() {
        return this.pickupRewardAmountBeging;
    }

    public final String getPickupRewardRemark() {
        return this.pickupRewardRemark;
    }

    public final String getPlanRouteMileageNum() {
        return this.planRouteMileageNum;
    }

    public final String getPlanRouteMinuteNum() {
        return this.planRouteMinuteNum;
    }

    public final String getPrePayFee() {
        return this.prePayFee;
    }

    public final String getPreferentialAmount() {
        return this.preferentialAmount;
    }

    public final String getProductList() {
        return this.productList;
    }

    public final String getPushDeductFee() {
        return this.pushDeductFee;
    }

    public final String getPushDistanceFee() {
        return this.pushDistanceFee;
    }

    public final String getPushOrderNo() {
        return this.pushOrderNo;
    }

    public final int getPushPlatform() {
        return this.pushPlatform;
    }

    public final String getPushTipFee() {
        return this.pushTipFee;
    }

    public final String getRangeRadius() {
        return this.rangeRadius;
    }

    public final String getRealPayFee() {
        return this.realPayFee;
    }

    public final int getReceivedRewardAmount() {
        return this.receivedRewardAmount;
    }

    public final int getReceivedRewardAmountBeging() {
        return this.receivedRewardAmountBeging;
    }

    public final String getReceivedRewardRemark() {
        return this.receivedRewardRemark;
    }

    public final String getRefundAmount() {
        return this.refundAmount;
    }

    public final String getRefundFee() {
        return this.refundFee;
    }

    public final String getRelationCustomerAccountNo() {
        return this.relationCustomerAccountNo;
    }

    public final String getRestFee() {
        return this.restFee;
    }

    public final String getRestFeeMessage() {
        return this.restFeeMessage;
    }

    public final int getSceneType() {
        return this.sceneType;
    }

    public final int getShareAgentIds() {
        return this.shareAgentIds;
    }

    public final String getShareAmount() {
        return this.shareAmount;
    }

    public final int getSignAction() {
        return this.signAction;
    }

    public final String getSignDesc() {
        return this.signDesc;
    }

    public final int getSignPenaltyAmount() {
        return this.signPenaltyAmount;
    }

    public final String getSignProof() {
        return this.signProof;
    }

    public final String getSignStatus() {
        return this.signStatus;
    }

    public final int getSnatchOrdersCountdownTimeEnd() {
        return this.snatchOrdersCountdownTimeEnd;
    }

    public final int getSourceOrderClientType() {
        return this.sourceOrderClientType;
    }

    public final String getSourceOrderNo() {
        return this.sourceOrderNo;
    }

    public final String getSourceOrderPlatform() {
        return this.sourceOrderPlatform;
    }

    public final String getSourceOrderSeq() {
        return this.sourceOrderSeq;
    }

    public final int getSourceOrderSpecial() {
        return this.sourceOrderSpecial;
    }

    public final String getSourceOrderSpecialDataId() {
        return this.sourceOrderSpecialDataId;
    }

    public final String getSpecialDeliveryDetailKey() {
        return this.specialDeliveryDetailKey;
    }

    public final String getSpecialDeliveryOrderDesc() {
        return this.specialDeliveryOrderDesc;
    }

    public final String getStarTotalAmount() {
        return this.starTotalAmount;
    }

    public final int getTakeOrderOptType() {
        return this.takeOrderOptType;
    }

    public final long getTimeCancel() {
        return this.timeCancel;
    }

    public final long getTimeComplete() {
        return this.timeComplete;
    }

    public final long getTimeCreateOrder() {
        return this.timeCreateOrder;
    }

    public final long getTimeDistribution() {
        return this.timeDistribution;
    }

    public final long getTimePay() {
        return this.timePay;
    }

    public final int getTimePayDelay() {
        return this.timePayDelay;
    }

    public final long getTimePayEnd() {
        return this.timePayEnd;
    }

    public final long getTimePicking() {
        return this.timePicking;
    }

    public final long getTimePickup() {
        return this.timePickup;
    }

    public final long getTimeRemaining() {
        return this.timeRemaining;
    }

    public final long getTimeStampNow() {
        return this.timeStampNow;
    }

    public final long getTimeTake() {
        return this.timeTake;
    }

    public final String getTipFee() {
        return this.tipFee;
    }

    public final String getToAddress() {
        return this.toAddress;
    }

    public final String getToAddressDetail() {
        return this.toAddressDetail;
    }

    public final String getToAddressExtra() {
        return this.toAddressExtra;
    }

    public final String getToLocation() {
        return this.toLocation;
    }

    public final String getToName() {
        return this.toName;
    }

    public final String getToPhone() {
        return this.toPhone;
    }

    public final String getTotalPrePayFee() {
        return this.totalPrePayFee;
    }

    public final String getTotalTipFee() {
        return this.totalTipFee;
    }

    public final int getTransferAgentAmount() {
        return this.transferAgentAmount;
    }

    public final int getTransferAmount() {
        return this.transferAmount;
    }

    public final int getTransferWorkerAmount() {
        return this.transferWorkerAmount;
    }

    public final String getTravelModeStr() {
        return this.travelModeStr;
    }

    public final String getUserCouponNo() {
        return this.userCouponNo;
    }

    public final int getUserGroupId() {
        return this.userGroupId;
    }

    public final String getWeightFee() {
        return this.weightFee;
    }

    public final String getWorkerIncludeOverflowAmount() {
        return this.workerIncludeOverflowAmount;
    }

    public final String getWorkerIncomeCarriageFee() {
        return this.workerIncomeCarriageFee;
    }

    public final String getWorkerIncomeCarriageRate() {
        return this.workerIncomeCarriageRate;
    }

    public final String getWorkerIncomeTipFee() {
        return this.workerIncomeTipFee;
    }

    public final String getWorkerIncomeTipRate() {
        return this.workerIncomeTipRate;
    }

    public final String getWorkerIncomeTotalFee() {
        return this.workerIncomeTotalFee;
    }

    public final String getWorkerIncomeTotalTipFee() {
        return this.workerIncomeTotalTipFee;
    }

    public final String getWorkerPickUpDistance() {
        return this.workerPickUpDistance;
    }

    public final int getWorkerSpecialDeliveryTakeOrderPrice() {
        return this.workerSpecialDeliveryTakeOrderPrice;
    }

    public final String getWorkerSubsidyFee() {
        return this.workerSubsidyFee;
    }

    public final String getWorkerSubsidyRate() {
        return this.workerSubsidyRate;
    }

    public final int getWorkerTotalIncome() {
        return this.workerTotalIncome;
    }

    public final String getWorkerTotalOverflowAmount() {
        return this.workerTotalOverflowAmount;
    }

    /**
     * Returns the int code, not a boolean, so test it against the values the caller expects rather
     * than treating it as true or false. The matching writer is setBlackButtonShow.
     */
    public final int isBlackButtonShow() {
        return this.isBlackButtonShow;
    }

    /**
     * Reads the boolean field; the matching writer is setBlockWorker, without the is prefix.
     */
    public final boolean isBlockWorker() {
        return this.isBlockWorker;
    }

    /**
     * This and the remaining is-prefixed readers below return int codes. Each matching writer
     * drops the prefix: setCompelSign, setHelpBuyTryAgain, setRangeOrder, setShare and
     * setTransfer.
     */
    public final int isCompelSign() {
        return this.isCompelSign;
    }

    public final int isHelpBuyTryAgain() {
        return this.isHelpBuyTryAgain;
    }

    public final int isRangeOrder() {
        return this.isRangeOrder;
    }

    public final int isShare() {
        return this.isShare;
    }

    public final int isTransfer() {
        return this.isTransfer;
    }

    /**
     * Setters, like getters, are final and assign the argument directly. There is no validation,
     * trimming, copying or change notification, so a null or out-of-range value is stored exactly
     * as given, and a later call simply overwrites it.
     */
    public final void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public final void setAgentIncomeCarriageFee(String agentIncomeCarriageFee) {
        this.agentIncomeCarriageFee = agentIncomeCarriageFee;
    }

    public final void setAgentIncomeCarriageRate(String agentIncomeCarriageRate) {
        this.agentIncomeCarriageRate = agentIncomeCarriageRate;
    }

    public final void setAgentIncomeTipFee(String agentIncomeTipFee) {
        this.agentIncomeTipFee = agentIncomeTipFee;
    }

    public final void setAgentIncomeTipRate(String agentIncomeTipRate) {
        this.agentIncomeTipRate = agentIncomeTipRate;
    }

    public final void setAppointmentTime(long appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public final void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public final void setArrearsFee(String arrearsFee) {
        this.arrearsFee = arrearsFee;
    }

    public final void setBdNote(String bdNote) {
        this.bdNote = bdNote;
    }

    public final void setBeforePreferentialFee(String beforePreferentialFee) {
        this.beforePreferentialFee = beforePreferentialFee;
    }

    /**
     * Writes the int read by isBlackButtonShow(); only the setter name drops the is prefix.
     */
    public final void setBlackButtonShow(int isBlackButtonShow) {
        this.isBlackButtonShow = isBlackButtonShow;
    }

    /**
     * Writes the boolean read by isBlockWorker().
     */
    public final void setBlockWorker(boolean isBlockWorker) {
        this.isBlockWorker = isBlockWorker;
    }

    public final void setCancelAgentIncomeAmount(String cancelAgentIncomeAmount) {
        this.cancelAgentIncomeAmount = cancelAgentIncomeAmount;
    }

    public final void setCancelCustomerDeductionsAmount(String cancelCustomerDeductionsAmount) {
        this.cancelCustomerDeductionsAmount = cancelCustomerDeductionsAmount;
    }

    /**
     * Writes the boolean read by getCancelPlan().
     */
    public final void setCancelPlan(boolean cancelPlan) {
        this.cancelPlan = cancelPlan;
    }

    public final void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public final void setCancelWorkerIncomeAmount(String cancelWorkerIncomeAmount) {
        this.cancelWorkerIncomeAmount = cancelWorkerIncomeAmount;
    }

    public final void setCompanyIncomeCarriageFee(String companyIncomeCarriageFee) {
        this.companyIncomeCarriageFee = companyIncomeCarriageFee;
    }

    public final void setCompanyIncomeCarriageRate(String companyIncomeCarriageRate) {
        this.companyIncomeCarriageRate = companyIncomeCarriageRate;
    }

    public final void setCompanyIncomeTipFee(String companyIncomeTipFee) {
        this.companyIncomeTipFee = companyIncomeTipFee;
    }

    public final void setCompanyIncomeTipRate(String companyIncomeTipRate) {
        this.companyIncomeTipRate = companyIncomeTipRate;
    }

    public final void setCompelSign(int isCompelSign) {
        this.isCompelSign = isCompelSign;
    }

    public final void setCountdownTimeFlag(int countdownTimeFlag) {
        this.countdownTimeFlag = countdownTimeFlag;
    }

    public final void setCreateCustomerAccountNo(String createCustomerAccountNo) {
        this.createCustomerAccountNo = createCustomerAccountNo;
    }

    public final void setCustomerAccountNo(String customerAccountNo) {
        this.customerAccountNo = customerAccountNo;
    }

    public final void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public final void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public final void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public final void setCustomerRuleFee(String customerRuleFee) {
        this.customerRuleFee = customerRuleFee;
    }

    public final void setCustomerSpecialDeliveryOrderPrice(int customerSpecialDeliveryOrderPrice) {
        this.customerSpecialDeliveryOrderPrice = customerSpecialDeliveryOrderPrice;
    }

    public final void setCustomerTotalOverflowAmount(String customerTotalOverflowAmount) {
        this.customerTotalOverflowAmount = customerTotalOverflowAmount;
    }

    public final void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public final void setDefaultRuleFee(String defaultRuleFee) {
        this.defaultRuleFee = defaultRuleFee;
    }

    /**
     * Keeps the given list object, so later changes the caller makes to it show up here; passing
     * null clears the field.
     */
    public final void setDeliverGoodsImgs(List<String> deliverGoodsImgs) {
        this.deliverGoodsImgs = deliverGoodsImgs;
    }

    public final void setDesignateType(int designateType) {
        this.designateType = designateType;
    }

    public final void setDistanceFee(String distanceFee) {
        this.distanceFee = distanceFee;
    }

    public final void setDistributionCountdownTime(int distributionCountdownTime) {
        this.distributionCountdownTime = distributionCountdownTime;
    }

    public final void setDistributionCountdownTimeStamp(long distributionCountdownTimeStamp) {
        this.distributionCountdownTimeStamp = distributionCountdownTimeStamp;
    }

    public final void setDistributionLimitTime(int distributionLimitTime) {
        this.distributionLimitTime = distributionLimitTime;
    }

    public final void setDistributionProveFlag(int distributionProveFlag) {
        this.distributionProveFlag = distributionProveFlag;
    }

    public final void setDistributionTimeout(int distributionTimeout) {
        this.distributionTimeout = distributionTimeout;
    }

    public final void setExistFaceToFaceTransfer(int existFaceToFaceTransfer) {
        this.existFaceToFaceTransfer = existFaceToFaceTransfer;
    }

    public final void setExistFaceToFaceTransferShippingDeduction(int existFaceToFaceTransferShippingDeduction) {
        this.existFaceToFaceTransferShippingDeduction = existFaceToFaceTransferShippingDeduction;
    }

    public final void setExistFaceToFaceTransferWpDeduction(int existFaceToFaceTransferWpDeduction) {
        this.existFaceToFaceTransferWpDeduction = existFaceToFaceTransferWpDeduction;
    }

    /**
     * Stores the nested object by reference, without copying or checking it.
     */
    public final void setExpressOrderHelpBuyDetailDt(ExpressOrderHelpBuyDetailDt expressOrderHelpBuyDetailDt) {
        this.expressOrderHelpBuyDetailDt = expressOrderHelpBuyDetailDt;
    }

    /**
     * The parameter name differs from the field's, but the list given is stored unchanged. A later
     * change to that list by the caller is visible through getExpressOrderOverflowList.
     */
    public final void setExpressOrderOverflowList(List<ExpressOrderOverflowBean> mutableList) {
        this.expressOrderOverflowList = mutableList;
    }

    public final void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public final void setExpressStatusSort(int expressStatusSort) {
        this.expressStatusSort = expressStatusSort;
    }

    public final void setExpressWorkerId(long expressWorkerId) {
        this.expressWorkerId = expressWorkerId;
    }

    public final void setExpressWorkerName(String expressWorkerName) {
        this.expressWorkerName = expressWorkerName;
    }

    public final void setExpressWorkerPhone(String expressWorkerPhone) {
        this.expressWorkerPhone = expressWorkerPhone;
    }

    public final void setExtendDes(String extendDes) {
        this.extendDes = extendDes;
    }

    public final void setExternalTimeCreateOrder(long externalTimeCreateOrder) {
        this.externalTimeCreateOrder = externalTimeCreateOrder;
    }

    public final void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public final void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public final void setFromAddressExtra(String fromAddressExtra) {
        this.fromAddressExtra = fromAddressExtra;
    }

    public final void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public final void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public final void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public final void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    /**
     * Changes what getGoodInfoDescribe returns on its next call, since that method reads this
     * field each time.
     */
    public final void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public final void setGoodsMes(String goodsMes) {
        this.goodsMes = goodsMes;
    }

    /**
     * Also feeds getGoodInfoDescribe. The value is stored as text and not checked to be numeric,
     * so "abc" would appear there as "/abc公斤".
     */
    public final void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public final void setHelpBuyPrices(String helpBuyPrices) {
        this.helpBuyPrices = helpBuyPrices;
    }

    /**
     * Writes the int read by isHelpBuyTryAgain().
     */
    public final void setHelpBuyTryAgain(int isHelpBuyTryAgain) {
        this.isHelpBuyTryAgain = isHelpBuyTryAgain;
    }

    public final void setHelpBuyType(int helpBuyType) {
        this.helpBuyType = helpBuyType;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastWaitTakeTime(long lastWaitTakeTime) {
        this.lastWaitTakeTime = lastWaitTakeTime;
    }

    public final void setOpenapiUserId(int openapiUserId) {
        this.openapiUserId = openapiUserId;
    }

    public final void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public final void setOrderOneToMany(int orderOneToMany) {
        this.orderOneToMany = orderOneToMany;
    }

    public final void setOrderOneToManyDesc(String orderOneToManyDesc) {
        this.orderOneToManyDesc = orderOneToManyDesc;
    }

    public final void setOrderRequirement(String orderRequirement) {
        this.orderRequirement = orderRequirement;
    }

    public final void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public final void setPayTotalFee(String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Accepts null, which returns the field to its unset state; the int-typed setters have no such
     * option.
     */
    public final void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPhotoOrderImg(String photoOrderImg) {
        this.photoOrderImg = photoOrderImg;
    }

    public final void setPickUpCountdownTime(int pickUpCountdownTime) {
        this.pickUpCountdownTime = pickUpCountdownTime;
    }

    public final void setPickUpCountdownTimeStamp(long pickUpCountdownTimeStamp) {
        this.pickUpCountdownTimeStamp = pickUpCountdownTimeStamp;
    }

    public final void setPickUpLimitTime(int pickUpLimitTime) {
        this.pickUpLimitTime = pickUpLimitTime;
    }

    public final void setPickingUpTimeout(int pickingUpTimeout) {
        this.pickingUpTimeout = pickingUpTimeout;
    }

    public final void setPickupGoodsImg(String pickupGoodsImg) {
        this.pickupGoodsImg = pickupGoodsImg;
    }

    /**
     * Stores the list reference as given and does not touch the single pickupGoodsImg String.
     */
    public final void setPickupGoodsImgs(List<String> pickupGoodsImgs) {
        this.pickupGoodsImgs = pickupGoodsImgs;
    }

    public final void setPickupRewardAmount(int pickupRewardAmount) {
        this.pickupRewardAmount = pickupRewardAmount;
    }

    public final void setPickupRewardAmountBeging(int pickupRewardAmountBeging) {
        this.pickupRewardAmountBeging = pickupRewardAmountBeging;
    }

    public final void setPickupRewardRemark(String pickupRewardRemark) {
        this.pickupRewardRemark = pickupRewardRemark;
    }

    public final void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
    }

    public final void setPlanRouteMinuteNum(String planRouteMinuteNum) {
        this.planRouteMinuteNum = planRouteMinuteNum;
    }

    public final void setPrePayFee(String prePayFee) {
        this.prePayFee = prePayFee;
    }

    public final void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public final void setProductList(String productList) {
        this.productList = productList;
    }

    public final void setPushDeductFee(String pushDeductFee) {
        this.pushDeductFee = pushDeductFee;
    }

    public final void setPushDistanceFee(String pushDistanceFee) {
        this.pushDistanceFee = pushDistanceFee;
    }

    public final void setPushOrderNo(String pushOrderNo) {
        this.pushOrderNo = pushOrderNo;
    }

    public final void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public final void setPushTipFee(String pushTipFee) {
        this.pushTipFee = pushTipFee;
    }

    /**
     * Writes the int read by isRangeOrder().
     */
    public final void setRangeOrder(int isRangeOrder) {
        this.isRangeOrder = isRangeOrder;
    }

    public final void setRangeRadius(String rangeRadius) {
        this.rangeRadius = rangeRadius;
    }

    public final void setRealPayFee(String realPayFee) {
        this.realPayFee = realPayFee;
    }

    public final void setReceivedRewardAmount(int receivedRewardAmount) {
        this.receivedRewardAmount = receivedRewardAmount;
    }

    public final void setReceivedRewardAmountBeging(int receivedRewardAmountBeging) {
        this.receivedRewardAmountBeging = receivedRewardAmountBeging;
    }

    public final void setReceivedRewardRemark(String receivedRewardRemark) {
        this.receivedRewardRemark = receivedRewardRemark;
    }

    public final void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public final void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public final void setRelationCustomerAccountNo(String relationCustomerAccountNo) {
        this.relationCustomerAccountNo = relationCustomerAccountNo;
    }

    public final void setRestFee(String restFee) {
        this.restFee = restFee;
    }

    public final void setRestFeeMessage(String restFeeMessage) {
        this.restFeeMessage = restFeeMessage;
    }

    public final void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * Writes the int read by isShare().
     */
    public final void setShare(int isShare) {
        this.isShare = isShare;
    }

    public final void setShareAgentIds(int shareAgentIds) {
        this.shareAgentIds = shareAgentIds;
    }

    public final void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    public final void setSignAction(int signAction) {
        this.signAction = signAction;
    }

    public final void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public final void setSignPenaltyAmount(int signPenaltyAmount) {
        this.signPenaltyAmount = signPenaltyAmount;
    }

    public final void setSignProof(String signProof) {
        this.signProof = signProof;
    }

    public final void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public final void setSnatchOrdersCountdownTimeEnd(int snatchOrdersCountdownTimeEnd) {
        this.snatchOrdersCountdownTimeEnd = snatchOrdersCountdownTimeEnd;
    }

    public final void setSourceOrderClientType(int sourceOrderClientType) {
        this.sourceOrderClientType = sourceOrderClientType;
    }

    public final void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public final void setSourceOrderPlatform(String sourceOrderPlatform) {
        this.sourceOrderPlatform = sourceOrderPlatform;
    }

    public final void setSourceOrderSeq(String sourceOrderSeq) {
        this.sourceOrderSeq = sourceOrderSeq;
    }

    public final void setSourceOrderSpecial(int sourceOrderSpecial) {
        this.sourceOrderSpecial = sourceOrderSpecial;
    }

    public final void setSourceOrderSpecialDataId(String sourceOrderSpecialDataId) {
        this.sourceOrderSpecialDataId = sourceOrderSpecialDataId;
    }

    public final void setSpecialDeliveryDetailKey(String specialDeliveryDetailKey) {
        this.specialDeliveryDetailKey = specialDeliveryDetailKey;
    }

    public final void setSpecialDeliveryOrderDesc(String specialDeliveryOrderDesc) {
        this.specialDeliveryOrderDesc = specialDeliveryOrderDesc;
    }

    public final void setStarTotalAmount(String starTotalAmount) {
        this.starTotalAmount = starTotalAmount;
    }

    public final void setTakeOrderOptType(int takeOrderOptType) {
        this.takeOrderOptType = takeOrderOptType;
    }

    public final void setTimeCancel(long timeCancel) {
        this.timeCancel = timeCancel;
    }

    public final void setTimeComplete(long timeComplete) {
        this.timeComplete = timeComplete;
    }

    /**
     * Sets only timeCreateOrder; externalTimeCreateOrder keeps its own value.
     */
    public final void setTimeCreateOrder(long timeCreateOrder) {
        this.timeCreateOrder = timeCreateOrder;
    }

    public final void setTimeDistribution(long timeDistribution) {
        this.timeDistribution = timeDistribution;
    }

    public final void setTimePay(long timePay) {
        this.timePay = timePay;
    }

    public final void setTimePayDelay(int timePayDelay) {
        this.timePayDelay = timePayDelay;
    }

    public final void setTimePayEnd(long timePayEnd) {
        this.timePayEnd = timePayEnd;
    }

    public final void setTimePicking(long timePicking) {
        this.timePicking = timePicking;
    }

    public final void setTimePickup(long timePickup) {
        this.timePickup = timePickup;
    }

    /**
     * Overwrites the stored remaining time. Nothing decrements it afterwards, so it stays as set
     * until the next call.
     */
    public final void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public final void setTimeStampNow(long timeStampNow) {
        this.timeStampNow = timeStampNow;
    }

    public final void setTimeTake(long timeTake) {
        this.timeTake = timeTake;
    }

    public final void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public final void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public final void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public final void setToAddressExtra(String toAddressExtra) {
        this.toAddressExtra = toAddressExtra;
    }

    public final void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public final void setToName(String toName) {
        this.toName = toName;
    }

    public final void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public final void setTotalPrePayFee(String totalPrePayFee) {
        this.totalPrePayFee = totalPrePayFee;
    }

    public final void setTotalTipFee(String totalTipFee) {
        this.totalTipFee = totalTipFee;
    }

    /**
     * Writes the int read by isTransfer().
     */
    public final void setTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public final void setTransferAgentAmount(int transferAgentAmount) {
        this.transferAgentAmount = transferAgentAmount;
    }

    public final void setTransferAmount(int transferAmount) {
        this.transferAmount = transferAmount;
    }

    public final void setTransferWorkerAmount(int transferWorkerAmount) {
        this.transferWorkerAmount = transferWorkerAmount;
    }

    public final void setTravelModeStr(String travelModeStr) {
        this.travelModeStr = travelModeStr;
    }

    public final void setUserCouponNo(String userCouponNo) {
        this.userCouponNo = userCouponNo;
    }

    public final void setUserGroupId(int userGroupId) {
        this.userGroupId = userGroupId;
    }

    public final void setWeightFee(String weightFee) {
        this.weightFee = weightFee;
    }

    public final void setWorkerIncludeOverflowAmount(String workerIncludeOverflowAmount) {
        this.workerIncludeOverflowAmount = workerIncludeOverflowAmount;
    }

    public final void setWorkerIncomeCarriageFee(String workerIncomeCarriageFee) {
        this.workerIncomeCarriageFee = workerIncomeCarriageFee;
    }

    public final void setWorkerIncomeCarriageRate(String workerIncomeCarriageRate) {
        this.workerIncomeCarriageRate = workerIncomeCarriageRate;
    }

    public final void setWorkerIncomeTipFee(String workerIncomeTipFee) {
        this.workerIncomeTipFee = workerIncomeTipFee;
    }

    public final void setWorkerIncomeTipRate(String workerIncomeTipRate) {
        this.workerIncomeTipRate = workerIncomeTipRate;
    }

    /**
     * Sets the String total only; the int workerTotalIncome is separate and unchanged.
     */
    public final void setWorkerIncomeTotalFee(String workerIncomeTotalFee) {
        this.workerIncomeTotalFee = workerIncomeTotalFee;
    }

    public final void setWorkerIncomeTotalTipFee(String workerIncomeTotalTipFee) {
        this.workerIncomeTotalTipFee = workerIncomeTotalTipFee;
    }

    public final void setWorkerPickUpDistance(String workerPickUpDistance) {
        this.workerPickUpDistance = workerPickUpDistance;
    }

    public final void setWorkerSpecialDeliveryTakeOrderPrice(int workerSpecialDeliveryTakeOrderPrice) {
        this.workerSpecialDeliveryTakeOrderPrice = workerSpecialDeliveryTakeOrderPrice;
    }

    public final void setWorkerSubsidyFee(String workerSubsidyFee) {
        this.workerSubsidyFee = workerSubsidyFee;
    }

    public final void setWorkerSubsidyRate(String workerSubsidyRate) {
        this.workerSubsidyRate = workerSubsidyRate;
    }

    /**
     * Sets the int total; the String workerIncomeTotalFee is not updated with it.
     */
    public final void setWorkerTotalIncome(int workerTotalIncome) {
        this.workerTotalIncome = workerTotalIncome;
    }

    /**
     * Like the other setters, stores the String as given, null included, with nothing derived from
     * it.
     */
    public final void setWorkerTotalOverflowAmount(String workerTotalOverflowAmount) {
        this.workerTotalOverflowAmount = workerTotalOverflowAmount;
    }
}
