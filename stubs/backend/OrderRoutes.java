// Stand-in for the backend's order endpoints, part of StandInServer: the orders of each account are
// kept in memory as the JSON objects that the app's list and detail beans read (OrderInfo).
//
// Its rules:
// - Lists: appListForCustomer (expressStatus UNDERWAY) gives every order of the caller still running
//   (WAIT_PAY, WAIT_TAKE, WAIT_PICKUP, PICKING, DISTRIBUTION) in expressOrderDTOList, with their number
//   as ongoingCount. app-list-page/customer gives the orders of the status sent (CANCELED also
//   covers REFUNDED; none sent = all), made (timeCreateOrder, ms) between beginTimeStr and endTimeStr
//   when these are sent, whose number, addresses, names, phones or goods hold searchKey when sent;
//   newest first, paged by pageNo/pageSize, total = all that match.
// - States: the stand-in moves an order one step each time advance(orderNo) is called (by a test or
//   the start command): WAIT_TAKE -> WAIT_PICKUP (a courier of COURIERS takes it, the first one the
//   account has not blocked; timeTake) -> PICKING (at the sender; timePicking) -> DISTRIBUTION
//   (picked up; timePickup, timeDistribution) -> RECEIVED (timeComplete). Other states don't move.
// - Courier position (query-worker-location): WAIT_PICKUP and PICKING start 0.01 deg north-east of
//   the sender and come a tenth of the way closer at each query; DISTRIBUTION goes from the sender
//   to the receiver by a tenth of the way at each query.
// - drivingPlan: a straight line from fromLocation to toLocation; distance in metres on the sphere,
//   duration at 15 km/h (seconds).
// - Cancel: WAIT_PAY and WAIT_TAKE are cancelled free; WAIT_PICKUP costs 200 fen and PICKING 500 fen
//   (never more than what was paid); DISTRIBUTION and later can't be cancelled (code 3302). A cancel
//   that sends cancelCustomerDeductionsAmount other than the current cost fails with code -2 (the
//   amount changed). A paid order (any state after WAIT_PAY) gets payTotalFee + totalTipFee less the
//   cost back on the balance at once (WalletRoutes.credit, business type 4), shown as refundAmount;
//   it ends REFUNDED if anything came back, else CANCELED.
// - Block: the account's courier blacklist is ProfileRoutes' (block-worker); the detail's isBlockWorker
//   tells whether the order's courier is on it, and a blocked courier takes none of its orders.
// - Pushes: each step of advance() and each cancel sends code 2011 to the sockets of the order's account
//   (PushChannel) with orderNo, expressStatus (the new state) and promptToneType: 1 taken
//   (WAIT_PICKUP), 2 picked up (DISTRIBUTION), 3 cancelled, 4 completed (RECEIVED), 0 otherwise; no
//   repeated prompt (repeatPrompt 0).
// - Order again (orderAgainCheck): the caller's own order can be placed again; any other is 3301.
// - Tip: tip(orderNo, fen) adds a paid tip to tipFee and totalTipFee (for the payment routes).
// - Served fields: each order goes out with a numeric id (its place in the store, from 1; the
//   bean's id is an int, while add() keeps the order number there) and isBlockWorker; an order
//   kept without timeCreateOrder gets the time it is first served. An unpaid order (WAIT_PAY) also goes
//   out with timeRemaining: the ms left of the PAY_WINDOW (15 minutes) after timeCreateOrder, 0 once past.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class OrderRoutes {
    /** One order: its number, the phone of its account, and its fields (expressStatus among them). */
    public static final class Order {
        public final String orderNo;
        public final String phone;
        public final JsonObject fields;

        Order(String orderNo, String phone, JsonObject fields) {
            this.orderNo = orderNo;
            this.phone = phone;
            this.fields = fields;
        }

        public String status() {
            return fields.has("expressStatus") ? fields.get("expressStatus").getAsString() : null;
        }
    }

    /** Orders by number, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private long next = 1;

    private OrderRoutes() {
    }

    private static final Map<StandInServer, OrderRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The order state of the stand-in S (tests and the start command read and set it here). */
    public static OrderRoutes of(StandInServer s) {
        return OF.get(s);
    }

    /** The couriers who take orders: workerId, name, phone. */
    public static final String[][] COURIERS = {
            {"7001", "王师傅", "13900000001"},
            {"7002", "李师傅", "13900000002"},
            {"7003", "张师傅", "13900000003"},
    };
    /** How long an order may be paid in after it is made (ms). */
    static final long PAY_WINDOW = 15 * 60 * 1000L;
    static final List<String> RUNNING = java.util.Arrays.asList("WAIT_PAY", "WAIT_TAKE", "WAIT_PICKUP", "PICKING", "DISTRIBUTION");
    private static final String[] NEXT = {"WAIT_TAKE", "WAIT_PICKUP", "PICKING", "DISTRIBUTION", "RECEIVED"};

    /** The stand-in it is part of. */
    private StandInServer server;
    /** Location queries answered per order since its last step (moves the courier). */
    private final Map<String, Integer> queries = new HashMap<>();

    public static void install(StandInServer s) {
        OrderRoutes o = new OrderRoutes();
        o.server = s;
        OF.put(s, o);
        s.route("POST", "api/orders/expressOrder/appListForCustomer", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            List<JsonObject> running = new ArrayList<>();
            synchronized (o) {
                for (Order order : o.of(acc.phone)) if (RUNNING.contains(order.status())) running.add(o.view(order));
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("expressOrderDTOList", running);
            v.put("ongoingCount", running.size());
            v.put("total", running.size());
            return StandInServer.ok(v);
        });
        s.route("POST", "api/orders/expressOrder/app-list-page/customer", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject q = c.json();
            String status = str(q, "expressStatus");
            String begin = str(q, "beginTimeStr"), end = str(q, "endTimeStr");
            String key = str(q, "searchKey");
            // Orders of the source asked for: the account's own (1) or imported from its platforms (2).
            long special = q.has("sourceOrderSpecial") ? num(q, "sourceOrderSpecial") : 0;
            if (special == ThirdPlatformRoutes.IMPORTED) ThirdPlatformRoutes.of(s).sendDue(acc.phone);
            int pageNo = Math.max(1, q.has("pageNo") ? q.get("pageNo").getAsInt() : 1);
            int pageSize = Math.max(1, q.has("pageSize") ? q.get("pageSize").getAsInt() : 10);
            List<JsonObject> all = new ArrayList<>();
            synchronized (o) {
                for (Order order : o.of(acc.phone)) {
                    String st = order.status();
                    if (status != null && !status.isEmpty() && !status.equals(st)
                            && !("CANCELED".equals(status) && "REFUNDED".equals(st))) continue;
                    long made = num(order.fields, "timeCreateOrder");
                    if (begin != null && !begin.isEmpty() && made < Long.parseLong(begin)) continue;
                    if (end != null && !end.isEmpty() && made > Long.parseLong(end)) continue;
                    if (key != null && !key.isEmpty() && !matches(order.fields, key)) continue;
                    if (special != 0 && special != (order.fields.has("sourceOrderSpecial") ? num(order.fields, "sourceOrderSpecial") : 1)) continue;
                    all.add(o.view(order));
                }
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("list", all.subList(Math.min(all.size(), (pageNo - 1) * pageSize), Math.min(all.size(), pageNo * pageSize)));
            v.put("pageNo", pageNo);
            v.put("pageSize", pageSize);
            v.put("total", all.size());
            return StandInServer.ok(v);
        });
        s.route("POST", "api/orders/expressOrder/app-detail/customer", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            synchronized (o) {
                Order order = o.mine(acc, str(c.json(), "orderNo"));
                if (order == null) return StandInServer.fail(3301, "订单不存在");
                return StandInServer.ok(o.view(order));
            }
        });
        s.route("POST", "api/orders/expressOrder/orderAgainCheck", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            synchronized (o) {
                return o.mine(acc, str(c.json(), "orderNo")) == null ? StandInServer.fail(3301, "订单不存在") : StandInServer.ok("");
            }
        });
        s.route("POST", "api/orders/expressOrder/query-worker-location", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            synchronized (o) {
                Order order = o.mine(acc, str(c.json(), "orderNo"));
                if (order == null) return StandInServer.fail(3301, "订单不存在");
                String at = o.courierAt(order);
                if (at == null) return StandInServer.fail(3303, "暂无配送员位置");
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("location", at);
                v.put("locTime", System.currentTimeMillis());
                return StandInServer.ok(v);
            }
        });
        s.route("POST", "rests/map/v2/drivingPlan", c -> {
            JsonObject q = c.json();
            double[] a = lngLat(str(q, "fromLocation")), b = lngLat(str(q, "toLocation"));
            if (a == null || b == null) return StandInServer.fail(3304, "起终点不正确");
            long metres = Math.round(distance(a, b));
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("polyline", str(q, "fromLocation") + ";" + str(q, "toLocation"));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("distance", String.valueOf(metres));
            v.put("duration", String.valueOf(Math.round(metres / (15000.0 / 3600))));
            v.put("steps", java.util.Collections.singletonList(step));
            return StandInServer.ok(v);
        });
        s.route("GET", "api/orders/expressOrder/cancel-plan-calculate", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            synchronized (o) {
                Order order = o.mine(acc, c.path.substring(c.path.lastIndexOf('/') + 1));
                if (order == null) return StandInServer.fail(3301, "订单不存在");
                long cost = o.cancelCost(order);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("expressStatus", order.status());
                v.put("cancelCustomerDeductionsAmount", String.valueOf(Math.max(cost, 0)));
                v.put("refundAmount", String.valueOf(Math.max(o.paid(order) - Math.max(cost, 0), 0)));
                v.put("freeCancel", cost == 0);
                v.put("pushPlatform", (int) num(order.fields, "pushPlatform"));
                v.put("cancelMsg", cost > 0 ? "取消订单将扣除" + cost / 100.0 + "元，是否取消？" : "是否取消订单？");
                return StandInServer.ok(v);
            }
        });
        s.route("POST", "api/orders/expressOrder/cancel", c -> {
            AccountRoutes.Account acc = AccountRoutes.of(s).account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject q = c.json();
            synchronized (o) {
                Order order = o.mine(acc, str(q, "orderNo"));
                if (order == null) return StandInServer.fail(3301, "订单不存在");
                long cost = o.cancelCost(order);
                if (cost < 0) return StandInServer.fail(3302, "订单当前状态不能取消");
                String agreed = str(q, "cancelCustomerDeductionsAmount");
                if (agreed != null && !agreed.isEmpty() && Long.parseLong(agreed) != cost) {
                    return StandInServer.fail(-2, "取消扣款金额已变化，请重新确认");
                }
                long refund = Math.max(o.paid(order) - cost, 0);
                if (!"WAIT_PAY".equals(order.status()) && refund > 0) {
                    WalletRoutes.of(s).credit(acc.phone, refund, "4", order.orderNo);
                }
                order.fields.addProperty("expressStatus", refund > 0 ? "REFUNDED" : "CANCELED");
                order.fields.addProperty("timeCancel", System.currentTimeMillis());
                order.fields.addProperty("cancelCustomerDeductionsAmount", String.valueOf(cost));
                order.fields.addProperty("refundAmount", String.valueOf(refund));
                order.fields.addProperty("cancelPlan", false);
                o.pushState(order, 3);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("orderNo", order.orderNo);
                v.put("cancelDeductionsAmount", String.valueOf(cost));
                v.put("sourceOrderNo", str(order.fields, "sourceOrderSeq"));
                return StandInServer.ok(v);
            }
        });
    }

    /** Moves order ORDER_NO one step along WAIT_TAKE -> WAIT_PICKUP -> PICKING -> DISTRIBUTION -> RECEIVED; its new state. */
    public synchronized String advance(String orderNo) {
        Order order = orders.get(orderNo);
        String st = order.status();
        int i = java.util.Arrays.asList(NEXT).indexOf(st);
        if (i < 0 || i == NEXT.length - 1) return st;
        long now = System.currentTimeMillis();
        JsonObject f = order.fields;
        switch (NEXT[i + 1]) {
            case "WAIT_PICKUP":
                Set<String> no = blocked(order.phone);
                for (String[] w : COURIERS) {
                    if (no.contains(w[0])) continue;
                    f.addProperty("expressWorkerId", Long.parseLong(w[0]));
                    f.addProperty("expressWorkerName", w[1]);
                    f.addProperty("expressWorkerPhone", w[2]);
                    break;
                }
                f.addProperty("timeTake", now);
                f.addProperty("cancelPlan", true);
                break;
            case "PICKING":
                f.addProperty("timePicking", now);
                break;
            case "DISTRIBUTION":
                f.addProperty("timePickup", now);
                f.addProperty("timeDistribution", now);
                f.addProperty("cancelPlan", false);
                break;
            default:
                f.addProperty("timeComplete", now);
        }
        f.addProperty("expressStatus", NEXT[i + 1]);
        queries.remove(orderNo);
        pushState(order, java.util.Arrays.asList("", "WAIT_PICKUP", "DISTRIBUTION", "", "RECEIVED").indexOf(NEXT[i + 1]));
        return NEXT[i + 1];
    }

    /** Tells the order's account that its state changed (code 2011), with the prompt tone TONE (-1: none). */
    private void pushState(Order order, int tone) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("orderNo", order.orderNo);
        v.put("expressStatus", order.status());
        v.put("promptToneType", Math.max(tone, 0));
        v.put("repeatPrompt", 0);
        v.put("promptInterval", 0);
        v.put("playbackTimeLimit", 0);
        server.push(order.phone, 2011, v);
    }

    /** Adds a paid tip of FEN to order ORDER_NO. */
    public synchronized void tip(String orderNo, long fen) {
        JsonObject f = orders.get(orderNo).fields;
        f.addProperty("tipFee", String.valueOf(num(f, "tipFee") + fen));
        f.addProperty("totalTipFee", String.valueOf(num(f, "totalTipFee") + fen));
    }

    /** The order as the app reads it: its fields, with a numeric id, the time it was made and isBlockWorker. */
    private JsonObject view(Order order) {
        if (!order.fields.has("timeCreateOrder")) order.fields.addProperty("timeCreateOrder", System.currentTimeMillis());
        JsonObject v = order.fields.deepCopy();
        v.addProperty("id", new ArrayList<>(orders.keySet()).indexOf(order.orderNo) + 1);
        String worker = v.has("expressWorkerId") ? v.get("expressWorkerId").getAsString() : null;
        v.addProperty("isBlockWorker", worker != null && blocked(order.phone).contains(worker));
        if ("WAIT_PAY".equals(order.status())) {
            v.addProperty("timeRemaining", Math.max(0, num(v, "timeCreateOrder") + PAY_WINDOW - System.currentTimeMillis()));
        }
        return v;
    }

    private Order mine(AccountRoutes.Account acc, String orderNo) {
        Order order = orderNo == null ? null : orders.get(orderNo);
        return order != null && order.phone.equals(acc.phone) ? order : null;
    }

    /** What was paid for the order (fen): nothing before payment, else payTotalFee and the tips. */
    private long paid(Order order) {
        if ("WAIT_PAY".equals(order.status())) return 0;
        return num(order.fields, "payTotalFee") + num(order.fields, "totalTipFee");
    }

    /** The cost of cancelling now (fen), or -1 if the order can't be cancelled. */
    private long cancelCost(Order order) {
        String st = String.valueOf(order.status());
        switch (st) {
            case "WAIT_PAY":
            case "WAIT_TAKE":
                return 0;
            case "WAIT_PICKUP":
                return Math.min(200, paid(order));
            case "PICKING":
                return Math.min(500, paid(order));
            default:
                return -1;
        }
    }

    /** Where the courier of ORDER is ("lng,lat"), moved by the location queries so far; null if none is on the way. */
    private String courierAt(Order order) {
        String st = order.status();
        double[] from = lngLat(str(order.fields, "fromLocation")), to = lngLat(str(order.fields, "toLocation"));
        if (from == null || to == null) return null;
        int n = queries.merge(order.orderNo, 1, Integer::sum) - 1;
        double k = Math.min(n, 10) / 10.0;
        double[] a, b;
        if ("WAIT_PICKUP".equals(st) || "PICKING".equals(st)) {
            a = new double[]{from[0] + 0.01, from[1] + 0.01};
            b = from;
        } else if ("DISTRIBUTION".equals(st)) {
            a = from;
            b = to;
        } else {
            return null;
        }
        return String.format(Locale.ROOT, "%.6f,%.6f", a[0] + (b[0] - a[0]) * k, a[1] + (b[1] - a[1]) * k);
    }

    /** Ids of the couriers on the blacklist of the account PHONE. */
    private Set<String> blocked(String phone) {
        Set<String> ids = new HashSet<>();
        for (String p : ProfileRoutes.of(server).blacklisted(phone)) {
            String id = courierByPhone(p);
            if (id != null) ids.add(id);
        }
        return ids;
    }

    static String[] courier(String id) {
        for (String[] w : COURIERS) if (w[0].equals(id)) return w;
        return null;
    }

    static String courierByPhone(String phone) {
        for (String[] w : COURIERS) if (w[2].equals(phone)) return w[0];
        return null;
    }

    private static boolean matches(JsonObject f, String key) {
        String k = key.toLowerCase(Locale.ROOT);
        for (String name : new String[]{"orderNo", "fromAddress", "fromAddressDetail", "fromAddressExtra", "fromName", "fromPhone",
                "toAddress", "toAddressDetail", "toAddressExtra", "toName", "toPhone", "goodsInfo"}) {
            String v = str(f, name);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    private static double[] lngLat(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(double[] a, double[] b) {
        double r = 6371000, la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double dLat = la2 - la1, dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }


    private static long num(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty()) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps a new order of PHONE's account with FIELDS; gives it its number (orderNo, id). */
    public synchronized Order add(String phone, JsonObject fields) {
        String no = "SC" + System.currentTimeMillis() + String.format("%04d", next++ % 10000);
        fields.addProperty("orderNo", no);
        fields.addProperty("id", no);
        Order order = new Order(no, phone, fields);
        orders.put(no, order);
        return order;
    }

    /** PHONE's orders, newest first. */
    public synchronized List<Order> of(String phone) {
        List<Order> out = new ArrayList<>();
        for (Order order : orders.values()) if (order.phone.equals(phone)) out.add(0, order);
        return out;
    }
}
