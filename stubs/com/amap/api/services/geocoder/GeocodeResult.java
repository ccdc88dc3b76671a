// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult, not served here): listener parameter type only.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
