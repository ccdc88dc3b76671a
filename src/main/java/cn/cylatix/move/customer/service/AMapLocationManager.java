/*
 * Holds a lazily created singleton and static helpers for AMap custom map styles. One helper
 * builds enabled CustomMapStyleOptions, and two read raw style bytes from bundled asset files. The
 * singleton has no fields, and the static helpers do not touch it. The options builder attaches no
 * asset bytes and ignores both of its arguments.
 */
package cn.cylatix.move.customer.service;

import android.content.Context;

import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.IOException;
import java.io.InputStream;

public class AMapLocationManager {

    private static volatile AMapLocationManager instance;

    /**
     * Double-checked locking: the volatile field makes other threads see a fully built instance,
     * and the second null check inside the lock stops two threads that both saw null from creating
     * two instances.
     */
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

    /**
     * Returns options with only the enable flag set; context and isNight do not change the result.
     */
    public static CustomMapStyleOptions getMapStyleOptions(Context context, boolean isNight) {
        return new CustomMapStyleOptions()
                .setEnable(true);
    }

    /**
     * Sizes the buffer from available() and fills it with one read call, so the length returned is
     * whatever available() reported when the file was opened.
     */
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

        // Null if opening the asset or calling available() threw; if read threw after allocation,
        // the zero-initialised buffer is still returned.
        return buffer;
    }

    /**
     * Same steps and failure results as getAssetsStyle, applied to the second style asset.
     */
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
