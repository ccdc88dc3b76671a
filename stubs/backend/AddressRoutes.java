// Stand-in for the backend's address-book endpoints (api/customer/address-book/*), part of
// StandInServer: each account's sender (addressType 1) and receiver (2) addresses are kept in memory.
// Rules of its own:
// - a book holds at most MAX addresses of a type; one more is refused with 3407 (book full);
// - one default per type: making an address default (isDefault 1) turns the type's other default
//   off (isDefault 2, the app's "off"); no default of a type gives 3404;
// - a page lists pinned addresses (isTop 1) first, latest pinned first, then the others, newest
//   first; searchKey keeps those whose name, phone or address text holds it;
// - address-analyzing splits the pasted text at commas, semicolons, blanks and line breaks: a part
//   of 7 or more digits (a "-" or "转" and digits after it are the extension) is the phone, sent as
//   "phone,extension"; the first other part of 2 to 4 characters with no digit is the name; the
//   remaining parts, joined, are the address, cut at its first digit: before it the place (address),
//   from it on the house number and room (addressExtra).
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AddressRoutes {
    /** Addresses a book holds per type. */
    public static final int MAX = 50;

    /** One address, with the fields the app's LocalAddressInfo reads. */
    public static final class Address {
        public long id;
        public int addressType;
        public String name;
        public String phone;
        public String address;
        public String addressDetail;
        public String addressExtra;
        public String location;
        public int isDefault;
        public int isTop;
        public long topTime;

        Map<String, Object> fields(long customerId) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", id);
            v.put("customerId", customerId);
            v.put("addressType", addressType);
            v.put("name", name);
            v.put("phone", phone);
            v.put("address", address);
            v.put("addressDetail", addressDetail);
            v.put("addressExtra", addressExtra);
            v.put("location", location);
            v.put("isDefault", isDefault);
            v.put("isTop", isTop);
            v.put("topTime", topTime);
            v.put("isMtShop", false);
            return v;
        }
    }

    private final AtomicLong ids = new AtomicLong(1000);
    private final AtomicLong clock = new AtomicLong();
    /** Addresses by the account's phone, oldest first. */
    private final Map<String, List<Address>> books = new ConcurrentHashMap<>();

    private AddressRoutes() {
    }

    private static final Map<StandInServer, AddressRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The address books of the stand-in S (tests read and set them here). */
    public static AddressRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        AddressRoutes r = new AddressRoutes();
        OF.put(s, r);
        AccountRoutes accounts = AccountRoutes.of(s);
        String base = "api/customer/address-book/";
        s.route("POST", base + "page", c -> r.withAccount(accounts, c, phone -> {
            JsonObject o = c.json();
            int type = integer(o, "addressType");
            int pageNo = Math.max(1, integer(o, "pageNo"));
            int pageSize = integer(o, "pageSize") > 0 ? integer(o, "pageSize") : 20;
            String key = str(o, "searchKey");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Address a : r.list(phone, type)) {
                if (key == null || key.isEmpty() || text(a).contains(key)) all.add(a.fields(customerId(accounts, phone)));
            }
            Map<String, Object> v = new LinkedHashMap<>();
            int from = Math.min(all.size(), (pageNo - 1) * pageSize);
            v.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
            v.put("pageNo", pageNo);
            v.put("pageSize", pageSize);
            v.put("total", all.size());
            return StandInServer.ok(v);
        }));
        s.route("POST", base + "addV2", c -> r.withAccount(accounts, c, phone -> {
            Address a = read(c.json(), new Address());
            if (a.addressType != 1 && a.addressType != 2) return StandInServer.fail(3401, "地址类型错误");
            if (empty(a.location) || empty(a.addressDetail) || empty(a.phone)) return StandInServer.fail(3402, "请填写完整的地址信息");
            synchronized (r) {
                if (r.list(phone, a.addressType).size() >= MAX) return StandInServer.fail(3407, "地址簿已满");
                r.add(phone, a);
            }
            return StandInServer.ok(a.id);
        }));
        s.route("POST", base + "editV2", c -> r.withAccount(accounts, c, phone -> {
            JsonObject o = c.json();
            Address a = r.find(phone, (long) number(o, "id"));
            if (a == null) return StandInServer.fail(3405, "地址不存在");
            synchronized (r) {
                int type = a.addressType;
                read(o, a);
                a.addressType = type;
                r.settle(phone, a);
            }
            return StandInServer.ok("");
        }));
        s.route("POST", base + "delete", c -> r.withAccount(accounts, c, phone -> {
            long id = Long.parseLong(c.path.substring(c.path.lastIndexOf('/') + 1));
            Address a = r.find(phone, id);
            if (a == null) return StandInServer.fail(3405, "地址不存在");
            r.books.get(phone).remove(a);
            return StandInServer.ok("");
        }));
        s.route("POST", base + "batchDelete", c -> r.withAccount(accounts, c, phone -> {
            JsonElement ids = c.json().get("idList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return StandInServer.fail(3406, "请选择要删除的地址");
            List<Address> gone = new ArrayList<>();
            for (JsonElement e : ids.getAsJsonArray()) {
                Address a = r.find(phone, e.getAsLong());
                if (a != null) gone.add(a);
            }
            r.books.getOrDefault(phone, new ArrayList<>()).removeAll(gone);
            return StandInServer.ok("");
        }));
        s.route("POST", base + "top", c -> r.withAccount(accounts, c, phone -> {
            Address a = r.find(phone, (long) number(c.json(), "id"));
            if (a == null) return StandInServer.fail(3405, "地址不存在");
            a.isTop = 1;
            a.topTime = r.clock.incrementAndGet();
            return StandInServer.ok("");
        }));
        s.route("POST", base + "set-default", c -> r.withAccount(accounts, c, phone -> {
            Address a = r.find(phone, (long) number(c.json(), "id"));
            if (a == null) return StandInServer.fail(3405, "地址不存在");
            synchronized (r) {
                a.isDefault = 1;
                r.settle(phone, a);
            }
            return StandInServer.ok("");
        }));
        s.route("GET", base + "get-default", c -> r.withAccount(accounts, c, phone -> r.defaultReply(accounts, phone, 1)));
        s.route("GET", base + "getDefaultByType", c -> r.withAccount(accounts, c, phone ->
                r.defaultReply(accounts, phone, Integer.parseInt(c.path.substring(c.path.lastIndexOf('/') + 1)))));
        s.route("POST", base + "address-analyzing", c -> r.withAccount(accounts, c, phone -> {
            String text = str(c.json(), "addressInfo");
            return StandInServer.ok(analyze(text == null ? "" : text));
        }));
    }

    private interface ForAccount {
        StandInServer.Reply handle(String phone) throws Exception;
    }

    private StandInServer.Reply withAccount(AccountRoutes accounts, StandInServer.Call c, ForAccount f) throws Exception {
        AccountRoutes.Account acc = accounts.account(c);
        if (acc == null) return AccountRoutes.UNAUTHORIZED;
        return f.handle(acc.phone);
    }

    private StandInServer.Reply defaultReply(AccountRoutes accounts, String phone, int type) {
        for (Address a : list(phone, type)) {
            if (a.isDefault == 1) return StandInServer.ok(a.fields(customerId(accounts, phone)));
        }
        return StandInServer.fail(3404, "暂无默认地址");
    }

    /** PHONE's addresses of TYPE in page order (pinned first, latest pinned first; then newest first). */
    public synchronized List<Address> list(String phone, int type) {
        List<Address> out = new ArrayList<>();
        List<Address> book = books.getOrDefault(phone, new ArrayList<>());
        for (int i = book.size() - 1; i >= 0; i--) {
            if (book.get(i).addressType == type) out.add(book.get(i));
        }
        out.sort((x, y) -> Long.compare(y.isTop == 1 ? y.topTime : -1, x.isTop == 1 ? x.topTime : -1));
        return out;
    }

    /** Keeps A in PHONE's book under a new id, as the app's add does. */
    public synchronized Address add(String phone, Address a) {
        a.id = ids.incrementAndGet();
        books.computeIfAbsent(phone, p -> java.util.Collections.synchronizedList(new ArrayList<>())).add(a);
        settle(phone, a);
        return a;
    }

    /** The address ID of PHONE's book, or null. */
    public synchronized Address find(String phone, long id) {
        for (Address a : books.getOrDefault(phone, new ArrayList<>())) {
            if (a.id == id) return a;
        }
        return null;
    }

    /** A pinned address gets the latest pin time; a new default turns the type's other default off. */
    private void settle(String phone, Address a) {
        if (a.isTop == 1 && a.topTime == 0) a.topTime = clock.incrementAndGet();
        if (a.isTop != 1) a.topTime = 0;
        if (a.isDefault != 1) return;
        for (Address o : books.get(phone)) {
            if (o != a && o.addressType == a.addressType && o.isDefault == 1) o.isDefault = 2;
        }
    }

    static Map<String, Object> analyze(String text) {
        String phone = null;
        String name = null;
        StringBuilder rest = new StringBuilder();
        for (String part : text.split("[,，;；、\\s]+")) {
            if (part.isEmpty()) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{7,})(?:(?:-|转)(\\d+))?").matcher(part);
            if (phone == null && m.matches()) {
                phone = m.group(2) == null ? m.group(1) : m.group(1) + "," + m.group(2);
            } else if (name == null && part.length() >= 2 && part.length() <= 4 && !part.matches(".*\\d.*")) {
                name = part;
            } else {
                rest.append(part);
            }
        }
        String all = rest.toString();
        java.util.regex.Matcher digit = java.util.regex.Pattern.compile("\\d").matcher(all);
        int cut = digit.find() ? digit.start() : all.length();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("name", name == null ? "" : name);
        v.put("phone", phone == null ? "" : phone);
        v.put("address", all.substring(0, cut));
        v.put("addressExtra", all.substring(cut));
        return v;
    }

    private static Address read(JsonObject o, Address a) {
        if (o.has("addressType")) a.addressType = integer(o, "addressType");
        a.name = str(o, "name");
        a.phone = str(o, "phone");
        a.address = str(o, "address");
        a.addressDetail = str(o, "addressDetail");
        a.addressExtra = str(o, "addressExtra");
        a.location = str(o, "location");
        a.isDefault = integer(o, "isDefault");
        int top = integer(o, "isTop");
        if (top != a.isTop) a.topTime = 0;
        a.isTop = top;
        return a;
    }

    private static String text(Address a) {
        return a.name + " " + a.phone + " " + a.address + " " + a.addressDetail + " " + a.addressExtra;
    }

    private static long customerId(AccountRoutes accounts, String phone) {
        AccountRoutes.Account acc = accounts.accounts.get(phone);
        return acc == null ? 0 : Long.parseLong(acc.accountNo.substring(1));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }


    private static int integer(JsonObject o, String k) {
        return (int) number(o, k);
    }

    private static double number(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }
}
