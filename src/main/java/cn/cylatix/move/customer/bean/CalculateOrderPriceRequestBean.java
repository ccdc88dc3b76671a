/*
 * Holds a computed price breakdown: customer id, distance and duration, counts beyond the package
 * limits, and unit, subtotal and order total amounts. Counts are ints and every amount is a
 * string. Nothing here derives one value from another.
 */
package cn.cylatix.move.customer.bean;

public class CalculateOrderPriceRequestBean {
    private int customerId;

    /**
     * Units of distance and duration are not fixed by this class; values are stored as given, and
     * read 0 when unset.
     */
    private int distance;
    private int duration;
    /**
     * Excess counts sit beside the matching unit and total price strings, but the bean never
     * multiplies them, so 3 floors at "5" keeps whatever overFloorTotalPrice was set.
     */
    private int overFloorNum;
    private int overMileageNum;
    private String overFloorTotalPrice;
    /**
     * Not summed from the package, floor and mileage totals; a caller must set it, and a mismatch
     * is stored without complaint.
     */
    private String orderTotalPrice;
    private String overFloorUnitPrice;
    private String overMileageTotalPrice;
    private String overMileageUnitPrice;
    private String pricePackageTotalPrice;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerId(){return this.customerId;}

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getOverFloorNum() {
        return overFloorNum;
    }

    public int getOverMileageNum() {
        return overMileageNum;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public String getOverFloorTotalPrice() {
        return overFloorTotalPrice;
    }

    public String getOverFloorUnitPrice() {
        return overFloorUnitPrice;
    }

    public String getOverMileageTotalPrice() {
        return overMileageTotalPrice;
    }

    public String getOverMileageUnitPrice() {
        return overMileageUnitPrice;
    }

    public String getPricePackageTotalPrice() {
        return pricePackageTotalPrice;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setOverFloorNum(int overFloorNum) {
        this.overFloorNum = overFloorNum;
    }

    public void setOverFloorTotalPrice(String overFloorTotalPrice) {
        this.overFloorTotalPrice = overFloorTotalPrice;
    }

    public void setOverFloorUnitPrice(String overFloorUnitPrice) {
        this.overFloorUnitPrice = overFloorUnitPrice;
    }

    public void setOverMileageNum(int overMileageNum) {
        this.overMileageNum = overMileageNum;
    }

    public void setOverMileageTotalPrice(String overMileageTotalPrice) {
        this.overMileageTotalPrice = overMileageTotalPrice;
    }

    public void setOverMileageUnitPrice(String overMileageUnitPrice) {
        this.overMileageUnitPrice = overMileageUnitPrice;
    }

    public void setPricePackageTotalPrice(String pricePackageTotalPrice) {
        this.pricePackageTotalPrice = pricePackageTotalPrice;
    }
}
