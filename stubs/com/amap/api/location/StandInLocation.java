// Part of the stand-in for the AMap location SDK (service SDK not served here; no such class in the SDK): where the
// device "is". Read from the Java system properties amap.stub.lat, amap.stub.lng, amap.stub.city and
// amap.stub.cityCode each time it is asked; unset ones fall back to a fixed point in Shenzhen (Nanshan).
package com.amap.api.location;

public final class StandInLocation {
    public static final double DEFAULT_LAT = 22.532924;
    public static final double DEFAULT_LNG = 113.947673;
    public static final String DEFAULT_CITY = "深圳市";
    public static final String DEFAULT_CITY_CODE = "0755";

    private StandInLocation() {
    }

    public static double latitude() {
        return number("amap.stub.lat", DEFAULT_LAT);
    }

    public static double longitude() {
        return number("amap.stub.lng", DEFAULT_LNG);
    }

    public static String city() {
        return text("amap.stub.city", DEFAULT_CITY);
    }

    public static String cityCode() {
        return text("amap.stub.cityCode", DEFAULT_CITY_CODE);
    }

    private static double number(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(String key, String fallback) {
        String value = System.getProperty(key);
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }
}
