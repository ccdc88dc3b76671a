// Stand-in for the backend's third-party platform auto-order endpoints, part of StandInServer: orders
// that an account's outside selling platforms hand over are imported into the shared OrderRoutes
// store (importOrder, the stand-in's own call), to be reviewed, sent (paid from the balance) or
// cancelled in the app; the account's auto-order switch and delay are kept per phone and read back by
// api/customer/info (info()).
//
// Rules of its own:
//   an imported order is a normal order (orderCreationType 1) marked sourceOrderSpecial 2, waiting
//   (WAIT_PAY) until it is sent; it is priced by PlaceOrderRoutes' price rule (fromLocation,
//   toLocation, goodsWeight, tipFee) when it comes in and again when it is priced or sent;
//   starTotalAmount = payTotalFee;
//   sending (starOrderPrePaid) takes payTotalFee from the balance (code 2403 when it is short) and the
//   order goes from WAIT_PAY to WAIT_TAKE; only the account's own WAIT_PAY orders can be sent or
//   cancelled (a cancelled unpaid order costs nothing);
//   delays offered: 立即发单 (0 s), 1, 3, 5, 10 and 30 minutes; any delay of whole seconds >= 0 is kept;
//   with auto orders on (starAppAutoOrder 1), an imported order that has waited the delay is sent on
//   its own when the account's imported orders are next listed, if the balance covers it.
// The list (app-list-page/customer with sourceOrderSpecial 2) and the cancel are OrderRoutes'.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ThirdPlatformRoutes {
    /** sourceOrderSpecial of an order imported from an outside platform. */
    public static final int IMPORTED = 2;

    /** One account's auto-order setting: starAppAutoOrder 1 on / 2 off, and the delay in seconds. */
    public static final class Setting {
        /** 1 once an outside platform has handed the account an order (shows the app's entry). */
        public volatile int starAutoOrder = 0;
        public volatile int starAppAutoOrder = 2;
        public volatile int delaySeconds = 0;
    }

    /** Delays offered (seconds -> text), in their order. */
    public final Map<Integer, String> delays = new LinkedHashMap<>();
    public final Map<String, Setting> settings = new ConcurrentHashMap<>();

    private final StandInServer s;

    private ThirdPlatformRoutes(StandInServer s) {
        this.s = s;
        delays.put(0, "立即发单");
        for (int m : new int[]{1, 3, 5, 10, 30}) delays.put(m * 60, m + "分钟后");
    }

    private static final Map<StandInServer, ThirdPlatformRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static ThirdPlatformRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        ThirdPlatformRoutes t = new ThirdPlatformRoutes(s);
        OF.put(s, t);
        s.route("GET", "api/customer/getBaseAutoOrderTimeList", c -> {
            if (AccountRoutes.of(s).account(c) == null) return AccountRoutes.UNAUTHORIZED;
            List<Map<String, Object>> list = new ArrayList<>();
            int i = 0;
            for (Map.Entry<Integer, String> e : t.delays.entrySet()) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", ++i);
                d.put("autoSecond", e.getKey());
                d.put("autoText", e.getValue());
                d.put("isort", i);
                d.put("status", 1);
                list.add(d);
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("pageNo", 1);
            v.put("pageSize", list.size());
            v.put("total", list.size());
            v.put("list", list);
            return StandInServer.ok(v);
        });
        s.route("PUT", "api/customer/starAppAutoOrder", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            int on = (int) num(c.json(), "starAppAutoOrder");
            if (on != 1 && on != 2) return StandInServer.fail(1001, "参数错误");
            t.setting(a.phone).starAppAutoOrder = on;
            return StandInServer.ok("");
        });
        s.route("PUT", "api/customer/starAppAutoOrderTime", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            long seconds = num(c.json(), "delaySeconds");
            if (seconds < 0 || seconds > Integer.MAX_VALUE) return StandInServer.fail(1001, "发单时间不正确");
            t.setting(a.phone).delaySeconds = (int) seconds;
            return StandInServer.ok("");
        });
        s.route("GET", "api/orders/expressOrder/queryStarOrderCalculatePrice", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            OrderRoutes.Order order = t.order(a, c.path.substring(c.path.lastIndexOf('/') + 1));
            if (order == null) return StandInServer.fail(1004, "订单不存在");
            synchronized (order) {
                t.price(order);
                return StandInServer.ok(t.view(order));
            }
        });
        s.route("POST", "api/orders/expressOrder/starOrderPrePaid", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            OrderRoutes.Order order = t.order(a, str(c.json(), "orderNo"));
            if (order == null) return StandInServer.fail(1004, "订单不存在");
            synchronized (order) {
                if (!"WAIT_PAY".equals(order.status())) return StandInServer.fail(1005, "订单已发单或已取消");
                return t.send(order) ? StandInServer.ok("") : StandInServer.fail(PlaceOrderRoutes.BALANCE_TOO_LOW, "余额不足，请先充值");
            }
        });
    }

    /** PHONE's setting (made when first asked). */
    public Setting setting(String phone) {
        return settings.computeIfAbsent(phone, p -> new Setting());
    }

    /** The auto-order fields of api/customer/info for PHONE's account. */
    public static Map<String, Object> info(StandInServer s, String phone) {
        ThirdPlatformRoutes t = of(s);
        Setting st = t.setting(phone);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("starAutoOrder", st.starAutoOrder);
        v.put("starAppAutoOrder", st.starAppAutoOrder);
        v.put("starAutoOrderTime", st.delaySeconds);
        v.put("starAutoOrderTimeText", t.delays.getOrDefault(st.delaySeconds, st.delaySeconds / 60 + "分钟后"));
        return v;
    }

    /**
     * An order PHONE's outside platform PLATFORM hands over as its order number SEQ: ORDER holds what
     * the platform sends (fromAddress, fromAddressDetail, fromName, fromPhone, fromLocation "lng,lat",
     * the same for to..., goodsInfo, goodsWeight, customerNote; externalTimeCreateOrder, ms, when it
     * was made there). It is kept, priced, waiting to be sent.
     */
    public OrderRoutes.Order importOrder(String phone, String platform, String seq, JsonObject order) {
        JsonObject f = order.deepCopy();
        f.addProperty("orderCreationType", 1);
        f.addProperty("sceneType", 1);
        f.addProperty("sourceOrderSpecial", IMPORTED);
        f.addProperty("sourceOrderPlatform", platform);
        f.addProperty("sourceOrderSeq", seq);
        f.addProperty("expressStatus", "WAIT_PAY");
        long now = System.currentTimeMillis();
        f.addProperty("timeCreateOrder", now);
        if (!f.has("externalTimeCreateOrder")) f.addProperty("externalTimeCreateOrder", now);
        f.addProperty("totalTipFee", "0");
        f.add("expressOrderOverflowList", new JsonArray());
        f.addProperty("customerPhone", phone);
        OrderRoutes.Order o = OrderRoutes.of(s).add(phone, f);
        setting(phone).starAutoOrder = 1;
        synchronized (o) {
            price(o);
        }
        return o;
    }

    /** Writes the price of ORDER by PlaceOrderRoutes' rule into its fields. */
    private void price(OrderRoutes.Order order) {
        for (Map.Entry<String, Object> e : PlaceOrderRoutes.of(s).price(order.fields).entrySet()) {
            if (e.getValue() instanceof String) order.fields.addProperty(e.getKey(), (String) e.getValue());
            else if (e.getValue() instanceof Number) order.fields.addProperty(e.getKey(), (Number) e.getValue());
        }
        order.fields.addProperty("starTotalAmount", order.fields.get("payTotalFee").getAsString());
    }

    /** Sends the waiting ORDER: its price from the balance; false, and nothing taken, if that is short. */
    private boolean send(OrderRoutes.Order order) {
        price(order);
        long fen = order.fields.get("payTotalFee").getAsLong();
        if (!WalletRoutes.of(s).charge(order.phone, fen, "3", order.orderNo)) return false;
        order.fields.addProperty("expressStatus", "WAIT_TAKE");
        order.fields.addProperty("realPayFee", String.valueOf(fen));
        order.fields.addProperty("timePay", System.currentTimeMillis());
        order.fields.addProperty("paymentMethod", 3);
        return true;
    }

    /** With auto orders on: sends PHONE's imported orders that have waited the delay. */
    void sendDue(String phone) {
        Setting st = setting(phone);
        if (st.starAppAutoOrder != 1) return;
        for (OrderRoutes.Order o : OrderRoutes.of(s).of(phone)) {
            synchronized (o) {
                if (IMPORTED == num(o.fields, "sourceOrderSpecial") && "WAIT_PAY".equals(o.status())
                        && num(o.fields, "timeCreateOrder") + st.delaySeconds * 1000L <= System.currentTimeMillis()) {
                    send(o);
                }
            }
        }
    }

    /** The order as the app reads it: its fields, with a numeric id (the app's OrderInfo.id is an int). */
    private JsonObject view(OrderRoutes.Order order) {
        JsonObject v = order.fields.deepCopy();
        synchronized (OrderRoutes.of(s)) {
            v.addProperty("id", new ArrayList<>(OrderRoutes.of(s).orders.keySet()).indexOf(order.orderNo) + 1);
        }
        return v;
    }

    /** The caller's order ORDERNO, or null. */
    private OrderRoutes.Order order(AccountRoutes.Account a, String orderNo) {
        OrderRoutes.Order order = orderNo == null ? null : OrderRoutes.of(s).orders.get(orderNo);
        return order != null && order.phone.equals(a.phone) ? order : null;
    }

    private static long num(JsonObject o, String k) {
        String v = str(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
