/*
 * Shows an order's pickup point, drop-off point, courier position and planned route on an AMap map
 * inside a rounded card, and keeps the camera framed around them. The host forwards the MapView
 * lifecycle calls, and the camera change events go on to an optional listener. setData saves the
 * order and its two address points and draws their markers. setCourierData adds the courier
 * marker. Both lead to the startRouteSearch() dispatcher, which picks which two points to route
 * between. Route points arrive through a search callback or a straight line, and showRouteBonds
 * redraws everything and fits the camera unless the user has moved the map.
 */
package cn.cylatix.move.customer.map

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.bean.TravelMode
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.service.AMapLocationManager
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.ScreenAdaptive
import cn.cylatix.move.customer.view.AddressFromMapMarkerView
import cn.cylatix.move.customer.view.AddressToMapMarkerView
import cn.valrivan.navconfig.bean.NavConfigData
import cn.valrivan.navconfig.net.RetrofitRecursiveRequestManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

/**
 *  同城单详情页地图处理类
 *  获取配送员坐标
 *  获取路线显示路线的各点
 *  计算最佳地图显示
 */
class SameCityPlaceOrderDetailMapView : BaseKotlinRelativeLayout {

    /**
     * Taken from the layout's MapView in initViews; every map call goes through ?. so it does
     * nothing while this is null.
     */
    private var aMap: AMap? = null

    /**
     * Built on the first route search that is not straight, reused or throttled, and its listener
     * is attached only at creation; that listener refills routeLatLngList and redraws.
     */
    private var routeSearchHelper: RouteSearchHelper? = null

    //当前页面是否可以缩放 避免地图的拖拽缩放操作不断触发回弹缩放到刚好可以显示所有坐标的位置
    private var zoomAble: Boolean = false

    //搜索路线
    var retrofitRecursiveRequestManager: RetrofitRecursiveRequestManager? = null

    /**
     * Number of camera change callbacks since the last reset; it drives zoomAble, which stops
     * automatic framing once the user has moved the map.
     */
    private var zoomCount: Int = 0

    /**
     * Stored by setData and passed to every marker view; the courier marker is not drawn until
     * this is set.
     */
    private var detailBean: OrderInfo? = null


    private var fromLatLng:LatLng? = null
    private var toLatLng:LatLng? = null
    private var courierLatLng:LatLng? = null

    /**
     * These options are kept because showRouteBonds calls aMap.clear(), which removes every
     * marker, and then re-adds markers from them.
     */
    private var fromMarkerOptions:MarkerOptions? = null
    private var toMarkerOptions:MarkerOptions? = null
    private var courierMarkerOptions:MarkerOptions? = null

    private var  courierMarkerView: SameCityCourierMapMarkerView? = null

    private var fromMarkerView:AddressFromMapMarkerView? = null
    private var toMarkerView:AddressToMapMarkerView? = null

    /**
     * Live markers; each fresh*Marker method removes and destroys the old one before adding its
     * replacement, so no duplicates pile up.
     */
    private var fromMarker: Marker? = null
    private var toMarker: Marker? = null
    private var courierMarker: Marker? = null


    /**
     * Defaults are used until setData supplies the order's values; travelMode stays Cycling when
     * the order's string is empty.
     */
    private var orderCreationType:Int  = OrderCreationType.NormalOrder.getType()
    private var expressStatus:String = ""
    private var travelMode:String = TravelMode.Cycling.mode

    /**
     * Points of the current route or straight line, shared by the search callback, straight mode,
     * the help-buy branch and both showRouteBonds methods.
     */
    private val routeLatLngList:ArrayList<LatLng> = ArrayList()
    /**
     * Ends of the last route search started; a later request with equal ends redraws the stored
     * list instead of searching again.
     */
    private var routeFromLatLng:LatLng? = null
    private var routeToLatLng:LatLng? = null

    /**
     * Time in milliseconds when the last route search started; requests within 1000 ms of it are
     * dropped.
     */
    var lastRequestTime: Long = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init()
    }

    private var onCommonMapViewListener: OnCommonMapViewListener? = null

    /**
     * This listener only receives camera change and camera change finish events; a null listener
     * is allowed.
     */
    fun setOnCommonMapViewListener(onCommonMapViewListener: OnCommonMapViewListener?) {
        this.onCommonMapViewListener = onCommonMapViewListener
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_order_map_view
    }

    override fun initViews() {
        aMap = findViewById<MapView>(R.id.mapView).map
    }

    /**
     * Must be called from the host's onCreate before the map settings below, which take effect
     * only once the MapView has its state.
     */
    fun onCreate(bundle: Bundle?) {
        findViewById<MapView>(R.id.mapView).onCreate(bundle)
        // Zoom controls are switched off again and the logo lifted 20dp after 500 ms on the main
        // thread, in addition to the immediate setting below.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                aMap?.uiSettings?.isZoomControlsEnabled = false
                val mUi = aMap?.uiSettings
                mUi?.setLogoBottomMargin(DeviceInfoHelper.dip2px(context, 20f))
            }, 500
        )
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true))
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                // The first callback after a reset sees zoomCount 0 and leaves zoomAble false,
                // which covers the map's own framing move. From the second callback on, zoomAble
                // is true and showRouteBonds stops moving the camera.
                zoomAble = zoomCount > 0
                zoomCount++
               onCommonMapViewListener?.let {
                   it.onCameraChange()
               }

            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                onCommonMapViewListener?.let {
                    it.onCameraChangeFinish()
                }
            }
        })

        findViewById<RelativeLayout>(R.id.rlMap).outlineProvider = object : ViewOutlineProvider(){
            override fun getOutline(view: View?, outline: Outline?) {
                // The outline is a rounded rect inset 2dp from the right and bottom with a 16dp
                // radius; at density 3 that is 6px and a 48px radius.
                val padding = (ScreenAdaptive.getDensity() * 2).toInt()
                outline?.setRoundRect(0,0,
                    view!!.width - padding,
                    view.height - padding,
                    ScreenAdaptive.getDensity() * 16f)
            }

        }
        findViewById<RelativeLayout>(R.id.rlMap).clipToOutline = true
    }

    /**
     * Pending proxy route requests are cancelled and dropped before the map is destroyed, so a
     * late reply cannot reach a destroyed view.
     */
    fun onDestroy(){
        retrofitRecursiveRequestManager?.let {
            retrofitRecursiveRequestManager?.cancelAllRequests()
            retrofitRecursiveRequestManager = null
        }
        findViewById<MapView>(R.id.mapView).onDestroy()
    }

    fun onPause(){
        findViewById<MapView>(R.id.mapView).onPause()
    }

    fun onResume(){
        findViewById<MapView>(R.id.mapView).onResume()
    }

    fun onSaveInstanceState(saveInstanceState: Bundle){
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(saveInstanceState)
    }

    /**
     * Frames all given points with the same padding as showRouteBonds; with a single point the
     * bounds collapse to that point.
     */
    private fun centerInBonds(zoomLatLngList: List<LatLng>) {
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        for (point in zoomLatLngList) {
            builder.include(point)
        }
        val density = ScreenAdaptive.getDensity()
        // AMap takes left, right, top, bottom padding: 80dp on left and right, 100dp on top, 0 at
        // the bottom, so 240px, 240px, 300px, 0 at density 3.
        val padding = (80 * density).toInt()
        val topRightPadding = (density * 100).toInt()

        aMap?.moveCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                padding,
                padding,
                topRightPadding,
                0
            )
        )
    }

    /**
     * Renders AddressFromMapMarkerView with the order into a bitmap icon at the point and saves
     * the options for redraws; a null point keeps the old marker.
     */
    private fun freshFromMarker(fromLatLng:LatLng?){
       if(fromLatLng == null){
           return
       }
       this.fromLatLng = fromLatLng
       fromMarkerView = AddressFromMapMarkerView(context)
       fromMarkerView?.setParams(this.detailBean)
       val description = BitmapDescriptorFactory.fromView(fromMarkerView)
       fromMarkerOptions = MarkerOptions().icon(description)

       fromMarkerOptions?.position(fromLatLng)

       // The old marker is removed before the new one is added, so repeated setData calls leave
       // one pickup marker.
       fromMarker?.remove()
       fromMarker?.destroy()

       fromMarker = aMap?.addMarker(fromMarkerOptions)
   }

    private fun freshToMarker(toLatLng:LatLng?){
        if(toLatLng == null){
            return
        }
        this.toLatLng = toLatLng
        toMarkerView = AddressToMapMarkerView(context)
        toMarkerView?.setParams(this.detailBean)

        val description = BitmapDescriptorFactory.fromView(toMarkerView)
        toMarkerOptions = MarkerOptions().icon(description)

        toMarkerOptions?.position(toLatLng)

        toMarker?.remove()
        toMarker?.destroy()

        toMarker = aMap?.addMarker(toMarkerOptions)
    }

    /**
     * Needs both the order and a point. Without the order, the point is not stored here, but
     * setCourierData has already stored it.
     */
    private fun freshCourierMarker(courierLatLng:LatLng?){

        if(detailBean == null || courierLatLng == null){
            return
        }

        this.courierLatLng = courierLatLng

        courierMarkerView = SameCityCourierMapMarkerView(context)
        courierMarkerView?.setData(this.detailBean,courierLatLng)

        val description = BitmapDescriptorFactory.fromView(courierMarkerView)
        courierMarkerOptions = MarkerOptions().icon(description)

        courierMarkerOptions?.position(courierLatLng)

        courierMarker?.remove()
        courierMarker?.destroy()

        courierMarker = aMap?.addMarker(courierMarkerOptions)
    }


    /**
     * Centers on one point at zoom 18 with no tilt or bearing; a null point leaves the camera
     * unchanged.
     */
    private fun positionLatLng(latLng:LatLng?){
        if(latLng == null){
            return
        }
        val position = CameraPosition(latLng!!, 18f, 0f, 0f)
        val update = CameraUpdateFactory.newCameraPosition(position)
        aMap?.moveCamera(update)
    }

    /**
     * Stores the order and then stops early for final or unpaid statuses, so those orders keep
     * whatever markers were drawn before.
     */
    fun setData(detailBean: OrderInfo?) {
        if(detailBean == null){
            return
        }

        this.detailBean = detailBean

        this.expressStatus = detailBean.expressStatus?: ""
        // For completed, canceled and waiting-for-payment orders, detailBean and expressStatus are
        // updated but points, markers and route are left as they were.
        if(this.expressStatus ==  OrderStatus.Status_Completed.status
            ||this.expressStatus ==  OrderStatus.Status_Canceled.status
            ||this.expressStatus ==  OrderStatus.Status_WaitPay.status
            ){
            return
        }

        this.fromLatLng = LocalAddressInfo.getRealLatLan(detailBean.fromLocation)
        this.toLatLng = LocalAddressInfo.getRealLatLan(detailBean.toLocation)

        this.orderCreationType = detailBean.orderCreationType

        // The travel mode must be set before the search, because startRouteSearch(from, to) reads
        // it to choose between straight line and route search.
        freshTravelMode(detailBean.travelModeStr)

        freshFromMarker(fromLatLng)
        freshToMarker(toLatLng)

        // Markers are drawn before the search so their options exist when showRouteBonds clears
        // and redraws the map.
        startRouteSearch()
    }

    private fun freshTravelMode(travelModeStr: String?) {
        if(TextUtils.isEmpty(travelModeStr)){
            return
        }
        this.travelMode = travelModeStr!!
    }

    /**
     * Used when the courier update does not ask for a route, so the camera jumps to the courier
     * alone.
     */
    private fun setCourierCenterInMap(){
        if(courierLatLng == null){
            return
        }
        val arrayList = arrayOf(courierLatLng!!)
        centerInBonds(arrayList.asList())
    }

    /**
     * Redraws from scratch: clears the map, re-adds saved markers, draws the route as a 12px line
     * in the btn_bg color, then fits the camera. Does nothing while the route list is empty.
     */
    private fun showRouteBonds(){
        if(routeLatLngList.isEmpty()){
            return
        }
        aMap?.clear()
        if(fromMarkerOptions!=null){
            fromMarker = aMap?.addMarker(fromMarkerOptions)
        }
        if(toMarkerOptions!=null){
            toMarker = aMap?.addMarker(toMarkerOptions)
        }
        if(courierMarkerOptions!=null){
            courierMarker = aMap?.addMarker(courierMarkerOptions)
        }
        aMap?.addPolyline(PolylineOptions().addAll(routeLatLngList).width(12f).color(ContextCompat.getColor(context, R.color.btn_bg)))

        // A copy is built so the courier point widens the bounds without being added to the stored
        // route.
        val zoomLatLngList = ArrayList<LatLng>()
        zoomLatLngList.addAll(this.routeLatLngList)

        if(courierLatLng != null){
            zoomLatLngList.add(courierLatLng!!)
        }

        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        for (point in zoomLatLngList) {
            builder.include(point)
        }
        // Skipped once the user has moved the camera, so a new courier position does not snap the
        // map back.
        val zoomBool = !zoomAble
        if (zoomBool) {
            val density = ScreenAdaptive.getDensity()
            val padding = (80 * density).toInt()
            val topRightPadding = (density * 100).toInt()

            aMap?.moveCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    builder.build(),
                    padding,
                    padding,
                    topRightPadding,
                    0
                )
            )
        }
    }
    /**
     * Same redraw as showRouteBonds but without a polyline; used for the help-buy case with no
     * pickup, where only the destination and courier are framed.
     */
    private fun showRouteBonds2(){
        if(routeLatLngList.isEmpty()){
            return
        }
        aMap?.clear()
        if(fromMarkerOptions!=null){
            fromMarker = aMap?.addMarker(fromMarkerOptions)
        }
        if(toMarkerOptions!=null){
            toMarker = aMap?.addMarker(toMarkerOptions)
        }
        if(courierMarkerOptions!=null){
            courierMarker = aMap?.addMarker(courierMarkerOptions)
        }

        // The courier point is appended to routeLatLngList itself, so the bounds below include it.
        if(courierLatLng != null){
            routeLatLngList.add(courierLatLng!!)
        }

        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        for (point in routeLatLngList) {
            builder.include(point)
        }

        val zoomBool = !zoomAble
        if (zoomBool) {
            val density = ScreenAdaptive.getDensity()
            val padding = (80 * density).toInt()
            val topRightPadding = (density * 100).toInt()

            aMap?.moveCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    builder.build(),
                    padding,
                    padding,
                    topRightPadding,
                    0
                )
            )
        }
    }

    /**
     * 默认传入的fromLatLng 和 toLatLng都不为null
     */
    private fun startRouteSearch(fromLatLng:LatLng?,toLatLng:LatLng?){

        // Routes between two points. Straight mode draws the two points directly; equal ends reuse
        // the stored route; otherwise a throttled search fills routeLatLngList through the
        // callback. A null end does nothing.
        if(fromLatLng == null || toLatLng == null){
            return
        }

        // Straight mode needs no search and ignores the throttle, so it redraws at once.
        if (travelMode == TravelMode.Straight.mode) {
            val arrayListOf = ArrayList<LatLng>()
            arrayListOf.add(fromLatLng)
            arrayListOf.add(toLatLng)
            routeLatLngList.clear()
            routeLatLngList.addAll(arrayListOf)
            showRouteBonds()
            return
        }
        // A route already stored for the same two ends is reused and only redrawn. The list is
        // refilled by the search callback, by straight mode, or by the help-buy
        // branch.
        if(routeLatLngList.size>0 && fromLatLng == routeFromLatLng && toLatLng == routeToLatLng){
            showRouteBonds()
            return
        }

        // Example: a search started at 5000 ms makes a call at 5600 return here with nothing
        // changed, while a call at 6100 goes on.
        val currentTimeMillis = System.currentTimeMillis()
        val timeOffset = 1000
        if ((currentTimeMillis - lastRequestTime) < timeOffset) return
        lastRequestTime = currentTimeMillis
        // The old route is cleared and the new ends saved before the search answers, so a repeat
        // call for the same ends waits instead of searching again.
        routeLatLngList.clear()
        routeFromLatLng = fromLatLng
        routeToLatLng = toLatLng

        if(routeSearchHelper == null){
            routeSearchHelper = RouteSearchHelper(mContext)
            routeSearchHelper?.setOnNewRouteSearchListener(object :
                OnNewRouteSearchListener() {
                override fun onRouteSearchFailed(errorCode: Int) {
                }

                // Results replace the list and trigger a full redraw; a failed search leaves the
                // list empty, so nothing is drawn.
                override fun onRideRouteSearched(list: List<LatLng>) {
                    routeLatLngList.clear()
                    routeLatLngList.addAll(list)
                    showRouteBonds()
                }
            })
        }
        // 调用路线规划优先级 1 SDK 2 Web API 3 自建服务
        val appRoutePlanningRules = NavConfigData.getConfigData()?.appRoutePlanningRules?:1
        // With no config the value falls back to 1, the SDK search. The value 2 uses the web
        // route, and any other value uses the proxy request manager.
        if(appRoutePlanningRules == 1){
            routeSearchHelper?.setTravelMode(travelMode)
            routeSearchHelper?.startSearch(fromLatLng,toLatLng)
        }else if(appRoutePlanningRules == 2){
            routeSearchHelper?.routeStartByWeb(fromLatLng,toLatLng,travelMode)
        }else{
            // The context must be an Activity here, or the cast throws; the manager is kept so
            // onDestroy can cancel its requests.
            retrofitRecursiveRequestManager = RetrofitRecursiveRequestManager(context as Activity)
            routeSearchHelper?.routeStartByProxyUrl(fromLatLng,toLatLng,travelMode,retrofitRecursiveRequestManager!!)
        }

    }

    /**
     * Allows automatic framing again, then reruns the dispatcher so the camera fits the current
     * points.
     */
    fun reset() {
        zoomCount = 0
        zoomAble = false
        startRouteSearch()
    }

    /**
     * Picks the two ends by order type. Camera and batch orders route pickup to courier; normal,
     * help-buy with pickup and unknown types route pickup to destination.
     */
    private fun startRouteSearch(){
        // With only a pickup point and no destination or courier, the camera just centers on the
        // pickup.
        if(this.fromLatLng != null && this.toLatLng == null&&this.courierLatLng == null){
            positionLatLng(this.fromLatLng)
            return
        }

        if(this.orderCreationType == OrderCreationType.CameraOrder.getType()
            || this.orderCreationType == OrderCreationType.BatchOrder.getType()){
            startRouteSearch(this.fromLatLng,this.courierLatLng)
            return
        }

        if(this.orderCreationType == OrderCreationType.NormalOrder.getType()){
            startRouteSearch(this.fromLatLng,this.toLatLng)
            return
        }

        // A help-buy order without a pickup centers on the destination until a courier appears,
        // then frames destination and courier. With a courier but no destination, nothing changes.
        if(this.orderCreationType == OrderCreationType.HelpBuyOrder.getType()){

            if(this.fromLatLng == null){
                if(this.courierLatLng == null){
                    positionLatLng(this.toLatLng)
                }else{
                    if(this.toLatLng != null){
                        routeLatLngList.clear()
                        routeLatLngList.add(this.toLatLng!!)
                        routeLatLngList.add(this.courierLatLng!!)
                        showRouteBonds2()
                    }
                }

            }else{
                startRouteSearch(this.fromLatLng,this.toLatLng)
            }

            return
        }

        startRouteSearch(this.fromLatLng,this.toLatLng)
    }


    /**
     * Stores the courier point, draws its marker, and then either reroutes or centers on the
     * courier. A null bean changes nothing.
     */
    fun setCourierData(expressOrderQueryWorkerLocationRequestBean: ExpressOrderQueryWorkerLocationRequestBean?,autoFresh:Boolean) {
        if(expressOrderQueryWorkerLocationRequestBean == null){
            return
        }
        this.courierLatLng = LocalAddressInfo.getRealLatLan(expressOrderQueryWorkerLocationRequestBean.location)

        freshCourierMarker(this.courierLatLng)
        ILog.e("http_message=======配送员信息======autoFresh: "+autoFresh+"   zoomAble: "+zoomAble+"  zoomCount: "+zoomCount)
        // With autoFresh the dispatcher runs again, subject to the 1000 ms throttle. Otherwise the
        // camera centers on the courier and the counters are reset so the next route redraw may
        // frame the map again.
        if(autoFresh){
            startRouteSearch()
        }else{
            setCourierCenterInMap()
            this.zoomCount = 0
            this.zoomAble = false
        }
    }

}
