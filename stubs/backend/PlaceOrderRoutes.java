// Stand-in for the backend's order-placing endpoints, part of StandInServer: the home jurisdiction
// (which order tabs and entries an account may use), appointment times, goods kinds, the order
// form's scene options, the arrears check, pricing, order creation, paying an order from the
// balance, and the upload of order photos (the file store the OSS client puts them to). Orders go
// to the shared OrderRoutes store, money to the shared WalletRoutes store.
//
// Price rule (all amounts in fen):
//   distance d = great-circle distance between fromLocation and toLocation ("lng,lat"), in km,
//                rounded up to 0.1 km (0 when the order has no receiver, as photo orders);
//   distanceFee = (800 for the first 3 km + 200 for each started km beyond) x vehicle factor,
//                 where the vehicle factor is 1 for two-wheelers (normal, help-buy, photo and the
//                 "2" cake/flower/pet types), 2 for the cake/flower/pet car types and for freight
//                 types 31-32, 3 for 33, 4 for 34, 5 for 35, 6 for 36;
//   weightFee   = 100 for each started kg of goodsWeight above 5 kg;
//   tipFee      = the tip the order carries;
//   special delivery (isSpecialDelivery 1) adds specialDeliveryOrderPrice;
//   payTotalFee = distanceFee + weightFee + tipFee + special delivery, less the coupon CouponRoutes
//                 takes off by its rule (calculateResp, preferentialAmount, userCouponNo);
//                 the other version's form reads the same total as orderTotalPrice;
//   a help-buy order's goods (helpBuyPrices, the customer's estimate, up to the courier's advance
//   helpBuyMatEndowment) are kept on the order and settled with the courier, not priced here.
// Photo and batch orders have no receiver yet, so they are priced at distance 0. A batch of orderNum
// orders (at most maxBillNumber) costs orderNum times one (calculate-price-sum: payTotalFee,
// totalPrePayFee); it is paid from the balance when it is created (code 2403 when short) and its
// orders wait for couriers (WAIT_TAKE).
// Route: minutes = 10 + d / 15 km/h; travel mode DRIVE for car and freight types, else CYCLING.
// Arrears: an account owes money when its balance is below zero (arrearsAmount = what it owes).
// An order waits for payment PAY_MINUTES; balance payment takes payTotalFee from the balance (code
// 2403 when it is short) and the order goes from WAIT_PAY to WAIT_TAKE; a pay channel other than the
// balance and the offered ones is refused. A payment's channelType: 3 balance, 2 Alipay, 8 WeChat mini
// program (the wallet's wxMode "1"), 1 WeChat app pay.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaceOrderRoutes {
    public static final int PAY_MINUTES = 15;
    /** Code of a refused balance payment: the balance is too low. */
    public static final int BALANCE_TOO_LOW = 2403;

    /** Scenes (home tabs) the service offers, by scenarioType: 1 快送, 2 蛋糕鲜花, 3 货运, 4 宠物出行. */
    public final Map<Integer, String> scenarios = new LinkedHashMap<>();
    /** Scenes switched off for every account. */
    public final java.util.Set<Integer> closedScenarios = ConcurrentHashMap.newKeySet();
    /** Entries of the express scene (1 = on): help-deliver, help-buy, special delivery, photo, batch. */
    public volatile int helpGiveFlag = 1, helpBuyFlag = 1, isSpecialDelivery = 1, picOrderFlag = 1, batchOrderFlag = 1;
    public volatile int specialDeliveryOrderPrice = 500;
    /** Most orders one batch may hold (the customer info's maxBillNumber). */
    public volatile int maxBillNumber = 20;
    /** The stand-in it is part of (the pay channels offered are the wallet's pay config). */
    private StandInServer server;
    /** Most a help-buy courier advances for the goods (fen). */
    public volatile long helpBuyMatEndowment = 20000;
    /** Least balance (fen) a photo or batch order needs; 0 = none. */
    public volatile long minCreatePicOrderAmount = 0;

    /** A started payment: its order, amount, kind and whether the money came in. */
    public static final class Trade {
        public final String tradeNo;
        public final String orderNo;
        public final long fen;
        public final String amountType;
        public final String channel;
        public volatile boolean paid;

        Trade(String orderNo, long fen, String amountType, String channel) {
            this.tradeNo = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            this.orderNo = orderNo;
            this.fen = fen;
            this.amountType = amountType;
            this.channel = channel;
        }
    }

    public final Map<String, Trade> trades = new ConcurrentHashMap<>();

    private PlaceOrderRoutes() {
        scenarios.put(1, "快送");
        scenarios.put(2, "蛋糕鲜花");
        scenarios.put(3, "货运");
        scenarios.put(4, "宠物出行");
    }

    private static final Map<StandInServer, PlaceOrderRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static PlaceOrderRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        PlaceOrderRoutes p = new PlaceOrderRoutes();
        p.server = s;
        OF.put(s, p);
        s.route("GET", "api/orders/expressOrder/customerHomeJurisdictionLoad", c -> {
            if (AccountRoutes.of(s).account(c) == null) return AccountRoutes.UNAUTHORIZED;
            return StandInServer.ok(p.jurisdiction());
        });
        s.route("GET", "api/no-auth/get-appointment-times", c -> StandInServer.ok(appointmentTimes(System.currentTimeMillis())));
        s.route("GET", "api/no-auth/baseGoods/list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String[] names = {"文件", "食品", "鲜花", "蛋糕", "数码", "其他"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", i + 1);
                g.put("name", names[i]);
                out.add(g);
            }
            return StandInServer.ok(out);
        });
        s.route("POST", "api/orders/expressOrder/initCustomerHomeThreeLeve", c -> StandInServer.ok(sceneOptions(c.json())));
        s.route("GET", "api/customer/have-arrears", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            long balance = WalletRoutes.of(s).balance(a.phone);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("isArrears", balance < 0);
            v.put("arrearsAmount", String.valueOf(balance < 0 ? -balance : 0));
            v.put("balanceAmount", String.valueOf(balance));
            v.put("balanceEnough", balance >= p.minCreatePicOrderAmount);
            v.put("minCreatePicOrderAmount", String.valueOf(p.minCreatePicOrderAmount));
            v.put("isSubAccount", 0);
            return StandInServer.ok(v);
        });
        s.route("POST", "api/orders/expressOrder/v2/calculate-price", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            String bad = p.check(o);
            return bad != null ? StandInServer.fail(1001, bad) : StandInServer.ok(CouponRoutes.of(s).apply(a.phone, o, p.price(o), false));
        });
        s.route("POST", "api/orders/expressOrder/v2/create", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            String bad = p.check(o);
            if (bad != null) return StandInServer.fail(1001, bad);
            long balance = WalletRoutes.of(s).balance(a.phone);
            if (balance < 0) return StandInServer.fail(1002, "您有未支付的欠款，请先支付");
            Map<String, Object> price = CouponRoutes.of(s).apply(a.phone, o, p.price(o), true);
            OrderRoutes.Order order = OrderRoutes.of(s).add(a.phone, p.orderFields(o, price, a));
            Map<String, Object> v = new LinkedHashMap<>(price);
            v.put("orderNo", order.orderNo);
            v.put("id", order.orderNo);
            v.put("expressStatus", order.status());
            v.put("orderTotalPrice", price.get("payTotalFee"));
            v.put("timeCreateOrder", String.valueOf(order.fields.get("timeCreateOrder").getAsLong()));
            v.put("payRemainingTime", remaining(order));
            return StandInServer.ok(v);
        });
        s.route("POST", "api/orders/expressOrder/calculate-price-sum", c -> {
            if (AccountRoutes.of(s).account(c) == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            String bad = p.check(o);
            return bad != null ? StandInServer.fail(1001, bad) : StandInServer.ok(p.batchPrice(o));
        });
        s.route("POST", "api/orders/expressOrder/create_batch_order", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            String bad = p.check(o);
            if (bad != null) return StandInServer.fail(1001, bad);
            Map<String, Object> sum = p.batchPrice(o);
            int count = (int) sum.get("orderNum");
            Map<String, Object> one = p.price(o); // each order of the batch
            String batchNo = "B" + System.currentTimeMillis();
            if (!WalletRoutes.of(s).charge(a.phone, num((String) sum.get("totalPrePayFee")), "3", batchNo)) {
                return StandInServer.fail(BALANCE_TOO_LOW, "余额不足，请先充值");
            }
            for (int i = 0; i < count; i++) {
                JsonObject f = p.orderFields(o, one, a);
                f.addProperty("orderNum", 1);
                f.addProperty("sourceOrderNo", batchNo);
                f.addProperty("expressStatus", "WAIT_TAKE");
                f.addProperty("realPayFee", (String) one.get("payTotalFee"));
                f.addProperty("timePay", System.currentTimeMillis());
                f.addProperty("paymentMethod", 3);
                OrderRoutes.of(s).add(a.phone, f);
            }
            return StandInServer.ok(null);
        });
        s.route("GET", "api/orders/expressOrder/selHelpBuyGoodsTypeList", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String[][] kinds = {{"美食", "想吃什么，告诉我们", "奶茶,汉堡,炸鸡"}, {"超市", "买什么，写清楚数量", "水果,零食,日用品"},
                    {"药品", "药名和规格", "感冒药,创可贴"}};
            for (int i = 0; i < kinds.length; i++) {
                Map<String, Object> k = new LinkedHashMap<>();
                k.put("id", i + 1);
                k.put("name", kinds[i][0]);
                k.put("message", kinds[i][1]);
                k.put("logUrl", "");
                k.put("sort", i + 1);
                k.put("tag", java.util.Arrays.asList(kinds[i][2].split(",")));
                out.add(k);
            }
            return StandInServer.ok(out);
        });
        s.route("GET", "api/orders/expressOrder/help/buy/getHelpBuyConfig", c -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("agentId", 0);
            v.put("buyDistance", "3");
            v.put("deliveryMatEndowment", String.valueOf(p.helpBuyMatEndowment));
            v.put("byHandBillPrice", "0");
            v.put("useBillPrice", "0");
            return StandInServer.ok(v);
        });
        s.route("POST", "api/orders/expressOrder/pre-paid", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            OrderRoutes.Order order = p.order(s, a, str(o, "orderNo"));
            if (order == null) return StandInServer.fail(1004, "订单不存在");
            String amountType = str(o, "tradeAmountType");
            boolean tips = "EXPRESS_ORDER_TIPFEE_AMOUNT".equals(amountType);
            long fen;
            synchronized (order) {
                if (!tips) {
                    if (!"WAIT_PAY".equals(order.status())) return StandInServer.fail(1005, "订单已支付");
                    if (remaining(order) <= 0) return StandInServer.fail(1006, "订单已超时，请重新下单");
                    fen = order.fields.get("payTotalFee").getAsLong();
                } else {
                    fen = num(str(o, "tradeAmount"));
                    if (fen <= 0) return StandInServer.fail(1007, "请选择小费金额");
                }
                String channel = str(o, "channelTypeEnum");
                if (!"balance".equals(channel) && (empty(channel) || !channel.equals(WalletRoutes.of(s).wxChannelType) && !channel.equals(WalletRoutes.of(s).aliChannelType))) {
                    return StandInServer.fail(1010, "请选择支付方式");
                }
                Trade t = new Trade(order.orderNo, fen, tips ? amountType : "EXPRESS_ORDER_TOTAL_AMOUNT", channel);
                if ("balance".equals(channel)) {
                    if (!WalletRoutes.of(s).charge(a.phone, fen, "3", order.orderNo)) {
                        return StandInServer.fail(BALANCE_TOO_LOW, "余额不足，请先充值");
                    }
                    t.paid = true;
                    p.settle(order, t);
                }
                p.trades.put(t.tradeNo, t);
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("tradeNo", t.tradeNo);
                v.put("tradeAmount", fen);
                v.put("channelType", "balance".equals(channel) ? 3 : channel != null && channel.equals(WalletRoutes.of(s).aliChannelType) ? 2
                        : "1".equals(WalletRoutes.of(s).wxMode) ? 8 : 1);
                // Outside payments: what the pay stand-ins are handed (WeChat app pay: the order's
                // pay parameters; otherwise a pay page); the money comes in by paidOutside.
                boolean wxApp = channel.equals(WalletRoutes.of(s).wxChannelType) && "2".equals(WalletRoutes.of(s).wxMode);
                v.put("prePaidResult", "balance".equals(channel) ? "" : wxApp
                        ? "partnerid=standin&prepayid=" + t.tradeNo + "&noncestr=" + t.tradeNo.substring(1, 9)
                        + "&timestamp=" + System.currentTimeMillis() / 1000 + "&sign=" + Integer.toHexString(t.tradeNo.hashCode())
                        : s.baseUrl() + "/pay/" + t.tradeNo);
                return StandInServer.ok(v);
            }
        });
        s.route("POST", "api/orders/expressOrder/pay/paid-callback", c -> {
            AccountRoutes.Account a = AccountRoutes.of(s).account(c);
            if (a == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            Trade t = p.trades.get(String.valueOf(str(o, "tradeNo")));
            if (t == null || !t.orderNo.equals(str(o, "orderNo")) || p.order(s, a, t.orderNo) == null) {
                return StandInServer.fail(1008, "支付单不存在");
            }
            if (!t.paid) return StandInServer.fail(1009, "订单未支付");
            return StandInServer.ok("");
        });
    }

    /** The outside payment TRADENO reported as paid (what the pay provider's notice does). */
    public void paidOutside(StandInServer s, String tradeNo) {
        Trade t = trades.get(tradeNo);
        OrderRoutes.Order order = OrderRoutes.of(s).orders.get(t.orderNo);
        synchronized (order) {
            t.paid = true;
            settle(order, t);
        }
    }

    private void settle(OrderRoutes.Order order, Trade t) {
        JsonObject f = order.fields;
        if ("EXPRESS_ORDER_TIPFEE_AMOUNT".equals(t.amountType)) {
            f.addProperty("totalTipFee", String.valueOf(num(str(f, "totalTipFee")) + t.fen));
            return;
        }
        f.addProperty("expressStatus", "WAIT_TAKE");
        f.addProperty("realPayFee", String.valueOf(t.fen));
        f.addProperty("timePay", System.currentTimeMillis());
        f.addProperty("paymentMethod", "balance".equals(t.channel) ? 3 : t.channel != null && t.channel.equals(WalletRoutes.of(server).aliChannelType) ? 2 : 1);
    }

    private OrderRoutes.Order order(StandInServer s, AccountRoutes.Account a, String orderNo) {
        OrderRoutes.Order order = orderNo == null ? null : OrderRoutes.of(s).orders.get(orderNo);
        return order != null && order.phone.equals(a.phone) ? order : null;
    }

    private static long remaining(OrderRoutes.Order order) {
        long created = order.fields.get("timeCreateOrder").getAsLong();
        return Math.max(0, created + PAY_MINUTES * 60_000L - System.currentTimeMillis());
    }

    private Map<String, Object> jurisdiction() {
        Map<String, Object> v = new LinkedHashMap<>();
        List<Map<String, Object>> menus = new ArrayList<>();
        for (Map.Entry<Integer, String> e : scenarios.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("scenarioType", e.getKey());
            m.put("scenarioName", e.getValue());
            m.put("enabled", !closedScenarios.contains(e.getKey()));
            menus.add(m);
        }
        v.put("menuRespList", menus);
        Map<String, Object> express = new LinkedHashMap<>();
        express.put("helpGiveFlag", helpGiveFlag);
        express.put("helpBuyFlag", helpBuyFlag);
        express.put("isSpecialDelivery", isSpecialDelivery);
        express.put("picOrderFlag", picOrderFlag);
        express.put("batchOrderFlag", batchOrderFlag);
        express.put("oneToMany", 0);
        express.put("specialDeliveryOrderPrice", specialDeliveryOrderPrice);
        express.put("specialDeliveryTakeOrderPrice", specialDeliveryOrderPrice);
        v.put("expressDeliveryResp", express);
        List<Map<String, Object>> cakeFlower = new ArrayList<>();
        String[] kinds = {"鲜花", "蛋糕", "花篮"};
        String[] attrs = {"保温箱", "冷藏", "包装"};
        for (int i = 0; i < kinds.length; i++) {
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("flowerCakeType", i + 1);
            k.put("flowerCakeTypeName", kinds[i]);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int j = 0; i < 2 && j < attrs.length; j++) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("attrId", j + 4);
                a.put("attrName", attrs[j]);
                a.put("isOpen", 1);
                list.add(a);
            }
            k.put("cakeAttrRespList", list);
            cakeFlower.add(k);
        }
        v.put("cakeFlowerResp", cakeFlower);
        List<Map<String, Object>> vehicles = new ArrayList<>();
        String[] models = {"三轮车", "小轿车", "小面", "中面", "平板车", "货车"};
        for (int i = 0; i < models.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("freightVehicleModelType", i + 1);
            m.put("freightVehicleModelTypeName", models[i]);
            m.put("vehicleModel", models[i]);
            m.put("imgUrl", "");
            m.put("loadingItems", "小型家电/家具");
            m.put("notLoadingItems", "易燃易爆物品");
            m.put("status", 1);
            vehicles.add(m);
        }
        v.put("freightTransportSetRespList", vehicles);
        List<Map<String, Object>> pets = new ArrayList<>();
        String[] species = {"狗", "猫", "其他"};
        for (int i = 0; i < species.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("petSpecies", species[i]);
            m.put("tags", "");
            pets.add(m);
        }
        v.put("petTravelSetRespList", pets);
        return v;
    }

    /** Bookable pickup times: every half hour from the next one until 22:00, today and tomorrow. */
    static Map<String, Object> appointmentTimes(long now) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("immediatelyTake", "立即取件");
        List<Map<String, Object>> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (int d = 0; d < 2; d++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dateStr", d == 0 ? "今天" : "明天");
            m.put("weekStr", week[day.get(Calendar.DAY_OF_WEEK) - 1]);
            List<Map<String, Object>> slots = new ArrayList<>();
            Calendar t = (Calendar) day.clone();
            t.set(Calendar.HOUR_OF_DAY, 8);
            t.set(Calendar.MINUTE, 0);
            t.set(Calendar.SECOND, 0);
            t.set(Calendar.MILLISECOND, 0);
            for (; t.get(Calendar.HOUR_OF_DAY) < 22; t.add(Calendar.MINUTE, 30)) {
                if (t.getTimeInMillis() <= now + 30 * 60_000L) continue;
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("timeStamp", t.getTimeInMillis());
                slot.put("hourStr", String.format(Locale.ROOT, "%02d", t.get(Calendar.HOUR_OF_DAY)));
                slot.put("minuteStr", String.format(Locale.ROOT, "%02d", t.get(Calendar.MINUTE)));
                slot.put("optional", 1);
                slot.put("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(t.getTime()));
                slots.add(slot);
            }
            m.put("timeStrList", slots);
            days.add(m);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        v.put("dayList", days);
        return v;
    }

    /** The cake/flower and pet options of the order form (size, count, layers; pet size and weight). */
    static Map<String, Object> sceneOptions(JsonObject o) {
        int scene = (int) num(str(o, "sceneType"));
        int son = (int) num(str(o, "sceneSonType"));
        List<Map<String, Object>> l1 = new ArrayList<>();
        List<Map<String, Object>> l2 = new ArrayList<>();
        if (scene == 4) {
            String[] sizes = {"小型", "中型", "大型"};
            for (int i = 0; i < sizes.length; i++) l1.add(detail(i + 1, sizes[i], i + 1));
            for (int kg : new int[]{5, 10, 20}) l2.add(detail(10 + kg, kg + "kg以内", kg));
        } else if (son == 23 || son == 24) {
            for (int inch : new int[]{6, 8, 10, 12}) l1.add(detail(inch, inch + "寸", inch));
            for (int layer = 1; layer <= 3; layer++) l2.add(detail(20 + layer, layer + "层", layer));
        } else {
            for (int n = 1; n <= 5; n++) l1.add(detail(n, n + (son == 25 || son == 26 ? "对" : "束"), n));
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("leve1Detail", l1);
        v.put("leve2Detail", l2);
        v.put("sceneConType", son);
        return v;
    }

    private static Map<String, Object> detail(int id, String message, int value) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("message", message);
        d.put("tags", "");
        d.put("val", value);
        d.put("selected", false);
        return d;
    }

    /** What keeps an order from being priced or created, or null. */
    private String check(JsonObject o) {
        int type = (int) num(str(o, "orderCreationType"));
        if (empty(str(o, "fromLocation")) && type != 4) return "请填写发货地址";
        if (empty(str(o, "toLocation")) && type != 2 && type != 3) return "请填写收货地址";
        int scene = (int) num(str(o, "sceneType"));
        if (scene > 0 && closedScenarios.contains(scene)) return "该业务暂未开通";
        if (type == 1 && "1".equals(str(o, "isSpecialDelivery")) && isSpecialDelivery != 1) return "专人直送暂未开通";
        if (type == 3 && num(str(o, "orderNum")) > maxBillNumber) return "最大发单量为" + maxBillNumber + "单";
        return null;
    }

    /** The price of the order O by the rule at the top. */
    Map<String, Object> price(JsonObject o) {
        int type = (int) num(str(o, "orderCreationType"));
        double km = Math.ceil(distanceKm(str(o, "fromLocation"), str(o, "toLocation")) * 10) / 10;
        long distanceFee = (800 + 200 * (long) Math.ceil(Math.max(0, km - 3))) * factor(type);
        double kg = decimal(str(o, "goodsWeight"));
        long weightFee = 100 * (long) Math.ceil(Math.max(0, kg - 5));
        long tip = num(str(o, "tipFee"));
        long special = type == 1 && "1".equals(str(o, "isSpecialDelivery")) ? specialDeliveryOrderPrice : 0;
        long total = distanceFee + weightFee + tip + special;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("payTotalFee", String.valueOf(total));
        v.put("orderTotalPrice", String.valueOf(total));
        v.put("prePayFee", String.valueOf(total));
        v.put("totalPrePayFee", String.valueOf(total));
        v.put("payFee", String.valueOf(total));
        v.put("distanceFee", String.valueOf(distanceFee));
        v.put("weightFee", String.valueOf(weightFee));
        v.put("tipFee", String.valueOf(tip));
        v.put("restFee", "0");
        v.put("restFeeMessage", "");
        v.put("preferentialAmount", "0");
        v.put("specialDeliveryAmount", (int) special);
        v.put("isSpecialDeliveryLabelShow", type == 1 && isSpecialDelivery == 1 ? 1 : 0);
        v.put("specialDeliveryLabelShowAmount", specialDeliveryOrderPrice);
        v.put("specialDeliveryDesc", "专人专送，不拼单");
        v.put("planRouteMileageNum", String.format(Locale.ROOT, "%.1f", km));
        v.put("planRouteMinuteNum", String.valueOf(10 + (long) Math.ceil(km / 15 * 60)));
        v.put("travelModeStr", factor(type) > 1 ? "DRIVE" : "CYCLING");
        v.put("orderCreationType", type);
        v.put("fromLocation", str(o, "fromLocation"));
        v.put("toLocation", str(o, "toLocation"));
        v.put("goodsInfo", str(o, "goodsInfo"));
        v.put("goodsWeight", str(o, "goodsWeight"));
        v.put("expressOrderOverflowList", new ArrayList<>());
        if (type == 4) {
            v.put("deliveryMatEndowment", String.valueOf(helpBuyMatEndowment));
            v.put("helpBuyConfigMileage", 3);
        }
        return v;
    }

    /** A batch: orderNum (at least 1) orders priced as one each. */
    Map<String, Object> batchPrice(JsonObject o) {
        int count = (int) Math.max(1, num(str(o, "orderNum")));
        Map<String, Object> v = price(o);
        long total = num((String) v.get("payTotalFee")) * count;
        v.put("payTotalFee", String.valueOf(total));
        v.put("prePayFee", String.valueOf(total));
        v.put("totalPrePayFee", String.valueOf(total));
        v.put("orderNum", count);
        return v;
    }

    /** Vehicle factor of the price rule. */
    static int factor(int type) {
        switch (type) {
            case 22: case 24: case 26: case 42: case 31: case 32: return 2;
            case 33: return 3;
            case 34: return 4;
            case 35: return 5;
            case 36: return 6;
            default: return 1;
        }
    }

    /** The fields a new order is kept with: what the form sent, its price, and its state. */
    private JsonObject orderFields(JsonObject o, Map<String, Object> price, AccountRoutes.Account a) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"fromAddress", "fromAddressDetail", "fromAddressExtra", "fromLocation", "fromName", "fromPhone",
                "toAddress", "toAddressDetail", "toAddressExtra", "toLocation", "toName", "toPhone", "goodsInfo", "goodsWeight",
                "goodsMes", "customerNote", "orderRequirement", "extendDes", "photoOrderImg", "helpBuyPrices"}) {
            String v = str(o, k);
            if (v != null) f.addProperty(k, v);
        }
        for (String k : new String[]{"orderCreationType", "sceneType", "appointmentType", "helpBuyType", "orderNum"}) {
            f.addProperty(k, (int) num(str(o, k)));
        }
        f.addProperty("orderOneToMany", (int) num(str(o, "oneToMany")));
        f.addProperty("appointmentTime", num(str(o, "appointmentTime")));
        for (Map.Entry<String, Object> e : price.entrySet()) {
            if (e.getValue() instanceof String) f.addProperty(e.getKey(), (String) e.getValue());
            else if (e.getValue() instanceof Number) f.addProperty(e.getKey(), (Number) e.getValue());
        }
        f.addProperty("expressStatus", "WAIT_PAY");
        f.addProperty("timeCreateOrder", System.currentTimeMillis());
        f.addProperty("customerNickName", a.nickName);
        f.addProperty("customerPhone", a.phone);
        f.addProperty("customerAccountNo", a.accountNo);
        return f;
    }

    /** Great-circle distance in km between two "lng,lat" points; 0 if either is missing. */
    static double distanceKm(String from, String to) {
        if (empty(from) || empty(to)) return 0;
        String[] a = from.split(","), b = to.split(",");
        double lng1 = Math.toRadians(Double.parseDouble(a[0].trim())), lat1 = Math.toRadians(Double.parseDouble(a[1].trim()));
        double lng2 = Math.toRadians(Double.parseDouble(b[0].trim())), lat2 = Math.toRadians(Double.parseDouble(b[1].trim()));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long num(String s) {
        double d = decimal(s);
        return (long) d;
    }

    private static double decimal(String s) {
        if (s == null) return 0;
        String digits = s.replaceAll("[^0-9.]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
