/*
 * Forces a font scale of 1.0 and, on API 24 and above, the device's stable density onto the given
 * Resources, so that sizes no longer follow the user's font and display-size settings. The
 * Configuration object is edited in place and then written back.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class ConfigurationUtil {

    public static final float DEFAULT_FONT_SCALE = 1.0F;//标准字体比例

    /**
     * 此方法传递标准resources，统一修改为标准字体大小和稳定的屏幕密度
     *
     * @param resources
     * @return
     */
    @NonNull
    public static Resources updateConfiguration(Context context, Resources resources) {

        Configuration originConfiguration = resources.getConfiguration();
        if (originConfiguration.fontScale != DEFAULT_FONT_SCALE) {
            originConfiguration.fontScale = DEFAULT_FONT_SCALE;
        }

        //Android 7.0+
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // DENSITY_DEVICE_STABLE exists from API 24, which is why the guard above requires a
            // level greater than M (API 23).
            if (originConfiguration.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                originConfiguration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
            }
        }
        // Writing the edited configuration back with the current display metrics applies it; the
        // same Resources object is returned to the caller.
        resources.updateConfiguration(originConfiguration, resources.getDisplayMetrics());
        return resources;
    }


}
