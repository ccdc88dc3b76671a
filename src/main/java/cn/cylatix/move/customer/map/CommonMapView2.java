/*
 * Wraps an AMap map view as a custom layout that locates the user once, searches nearby points of
 * interest around wherever the camera settles, and draws a riding route between a start and an end
 * marker. The host forwards lifecycle through onCreate, onResume, onPause, onSaveInstanceState and
 * onDestroy to the inner MapView. onCreate also builds the location client and the POI search, so
 * nearby searches rely on it having run. A location fix or a finished camera move both feed
 * getLatLon, whose asynchronous result reaches onPoiSearched and then the listener. driverSearch
 * leads to onRideRouteSearched, which gathers the route points and hands them to showBounds to
 * redraw markers and polyline.
 */
package cn.cylatix.move.customer.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.service.AMapLocationManager;
import cn.cylatix.move.customer.utils.JsonUtils;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.SpUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registers itself as the listener for route search, location and POI search callbacks, so every
 * asynchronous result arrives in the methods below.
 */
public final class CommonMapView2 extends BaseKotlinRelativeLayout implements RouteSearch.OnRouteSearchListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    private AMap aMap;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * Options of the start marker, kept after the marker is added so showBounds can re-add it
     * after clearing the map.
     */
    private MarkerOptions inMarkerOptions;
    /**
     * Current start marker; when it is non-null, freshInMarker updates it in place instead of
     * adding a new one.
     */
    private Marker inMarker;
    /**
     * Options of the end marker, kept so showBounds can re-add it after clearing the map.
     */
    private MarkerOptions outMarkerOptions;
    private Marker outMarker;
    /**
     * Last camera position set by onCreate or by a location fix.
     */
    private CameraPosition cameraPosition;
    private CameraUpdate cameraUpdate;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Position of the first POI from the last successful search; written only in onPoiSearched.
     */
    private LatLonPoint latLonPoint;

    /**
     * Receives the first POI of each successful nearby search; when null, results are only logged.
     */
    private OnCommonMapViewListener onCommonMapViewListener;

    public final void setOnCommonMapViewListener(OnCommonMapViewListener onCommonMapViewListener) {
        this.onCommonMapViewListener = onCommonMapViewListener;
    }

    public final OnCommonMapViewListener getOnCommonMapViewListener() {
        return this.onCommonMapViewListener;
    }

    public CommonMapView2(Context context) {
        super(context);
        init();
    }

    public CommonMapView2(Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews(){
        // The layout must be inflated before findViewById can find mapView2, and aMap is captured
        // here so it exists before onCreate uses it.
        inflate(getContext(), R.layout.common_map_view_i, this);
        aMap = ((MapView) findViewById(R.id.mapView2)).getMap();
    }

    /**
     * 地图
     * @param savedInstanceState
     */
    public final void onCreate(@Nullable Bundle savedInstanceState){
        ((MapView) findViewById(R.id.mapView2)).onCreate(savedInstanceState);

        // Starts at a fixed position at zoom 18 with no tilt or bearing until a location fix moves
        // the camera.
        cameraPosition = new CameraPosition(new LatLng(22.532924, 113.947673), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);

        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Location and POI search are built before the camera listener below, because
        // onCameraChangeFinish calls getLatLon, which uses poiSearch.
        initLocation();
        initQuery();

        if(aMap != null){
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Each time the camera stops, POIs are searched around the new centre; this is
                    // what makes dragging the map refresh the listener.
                    getLatLon(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            });
        }
    }

    public final void onResume(){
        ((MapView) findViewById(R.id.mapView2)).onResume();
    }

    public final void onPause(){
        ((MapView) findViewById(R.id.mapView2)).onPause();
    }

    public final void onSaveInstanceState(@NotNull Bundle outState){
        Intrinsics.checkNotNullParameter(outState, "outState");
        ((MapView) findViewById(R.id.mapView2)).onSaveInstanceState(outState);
    }

    /**
     * Stops and releases the location client and nulls it, so a later startLocation rebuilds it
     * through initLocation; then destroys the MapView.
     */
    public final void onDestroy(){
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        ((MapView) findViewById(R.id.mapView2)).onDestroy();
    }

    /**
     * 初始化定位
     */
    private final void initLocation(){
        mlocationClient = new AMapLocationClient(getContext());

        mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(this);

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // One-shot mode: each startLocation yields a single fix through onLocationChanged rather
        // than continuous updates.
        mLocationOption.setOnceLocation(true);

        mlocationClient.setLocationOption(mLocationOption);

    }

    /**
     * 初始化搜索
     */
    private final void initQuery(){
        // Empty keyword, type and city with page size 20 and page 1; the search is narrowed only
        // by the circular bound that getLatLon sets before each search.
        this.query = new PoiSearch.Query("", "", "");
        PoiSearch.Query query = this.query;
        Intrinsics.checkNotNull(query);
        query.setPageSize(20);
        PoiSearch.Query query2 = this.query;
        if (query2 != null) {
            query2.setPageNum(1);
        }

        // Without a context no PoiSearch is created, leaving poiSearch null.
        if(getContext() == null){
            return;
        }
        this.poiSearch = new PoiSearch(getContext(), this.query);

        PoiSearch poiSearch2 = this.poiSearch;
        Intrinsics.checkNotNull(poiSearch2);
        poiSearch2.setOnPoiSearchListener(this);
    }

    /**
     * Recreates the client if onDestroy released it, then requests a fix that arrives in
     * onLocationChanged.
     */
    public final void startLocation(){
        if (mlocationClient == null) {
            initLocation();
        }
        mlocationClient.startLocation();
    }

    /**
     * 设置自定义地图样式
     */
    public final void setStyle(){
        // Enables a custom style whose main and extra data are read from assets by
        // AMapLocationManager.
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(AMapLocationManager.getAssetsStyle(getContext()))
                .setStyleExtraData(AMapLocationManager.getAssetsStyleExtra(getContext()))
        );
    }

    @Override
    public void onLocationChanged(@Nullable AMapLocation amapLocation) {
        // Null fixes and any non-zero error code are ignored, so a failed fix leaves the camera
        // and stored coordinates unchanged.
        if (amapLocation == null) {
            return;
        }
        if (amapLocation.getErrorCode() != 0) {
            return;
        }
        String city = "";
        if (!TextUtils.isEmpty(amapLocation.getCity())) {
            city = amapLocation.getCity();
        }
        String cityCode = "";
        // The city code is persisted only when present; an empty code leaves the previously stored
        // value in place.
        if (!TextUtils.isEmpty(amapLocation.getCityCode())) {
            cityCode = amapLocation.getCityCode();
            SpUtils.put("locationCityCode", cityCode);
            MLog.d("locationCityCode", cityCode);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date(amapLocation.getTime());

        // Stored as latitude first, then longitude.
        double[] lntLan = {amapLocation.getLatitude(), amapLocation.getLongitude()};
        BaseRuntimeData.Companion.getInstance().setLntLat(lntLan);
        MLog.d("高德定位回调纬度" + amapLocation.getLatitude() +
                "经度" + amapLocation.getLongitude() + "时间" + simpleDateFormat.format(date));

        // Centres on the fix at zoom 18, remembers it as cameraPosition, then searches POIs around
        // it.
        CameraPosition cameraPosition2 = new CameraPosition(new LatLng(amapLocation.getLatitude(),
                amapLocation.getLongitude()), 18, 0, 0);
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition2);
        cameraPosition = cameraPosition2;
        aMap.moveCamera(cameraUpdate);

        getLatLon(amapLocation.getLatitude(), amapLocation.getLongitude());
    }

    /**
     * 骑行路线搜索
     * @param startPoint
     * @param endPoint
     */
    public final void driverSearch(@NotNull LatLng startPoint,
                                   @NotNull LatLng endPoint){
        Intrinsics.checkNotNullParameter(startPoint, "startPoint");
        Intrinsics.checkNotNullParameter(endPoint, "endPoint");
        // A new RouteSearch is made per call; the ride route is computed asynchronously and
        // delivered to onRideRouteSearched.
        RouteSearch routeSearch = new RouteSearch(getContext());
        routeSearch.setRouteSearchListener((RouteSearch.OnRouteSearchListener)(this));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startPoint.latitude,
                startPoint.longitude), new LatLonPoint(endPoint.latitude, endPoint.longitude));
        routeSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(fromAndTo));
    }

    @Override
    public void onRideRouteSearched(@Nullable RideRouteResult rideRouteResult, int rCode) {
        // Only result code 1000 with at least one path is drawn; other codes and empty results are
        // ignored, leaving the map as it was.
        if (rCode == 1000) {
            if (rideRouteResult == null || rideRouteResult.getPaths() == null
                    || rideRouteResult.getPaths().size() <= 0) {
                return;
            }
            // Only the first path is used.
            RidePath drivePath = rideRouteResult.getPaths().get(0);
            List allPolyline = new ArrayList();
            // Flattens each step's polyline, in step order, into one point list; for example,
            // steps of 3 and 4 points give a list of 7.
            Iterator<RideStep> iterator = drivePath.getSteps().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                RideStep step = iterator.next();
                for (LatLonPoint point : step.getPolyline()) {
                    allPolyline.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }

            }
            showBounds(allPolyline);
        }
    }

    @Override
    public void onPoiItemSearched(@Nullable PoiItem p0, int p1) {

    }

    @Override
    public void onPoiSearched(@Nullable PoiResult result, int rCode) {
        // Null results, codes other than 1000 and empty POI lists are dropped without notifying
        // the listener.
        if (result == null) {
            return;
        }
        if (rCode != 1000) {
            return;
        }
        List pois = result.getPois();
        if (pois == null || !(!pois.isEmpty())) {
            return;
        }
        // Only the first POI is kept and reported to the listener.
        PoiItem poiItem = (PoiItem) pois.get(0);
        this.latLonPoint = poiItem.getLatLonPoint();
        MLog.e(Intrinsics.stringPlus("========搜索结果===: ", JsonUtils.INSTANCE.toJson(poiItem)));

        if(this.onCommonMapViewListener != null){
            this.onCommonMapViewListener.onPioFresh(PioItemInfo.Companion.getPioItemInfoFromPioItem(poiItem));
        }
    }

    /**
     * Only ride routes are requested in this class, so the drive, walk and bus callbacks do
     * nothing.
     */
    @Override
    public void onDriveRouteSearched(@Nullable DriveRouteResult p0, int p1) {

    }

    @Override
    public void onWalkRouteSearched(@Nullable WalkRouteResult p0, int p1) {

    }

    @Override
    public void onBusRouteSearched(@Nullable BusRouteResult p0, int p1) {

    }

    /**
     * 更新起点。
     * @param latLng
     * @param addressTitle
     */
    public final void freshInMarker(@NotNull LatLng latLng, String addressTitle){
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        View startMarkView = ViewGroup.inflate(getContext(), R.layout.address_send_icon, null);
        View startTitle = startMarkView.findViewById(R.id.address_send_icon_title);
        ((TextView) startTitle).setText(addressTitle);
        // If the start marker exists, its stored options get the new icon and position and are
        // reapplied to the same marker; otherwise freshMarker adds a new marker and its options
        // are kept for showBounds.
        if(inMarker != null){
            MarkerOptions markerOptions;
            if (this.inMarkerOptions != null && (markerOptions = this.inMarkerOptions.icon(BitmapDescriptorFactory.fromView(startMarkView))) != null && (markerOptions = markerOptions.position(latLng)) != null) {
              markerOptions.visible(true);
            }
            Marker marker = this.inMarker;
            if (marker != null) {
              marker.setMarkerOptions(this.inMarkerOptions);
            }
        }else{
            this.inMarkerOptions = freshMarker(latLng, startMarkView, 1);
        }
    }

    /**
     * 更新终点。
     * @param latLng
     * @param addressTitle
     */
    public final void freshOutMarker(@NotNull LatLng latLng, String addressTitle){
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        View startMarkView = ViewGroup.inflate(getContext(), R.layout.address_receipt_icon, null);
        View startTitle = startMarkView.findViewById(R.id.address_receipt_icon_title);
        ((TextView) startTitle).setText(addressTitle);
        // Unlike the start marker, the end marker is removed and re-added each time with fresh
        // options.
        if (this.outMarker != null) {
            this.outMarker.remove();
        }
        this.outMarkerOptions = freshMarker(latLng, startMarkView, 2);
    }

    /**
     * 画路线并调整视野
     * @param latLngs
     */
    public final void showBounds(@NotNull List<LatLng> latLngs) {
        Intrinsics.checkNotNullParameter(latLngs, "latLngs");
        if (latLngs.isEmpty()){
            return;
        }

        // clear also removes both markers, so they are re-added from their saved options and the
        // returned markers replace the old references.
        aMap.clear();
        this.outMarker = aMap.addMarker(this.outMarkerOptions);
        this.inMarker = aMap.addMarker(this.inMarkerOptions);
        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .width(10f)
                .color(getResources().getColor(R.color.btn_bg)));
        // The camera fits the bounds of every route point with 200 padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int i = 0;
        int size = latLngs.size();
        while (i < size) {
            builder.include(latLngs.get(i));
            i++;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
    }

    private final void getLatLon(double lat, double lon){
        // Searches within a radius of 1000 around the given point; the asynchronous result arrives
        // in onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 1000));
        poiSearch.searchPOIAsyn();
    }

    /**
     * locationType 1 stores the added marker as inMarker and any other value as outMarker; the
     * options are returned so callers can keep them for re-adding.
     */
    private final MarkerOptions freshMarker(@NotNull LatLng latLng, View startMarkView, int locationType){
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromView(startMarkView))
                .position(latLng).visible(true);
        if( 1 == locationType){
            this.inMarker = aMap != null ? aMap.addMarker(markerOptions) : null;
        }else{
            this.outMarker = aMap != null ? aMap.addMarker(markerOptions) : null;
        }
        return markerOptions;
    }

    /**
     * 移动地图中心点
     */
    public final void moveToPosition(@NotNull LatLng latLng){
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // Zoom 18 with no tilt or bearing; the custom style is applied again after the move.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0));

        if(aMap != null){
            aMap.moveCamera(cameraUpdate);
        }
        setStyle();
    }
}
