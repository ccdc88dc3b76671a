/*
 * Mutable holder for a response status: numeric code, separate ok and fail flags, a message, and a
 * timestamp kept both as a long and as a string.
 */
package cn.cylatix.move.customer.utils;

public final class BaseHttpResult {
    private int code;
    private boolean fail;
    private String msg;
    /**
     * A new instance reports ok as true and fail as false until a setter changes them.
     */
    private boolean ok = true;
    private long timeStampNow;
    private String timestamp;

    public final int getCode() {
        return this.code;
    }

    public final boolean getFail() {
        return this.fail;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final long getTimeStampNow() {
        return this.timeStampNow;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setFail(boolean fail) {
        this.fail = fail;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * ok and fail are separate fields, so setting one leaves the other unchanged.
     */
    public final void setOk(boolean ok) {
        this.ok = ok;
    }

    public final void setTimeStampNow(long timeStampNow) {
        this.timeStampNow = timeStampNow;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
