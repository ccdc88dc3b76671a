/*
 * Lets the user pick an address by panning an AMap map, and offers keyword suggestions ordered by
 * the last located city. After the host forwards onCreate, each camera move that the user finishes
 * starts an asynchronous POI search at the map centre through PoiSearchHelper. The result is
 * written into one shared LocalAddressInfo and passed to the registered
 * OnAddressSearchResultListener. A move made through position sets isPositioning, so the next
 * camera-finish event is skipped instead of starting a search. startSearch runs an Inputtips query
 * and sends the reordered tips to the same listener.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnAddressSearchResultListener
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.service.AMapLocationManager
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery

class SearchMapView : BaseKotlinRelativeLayout {
    private var aMap: AMap? = null
    /**
     * Zoom level used for every camera move made by positionLatLng.
     */
    private var zoom = 18f
    /**
     * Set before a move made in code and cleared by the next onCameraChangeFinish, which then
     * skips the POI search.
     */
    private var isPositioning = false
    private var isPoiSearched = false
    private var poiSearchHelper: PoiSearchHelper? = null
    private var onAddressSearchResultListener: OnAddressSearchResultListener? = null
    /**
     * One instance is reused for every POI result, so the listener gets the same object each time
     * with its fields overwritten.
     */
    private val localAddressInfo = LocalAddressInfo()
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
        // Set before moveCamera so that the finish callback for this move sees the flag.
        isPositioning = true
        val cu = CameraUpdateFactory.newCameraPosition(CameraPosition(lng, zoom, 0f, 0f))
        aMap?.moveCamera(cu)
    }
    private fun startSearchPio(latLng: LatLng?) {
        poiSearchHelper?.searchPOIAsyn(latLng)
    }
    override fun initViews() {
        aMap = findViewById<MapView>(R.id.mapViewSearch).map
    }

    fun onCreate(savedInstanceState: Bundle?) {
        findViewById<MapView>(R.id.mapViewSearch).onCreate(savedInstanceState)
        aMap?.uiSettings?.isZoomControlsEnabled = false
        // The 160 dp logo margin is applied 100 ms later on the main thread; dip2px converts it to
        // pixels for this context.
        Handler(Looper.getMainLooper()).postDelayed({
            aMap?.uiSettings?.setLogoBottomMargin(DeviceInfoHelper.dip2px(context, 160f))
        }, 100)
        aMap?.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true))
        val text = aMap?.mapContentApprovalNumber
        findViewById<TextView>(R.id.tv_map_num).text = "审图号:$text\n地图服务由高德软件有限公司提供"
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {}
            // Only camera moves not started by positionLatLng get here; the new centre, possibly
            // null, goes to PoiSearchHelper.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                if (isPositioning) {
                    isPositioning = false
                    return
                }
                isPoiSearched = false
                startSearchPio(cameraPosition?.target)
            }
        })
        // The helper exists only after onCreate, so a search started earlier does nothing through
        // the null-safe call.
        poiSearchHelper = PoiSearchHelper(context)
        poiSearchHelper?.setOnNewPoiSearchListener(object : OnNewPoiSearchListener() {
            override fun onResult(address: String, addressDetail: String,
                poiItem: PoiItem,
                arrayList: List<PoiItem>,
                cityCode: String?) {
                ILog.e("http_message========兴趣点搜索==address: $address   addressDetail: $addressDetail")
                try {
                    localAddressInfo.addressDetail = addressDetail
                    localAddressInfo.address = address
                    // The address text is already stored when the POI has no coordinates, but the
                    // listener is then not called.
                    if (poiItem.latLonPoint == null) {
                        return
                    }
                    // Stored as longitude then latitude, so lat 39.9, lng 116.4 becomes
                    // "116.4,39.9".
                    localAddressInfo.location = "${poiItem.latLonPoint.longitude},${poiItem.latLonPoint.latitude}"
                    if (onAddressSearchResultListener != null) {
                        onAddressSearchResultListener?.onPioSearchResult(localAddressInfo)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    fun onDestroy() {
        findViewById<MapView>(R.id.mapViewSearch).onDestroy()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.search_map_view
    }

    fun onPause() {
        findViewById<MapView>(R.id.mapViewSearch).onPause()
    }

    fun onResume() {
        findViewById<MapView>(R.id.mapViewSearch).onResume()
    }

    fun onSaveInstanceState(outState: Bundle) {
        findViewById<MapView>(R.id.mapViewSearch).onSaveInstanceState(outState)
    }

    fun position(latLonPoint: LatLonPoint?) {
        if (latLonPoint == null) {
            return
        }
        // LatLonPoint and LatLng both give latitude first, so the values pass through in the same
        // order.
        positionLatLng(LatLng(latLonPoint.latitude, latLonPoint.longitude))
    }

    //设置起终点模式 true起点模式 false终点模式
    fun setAddressType(flag: Boolean) {
        findViewById<TextView>(R.id.addressTitleTextView).text = if (flag) "从这里取件" else "送到这里"
        findViewById<ImageView>(R.id.mapDingImageVIew).setImageResource(if (flag) R.mipmap.icon_address_map else R.mipmap.icon_address_map_arriver)
    }

    fun setOnAddressSearchResultListener(onAddressSearchResultListener: OnAddressSearchResultListener?) {
        this.onAddressSearchResultListener = onAddressSearchResultListener
    }
    fun startSearch(keywords: String?) {
        // This city name goes into the query and also decides how the tips are ordered afterwards.
        val lastLocationCityName = AddressCacheHelper.getLastLocationCityName()
        val inputtipsQuery = InputtipsQuery(keywords, lastLocationCityName)
        val arr = BaseRuntimeData.getInstance()?.lntLat
        if (arr != null) {
            try {
                // arr[0] is passed as latitude and arr[1] as longitude; an array shorter than two
                // throws, which is caught, and the query runs without a location.
                inputtipsQuery.location = LatLonPoint(arr[0], arr[1])
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        val inputtips = Inputtips(context, inputtipsQuery)
        inputtips.setInputtipsListener { tipList, rCode ->
            val tips = tipList?.toList() ?: return@setInputtipsListener
            // tips in the last located city come first, the others after them
            var list = tips.filter {
                // A tip with an empty district is in neither list and is dropped; districts
                // [other, in-city, empty] give [in-city, other].
                !TextUtils.isEmpty(it.district) && it.district.contains(lastLocationCityName)
            }
            var list2 = tips.filter {
                !TextUtils.isEmpty(it.district) && !it.district.contains(lastLocationCityName)
            }
            // Joins the two groups, each keeping its order from the reply.
            val newList = listOf(*(list.toTypedArray() + list2))
            onAddressSearchResultListener?.onResult(newList)
        }
        inputtips.requestInputtipsAsyn()
        // Set once the request is queued; the tips arrive later through the listener.
        isPoiSearched = true
    }
}
