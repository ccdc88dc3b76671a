/*
 * Shows one pickup marker on an AMap map embedded in this layout and keeps the camera on that
 * point. The host must forward its lifecycle calls to the embedded MapView through onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy. onCreate also styles the map and fills the
 * approval-number label. Each freshFromMarker overload ends in the (LatLng, String) version, which
 * swaps the previous marker for a new one and then moves the camera, sharing aMap and fromMarker
 * between calls.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.service.AMapLocationManager
import cn.cylatix.move.customer.utils.ScreenAdaptive

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

class SameCityUnNormalOrderMapView : BaseKotlinRelativeLayout {
    /**
     * Stays null until initViews runs, and every use goes through ?., so map calls made before
     * then do nothing.
     */
    private var aMap: AMap? = null
    private var fromLatLng: LatLng? = null
    private var fromMarker: Marker? = null
    private var fromMarkerOptions: MarkerOptions? = null
    constructor(context: Context) : super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    //地图聚焦点
    private fun positionLatLng(lng: LatLng?) {
        if (lng == null) {
            return
        }
        // A bounds of a single point with a bottom padding of 160 dp in pixels (density 3 gives
        // 480 px), so the point is placed above the lower part of the view.
        val builder = LatLngBounds.builder()
        builder.include(lng)
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 0, 0, 0, (ScreenAdaptive.getDensity() * 160).toInt()))
    }
    override fun initViews() {
        aMap = findViewById<MapView>(R.id.mapView).map
    }

    fun onCreate(savedInstanceState: Bundle?) {
        findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        // Zoom controls are turned off in a callback run on the main thread 100 ms later, which
        // reads aMap again at that time.
        Handler(Looper.getMainLooper()).postDelayed({
            aMap?.uiSettings?.isZoomControlsEnabled = false
        }, 100)
        val text = aMap?.mapContentApprovalNumber
        findViewById<TextView>(R.id.tv_map_num).text = "审图号:$text\n地图服务由高德软件有限公司提供"
        aMap?.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true))
    }
    fun onDestroy() {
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
    fun freshFromMarker(latLng: LatLng?) {
        freshFromMarker(latLng, "")
    }
    fun freshFromMarker(latLng: LatLng?, title: String) {
        if (latLng == null) {
            return
        }
        fromLatLng = latLng
        // The inflated layout becomes the marker bitmap; an empty title leaves the layout's own
        // text in place.
        val textSize = View.inflate(mContext, R.layout.address_send_icon, null)
        val textView =
            textSize.findViewById<View>(R.id.address_send_icon_title) as TextView
        if (!TextUtils.isEmpty(title)) {
            textView.text = title
        }
        fromMarkerOptions = MarkerOptions()
            .icon(
                BitmapDescriptorFactory
                    .fromView(textSize)
            )
        fromMarkerOptions?.position(latLng)
        // The old marker is removed and destroyed before the new one is added, so repeated calls
        // leave a single marker from this method on the map.
        if (fromMarker != null) {
            fromMarker?.remove()
            fromMarker?.destroy()
        }
        fromMarker = aMap?.addMarker(fromMarkerOptions)
        positionLatLng(latLng)
    }

    /**
     * The address string is turned into coordinates by LocalAddressInfo.getRealLatLan; a null
     * result makes the call do nothing.
     */
    fun freshFromMarker(address:String?) {
        freshFromMarker(LocalAddressInfo.getRealLatLan(address), "")
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_order_map_view
    }
}
