/*
 * Pairs a location string with a long locTime through plain getters and setters; locTime is 0 and
 * location is null until set.
 */
package cn.cylatix.move.customer.bean;

public final class ExpressOrderQueryWorkerLocationRequestBean {
    private long locTime;
    private String location;

    public final long getLocTime() {
        return this.locTime;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    public final void setLocation(String location) {
        this.location = location;
    }
}
