// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Marker, not served here): a marker placed on an AMap.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private MarkerOptions options;
    private boolean removed;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public boolean isVisible() {
        return options.isVisible() && !removed;
    }

    /** Takes the marker off its map. */
    public void remove() {
        removed = true;
        synchronized (owner) {
            owner.remove(this);
        }
    }

    /** Takes the marker off its map and drops its picture. */
    public void destroy() {
        remove();
        options = new MarkerOptions().position(options.getPosition()).visible(false);
    }
}
