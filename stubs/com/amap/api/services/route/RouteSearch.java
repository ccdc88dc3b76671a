// Stand-in for the AMap search SDK (com.amap.api.services.route.RouteSearch, service SDK not served here): ride, walk
// and drive routes as one straight step from start to end, delivered to the listener on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /** Waypoints, avoided areas and the avoided road are taken but not used: the route is straight. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            // The mode is kept for getMode but never changes the route, whereas the AMap SDK
            // chooses its driving strategy from it.
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final FromAndTo ft = query == null ? null : query.getFromAndTo();
        final OnRouteSearchListener l = listener;
        if (l == null) return;
        if (!valid(ft)) {
            mainHandler.post(() -> l.onRideRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        // One path holding one step whose polyline is only the start and end points, whereas the
        // AMap SDK asks its web service for a route along roads, usually of several steps with
        // their distances and times.
        RideStep step = new RideStep(line(ft));
        final RideRouteResult result = new RideRouteResult(Collections.singletonList(
                new RidePath(Collections.singletonList(step))));
        mainHandler.post(() -> l.onRideRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final FromAndTo ft = query == null ? null : query.getFromAndTo();
        final OnRouteSearchListener l = listener;
        if (l == null) return;
        if (!valid(ft)) {
            mainHandler.post(() -> l.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        WalkStep step = new WalkStep(line(ft));
        final WalkRouteResult result = new WalkRouteResult(Collections.singletonList(
                new WalkPath(Collections.singletonList(step))));
        mainHandler.post(() -> l.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo ft = query == null ? null : query.getFromAndTo();
        final OnRouteSearchListener l = listener;
        if (l == null) return;
        if (!valid(ft)) {
            mainHandler.post(() -> l.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        DriveStep step = new DriveStep(line(ft));
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(
                new DrivePath(Collections.singletonList(step))));
        mainHandler.post(() -> l.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static boolean valid(FromAndTo ft) {
        return ft != null && ft.getFrom() != null && ft.getTo() != null;
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        return Arrays.asList(ft.getFrom(), ft.getTo());
    }
}
