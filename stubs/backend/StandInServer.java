// Stand-in for the courier service's backend, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls from state it keeps in memory, in the app's
// envelope {"code":0,"msg":"","data":...,"timestamp":...} (HTTP 200; code 0 is success). The app
// reaches it through its base-URL setting (PrefHelper's "gxd_base_url"); its public port also
// takes the app's push WebSocket over TLS (PushChannel) and hands plain HTTP on to the HTTP server
// on an internal port. Each job adds its endpoints to routes(); tests and the start command read
// and set its state through its methods.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;
        /** The body as sent (uploads). */
        public final byte[] bytes;

        Call(String method, String path, String query, Map<String, String> headers, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A handler's answer: an envelope, or a raw page. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;
        final String page;
        final String type;
        byte[] bin;
        int status = 200;

        private Reply(int code, String msg, Object data, String page, String type) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.page = page;
            this.type = type;
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private PushChannel front;

    /** The app's version name; a newer latestVersion makes the app offer an update. */
    public volatile String latestVersion = "3.1.3";
    public volatile boolean forceUpdate = false;
    /** Whether the ad positions show an ad, and whether it is the service's own (isShow, isSelfAdvert). */
    public volatile boolean advertShow = false;
    public volatile boolean advertSelf = false;
    /** Route planning rule of the nav config: 1 plans routes with the map SDK. */
    public volatile int appRoutePlanningRules = 1;
    /** Push registration ids the app sent (api/push/customer-register-device). */
    public final List<String> pushRegistrations = Collections.synchronizedList(new ArrayList<>());

    /** The value of a request's field K as text; null when it is absent, null, an object or a list. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.isJsonObject() || e.isJsonArray() ? null : e.getAsString();
    }

    public static Reply ok(Object data) {
        return new Reply(0, "", data, null, null);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null, null, null);
    }

    public static Reply page(String html) {
        return new Reply(0, "", null, html, "text/html; charset=UTF-8");
    }

    /** JSON with no envelope (the ad module's advertInfo). */
    public static Reply raw(Object json) {
        return new Reply(0, "", null, GSON.toJson(json), "application/json; charset=UTF-8");
    }

    /** Raw bytes (a file: a download, an uploaded picture); null DATA answers HTTP 404. */
    public static Reply bytes(byte[] data, String type) {
        Reply r = new Reply(0, "", null, "", type);
        r.bin = data == null ? "not found".getBytes(StandardCharsets.UTF_8) : data;
        r.status = data == null ? 404 : 200;
        return r;
    }

    public StandInServer() {
        routes();
        AccountRoutes.install(this);
        PlaceOrderRoutes.install(this);
        ThirdPlatformRoutes.install(this);
        OrderRoutes.install(this);
        WalletRoutes.install(this);
        AddressRoutes.install(this);
        ProfileRoutes.install(this);
        ServiceRoutes.install(this);
        CouponRoutes.install(this);
        ShopRoutes.install(this);
    }

    private void routes() {
        route("POST", "rests/appversion/queryLatestVersion", c -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", latestVersion);
            v.put("forceUpdate", forceUpdate ? 1 : 0);
            v.put("summary", "版本 " + latestVersion);
            v.put("description", "新版本 " + latestVersion);
            v.put("downloadUrl", baseUrl() + "/download/app-" + latestVersion + ".apk");
            return ok(v);
        });
        route("POST", "api/push/customer-register-device", c -> {
            pushRegistrations.add(c.json().get("registrationId").getAsString());
            return ok("");
        });
        route("GET", "rests/map/v2/client-config", c -> ok(navConfig()));
        route("GET", "api/advert/advertInfo", c -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("isShow", advertShow ? 1 : 0);
            v.put("isSelfAdvert", advertSelf ? 1 : 0);
            if (advertShow && advertSelf) {
                v.put("advertImgUrl", baseUrl() + "/static/advert.png");
                v.put("advertLinkUrl", baseUrl() + "/h5/advert");
            }
            return raw(v);
        });
        route("GET", "h5", c -> page("<html><body><h3>" + c.path + "</h3></body></html>"));
    }

    /** The nav config (client-config, and the 2506 push). */
    private Map<String, Object> navConfig() {
        Map<String, Object> urls = new LinkedHashMap<>();
        ServiceRoutes.proxyUrls(this, urls);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("appRoutePlanningRules", appRoutePlanningRules);
        v.put("apiProxyUrlMap", urls);
        return v;
    }

    /** Changes the nav config's route planning rule and pushes the new config (code 2506) to every open socket. */
    public void changeNavConfig(int rules) {
        appRoutePlanningRules = rules;
        push(null, 2506, navConfig());
    }

    /** Pushes a message of CODE with DATA to the open sockets of PHONE's account (all if null); how many got it. */
    public int push(String phone, int code, Object data) {
        PushChannel f = front;
        return f == null ? 0 : f.push(phone, code, data);
    }

    /** How many push sockets PHONE's account has open. */
    public int openSockets(String phone) {
        PushChannel f = front;
        return f == null ? 0 : f.openSockets(phone);
    }

    void called(String call) {
        calls.add(call);
    }

    /** Adds or replaces the handler of METHOD PATH; a path answers for everything below it too. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", this::serve);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            front = new PushChannel(this, Integer.getInteger("standin.port", 0), server.getAddress().getPort());
        }
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            front.stop();
            front = null;
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.port();
    }

    /** "METHOD path" of every request, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    Handler find(String method, String path) {
        for (String p = path; !p.isEmpty(); p = p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "") {
            Handler h = routes.get(method + " " + p);
            if (h != null) return h;
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String method = ex.getRequestMethod();
        calls.add(method + " " + path);
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Call call = new Call(method, path, ex.getRequestURI().getRawQuery(), headers, readBytes(ex.getRequestBody()));
        Handler h = find(method, path);
        String text;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        byte[] bin = null;
        if (h == null) {
            status = 404;
            text = "no stand-in for " + method + " " + path;
            type = "text/plain; charset=UTF-8";
        } else {
            Reply r;
            try {
                r = h.handle(call);
            } catch (Exception e) {
                r = fail(500, String.valueOf(e));
            }
            if (r.bin != null) {
                text = "";
                bin = r.bin;
                status = r.status;
                type = r.type;
            } else if (r.page != null) {
                text = r.page;
                type = r.type;
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("code", r.code);
                o.addProperty("msg", r.msg);
                o.add("data", r.data == null ? JsonNull.INSTANCE : GSON.toJsonTree(r.data));
                o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
                text = GSON.toJson(o);
            }
        }
        byte[] out = bin != null ? bin : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        // One request a connection: a later stand-in on the same port finds no kept connection to a dead one.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
