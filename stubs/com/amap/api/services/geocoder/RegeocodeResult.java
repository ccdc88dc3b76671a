// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeResult, not served here): listener parameter type only.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
