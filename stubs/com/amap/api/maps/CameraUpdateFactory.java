// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory, not served here): builds camera changes (Web Mercator, 256-pixel tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double TILE = 256.0;
    private static final double MAX_LAT = 85.05112878;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                if (position == null || position.target == null) {
                    return current;
                }
                return new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /**
     * Fits the bounds into the map less the given paddings (pixels), centred in what is left, at the largest zoom
     * that shows all of it.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
                                                   final int paddingRight, final int paddingTop,
                                                   final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h) {
                if (bounds == null || bounds.southwest == null || bounds.northeast == null) {
                    return current;
                }
                double west = x(bounds.southwest.longitude);
                double east = x(bounds.northeast.longitude);
                double north = y(bounds.northeast.latitude);
                double south = y(bounds.southwest.latitude);
                double availW = Math.max(1, w - paddingLeft - paddingRight);
                double availH = Math.max(1, h - paddingTop - paddingBottom);
                double dx = east - west;
                double dy = south - north;
                double zoom = MAX_ZOOM;
                if (dx > 0) zoom = Math.min(zoom, log2(availW / (dx * TILE)));
                if (dy > 0) zoom = Math.min(zoom, log2(availH / (dy * TILE)));
                float z = clampZoom((float) zoom);
                double world = TILE * Math.pow(2, z);
                // The bounds centre sits in the middle of the padded area; the camera target is the map centre.
                double cx = (west + east) / 2 - ((paddingLeft - paddingRight) / 2.0) / world;
                double cy = (north + south) / 2 - ((paddingTop - paddingBottom) / 2.0) / world;
                return new CameraPosition(new LatLng(lat(cy), lng(cx)), z, current.tilt, current.bearing);
            }
        };
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double x(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double y(double lat) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    private static double lng(double x) {
        return x * 360.0 - 180.0;
    }

    private static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
