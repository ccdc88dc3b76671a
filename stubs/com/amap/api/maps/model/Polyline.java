// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Polyline, not served here): a line drawn on an AMap.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }
}
