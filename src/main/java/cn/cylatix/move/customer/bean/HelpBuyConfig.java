/*
 * Holds a configuration record keyed by an int agentId, with a distance and five price or amount
 * values, all stored as strings exactly as received. The class has only getters and setters, so
 * any parsing, unit handling or comparison of these values is left to callers.
 */
package cn.cylatix.move.customer.bean;

public final class HelpBuyConfig {
    /**
     * agentId reads 0 when never set, since it is a primitive int.
     */
    private int agentId;
    /**
     * buyDistance is text like the prices, so a caller comparing it with a distance must parse it
     * first; null means it was never set.
     */
    private String buyDistance;
    private String byHandBillPrice;
    private String byHandOrderReceivingPrice;
    private String deliveryMatEndowment;
    private String deliveryOrderReceivingPrice;
    private String useBillPrice;

    public final int getAgentId() {
        return this.agentId;
    }

    public final String getBuyDistance() {
        return this.buyDistance;
    }

    public final String getByHandBillPrice() {
        return this.byHandBillPrice;
    }

    public final String getByHandOrderReceivingPrice() {
        return this.byHandOrderReceivingPrice;
    }

    public final String getDeliveryMatEndowment() {
        return this.deliveryMatEndowment;
    }

    public final String getDeliveryOrderReceivingPrice() {
        return this.deliveryOrderReceivingPrice;
    }

    public final String getUseBillPrice() {
        return this.useBillPrice;
    }

    public final void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public final void setBuyDistance(String buyDistance) {
        this.buyDistance = buyDistance;
    }

    public final void setByHandBillPrice(String byHandBillPrice) {
        this.byHandBillPrice = byHandBillPrice;
    }

    public final void setByHandOrderReceivingPrice(String byHandOrderReceivingPrice) {
        this.byHandOrderReceivingPrice = byHandOrderReceivingPrice;
    }

    public final void setDeliveryMatEndowment(String deliveryMatEndowment) {
        this.deliveryMatEndowment = deliveryMatEndowment;
    }

    public final void setDeliveryOrderReceivingPrice(String deliveryOrderReceivingPrice) {
        this.deliveryOrderReceivingPrice = deliveryOrderReceivingPrice;
    }

    public final void setUseBillPrice(String useBillPrice) {
        this.useBillPrice = useBillPrice;
    }
}
