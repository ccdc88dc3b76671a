// Stand-in for the service endpoints around the app, part of StandInServer: the update package
// download (GET download/app-<version>.apk: a small zip naming the version), the cloud storage the
// app uploads pictures to (PUT gxd-move/<key> keeps the bytes, GET gxd-move/<key> serves them
// back), the ad picture (GET static/advert.png, a one-colour PNG) and the map route proxies the
// nav config lists (GET nav/v5/direction/{walking,driving,electrobike}?origin=lng,lat&destination=
// lng,lat, answering in the map web service's route shape). Route rule: the straight line from
// origin to destination cut into STEPS equal steps; distance by the haversine formula (metres);
// duration = distance / speed of the mode (walking 1.2, electrobike 4, driving 8 m/s).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ServiceRoutes {
    /** Steps of a planned route. */
    public static final int STEPS = 4;

    /** Stored files, by path (gxd-move/...). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Paths of the update packages downloaded, in order. */
    public final List<String> downloads = Collections.synchronizedList(new ArrayList<>());

    private ServiceRoutes() {
    }

    private static final Map<StandInServer, ServiceRoutes> OF = Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The service state of the stand-in S (tests read it here). */
    public static ServiceRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        ServiceRoutes r = new ServiceRoutes();
        OF.put(s, r);
        s.route("GET", "download", c -> {
            String name = c.path.substring(c.path.lastIndexOf('/') + 1);
            if (!name.equals("app-" + s.latestVersion + ".apk")) return StandInServer.bytes(null, "text/plain");
            r.downloads.add(c.path);
            return StandInServer.bytes(apk(s.latestVersion), "application/vnd.android.package-archive");
        });
        s.route("PUT", "gxd-move", c -> {
            r.files.put(c.path, c.bytes);
            return StandInServer.bytes(new byte[0], "text/plain");
        });
        s.route("GET", "gxd-move", c -> {
            byte[] b = r.files.get(c.path);
            return StandInServer.bytes(b, type(c.path));
        });
        s.route("GET", "static/advert.png", c -> StandInServer.bytes(png(new Color(0xF5, 0x8A, 0x1F)), "image/png"));
        s.route("GET", "nav/v5/direction", c -> {
            String mode = c.path.substring(c.path.lastIndexOf('/') + 1);
            double speed = "walking".equals(mode) ? 1.2 : "driving".equals(mode) ? 8 : 4;
            Map<String, String> q = query(c.query);
            double[] from = point(q.get("origin"));
            double[] to = point(q.get("destination"));
            Map<String, Object> v = new LinkedHashMap<>();
            if (from == null || to == null) {
                v.put("status", "0");
                v.put("info", "INVALID_PARAMS");
                v.put("infocode", "20000");
                return StandInServer.raw(v);
            }
            List<Object> steps = new ArrayList<>();
            for (int i = 0; i < STEPS; i++) {
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("polyline", at(from, to, (double) i / STEPS) + ";" + at(from, to, (double) (i + 1) / STEPS));
                steps.add(step);
            }
            long distance = Math.round(metres(from, to));
            String duration = String.valueOf(Math.round(distance / speed));
            Map<String, Object> path = new LinkedHashMap<>();
            path.put("distance", String.valueOf(distance));
            path.put("duration", duration);
            Map<String, Object> cost = new LinkedHashMap<>();
            cost.put("duration", duration);
            path.put("cost", cost);
            path.put("steps", steps);
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("paths", Collections.singletonList(path));
            v.put("status", "1");
            v.put("info", "OK");
            v.put("infocode", "10000");
            v.put("count", "1");
            v.put("route", route);
            return StandInServer.raw(v);
        });
    }

    /** The proxy lists of the nav config: the stand-in's own proxies while the rule is 3 (proxies). */
    static void proxyUrls(StandInServer s, Map<String, Object> urls) {
        boolean on = s.appRoutePlanningRules == 3;
        String base = s.baseUrl() + "/nav/v5/direction/";
        urls.put("driveUrls", on ? Collections.singletonList("DRIVE@" + base + "driving") : new ArrayList<>());
        urls.put("walkUrls", on ? Collections.singletonList("WALK@" + base + "walking") : new ArrayList<>());
        urls.put("cyclingUrls", on ? Collections.singletonList("RIDE@" + base + "electrobike") : new ArrayList<>());
        urls.put("reGeoUrls", new ArrayList<>());
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(java.net.URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? java.net.URLDecoder.decode(p[1], "UTF-8") : "");
        }
        return q;
    }

    /** "lng,lat" as {lng, lat}; null if it is not two numbers. */
    private static double[] point(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String at(double[] from, double[] to, double f) {
        return String.format(java.util.Locale.ROOT, "%.6f,%.6f", from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f);
    }

    private static double metres(double[] a, double[] b) {
        double r = 6371000, la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double dla = la2 - la1, dlo = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** The update package: a zip holding the version it is. */
    private static byte[] apk(String version) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("assets/version.txt"));
            z.write(version.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return b.toByteArray();
    }

    private static byte[] png(Color color) throws Exception {
        BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }
}
