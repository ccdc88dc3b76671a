// Stand-in for AMap 3D map SDK (com.amap.api.maps.MapsInitializer, not served here): takes the privacy-notice
// answers; the stand-in map needs none, so they are not kept.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
