// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeSearch, not served here): only the listener
// type the app implements; the app starts no geocode search.
package com.amap.api.services.geocoder;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
