// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient, service SDK not served here): on
// startLocation it delivers the position given by StandInLocation (system properties amap.stub.*) to the listener on
// the main looper; once per start in once-location mode, else every option interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliverFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliverFix() {
        if (!started) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(StandInLocation.latitude());
        location.setLongitude(StandInLocation.longitude());
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setCity(StandInLocation.city());
        location.setCityCode(StandInLocation.cityCode());
        if (option.isOnceLocation()) {
            started = false;
        } else {
            mainHandler.postDelayed(deliver, option.getInterval());
        }
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(location);
        }
    }
}
