package com.bravenia.adplatform.net.base;

/**
 * Result of one ad request; delivered on the main thread. onStart is optional.
 */
public abstract class OnRequestCallBackListener<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String message);
}
