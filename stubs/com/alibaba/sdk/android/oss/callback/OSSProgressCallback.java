// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.callback.OSSProgressCallback, cloud-storage SDK): upload progress.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
