/*
 * Shows the home-page map and keeps a pickup point on it: either the saved default address, or the
 * nearest point of interest to the device fix or to where the user stops the camera. It reports
 * that address and the city to onMainPagePanelViewListener. The host must forward onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy. onCreate builds both helpers and wires
 * their callbacks, so locating does nothing before it. While isRequest is false, each window-focus
 * gain starts locating, and a fix leads to a POI search whose result, like a finished camera move,
 * refreshes the pickup point.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.service.AMapLocationManager
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.view.MapLocationDingView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import storage.SpStore

class MainPageMapView : BaseKotlinRelativeLayout {

    var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null
    private var mapLocationHelper: MapLocationHelper? = null
    private var poiSearchHelper: PoiSearchHelper? = null
    private var aMap: AMap? = null
    private var fromMarker: Marker? = null
    private var fromMarkerOptions: MarkerOptions? = null
    private var fromLatLng: LatLng? = null
    /**
     * Zoom used whenever positionLatLng recenters. Each finished camera move stores the map's zoom
     * here, or 18 when the position is null, so recentering keeps the user's zoom.
     */
    private var zoom = 18.0f
    /**
     * Milliseconds of the last accepted camera stop or of the last POI result. Camera stops within
     * 150 ms of it are skipped.
     */
    private var lastCameraChangeTimeStamp: Long = 0
    /**
     * Set only by the callbacks of getDefaultAddress. Until then every window-focus gain restarts
     * locating.
     */
    var isRequest = false
    /**
     * One instance reused for every POI result, so the listener gets the same object each time
     * with its fields overwritten.
     */
    private var currentAddress = LocalAddressInfo()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Failure and any non-null result both run start2Location and set isRequest. A null result
     * returns before either, leaving the focus path to retry. The returned info is not read, since
     * start2Location takes the address from PrefHelper.
     */
    private fun getDefaultAddress() {
        AppNetHelper.getInstance().getDefaultSenderAddress(object : ResultCallback<LocalAddressInfo>() {
            override fun onSuccess(info: LocalAddressInfo?) {
                if (info == null) {
                    return
                }
                start2Location()
                isRequest = true
            }

            override fun onFail(code: Int, errorMsg: String, info: LocalAddressInfo?) {
                start2Location()
                isRequest = true
            }
        })
    }

    /**
     * True only when logged in and the saved location text is longer than 5 characters. For
     * example, a location of 1,2 (3 characters) counts as no default address.
     */
    private fun hasDefaultAddress(): Boolean {
        val defaultAddress = PrefHelper.getDefaultAddress()
        val location = defaultAddress.location
        return !TextUtils.isEmpty(location) && location!!.length > 5 && PrefHelper.isLogin()
    }

    /**
     * Centers on latLng at the current zoom with tilt and bearing 0. The zoom is animated first,
     * then moveCamera jumps straight to the full position.
     */
    private fun positionLatLng(latLng: LatLng?) {
        if (latLng == null) return
        val cameraPosition = CameraPosition(latLng, zoom, 0f, 0f)
        LatLngBounds.builder()
            .include(latLng)

        val zoomTo = CameraUpdateFactory.zoomTo(zoom)
        aMap?.animateCamera(zoomTo)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        aMap?.moveCamera(cameraUpdate)
    }

    /**
     * With a default address, pins the marker there and reports it. Otherwise it removes the
     * marker and clears every overlay. A new fix is started in both cases.
     */
    private fun start2Location() {
        if (hasDefaultAddress()) {
            val address = PrefHelper.getDefaultAddress()
            freshFromMarker(LocalAddressInfo.getRealLatLan(address.location))
            onMainPagePanelViewListener?.onFromAddressFresh(address)
        } else {
            fromMarker?.remove()
            fromMarker?.destroy()
            aMap?.clear()
        }
        startLocation()
    }

    private fun startLocation() {
        mapLocationHelper?.startLocation()
    }

    private fun startSearchPio(latLng: LatLng?) {
        poiSearchHelper?.searchPOIAsyn(latLng)
    }

    /**
     * Without a default address, the fixed center pin view is shown and only the camera moves, so
     * the point under the pin is the pickup point. With one, that view is hidden and a real marker
     * is added at latLng.
     */
    fun freshFromMarker(latLng: LatLng?) {
        if (latLng == null) return
        fromLatLng = latLng
        if (!hasDefaultAddress()) {
            findViewById<MapLocationDingView>(R.id.mapLocationDingView).visibility = VISIBLE
            positionLatLng(latLng)
            return
        } else {
            findViewById<MapLocationDingView>(R.id.mapLocationDingView).visibility = GONE
        }
        val locationDingView = View.inflate(mContext, R.layout.map_location_ding_view, null)
        fromMarkerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromView(locationDingView))
        fromMarkerOptions?.position(latLng)
        if (fromMarker != null) {
            fromMarker!!.remove()
            fromMarker!!.destroy()
        }
        fromMarker = aMap?.addMarker(fromMarkerOptions)
        positionLatLng(latLng)
    }

    fun freshLocation() {
        start2Location()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.main_page_map_view
    }

    override fun initViews() {
        val mapView = findViewById<MapView>(R.id.mapView)
        aMap = mapView.map
    }

    fun onCreate(savedInstanceState: Bundle?) {
        findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val uiSettings = aMap?.uiSettings
            uiSettings?.isZoomControlsEnabled = false
            aMap?.uiSettings?.setLogoBottomMargin(DeviceInfoHelper.dip2px(context, 172f))
        }, 500)
        aMap?.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true))
        aMap?.isMyLocationEnabled = false
        mapLocationHelper = MapLocationHelper(context)
        // A fix caches the city code, only when the city name is non-empty. It also caches the
        // coordinates in latitude, longitude order, then searches POIs around the fix.
        mapLocationHelper!!.setOnNewMapLocationListener(object : OnNewMapLocationListener() {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                ILog.e("======定位成功,去搜索兴趣点=====")
                if (!TextUtils.isEmpty(aMapLocation.city)) {
                    SpStore.put("locationCityCode", aMapLocation.cityCode)
                }
                BaseRuntimeData.getInstance().lntLat = doubleArrayOf(
                    aMapLocation.latitude,
                    aMapLocation.longitude
                )
                hasDefaultAddress()
                startSearchPio(
                    LatLng(
                        aMapLocation.latitude,
                        aMapLocation.longitude
                    )
                )
            }
        })
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                zoom = cameraPosition?.zoom ?: 18.0f
                ILog.e("======停止时再去搜索兴趣点=====")
                val newTimeStamp = System.currentTimeMillis()
                // ignore camera changes that follow each other too closely
                if (newTimeStamp - lastCameraChangeTimeStamp < 150) return
                // Example: a previous stop at 1000 ms and this one at 1100 ms gives 100 < 150, so
                // it returns. At 1200 ms it passes and becomes the new reference.
                lastCameraChangeTimeStamp = newTimeStamp
                // With a default address the pickup point is fixed, so dragging the map starts no
                // search.
                if (hasDefaultAddress()) return
                startSearchPio(cameraPosition?.target)
            }
        })
        val mapContentApprovalNumber = aMap?.mapContentApprovalNumber
        findViewById<TextView>(R.id.tv_map_num).text = "审图号:$mapContentApprovalNumber\n地图服务由高德软件有限公司提供"
        poiSearchHelper = PoiSearchHelper(context)
        poiSearchHelper!!.setOnNewPoiSearchListener(object : OnNewPoiSearchListener() {
            override fun onResult(
                address: String,
                addressDetail: String,
                poiItem: PoiItem,
                poiItems: List<PoiItem>,
                cityName: String?
            ) {
                Log.e("bbs", "gggt")
                // Because of this reset, the camera move made by freshFromMarker below is ignored
                // if it finishes within 150 ms, rather than starting another search.
                lastCameraChangeTimeStamp = System.currentTimeMillis()
                // With a default address, only the city is reported and cached. The marker and
                // currentAddress stay unchanged.
                if (hasDefaultAddress()) {
                    if (onMainPagePanelViewListener != null) onMainPagePanelViewListener!!.onCityFresh(cityName ?: "")
                    AddressCacheHelper.lastLocationCityName = cityName ?: ""
                    return
                }
                currentAddress.address = address
                currentAddress.addressDetail = addressDetail
                // Written as longitude then latitude, the same form start2Location hands to
                // getRealLatLan.
                currentAddress.location = (poiItem.latLonPoint.longitude.toString() + "," + poiItem.latLonPoint.latitude)
                freshFromMarker(LocalAddressInfo.getRealLatLan(currentAddress.location))
                onMainPagePanelViewListener?.onFromAddressFresh(currentAddress)
                onMainPagePanelViewListener?.onCityFresh(cityName ?: "")
                AddressCacheHelper.lastLocationCityName = cityName ?: ""
            }
        })
    }

    fun onDestroy() {
        mapLocationHelper?.stopLocation()
        findViewById<MapView>(R.id.mapView).onDestroy()
    }

    fun onPause() {
        findViewById<MapView>(R.id.mapView).onPause()
    }

    fun onResume() {
        findViewById<MapView>(R.id.mapView).onResume()
    }

    fun onSaveInstanceState(outState: Bundle) {
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Acts only on gaining focus before isRequest is set. start2Location runs now and again
        // from the default-address callback.
        if (hasWindowFocus && !isRequest) {
            start2Location()
            getDefaultAddress()
        }
    }
}
