package cn.valrivan.navconfig.net;

/**
 * Result of one request made through RetrofitHelper.requestCallback. onStart is optional.
 */
public abstract class OnRequestCallBackListener<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String message);
}
