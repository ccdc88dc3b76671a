/*
 * Wraps an AMap MapView and passes the host's lifecycle calls on to it. initViews keeps the map
 * object, and onCreate must be called first: it applies the custom map style at once and turns off
 * the zoom controls 100 ms later. onResume, onPause, onSaveInstanceState and onDestroy must be
 * called from the matching host callbacks.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.service.AMapLocationManager
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView

class MapDemoView : BaseKotlinRelativeLayout {
    override fun getLayoutViewId(): Int {
        return R.layout.map_demo_view
    }

    /**
     * Null until initViews runs; later code uses safe calls, so a missing map is simply skipped.
     */
    private var aMap: AMap? = null

    constructor(context: Context) : super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    override fun initViews() {
        aMap = findViewById<MapView>(R.id.mapView).map
    }

    fun onCreate(savedInstanceState: Bundle?){
        findViewById<MapView>(R.id.mapView).onCreate(savedInstanceState)
        // The zoom control change is delayed by 100 ms on the main looper instead of being applied
        // right after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            val settings = aMap?.uiSettings
            //不显示地图缩放按钮
            settings?.isZoomControlsEnabled = false
        }, 100)

        aMap?.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true))
    }

    fun onDestroy(){
        findViewById<MapView>(R.id.mapView).onDestroy()
    }

    fun onPause(){
        findViewById<MapView>(R.id.mapView).onPause()
    }

    fun onResume(){
        findViewById<MapView>(R.id.mapView).onResume()
    }

    fun onSaveInstanceState(outState: Bundle){
        findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }
}
