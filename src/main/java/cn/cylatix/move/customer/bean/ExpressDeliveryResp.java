/*
 * Holds integer flags and prices for express delivery options, exposed through getters and setters
 * with no logic between them. Every field is a primitive int, so an unset field reads as 0 rather
 * than null.
 */
package cn.cylatix.move.customer.bean;

public final class ExpressDeliveryResp {
    private int batchOrderFlag;
    private int helpBuyFlag;
    private int helpGiveFlag;
    /**
     * Accessed through isSpecialDelivery() and setSpecialDelivery(int); the setter name drops the
     * is prefix the field carries, and the getter returns the int itself, not a boolean.
     */
    private int isSpecialDelivery;
    private int oneToMany;
    private int picOrderFlag;
    /**
     * Both prices are whole ints, and the class states no unit for them.
     */
    private int specialDeliveryOrderPrice;
    private int specialDeliveryTakeOrderPrice;

    public final int getBatchOrderFlag() {
        return this.batchOrderFlag;
    }

    public final int getHelpBuyFlag() {
        return this.helpBuyFlag;
    }

    public final int getHelpGiveFlag() {
        return this.helpGiveFlag;
    }

    public final int getOneToMany() {
        return this.oneToMany;
    }

    public final int getPicOrderFlag() {
        return this.picOrderFlag;
    }

    public final int getSpecialDeliveryOrderPrice() {
        return this.specialDeliveryOrderPrice;
    }

    public final int getSpecialDeliveryTakeOrderPrice() {
        return this.specialDeliveryTakeOrderPrice;
    }

    /**
     * Returns the raw int rather than a boolean, so callers must compare it against a value
     * themselves, for example 0 when unset.
     */
    public final int isSpecialDelivery() {
        return this.isSpecialDelivery;
    }

    public final void setBatchOrderFlag(int batchOrderFlag) {
        this.batchOrderFlag = batchOrderFlag;
    }

    public final void setHelpBuyFlag(int helpBuyFlag) {
        this.helpBuyFlag = helpBuyFlag;
    }

    public final void setHelpGiveFlag(int helpGiveFlag) {
        this.helpGiveFlag = helpGiveFlag;
    }

    public final void setOneToMany(int oneToMany) {
        this.oneToMany = oneToMany;
    }

    public final void setPicOrderFlag(int picOrderFlag) {
        this.picOrderFlag = picOrderFlag;
    }

    public final void setSpecialDelivery(int isSpecialDelivery) {
        this.isSpecialDelivery = isSpecialDelivery;
    }

    public final void setSpecialDeliveryOrderPrice(int specialDeliveryOrderPrice) {
        this.specialDeliveryOrderPrice = specialDeliveryOrderPrice;
    }

    public final void setSpecialDeliveryTakeOrderPrice(int specialDeliveryTakeOrderPrice) {
        this.specialDeliveryTakeOrderPrice = specialDeliveryTakeOrderPrice;
    }
}
