/*
 * Wraps an AMap location client configured for single high-accuracy fixes and forwards each
 * outcome to one OnNewMapLocationListener. The client is created on the first startLocation and
 * then reused. stopLocation stops and destroys it and drops the reference, so the next
 * startLocation builds a new one. The listener is read when a fix arrives, so it must be set by
 * then for the result to be seen.
 */
package cn.cylatix.move.customer.map

import android.content.Context
import cn.cylatix.move.customer.utils.ILog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

class MapLocationHelper(private val mContext: Context) {
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var onNewMapLocationListener: OnNewMapLocationListener? = null
    fun getOnNewMapLocationListener(): OnNewMapLocationListener? {
        return onNewMapLocationListener
    }

    fun setOnNewMapLocationListener(
            onNewMapLocationListener: OnNewMapLocationListener?) {
        this.onNewMapLocationListener = onNewMapLocationListener
    }

    /**
     * Returns at once while a client exists, so the listener and options are bound only once per
     * client.
     */
    private fun initLocation() {
        //初始化client
        if (mlocationClient != null) {
            return
        }
        mlocationClient = AMapLocationClient(mContext)
        mLocationOption = AMapLocationClientOption()
        requireNotNull(mlocationClient).setLocationListener { location -> onNewLocationChanged(location) }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        requireNotNull(mLocationOption).locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位参数
        requireNotNull(mLocationOption).isOnceLocation = true
        requireNotNull(mlocationClient).setLocationOption(mLocationOption)
    }

    private fun onNewLocationChanged(location: AMapLocation?) {
        // Null locations and non-zero error codes both reach onFailed with 0, so the real error
        // code is not passed on.
        if (location == null) {
            onNewMapLocationListener?.onFailed(0)
            return
        }
        if (location.errorCode != 0) {
            onNewMapLocationListener?.onFailed(0)
            return
        }
        onNewMapLocationListener?.onLocationChanged(location)
    }

    fun startLocation() {
        initLocation()
        //启动定位
        mlocationClient?.startLocation()
    }

    /**
     * Stops the client when it reports started, then destroys and releases it. Any exception is
     * printed and swallowed.
     */
    fun stopLocation() {
        try {
            val isStart =
                    if (mlocationClient != null) mlocationClient!!.isStarted else false
            ILog.e("http_message=======停止定位=======isStarted==: $isStart")
            if (isStart) {
                ILog.e("http_message=======停止定位=========")
                //停止定位后，本地定位服务并不会被销毁
                mlocationClient?.stopLocation()
            }
            //销毁定位客户端，同时销毁本地定位服务。
            mlocationClient?.onDestroy()
            // Cleared so that startLocation runs the full setup again.
            mlocationClient = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
