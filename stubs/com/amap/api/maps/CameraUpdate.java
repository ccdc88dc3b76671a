// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdate, not served here): a camera change, worked out against the current camera and the map size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current, int mapWidthPx, int mapHeightPx);
}
