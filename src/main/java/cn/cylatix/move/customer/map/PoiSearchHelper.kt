/*
 * Runs AMap POI searches, either around a coordinate or by keyword, and reports only the first hit
 * of each response. Both kinds of search share one PoiSearch and one query field. onPoiSearched
 * handles every response: it builds an address string from the first item, caches it through
 * AddressCacheHelper and passes it to the listener set with setOnNewPoiSearchListener. If the
 * context is null, no PoiSearch is created and every search call does nothing.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import android.text.TextUtils
import cn.cylatix.move.customer.utils.MLog
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

/**
 * @desc poi 帮助类
 */
class PoiSearchHelper(private var mContext: Context?) : PoiSearch.OnPoiSearchListener {

    /**
     * Shared by the nearby and keyword searches; its query string tells searchPOIAsyn whether the
     * query can be reused.
     */
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var onNewPoiSearchListener: OnNewPoiSearchListener? = null

    init {
        mContext?.let{
            // Created with no query yet, since each search sets poiSearch.query before it starts.
            // Registering this helper as the listener sends responses to onPoiSearched.
            poiSearch = PoiSearch(mContext, query)
            poiSearch?.setOnPoiSearchListener(this)
        }
    }

    fun getOnNewPoiSearchListener(): OnNewPoiSearchListener? {
        return onNewPoiSearchListener
    }

    /**
     * POI 信息查询回调方法
     */
    override fun onPoiSearched(poiResult: PoiResult?, rcode: Int) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            //搜索POI的结果
            val pois = poiResult?.pois
            // A successful response with no items is reported as onFailed(0), while a non-success
            // code is passed on unchanged.
            if (!pois.isNullOrEmpty()) {
                val poi = pois[0]

                val title = poi.title
                // The address joins city, district and snippet with no separator and skips empty
                // parts, so "A", "B" and "C" give "ABC". If all three are empty it stays null and
                // the listener receives "".
                var formatAddress: String? = null
                val cityName = poi.cityName  //城市
                val cityCode = poi.cityCode
                val adName = poi.adName
                val snippet = poi.snippet
                if (!TextUtils.isEmpty(cityName)) {
                    formatAddress = "" + cityName
                }
                if (!TextUtils.isEmpty(adName)) {
                    formatAddress = (formatAddress ?: "") + adName
                }
                if (snippet?.isNotEmpty()==true) {
                    formatAddress = (formatAddress ?: "") + snippet
                }
                val lat = poi.latLonPoint
                // Longitude comes first here, so a point at latitude 30.5, longitude 114.3 gives
                // "114.3,30.5".
                val locationStr = lat.longitude.toString() + "," + lat.latitude
                MLog.e("===位置===00=====Address: $formatAddress   AddressDetail:  $title   LatLonPoint:   $lat   cityName： $cityName   adName: $adName  snippet: $snippet")
                AddressCacheHelper.onNewAddressFresh(formatAddress, title, locationStr)
                onNewPoiSearchListener?.onResult(formatAddress ?: "", title ?: "", poi, pois, cityName)
            }else{
                onNewPoiSearchListener?.onFailed(0)
            }
        }else{
            onNewPoiSearchListener?.onFailed(rcode)
        }
    }

    /**
     * POI 信息查询回调方法
     */
    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {

    }

    /**
     * 根据给定的经纬度和范围进行搜索
     */
    fun searchPOIAsyn(lat: LatLng?) {
        lat ?:return
        // A LatLng search uses a default range of 1000; a null LatLng starts no search.
        searchPOIAsyn(lat.latitude,lat.longitude,1000)
    }

    /**
     * 根据给定的经纬度和范围进行搜索
     * @param lat 纬度
     * @param lon 经度
     * @param distance 距离
     */
    fun searchPOIAsyn(lat: Double, lon: Double, distance: Int) {
        searchPOIAsyn(LatLonPoint(lat, lon), distance)
    }
    /**
     * 根据给定的经纬度和范围进行搜索
     */
    fun searchPOIAsyn(latLonPoint: LatLonPoint) {
        searchPOIAsyn(latLonPoint,1000)
    }

    /**
     * 根据给定的经纬度和范围进行搜索
     * @param latLonPoint 坐标信息
     * @param searchRange 范围大小
     */
    fun searchPOIAsyn(latLonPoint: LatLonPoint, searchRange: Int) {
        // A keyword-free query is built when none exists or when startSearch set a keyword
        // query, so a nearby search never reuses a keyword.
        if (query == null || !query?.queryString.isNullOrEmpty()) {
            query = PoiSearch.Query("", "").apply {
                pageSize = 20 // 设置每页最多返回多少条poiitem
                pageNum = 1 // 设置查询页码
            }
            poiSearch?.query = query
        }
        // The center and range are set on every call, so a reused query still searches around the
        // new point.
        poiSearch?.bound = PoiSearch.SearchBound(latLonPoint, searchRange) //设置周边搜索的中心点以及半径
        poiSearch?.searchPOIAsyn()
    }

    fun setOnNewPoiSearchListener(onNewPoiSearchListener: OnNewPoiSearchListener?) {
        this.onNewPoiSearchListener = onNewPoiSearchListener
    }
    /**
     * 搜索文本查询
     * @param keyWord 文本搜索关键字
     */
    fun startSearch(keyWord: String){
        query = PoiSearch.Query(keyWord, "").apply {
            pageSize = 20 // 设置每页最多返回多少条poiitem
            pageNum = 1 // 设置查询页码
            // Replacing the shared query with a keyword query makes the next nearby search build a
            // fresh query with no keyword.
            isDistanceSort = true //是否按距离排序
        }
        poiSearch?.query = query
        poiSearch?.searchPOIAsyn()
    }

}
