// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.OSSLog, cloud-storage SDK): switch for the stand-in's upload log.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public final class OSSLog {
    private static volatile boolean enabled;

    private OSSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d("OSS-Android-SDK", message);
        }
    }
}
