// Part of the stand-in for the AMap search SDK (service SDK not served here; no such class in the SDK): the small place
// list that POI and input-tip searches answer from, a few named places in Shenzhen around the stand-in's default
// location, matched by the words typed.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class StandInPlaces {
    public static final String PROVINCE = "广东省";

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final double latitude;
        public final double longitude;
        public final String cityName;
        public final String cityCode;
        public final String adName;
        public final String adCode;

        Place(String id, String name, String address, double latitude, double longitude, String adName, String adCode) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.cityName = "深圳市";
            this.cityCode = "0755";
            this.adName = adName;
            this.adCode = adCode;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        /** "广东省深圳市南山区". */
        public String district() {
            return PROVINCE + cityName + adName;
        }

        public PoiItem toPoiItem(LatLonPoint from) {
            PoiItem item = new PoiItem(id, point(), name, address);
            item.setCityName(cityName);
            item.setCityCode(cityCode);
            item.setAdName(adName);
            item.setAdCode(adCode);
            if (from != null) {
                item.setDistance(Math.round(distanceMeters(from, point())));
            }
            return item;
        }

        boolean inCity(String city) {
            return city == null || city.isEmpty() || city.equals(cityCode) || city.equals(adCode)
                    || cityName.contains(city) || city.contains(cityName);
        }

        boolean matches(String[] words) {
            String text = (name + " " + address + " " + district()).toLowerCase(Locale.ROOT);
            for (String w : words) {
                if (!text.contains(w)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("SZ0001", "科技园南区", "高新南七道", 22.534124, 113.948473, "南山区", "440305"),
            new Place("SZ0002", "科苑路口", "科苑南路与高新南十道交叉口", 22.530424, 113.950673, "南山区", "440305"),
            new Place("SZ0003", "粤海街道办事处", "粤海街道科技南路", 22.528924, 113.944173, "南山区", "440305"),
            new Place("SZ0004", "软件产业基地", "科苑南路3176号", 22.527424, 113.949673, "南山区", "440305"),
            new Place("SZ0005", "科技园地铁站", "深南大道地铁1号线", 22.538924, 113.952173, "南山区", "440305"),
            new Place("SZ0006", "海岸城购物中心", "文心五路33号", 22.517924, 113.936673, "南山区", "440305"),
            new Place("SZ0007", "深圳湾公园", "滨海大道沿线", 22.502924, 113.952673, "南山区", "440305"),
            new Place("SZ0008", "深圳北站", "致远中路28号", 22.609700, 114.029400, "龙华区", "440309"),
            new Place("SZ0009", "深圳宝安国际机场", "机场路", 22.639300, 113.810700, "宝安区", "440306")
    ));

    private StandInPlaces() {
    }

    /**
     * Places whose name, address or district hold every word of keyword (split on blanks, case ignored); a blank
     * keyword matches every place. When center is given only places within radius metres are kept, nearest first.
     * Without a center, places in city (name or code) come before the others.
     */
    public static List<Place> find(String keyword, String city, LatLonPoint center, int radius) {
        String[] words = keyword == null || keyword.trim().isEmpty()
                ? new String[0] : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Place> inCity = new ArrayList<>();
        List<Place> others = new ArrayList<>();
        for (Place p : PLACES) {
            if (!p.matches(words)) continue;
            if (center != null && distanceMeters(center, p.point()) > radius) continue;
            (p.inCity(city) ? inCity : others).add(p);
        }
        inCity.addAll(others);
        if (center != null) {
            inCity.sort((a, b) -> Float.compare(distanceMeters(center, a.point()), distanceMeters(center, b.point())));
        }
        return inCity;
    }

    /** Great-circle (haversine) distance in metres. */
    public static float distanceMeters(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (6371008.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }
}
