package cn.cylatix.move.customer.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.IOException;
import java.io.InputStream;

public class AMapLocationManager {

    private static volatile AMapLocationManager instance;

    public static AMapLocationManager getInstance() {
        if (instance == null) {
            synchronized (AMapLocationManager.class) {
                if (instance == null) {
                    instance = new AMapLocationManager();
                }
            }
        }
        return instance;
    }

    private AMapLocationClient locationClient;

    /**
     * Starts continuous location; every successful fix goes to BaseLocationManager. A second call
     * while running does nothing.
     */
    public synchronized void startService(Context context) {
        if (locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener((AMapLocation location) -> {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                BaseLocationManager.getInstance().handleLocation(location.getLongitude(), location.getLatitude());
            }
        });
        locationClient.startLocation();
    }

    public synchronized void stopService() {
        if (locationClient == null) {
            return;
        }
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
    }

    public static CustomMapStyleOptions getMapStyleOptions(Context context, boolean isNight) {
        return new CustomMapStyleOptions()
                .setEnable(true);
    }

    public static byte[] getAssetsStyle(Context context) {
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = context.getResources().getAssets().open("amap/style.data");
            int lenght = inputStream.available();
            buffer = new byte[lenght];
            inputStream.read(buffer);

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer;
    }

    public static byte[] getAssetsStyleExtra(Context context) {
        InputStream inputStream = null;
        byte[] buffer = null;
        try {
            inputStream = context.getResources().getAssets().open("amap/style_extra.data");
            int lenght = inputStream.available();
            buffer = new byte[lenght];
            inputStream.read(buffer);

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer;
    }
}
