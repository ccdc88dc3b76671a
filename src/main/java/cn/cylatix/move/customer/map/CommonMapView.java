/*
 * A RelativeLayout wrapping an AMap map that takes one location fix per start, centres the camera
 * on it, and runs a nearby POI search around each new centre. The host must forward its lifecycle
 * calls. onCreate sets a default camera, the location client, the custom style, the POI query and
 * a camera listener; onResume restarts locating; onDestroy releases the client and the map. A fix
 * is stored as latitude and longitude in BaseRuntimeData, moves the camera and starts getLatLon.
 * getLatLon also runs after each finished camera move, and onPoiSearched keeps the first result's
 * point in latLonPoint.
 */
package cn.cylatix.move.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.utils.MLog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import q5.e_2;

/**
 * Registers itself as both the location listener and the POI search listener, so fixes arrive in
 * onLocationChanged and search results in onPoiSearched.
 */
public final class CommonMapView extends BaseKotlinRelativeLayout implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Map controller taken from the embedded MapView in initViews; every camera, style and
     * UI-settings call in this class goes through it.
     */
    private AMap aMap;
    /**
     * Rebuilt from cameraPosition before each camera move; only the latest update is kept.
     */
    private CameraUpdate cameraUpdate;
    //显示地图需要的变量
    private CameraPosition cameraPosition;//地图的可视化区域

    /**
     * Created by initLocation and set back to null by onDestroy; startLocation recreates it when
     * it is null.
     */
    private AMapLocationClient mlocationClient;//声明mLocationClient对象
    /**
     * Fixed to high-accuracy, single-fix mode in initLocation.
     */
    private AMapLocationClientOption mLocationOption = null;
    /**
     * 地理位置搜索
     */
    private PoiSearch poiSearch;
    /**
     * 查询
     */
    private PoiSearch.Query query;
    /**
     * 经纬度信息
     */
    private LatLonPoint latLonPoint;

    public CommonMapView(Context context) {
        super(context);
        init();
    }

    public CommonMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Starts an asynchronous search for POIs within a 1000 metre radius of the given point;
     * results arrive later in onPoiSearched. It relies on initQuery having assigned poiSearch.
     */
    private void getLatLon(double latitude, double longitude){

        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));//设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**初始定位**/
    private void initLocation(){
        // Builds a new client on each call: once from onCreate, and again from startLocation after
        // onDestroy has cleared the field.
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //只是一次定位
        mLocationOption.setOnceLocation(true);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Builds a query with empty keyword, type and area strings, 20 items per page, starting at
     * page 1. It then binds the query to poiSearch with this view as listener. When getContext()
     * returns null, poiSearch stays unassigned.
     */
    private void initQuery(){
        query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        if (query != null) {
            query.setPageNum(1);//设置查询页码
        }
        if (getContext() == null) {
            return;
        }
        poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
    }

    /**
     * 定义自定义样式
     */
    private void setStyle() {
        // Loads both style byte arrays from the app assets and enables them on aMap;
        // requireNonNull throws NullPointerException when there is no context.
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(getAssetsStyle(Objects.requireNonNull(getContext())))
                .setStyleExtraData(getAssetsStyleExtra(Objects.requireNonNull(getContext())))
        );
    }

    /**
     * 获取自定义样式data
     */
    private byte[] getAssetsStyle(Context context) {
        // Reads the asset into a buffer sized by available(). If opening the asset throws, buffer
        // is still null and null is returned. If the read throws, the already allocated buffer is
        // returned.
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = context.getResources().getAssets().open("amap/style.data");
            int lenght = inputStream.available();
            buffer = new byte[lenght];
            inputStream.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the stream is closed whether or not the read threw; a failure
            // while closing is only printed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    /**
     * 获取自定义样式extra data
     */
    private byte[] getAssetsStyleExtra(Context context) {
        // Same read-and-close pattern as getAssetsStyle, applied to the extra-data asset.
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = context.getResources().getAssets().open("amap/style_extra.data");
            int lenght = inputStream.available();
            buffer = new byte[lenght];
            inputStream.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    @Override
    public void initViews() {
        // Inflates the layout into this view. aMap must be set here before onCreate, setStyle or
        // onLocationChanged use it.
        RelativeLayout.inflate(getContext(), R.layout.common_map_view, this);

        aMap = ((MapView) findViewById(R.id.mapView)).getMap();
    }

    /**
     * Host calls this from its own onCreate. It forwards the bundle, places the camera at a fixed
     * default coordinate (zoom 18, no tilt or bearing) and hides the zoom controls. It then
     * prepares location, style and search before the camera listener is registered.
     */
    public void onCreate(Bundle savedInstanceState) {
        ((MapView) findViewById(R.id.mapView)).onCreate(savedInstanceState);
        cameraPosition = new CameraPosition(new LatLng(22.532924, 113.947673), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        initLocation();//定位初始化
        setStyle();
        initQuery();

        // Only the end of a camera move starts a search, so each drag searches once, around its
        // final centre.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                /**通过经纬度 搜索地址**/
                getLatLon(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
    }

    /**
     * Stops and destroys the location client and clears the field, so a later startLocation builds
     * a fresh one; the MapView is destroyed after that.
     */
    public void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        ((MapView) findViewById(R.id.mapView)).onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        MLog.e("====定位=======");
        // Acts only on a non-null fix with error code 0. Any other fix is dropped, and in
        // single-fix mode no further fix arrives until startLocation runs again.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if(!TextUtils.isEmpty(aMapLocation.getCity())){
                    String locationCity = aMapLocation.getCity();
                }
                // A non-empty city code is passed to e_2.c together with the string
                // "locationCityCode" and is also logged.
                if(!TextUtils.isEmpty(aMapLocation.getCityCode())){
                    String locationCityCode = aMapLocation.getCityCode();
                    e_2.c("locationCityCode", locationCityCode);
                    MLog.d("locationCityCode", locationCityCode);
                }

                //获取定位时间,一个格式化时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());

                // Latitude comes first, then longitude. For example, a fix at latitude 30.0,
                // longitude 120.0 is stored on the shared BaseRuntimeData instance as {30.0,
                // 120.0}.
                double[] lntLat = new double[2];
                lntLat[0] = aMapLocation.getLatitude();
                lntLat[1] = aMapLocation.getLongitude();
                BaseRuntimeData.Companion.getInstance().setLntLat(lntLat);

                MLog.d("高德定位回调纬度" + aMapLocation.getLatitude() + "经度" + aMapLocation.getLongitude() + "时间" + df.format(date));
                // Recentres the camera on the fix at zoom 18, replacing the default position set
                // in onCreate.
                cameraPosition = new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 18, 0, 0);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                aMap.moveCamera(cameraUpdate);

                // Searches around the fix directly, without waiting for a camera-change callback.
                getLatLon(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //解析success返回的poiResult数据
        if (poiResult == null) {
            return;
        }
        if (i != 1000) {
            return;
        }

        ArrayList<PoiItem> poiItems = poiResult.getPois();
        if (poiItems == null || poiItems.isEmpty()) {
            return;
        }

        String title = poiItems.get(0).getTitle();
        String provinceName = poiItems.get(0).getCityName();
        String cityName = poiItems.get(0).getAdName();
        String addressName = poiItems.get(0).getSnippet();
        // Concatenates getCityName, getAdName and getSnippet in that order and skips empty parts.
        // For example, "X", "" and "Z" give "XZ", and three empty parts leave "".
        String name = "";
        if (!TextUtils.isEmpty(provinceName)) {
            name = provinceName;
        }
        if (!TextUtils.isEmpty(cityName)) {
            name += cityName;
        }
        if (!TextUtils.isEmpty(addressName)) {
            name += addressName;
        }
        String locationCityCode = poiItems.get(0).getCityCode();
        // Overwrites latLonPoint with the first POI's coordinate on every successful search.
        latLonPoint = poiItems.get(0).getLatLonPoint();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Resumes the MapView and requests a new single fix each time the host resumes.
     */
    public void onResume() {
        ((MapView) findViewById(R.id.mapView)).onResume();
        startLocation();
    }


    /**
     * Forwarded from the host so the MapView can save its state into outState.
     */
    public void onSaveInstanceState(Bundle outState) {
        ((MapView) findViewById(R.id.mapView)).onSaveInstanceState(outState);
    }

    /**
     * Recreates the client if onDestroy cleared it, then starts locating. Because once-location is
     * set, each call is a request for a single fix.
     */
    public void startLocation() {
        if (mlocationClient == null) {
            initLocation();
        }
        mlocationClient.startLocation();
    }

    /**
     * Pauses only the MapView; the location client is not stopped here.
     */
    public void onPause() {
        ((MapView) findViewById(R.id.mapView)).onPause();
    }
}
