/*
 * Keeps the latest device location and forwards changed fixes to the shared runtime data; start
 * and stop only pass through to AMapLocationManager. A fix is stored only when it differs from the
 * last stored one and more than LOCATION_REPORT_DURATION ms have passed since the last store.
 */
package cn.cylatix.move.customer.service;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.utils.MLog;

public class BaseLocationManager implements ILocationResult
{
    public static final int LOCATION_REPORT_DURATION = 3000;
    public static final int LOCATION_REQUEST_UPDATE_DURATION = 10000;
    public static final int LOCATION_REQUEST_UPDATE_MAX_DURATION = 5000;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static BaseLocationManager instance;
    private double mLatLastest;
    private double mLngLastest;
    private long mLastReportTime;

    public static BaseLocationManager getInstance()
    {
        if (instance == null)
        {
            instance = new BaseLocationManager();
        }
        return instance;
    }

    @Override
    public void handleLocation(double lng, double lat)
    {
        // A dropped fix does not update the stored values. Example: a fix stored at t=0, a new fix
        // at t=2000 is dropped (2000 is not > 3000), and a new fix at t=3500 is stored.
        if (mLatLastest != lat || mLngLastest != lng)
        {
            if (System.currentTimeMillis() - mLastReportTime > LOCATION_REPORT_DURATION)
            {
                MLog.d("location changed");
                mLatLastest = lat;
                mLngLastest = lng;
                // The array holds latitude first, the reverse of the parameter order.
                double[] latlng = new double[]{lat, lng};
                BaseRuntimeData.Companion.getInstance().setLntLat(latlng);
                mLastReportTime = System.currentTimeMillis();
            }
        }
    }


    public void start(BaseCoreActivity activity)
    {
        AMapLocationManager.getInstance().startService(activity);
    }

    public void stop()
    {
        AMapLocationManager.getInstance().stopService();
    }

}
