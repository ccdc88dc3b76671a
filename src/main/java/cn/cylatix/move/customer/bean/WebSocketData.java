/*
 * Wraps one socket message: a status code and message text, a time in both string and numeric
 * form, a unique key and a WebSocketBean payload. The accessors only store and return values; the
 * class does no parsing itself.
 */
package cn.cylatix.move.customer.bean;

public final class WebSocketData {
    private int code;
    /**
     * Null until setData is called, so readers need a null check before they use the payload.
     */
    private WebSocketBean data;
    private String message;
    private String time;
    /**
     * Kept separately from the time string, and nothing here keeps the two in step. It reads 0
     * until it is set.
     */
    private long timeStamp;
    private String uniqueKey;

    public final int getCode() {
        return this.code;
    }

    public final WebSocketBean getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTime() {
        return this.time;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getUniqueKey() {
        return this.uniqueKey;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(WebSocketBean webSocketBean) {
        this.data = webSocketBean;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
