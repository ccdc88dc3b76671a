// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.model.PutObjectResult, cloud-storage SDK): the server's answer to a put.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
