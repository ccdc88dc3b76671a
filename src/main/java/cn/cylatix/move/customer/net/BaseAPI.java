package cn.cylatix.move.customer.net;

import cn.cylatix.move.customer.bean.BaseRetrofitBean;
import cn.cylatix.move.customer.bean.RefreshToken;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 *
 * @Description: retrofit API
 */
public interface BaseAPI {

    /**
     * refresh_token
     */
    @GET("api/anon/refresh/token")
    Observable<BaseRetrofitBean<RefreshToken>> refreshToken();

    /**
     * refresh_token
     */
    @GET("api/anon/refresh/token")
    Call<BaseRetrofitBean<RefreshToken>> refreshTokens();
}
