package cn.valrivan.navconfig.net;

import cn.valrivan.navconfig.bean.DrivePathBean;
import cn.valrivan.navconfig.bean.ElectrobikePathBean;
import cn.valrivan.navconfig.bean.GeoGdAddressBean;
import cn.valrivan.navconfig.bean.WalkingPathBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The proxies are reached by full URLs (query included) taken from the nav config, so every call
 * takes its URL as is and the Retrofit base URL is never used.
 */
public interface ServerRequestInterface {

    /**
     * 逆地理编码
     */
    @GET
    Call<GeoGdAddressBean> geoAddress(@Url String url);

    /**
     * 步行路线
     */
    @GET
    Call<WalkingPathBean> getWalkPath(@Url String url);

    /**
     * 驾车路线
     */
    @GET
    Call<DrivePathBean> getDriveNavPath(@Url String url);

    /**
     * 电动车路线
     */
    @GET
    Call<ElectrobikePathBean> getEleBikePath(@Url String url);
}
