/*
 * Plans a route between two points and passes it to the listener as a list of LatLng, by one of
 * three paths. startSearch chooses an AMap RouteSearch query from the stored travel mode, and the
 * anonymous listener flattens the polylines of every step of the first returned path.
 * routeStartByProxyUrl and routeStartByWeb instead ask a request manager or AppNetHelper4, then
 * parse the "lon,lat;lon,lat" polyline text of a RouteBean. For ride, walk and drive results, and
 * for both request paths, the point list arrives through onRideRouteSearched(list), and AMap and
 * proxy errors arrive through onRouteSearchFailed. The listener is read only when a result
 * arrives, so it must be set before the search answers.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import android.text.TextUtils
import cn.cylatix.move.customer.bean.TravelMode
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.valrivan.navconfig.bean.RouteBean
import cn.valrivan.navconfig.net.RetrofitRecursiveRequestManager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

class RouteSearchHelper(private val context: Context?) {

    private var onNewRouteSearchListener: OnNewRouteSearchListener? = null
    private var routeSearch: RouteSearch? = null
    /**
     * Read only by startSearch; routeStartByProxyUrl and routeStartByWeb use their own travelMode
     * argument instead.
     */
    private var travelMode = TravelMode.Cycling.mode

    init {
        init()
    }

    private fun init() {
        routeSearch = RouteSearch(context)
        // Registered once in init, so every query made by startSearch reports back here.
        routeSearch?.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener{
            override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
                // Bus results are forwarded raw; startSearch never issues a bus query.
                onNewRouteSearchListener?.onBusRouteSearched(result,errorCode)
            }

            override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null) {
                        result.paths?.run {
                            if(isNotEmpty()){
                                // Only the first path is used, and the points of each step are
                                // appended in order, so steps of 3 and 4 points give a 7-point
                                // list. A success with null or empty paths triggers no callback at
                                // all.
                                var driveSteps = this[0].steps
                                val list = ArrayList<LatLng>()
                                for (driveStep in driveSteps) {
                                    for (latLonPoint in driveStep.polyline) {
                                        list.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
                                    }
                                }
                                // Drive routes are also reported through the ride callback, so the
                                // listener handles every mode in the same way.
                                onNewRouteSearchListener?.onRideRouteSearched(list)
                            }
                        }
                    }
                } else {
                    onNewRouteSearchListener?.onRouteSearchFailed(errorCode)
                }
            }

            override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
                // The raw ride result is forwarded first and the flattened list afterwards, so a
                // listener that implements both overloads gets two calls for each success.
                onNewRouteSearchListener?.onRideRouteSearched(result,errorCode)
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null) {
                        result.paths?.run {
                            if(isNotEmpty()){
                                var driveSteps = this[0].steps
                                val list = ArrayList<LatLng>()
                                for (driveStep in driveSteps) {
                                    for (latLonPoint in driveStep.polyline) {
                                        list.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
                                    }
                                }
                                onNewRouteSearchListener?.onRideRouteSearched(list)
                            }
                        }
                    }
                } else {
                    onNewRouteSearchListener?.onRouteSearchFailed(errorCode)
                }
            }


            override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null) {
                        result.paths?.run {
                            if(isNotEmpty()){
                                var driveSteps = this[0].steps
                                val list = ArrayList<LatLng>()
                                for (driveStep in driveSteps) {
                                    for (latLonPoint in driveStep.polyline) {
                                        list.add(LatLng(latLonPoint.latitude, latLonPoint.longitude))
                                    }
                                }
                                // Walk routes also end up in the ride list callback.
                                onNewRouteSearchListener?.onRideRouteSearched(list)
                            }
                        }
                    }
                } else {
                    onNewRouteSearchListener?.onRouteSearchFailed(errorCode)
                }
            }
        })
    }

    fun getOnNewRouteSearchListener(): OnNewRouteSearchListener? {
        return onNewRouteSearchListener
    }
    fun routeStartByProxyUrl(start: LatLng?,end :LatLng?, travelMode: String, requestManager: RetrofitRecursiveRequestManager) {
        // Coordinates are sent as "longitude,latitude" strings, and the given travelMode is passed
        // on rather than the stored one.
        requestManager.startRequestQueue(travelMode,"${start?.longitude},${start?.latitude}","${end?.longitude},${end?.latitude}",object : RetrofitRecursiveRequestManager.UnifiedRequestCallback{
            override fun onSuccess(routeBean: RouteBean?) {
                val list = ArrayList<LatLng>()
                if(routeBean!=null&&routeBean.steps!=null){
                    val steps = routeBean.steps
                    for (ride in steps!!) {
                        //处理每个步骤term
                        val polyline = ride!!.polyline!! //经纬度;经纬度
                        // Each step's polyline has the form "lon,lat;lon,lat". For example,
                        // "114.3,30.5;114.4,30.6" becomes LatLng(30.5,114.3) and
                        // LatLng(30.6,114.4), swapping the order because LatLng takes latitude
                        // first.
                        val split = polyline.split(";")
                        for (s in split) {
                            // dropLastWhile removes trailing empty pieces, so "114.3,30.5," still
                            // gives exactly two parts.
                            val str1 = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            list.add(LatLng(str1[1].toDouble(), str1[0].toDouble()))
                        }

                    }
                    // Called only when both the bean and its steps are present; otherwise a
                    // success triggers no callback.
                    onNewRouteSearchListener?.onRideRouteSearched(list)
                }
            }

            override fun onAllFailed(msg: String?) {
                // Any failure of the whole request queue is reported with the AMap unknown client
                // error code.
                onNewRouteSearchListener?.onRouteSearchFailed(AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR)
            }
        })
    }

    fun routeStartByWeb(start: LatLng?,end :LatLng?, travelMode: String) {
        if(start==null||end==null){
            return
        }
        // Uses the same coordinate format and polyline parsing as the proxy path, but sends the
        // request through the shared AppNetHelper4 instance.
        AppNetHelper4.getInstance().drivingPlan("${start.longitude},${start.latitude}","${end.longitude},${end.latitude}",travelMode,object :ResultCallback<RouteBean>(){
            override fun onStart() {
            }

            override fun onSuccess(routeBean: RouteBean?) {
                val list = ArrayList<LatLng>()
                if(routeBean!=null&&routeBean.steps!=null){
                    val steps = routeBean.steps
                    for (ride in steps!!) {
                        //处理每个步骤term
                        val polyline = ride!!.polyline!! //经纬度;经纬度
                        val split = polyline.split(";")
                        for (s in split) {
                            val str1 = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            list.add(LatLng(str1[1].toDouble(), str1[0].toDouble()))
                        }

                    }
                    onNewRouteSearchListener?.onRideRouteSearched(list)
                }
            }

            override fun onFail(errCode: Int, errorMsg: String, t: RouteBean?) {
            }
        })
    }
    fun setOnNewRouteSearchListener(onNewRouteSearchListener: OnNewRouteSearchListener?) {
        this.onNewRouteSearchListener = onNewRouteSearchListener
    }
    fun setTravelMode(travelMode : String?) {
        // A null or empty mode leaves the current mode unchanged.
        if(TextUtils.isEmpty(travelMode)){
            return
        }
        this.travelMode = travelMode?:TravelMode.Cycling.mode
    }

    fun startSearch(startLatLonPoint: LatLonPoint, endLatLonPoint: LatLonPoint) {
        startSearch(RouteSearch.FromAndTo(startLatLonPoint,endLatLonPoint))
    }

    fun startSearch(start: LatLng?,end :LatLng?) {
        if(start==null||end==null){
            return
        }
        // LatLonPoint takes latitude first, the same order as LatLng, so no swap is needed here,
        // unlike in the string requests.
        startSearch(LatLonPoint(start.latitude,start.longitude),LatLonPoint(end.latitude,end.longitude))
    }



    private fun startSearch(fromAndTo: RouteSearch.FromAndTo?) {
        if(fromAndTo==null){
            return
        }
        // Every mode other than walk and drive issues a ride query, so Cycling and any
        // unrecognised mode string both plan a ride route.
        when(travelMode){
            TravelMode.Cycling.mode-> {
                val rideRouteQuery = RouteSearch.RideRouteQuery(fromAndTo)
                routeSearch?.calculateRideRouteAsyn(rideRouteQuery) //异步路径规划骑行模式查询
            }
            TravelMode.Walk.mode -> {
                val query = RouteSearch.WalkRouteQuery(fromAndTo)
                routeSearch?.calculateWalkRouteAsyn(query)
            }
            TravelMode.Drive.mode -> {
                // The drive query uses the SDK's default single-route strategy constant, with the
                // remaining arguments null or empty.
                val query = RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "")
                routeSearch?.calculateDriveRouteAsyn(query)
            }
            else -> {
                val rideRouteQuery = RouteSearch.RideRouteQuery(fromAndTo)
                routeSearch?.calculateRideRouteAsyn(rideRouteQuery) //异步路径规划骑行模式查询
            }
        }
    }
}
