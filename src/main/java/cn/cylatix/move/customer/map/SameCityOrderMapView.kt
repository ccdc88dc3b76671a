/*
 * Shows a pickup and a drop-off point on an AMap map inside a custom layout, and draws the route
 * between them. The host must forward onCreate, onResume, onPause, onSaveInstanceState and
 * onDestroy to the embedded MapView through this view. Setting either endpoint replaces its
 * marker. If the other endpoint is unknown, the camera centres on the new one; otherwise a route
 * search runs. Depending on the travel mode and the configured rule, the route comes from a
 * straight line, a local search, the web or a proxy. Results are stored in routeLatLngList and
 * drawn by showRouteBonds, which clears the map and re-adds both markers from their saved options.
 */
package cn.cylatix.move.customer.map

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.TravelMode
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.service.AMapLocationManager
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ScreenAdaptive
import cn.valrivan.navconfig.bean.NavConfigData
import cn.valrivan.navconfig.net.RetrofitRecursiveRequestManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

class SameCityOrderMapView : BaseKotlinRelativeLayout {

    private var aMap: AMap? = null

    /**
     * Created lazily in startRouteSearch when the proxy rule applies, then cancelled and reset to
     * null in onDestroy.
     */
    var retrofitRecursiveRequestManager: RetrofitRecursiveRequestManager? = null

    //起点
    private var fromMarker: Marker? = null
    /**
     * Saved so that showRouteBonds can re-add the origin marker after aMap.clear() wipes every
     * overlay.
     */
    private var fromMarkerOptions: MarkerOptions? = null
    /**
     * Last origin position, null until a freshFromMarker call gets a non-null location; a route
     * search needs both this and toLatLng.
     */
    private var fromLatLng: LatLng? = null

    //终点
    private var toMarker: Marker? = null
    private var toMarkerOptions: MarkerOptions? = null
    private var toLatLng: LatLng? = null

    /**
     * Built on the first non-straight search. Its listener is registered once and reads
     * fromLatLng, toLatLng and travelMode when a callback fires, so a fallback uses the current
     * values.
     */
    private var routeSearchHelper: RouteSearchHelper? = null
    /**
     * travelMode is the requested mode, and lastTravelMode is the mode for which a search was last
     * scheduled. Both start as Cycling, so a first switch to Cycling schedules nothing.
     */
    private var travelMode: String = TravelMode.Cycling.mode
    private var lastTravelMode: String = TravelMode.Cycling.mode

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_order_map_view
    }

    override fun initViews() {
        // Every marker, polyline and camera move goes through this map object via aMap?, so calls
        // made while it is null do nothing.
        aMap = findViewById<MapView>(R.id.mapView).map
    }

    /**
     * 同步 MapView 生命周期
     */
    fun onCreate(savedInstanceState: Bundle?) {
        findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        // The UI settings are applied 100 ms later on the main looper; the logo's bottom margin is
        // 220 dp converted to pixels.
        Handler(Looper.getMainLooper()).postDelayed({
            aMap?.uiSettings?.isZoomControlsEnabled = false
            aMap?.uiSettings?.logoBottomMargin = DeviceInfoHelper.dip2px(context, 220f)
        }, 100)
        // 自定义地图样式
        aMap?.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true))
    }

    /**
     * 同步 MapView 生命周期
     */
    fun onResume() {
        findViewById<MapView>(R.id.mapView).onResume()
    }

    /**
     * 同步 MapView 生命周期
     */
    fun onPause() {
        findViewById<MapView>(R.id.mapView).onPause()
    }

    /**
     * 同步 MapView 生命周期
     */
    fun onSaveInstanceState(outState: Bundle) {
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    /**
     * 同步 MapView 生命周期
     */
    fun onDestroy() {
        // Drops pending delayed route searches before the MapView is destroyed, so none of them
        // runs against a destroyed map.
        mHandler.removeCallbacksAndMessages(null)
        if (retrofitRecursiveRequestManager != null) {
            retrofitRecursiveRequestManager?.cancelAllRequests()
            retrofitRecursiveRequestManager = null
        }
        findViewById<MapView>(R.id.mapView).onDestroy()
    }


    fun freshFromMarker(address: String?, title: String) {
        // A null result makes the overload return early, leaving the marker unchanged.
        val realLatLan= LocalAddressInfo.getRealLatLan(address)
        freshFromMarker(realLatLan, title, true)
    }
    /**
     * 更新起点
     */
    fun freshFromMarker(fromLatLng: LatLng?, title: String, isNeedSearch: Boolean) {
        fromLatLng ?: return
        this.fromLatLng = fromLatLng
        val markerOption = MarkerOptions()
        val view = View.inflate(mContext, R.layout.address_send_icon, null)
        view.findViewById<TextView>(R.id.address_send_icon_title).apply {
            // An empty title keeps the layout's default text.
            if (!TextUtils.isEmpty(title)) {
                text = title
            }
        }
        this.fromMarkerOptions = markerOption
        markerOption.icon(BitmapDescriptorFactory.fromView(view))?.position(fromLatLng)
        // The old marker is removed first so that only one origin marker stays on the map.
        if (fromMarker != null) {
            fromMarker?.remove()
            fromMarker?.destroy()
        }
        fromMarker = aMap?.addMarker(fromMarkerOptions)

        // With only the origin known, the camera centres on it. With both ends known, a search
        // runs only when isNeedSearch is true, so title refreshes (false) redraw the marker
        // without re-planning.
        if (toLatLng == null) {
            positionLatLng(fromLatLng)
        } else if (isNeedSearch) {
            startRouteSearch()
        }
    }

    fun freshFromMarkerTitle(title: String?) {
        // Reuses the stored origin; before any origin is set, this returns without effect.
        freshFromMarker(fromLatLng, title?:"", false)
    }
    fun freshToMarker(address: String?, title: String) {
        val realLatLan= LocalAddressInfo.getRealLatLan(address)
        freshToMarker(realLatLan, title, true)

    }
    /**
     * 更新终点
     */
    fun freshToMarker(toLatLng: LatLng?, title: String, isNeedSearch: Boolean) {
        toLatLng ?: return
        this.toLatLng = toLatLng
        val markerOption = MarkerOptions()
        val view = View.inflate(mContext, R.layout.address_receipt_icon, null)
        view.findViewById<TextView>(R.id.address_receipt_icon_title).apply {
            if (!TextUtils.isEmpty(title)) {
                text = title
            }
        }
        this.toMarkerOptions = markerOption
        markerOption.icon(BitmapDescriptorFactory.fromView(view))?.position(toLatLng)
        if (toMarker != null) {
            toMarker?.remove()
            toMarker?.destroy()
        }
        toMarker = aMap?.addMarker(toMarkerOptions)

        // Mirrors the origin logic: centre on the drop-off when no origin exists, otherwise plan
        // the route if requested.
        if (fromLatLng == null) {
            positionLatLng(toLatLng)
        } else if (isNeedSearch) {
            Log.e("ojbk","2")
            startRouteSearch()
        }
    }

    fun freshToMarkerTitle(title: String?) {
        freshToMarker(toLatLng, title?:"", false)
    }

    /**
     * With both ends known, this redraws the last stored route; if routeLatLngList is still empty,
     * showRouteBonds returns and the camera stays put.
     */
    fun freshLocation() {
        if (fromLatLng == null && toLatLng == null) {
            // 没有位置信息，不做处理
            return
        }

        if (fromLatLng != null && toLatLng != null) {
            // 起终点都有时显示整条路线
            showRouteBonds(routeLatLngList)
        } else {
            // 定位到有数据的点
            positionLatLng(fromLatLng ?: toLatLng)
        }
    }

    /**
     * 移动到具体经纬度
     */
    private fun positionLatLng(latLng: LatLng?) {
        if (latLng == null) {
            return
        }

        // Single-point bounds with only bottom padding of 160 dp; for example, density 3 gives 480
        // px, keeping the point above the lower part of the screen.
        val markerBuild = LatLngBounds.builder()
        markerBuild.include(latLng)
        val density = ScreenAdaptive.getDensity()

        // 底部预留边距
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                markerBuild.build(),
                0,
                0,
                0,
                (density * 160).toInt()
            )
        )
    }


    /**
     * 切换出行方式
     */
    fun freshTravelMode(travelMode:String?){
        // A null or empty mode returns here, so the Cycling fallback on the next line is never
        // reached with null.
        if(TextUtils.isEmpty(travelMode)){
            return
        }
        this.travelMode = travelMode?:TravelMode.Cycling.mode
        delayHandle()
    }
    /**
     * 延时处理
     */
    private fun delayHandle() {
        // 出行方式没有变化则直接返回
        if (travelMode == lastTravelMode) {
            return
        }
        lastTravelMode = travelMode
        mHandler.postDelayed({
            startRouteSearch()
        }, 250L)
    }

    /**
     * 规划路线
     */
    private fun startRouteSearch() {
        // No search is possible until both endpoints are set.
        if (fromLatLng == null || toLatLng == null) {
            return
        }

        // 直线直接显示
        if (travelMode == TravelMode.Straight.mode) {
            val lines = ArrayList<LatLng>()
            lines.add(fromLatLng!!)
            lines.add(toLatLng!!)
            routeLatLngList.clear()
            routeLatLngList.addAll(lines)
            showRouteBonds(lines)
            return
        }

        if (routeSearchHelper == null) {
            routeSearchHelper = RouteSearchHelper(context)
            routeSearchHelper?.setOnNewRouteSearchListener(object :
                OnNewRouteSearchListener() {
                // When the local search fails, planning falls back to the web request using the
                // current endpoints and mode.
                override fun onRouteSearchFailed(failedCode: Int) {
                    // 规划失败时改用接口规划
                    routeSearchHelper?.routeStartByWeb(fromLatLng, toLatLng, travelMode)
                }

                override fun onRideRouteSearched(lines: List<LatLng>) {
                    routeLatLngList.clear()
                    routeLatLngList.addAll(lines)
                    showRouteBonds(lines)
                }
            })
        }

        // 线路规划规则
        val routeRule = NavConfigData.getConfigData()?.getAppRoutePlanningRules() ?: 1
        if (routeRule == 1) {
            routeSearchHelper?.setTravelMode(travelMode)
            routeSearchHelper?.startSearch(fromLatLng, toLatLng)
        } else if (routeRule == 2) {
            routeSearchHelper?.routeStartByWeb(fromLatLng, toLatLng, travelMode)
        } else {
            retrofitRecursiveRequestManager?.cancelAllRequests()
            if (retrofitRecursiveRequestManager == null) {
                // Created on the first proxy search, using the view's context as an Activity.
                retrofitRecursiveRequestManager = RetrofitRecursiveRequestManager(context as Activity)
            }
            routeSearchHelper?.routeStartByProxyUrl(fromLatLng, toLatLng, travelMode, retrofitRecursiveRequestManager!!)
        }
    }

    /**
     * Points of the last planned route, replaced on each successful result and reused by
     * freshLocation.
     */
    private val routeLatLngList = ArrayList<LatLng>()
    private fun showRouteBonds(lines : List<LatLng>){
        if (lines.isEmpty()) {
            return
        }
        // clear() removes the markers and the previous polyline too, which is why both markers are
        // re-added from their saved options.
        aMap?.clear()

        // 添加起点
        fromMarker = aMap?.addMarker(fromMarkerOptions)

        // 添加终点
        toMarker = aMap?.addMarker(toMarkerOptions)

        // 添加路线
        aMap?.addPolyline(PolylineOptions().addAll(lines).width(12f).color(ContextCompat.getColor(context, R.color.btn_bg)))

        // 显示所有坐标
        val markerBuild = LatLngBounds.builder()
        // The bounds cover every route point. Padding is 90 dp on the left, right and top and 160
        // dp at the bottom; density 2 gives 180 px and 320 px.
        for (line in lines) {
            markerBuild.include(line)
        }
        val density = ScreenAdaptive.getDensity()
        aMap?.moveCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                markerBuild.build(),
                (90 * density).toInt(),
                (90 * density).toInt(),
                (90 * density).toInt(),
                (density * 160).toInt()
            )
        )

    }

    /**
     * A main-looper handler used for delayed travel-mode searches, emptied in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

}
