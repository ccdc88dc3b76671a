// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.ClientException, cloud-storage SDK): a failure on the
// client side (file not readable, network down).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
