// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.ServiceException, cloud-storage SDK): the server
// refused the request; rawMessage is its answer body.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}
