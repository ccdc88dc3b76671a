// Stand-in for the backend's "my shops" endpoints (api/customer/resident-shop/*, the paths the app's
// URL.PATH.residentShop* name), part of StandInServer: each account's shops are kept in memory with
// the fields the app's SbdShopAppResp reads. Rules of its own:
// - add needs shopName, shopPhone and shopAddress (code 3501 otherwise); a new shop has no resident
//   business (residentFlag 2) and merchantName is the account's phone;
// - edit changes the fields sent of the shop with that id (3502 when the account has no such shop);
// - delete takes idList; a shop with resident business (residentFlag 1, set by tests) is refused
//   (3503) and then nothing is deleted;
// - list gives the account's shops, oldest first.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ShopRoutes {
    private static final String[] FIELDS = {"shopName", "shopPhone", "shopAddress", "addressExtra", "location",
            "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName"};

    private final AtomicLong ids = new AtomicLong(500);
    /** Shops by the account's phone; each shop is the field map the app reads. */
    public final Map<String, List<Map<String, Object>>> shops = new ConcurrentHashMap<>();

    private static final Map<StandInServer, ShopRoutes> OF = Collections.synchronizedMap(new WeakHashMap<>());

    /** The shops of the stand-in S (tests read and set them here). */
    public static ShopRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public List<Map<String, Object>> list(String phone) {
        return shops.computeIfAbsent(phone, p -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static void install(StandInServer s) {
        ShopRoutes r = new ShopRoutes();
        OF.put(s, r);
        AccountRoutes accounts = AccountRoutes.of(s);
        String base = "api/customer/resident-shop/";
        s.route("GET", base + "list", c -> {
            AccountRoutes.Account acc = accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            return StandInServer.ok(new ArrayList<>(r.list(acc.phone)));
        });
        s.route("POST", base + "add", c -> {
            AccountRoutes.Account acc = accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            if (empty(o, "shopName") || empty(o, "shopPhone") || empty(o, "shopAddress")) {
                return StandInServer.fail(3501, "请填写门店名称、电话和地址");
            }
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("id", r.ids.incrementAndGet());
            copy(o, shop);
            shop.put("merchantName", acc.phone);
            shop.put("residentFlag", 2);
            r.list(acc.phone).add(shop);
            return StandInServer.ok(shop.get("id"));
        });
        s.route("POST", base + "edit", c -> {
            AccountRoutes.Account acc = accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            long id = o.has("id") && !o.get("id").isJsonNull() ? o.get("id").getAsLong() : 0;
            for (Map<String, Object> shop : r.list(acc.phone)) {
                if (((Number) shop.get("id")).longValue() == id) {
                    copy(o, shop);
                    return StandInServer.ok("");
                }
            }
            return StandInServer.fail(3502, "门店不存在");
        });
        s.route("POST", base + "delete", c -> {
            AccountRoutes.Account acc = accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            List<Long> idList = new ArrayList<>();
            JsonElement e = c.json().get("idList");
            if (e != null && e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) idList.add(id.getAsLong());
            }
            List<Map<String, Object>> mine = r.list(acc.phone);
            synchronized (mine) {
                for (Map<String, Object> shop : mine) {
                    if (idList.contains(((Number) shop.get("id")).longValue()) && ((Number) shop.get("residentFlag")).intValue() == 1) {
                        return StandInServer.fail(3503, "门店存在驻店业务，不允许删除");
                    }
                }
                mine.removeIf(shop -> idList.contains(((Number) shop.get("id")).longValue()));
            }
            return StandInServer.ok("");
        });
    }

    private static boolean empty(JsonObject o, String k) {
        return !o.has(k) || o.get(k).isJsonNull() || o.get(k).getAsString().trim().isEmpty();
    }

    private static void copy(JsonObject o, Map<String, Object> shop) {
        for (String k : FIELDS) {
            if (o.has(k) && !o.get(k).isJsonNull()) shop.put(k, o.get(k).getAsString());
        }
    }
}
