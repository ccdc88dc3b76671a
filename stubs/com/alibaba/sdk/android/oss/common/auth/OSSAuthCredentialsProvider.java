// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider,
// cloud-storage SDK): keeps the STS server URL; the stand-in's uploads send no credentials.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSAuthCredentialsProvider {
    private final String authServerUrl;

    public OSSAuthCredentialsProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public String getAuthServerUrl() {
        return authServerUrl;
    }
}
