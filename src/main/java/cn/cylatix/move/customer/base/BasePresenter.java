/*
 * Runs a reactive request on the IO scheduler, handles its events on the Android main thread, and
 * forwards them to a ResultCallback and to the attached activity. The BaseResponseCallback hooks
 * start, doSomeEvent and success toggle the loading dialog and the key-back lock before or after
 * notifying the callback. Every hook reads the activity field afresh. A 401 result also runs
 * needLogin, which clears the stored token and broadcasts the change.
 */
package cn.cylatix.move.customer.base;

import cn.cylatix.move.customer.bean.BaseRetrofitBean;
import cn.cylatix.move.customer.broadcast.BroadcastHelper;
import cn.cylatix.move.customer.net.BaseResponseCallback;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public class BasePresenter {
    /**
     * Every subscriber hook reads this anew, so swapping or clearing it mid-request changes which
     * screen, if any, receives the loading and login calls.
     */
    private BaseCoreActivity baseActivity;
    private final String googleUrl;

    public BasePresenter(){
        googleUrl = "https://maps.googleapis.com";
    }

    public final BaseCoreActivity getBaseActivity() {
        return baseActivity;
    }

    public final void setBaseActivity(BaseCoreActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /** 登录失效：通知页面、清除 token 并广播 */
    public final <T> void needLogin(ResultCallback<T> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Copied to a local so the null check and the call see one reference; without an attached
        // screen, only the token clear and the broadcast happen.
        BaseCoreActivity baseActivity = this.baseActivity;
        if (baseActivity != null) {
            baseActivity.codeErrorNeedLogin();
        }

        BaseRuntimeData.Companion.getInstance().clearToken();
        BroadcastHelper.Companion.onTokenInvalid();
    }

    /**
     * 自定义请求返回结果
     */
    @SuppressWarnings("unchecked")
    public final <T> void requestCallback(final io.reactivex.Observable<BaseRetrofitBean<T>> observable, final ResultCallback<T> callback) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // 在工作线程订阅，在主线程回调
        // The callbacks reach the activity only through getBaseActivity. After
        // setBaseActivity(null), results still go to callback but no UI call is made.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseCallback() {
            @Override
            public void start() {
                BaseCoreActivity baseActivity2 = BasePresenter.this.getBaseActivity();
                if (baseActivity2 != null) {
                    // Set from the callback on every start, before the loading dialog is shown.
                    baseActivity2.setMDisAllowKeyEvent(callback.disallowKeyBack());
                }
                if (callback.needShowLoading()) {
                    BaseCoreActivity baseActivity = BasePresenter.this.getBaseActivity();
                    if (baseActivity != null) {
                        baseActivity.showLoading(null);
                    }
                }
                ResultCallback<T> resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onStart();
                }
            }

            @Override
            public void doSomeEvent(int code, String errorMsg, Object data) {
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                // Stored first so the callback can read the code inside its onFail handlers.
                callback.setCode(code);
                if (code == 401) {
                    // 401：登录失效
                    BasePresenter.this.needLogin(callback);
                    callback.onFail(errorMsg);

                    ResultCallback<T> resultCallback = callback;
                    if (resultCallback != null) {
                        resultCallback.onFail(code, errorMsg, (T) data);
                    }
                } else if (code == 1154) {
                    // The caller gets the code's digits as the message instead of errorMsg, e.g.
                    // code 1154 with any server text yields "1154" in both onFail calls.
                    callback.onFail("1154");

                    ResultCallback<T> resultCallback = callback;
                    if (resultCallback != null) {
                        resultCallback.onFail(code, "1154", (T) data);
                    }
                } else {
                    callback.onFail(errorMsg);

                    ResultCallback<T> resultCallback = callback;
                    if (resultCallback != null) {
                        resultCallback.onFail(code, errorMsg, (T) data);
                    }
                }
                // Every failure branch ends here, so the loading dialog closes whatever the code;
                // success only closes it when the callback asks.
                BaseCoreActivity baseActivity2 = BasePresenter.this.getBaseActivity();
                if (baseActivity2 != null) {
                    baseActivity2.hideLoading();
                }
            }

            @Override
            public void success(Object obj) {
                // When shouldHideLoading returns false, the dialog is left showing after
                // onSuccess.
                if (callback.shouldHideLoading()) {
                    BaseCoreActivity baseActivity2 = BasePresenter.this.getBaseActivity();
                    if (baseActivity2 != null) {
                        baseActivity2.hideLoading();
                    }
                }
                // Unchecked cast to T; a payload of another type fails only where the callback
                // uses it.
                callback.onSuccess((T) obj);
            }
        });
    }
}
