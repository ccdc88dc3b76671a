/*
 * Each construction creates a RequestAPI proxy from the shared NetWorkManager Retrofit instance in
 * an instance initializer; setRequest can replace it.
 */
package cn.cylatix.move.customer.net;

import retrofit2.Retrofit;

/**
 *
 * @Description: 基本接口封装类
 */
public class BaseRequestWrapper extends BaseRequest {

    private RequestAPI request;

    public final RequestAPI getRequest() {
        return request;
    }

    public final void setRequest(RequestAPI request) {
        this.request = request;
    }

    {
        Retrofit retrofit = NetWorkManager.Companion.getInstance().getRetrofit();
        // Without a Retrofit instance the field stays null, so getRequest returns null.
        if (null != retrofit) {
            request = retrofit.create(RequestAPI.class);
        }

    }
}
