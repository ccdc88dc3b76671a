// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider,
// cloud-storage SDK): takes the STS server URL; the stand-in's uploads send no credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider {
    public OSSAuthCredentialsProvider(String authServerUrl) {
    }
}
