// Stand-in for the AMap search SDK (com.amap.api.services.route.BusRouteResult, not served here): listener parameter
// type only; the app requests no bus route.
package com.amap.api.services.route;

public class BusRouteResult {
}
