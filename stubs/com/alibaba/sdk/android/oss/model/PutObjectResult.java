// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.model.PutObjectResult, cloud-storage SDK): the server's answer to a put.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;
    private final String eTag;

    public PutObjectResult(int statusCode, String eTag) {
        this.statusCode = statusCode;
        this.eTag = eTag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getETag() {
        return eTag;
    }
}
