/*
 * Interface of three callbacks: a start notification, one receiving a URL string and one receiving
 * an error message string.
 */
package cn.cylatix.move.customer.sdk.aliyun.oss;

public interface OSSUploadCallBack {

    void onStart();

    void onSuccess(String url);

    void onFailed(String errorMessage);

}
