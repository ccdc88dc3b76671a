package cn.valrivan.navconfig.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Navigation config of the client (rests/map/v2/client-config, or pushed through the WebSocket with
 * code 2506). Kept through NavConfigData, which also caches it, hence Serializable.
 */
public class NavConfigBean implements Serializable {

    /**
     * How routes are planned: 1 on the device (AMap SDK), 2 by the server (drivingPlan), 3 through
     * the proxy URL lists of apiProxyUrlMap. Readers fall back to 1 when there is no config.
     */
    private int appRoutePlanningRules = 1;
    private ApiProxyUrlMap apiProxyUrlMap;

    public int getAppRoutePlanningRules() {
        return appRoutePlanningRules;
    }

    public void setAppRoutePlanningRules(int appRoutePlanningRules) {
        this.appRoutePlanningRules = appRoutePlanningRules;
    }

    public ApiProxyUrlMap getApiProxyUrlMap() {
        return apiProxyUrlMap;
    }

    public void setApiProxyUrlMap(ApiProxyUrlMap apiProxyUrlMap) {
        this.apiProxyUrlMap = apiProxyUrlMap;
    }

    /**
     * Proxy URLs tried in order. Route entries are "TYPE@url" (TYPE is DRIVE, WALK or RIDE);
     * reverse-geocode entries are plain URLs.
     */
    public static class ApiProxyUrlMap implements Serializable {
        private List<String> driveUrls;
        private List<String> walkUrls;
        private List<String> cyclingUrls;
        private List<String> reGeoUrls;

        public List<String> getDriveUrls() {
            return driveUrls;
        }

        public void setDriveUrls(List<String> driveUrls) {
            this.driveUrls = driveUrls;
        }

        public List<String> getWalkUrls() {
            return walkUrls;
        }

        public void setWalkUrls(List<String> walkUrls) {
            this.walkUrls = walkUrls;
        }

        public List<String> getCyclingUrls() {
            return cyclingUrls;
        }

        public void setCyclingUrls(List<String> cyclingUrls) {
            this.cyclingUrls = cyclingUrls;
        }

        public List<String> getReGeoUrls() {
            return reGeoUrls;
        }

        public void setReGeoUrls(List<String> reGeoUrls) {
            this.reGeoUrls = reGeoUrls;
        }
    }
}
