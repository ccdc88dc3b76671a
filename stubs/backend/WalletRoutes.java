// Stand-in for the backend's wallet endpoints, part of StandInServer: each account's balance (fen)
// and its records (recharges, order payments, refunds) are kept in memory.
// Rules of its own: a recharge opens an unpaid recharge order; it raises the balance only when the
// payment provider reports it paid (paid(orderNo), what a test calls as the payer who paid in
// Alipay or WeChat pay), by the amount plus the gift of the recharge rule with that amount. A
// recharge above rechargeLimitFen is refused with 2405 and the service phone in msg (large sums go
// through the service). Record business types are the app's codes: 2 recharge, 3 balance payment,
// 4 refund, 6 deduction. A recharge's channelType: 2 Alipay, 8 WeChat mini program (wxMode "1"), 1
// WeChat app pay.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletRoutes {
    /** One balance record: a signed amount in fen, its business type, and the order or recharge it belongs to. */
    public static final class Record {
        private static final AtomicLong IDS = new AtomicLong(1000);

        public final String phone;
        public final long fen;
        public final String businessType;
        public final String ref;
        public final long time = System.currentTimeMillis();
        public final String id = String.valueOf(IDS.incrementAndGet());
        /** The balance after this record (fen); for a recharge, the gift it includes (fen). */
        public long balanceAfter;
        public long giftFen;

        Record(String phone, long fen, String businessType, String ref) {
            this.phone = phone;
            this.fen = fen;
            this.businessType = businessType;
            this.ref = ref;
        }
    }

    /** A recharge order: the amount asked for (fen), its channel, and whether the provider reported it paid. */
    public static final class Recharge {
        public final String orderNo;
        public final String phone;
        public final long fen;
        public final String channel;
        public volatile boolean paid;

        Recharge(String orderNo, String phone, long fen, String channel) {
            this.orderNo = orderNo;
            this.phone = phone;
            this.fen = fen;
            this.channel = channel;
        }
    }

    /** Balance in fen by phone. */
    public final Map<String, Long> balances = new ConcurrentHashMap<>();
    public final List<Record> records = new ArrayList<>();
    /** Recharge orders by number, oldest first. */
    public final Map<String, Recharge> recharges = new LinkedHashMap<>();
    /** Recharge rule: amount (fen) -> gift (fen), in the order the app lists them; empty lets the app use its defaults. */
    public final Map<Long, Long> rechargeRules = new LinkedHashMap<>();
    /** Pay config: the channels offered (empty hides one) and the WeChat mode ("1" mini program, "2" app pay, "3" URL). */
    public volatile String aliChannelType = "ADAPAY_ALIPAY";
    public volatile String wxChannelType = "ADAPAY_WX_LITE";
    public volatile String wxMode = "1";
    /** Largest recharge taken in the app (fen); above it the service phone is given (code 2405). */
    public volatile long rechargeLimitFen = 5_000_000L;
    public volatile String servicePhone = "4008000000";
    /** Phones of sub accounts (a company's staff): their wallet is the company's, so they may not recharge. */
    public final java.util.Set<String> subAccounts = ConcurrentHashMap.newKeySet();
    private long next = 1;

    private WalletRoutes() {
        rechargeRules.put(10000L, 0L);
        rechargeRules.put(20000L, 0L);
        rechargeRules.put(30000L, 1000L);
        rechargeRules.put(50000L, 2000L);
        rechargeRules.put(80000L, 4000L);
        rechargeRules.put(100000L, 6000L);
    }

    private static final Map<StandInServer, WalletRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static WalletRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        WalletRoutes w = new WalletRoutes();
        OF.put(s, w);
        AccountRoutes a = AccountRoutes.of(s);
        s.route("GET", "api/customer/wallet/info", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            return StandInServer.ok(w.info(acc.phone));
        });
        s.route("POST", "api/customer/recharge-rule", c -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            synchronized (w) {
                int i = 1;
                for (Map.Entry<Long, Long> e : w.rechargeRules.entrySet()) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", String.valueOf(i++));
                    r.put("rechargeRuleId", "1");
                    r.put("rechargeAmount", String.valueOf(e.getKey()));
                    r.put("giftAmount", String.valueOf(e.getValue()));
                    rules.add(r);
                }
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("ruleName", "充值规则");
            v.put("rechargeDetailRules", rules);
            return StandInServer.ok(v);
        });
        s.route("GET", "api/orders/expressOrder/getCustomerPayConfigRespV3", c -> {
            if (a.account(c) == null) return AccountRoutes.UNAUTHORIZED;
            Map<String, String> v = new LinkedHashMap<>();
            v.put("aliChannelType", w.aliChannelType);
            v.put("wxChannelType", w.wxChannelType);
            v.put("wxMode", w.wxMode);
            return StandInServer.ok(v);
        });
        s.route("POST", "api/customer/wallet/recharge", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            String channel = str(o, "channelTypeEnum");
            long fen;
            try {
                fen = Long.parseLong(str(o, "amount"));
            } catch (RuntimeException e) {
                fen = 0;
            }
            if (fen <= 0) return StandInServer.fail(2401, "请选择充值金额");
            if (w.subAccounts.contains(acc.phone)) return StandInServer.fail(2403, "子账号不能充值");
            if (channel == null || !(channel.equals(w.aliChannelType) || channel.equals(w.wxChannelType))) {
                return StandInServer.fail(2402, "不支持的支付方式");
            }
            if (fen > w.rechargeLimitFen) return StandInServer.fail(2405, w.servicePhone);
            Recharge r = w.open(acc.phone, fen, channel);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("orderNo", r.orderNo);
            v.put("channelType", channel.equals(w.aliChannelType) ? 2 : "1".equals(w.wxMode) ? 8 : 1);
            v.put("payUrl", "");
            v.put("prePaidResult", w.prePaidResult(s, r));
            return StandInServer.ok(v);
        });
        s.route("POST", "api/customer/wallet/recharge-call-back", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            Recharge r;
            synchronized (w) {
                r = w.recharges.get(str(c.json(), "orderNo"));
            }
            if (r == null || !r.phone.equals(acc.phone)) return StandInServer.fail(2406, "充值订单不存在");
            if (!r.paid) return StandInServer.fail(2407, "充值未支付");
            return StandInServer.ok("");
        });
        s.route("POST", "api/customer/wallet/detail/page", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            int pageNo = Math.max(1, num(o, "pageNo", 1));
            int pageSize = Math.max(1, num(o, "pageSize", 10));
            int type = num(o, "businessType", -1);
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (w) {
                for (Record r : w.records) {
                    if (r.phone.equals(acc.phone) && (type == -1 || type == typeCode(r.businessType))) all.add(0, row(r));
                }
            }
            List<Map<String, Object>> page = all.subList(Math.min(all.size(), (pageNo - 1) * pageSize), Math.min(all.size(), pageNo * pageSize));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("list", new ArrayList<>(page));
            record.put("pageNo", pageNo);
            record.put("pageSize", pageSize);
            record.put("total", all.size());
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("balanceAmount", String.valueOf(w.balance(acc.phone)));
            v.put("record", record);
            return StandInServer.ok(v);
        });
        s.route("POST", "api/customer/wallet/detail", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            String id = c.path.substring(c.path.lastIndexOf('/') + 1);
            synchronized (w) {
                for (Record r : w.records) {
                    if (r.id.equals(id) && r.phone.equals(acc.phone)) return StandInServer.ok(row(r));
                }
            }
            return StandInServer.fail(2408, "记录不存在");
        });
    }

    public long balance(String phone) {
        return balances.getOrDefault(phone, 0L);
    }

    /** Adds FEN (a recharge or a refund) to PHONE's balance. */
    public synchronized void credit(String phone, long fen, String businessType, String ref) {
        balances.put(phone, balance(phone) + fen);
        Record r = new Record(phone, fen, businessType, ref);
        r.balanceAfter = balance(phone);
        records.add(r);
    }

    /** Takes FEN from PHONE's balance for REF; false, and nothing taken, if the balance is short. */
    public synchronized boolean charge(String phone, long fen, String businessType, String ref) {
        if (balance(phone) < fen) return false;
        balances.put(phone, balance(phone) - fen);
        Record r = new Record(phone, -fen, businessType, ref);
        r.balanceAfter = balance(phone);
        records.add(r);
        return true;
    }

    /**
     * The payment provider's notice that recharge ORDERNO was paid (a test calls it as the payer
     * who paid): the balance rises by the amount and the rule's gift, once. False if no such
     * unpaid recharge.
     */
    public synchronized boolean paid(String orderNo) {
        Recharge r = recharges.get(orderNo);
        if (r == null || r.paid) return false;
        r.paid = true;
        long gift = rechargeRules.getOrDefault(r.fen, 0L);
        credit(r.phone, r.fen + gift, "2", r.orderNo);
        records.get(records.size() - 1).giftFen = gift;
        return true;
    }

    /** PHONE's newest recharge order, or null. */
    public synchronized Recharge lastRecharge(String phone) {
        Recharge last = null;
        for (Recharge r : recharges.values()) if (r.phone.equals(phone)) last = r;
        return last;
    }

    private synchronized Recharge open(String phone, long fen, String channel) {
        String no = "CZ" + System.currentTimeMillis() + String.format("%04d", next++ % 10000);
        Recharge r = new Recharge(no, phone, fen, channel);
        recharges.put(no, r);
        return r;
    }

    /** What the app hands to the provider: Alipay's QR value, or WeChat app pay's parameters. */
    private String prePaidResult(StandInServer s, Recharge r) {
        if (r.channel.equals(aliChannelType)) return s.baseUrl() + "/pay/alipay/" + r.orderNo;
        if ("2".equals(wxMode)) {
            return "partnerid=standin&prepayid=" + r.orderNo + "&noncestr=" + Long.toHexString(r.orderNo.hashCode())
                    + "&timestamp=" + System.currentTimeMillis() / 1000 + "&sign=standin";
        }
        return s.baseUrl() + "/pay/wx/" + r.orderNo;
    }

    private synchronized Map<String, Object> info(String phone) {
        long in = 0, out = 0;
        for (Record r : records) {
            if (!r.phone.equals(phone)) continue;
            if ("2".equals(r.businessType)) in += r.fen;
            else if ("3".equals(r.businessType)) out -= r.fen;
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("balanceAmount", String.valueOf(Math.max(balance(phone), 0)));
        v.put("arrearsAmount", String.valueOf(Math.max(-balance(phone), 0)));
        v.put("totalRechargeAmount", String.valueOf(in));
        v.put("totalUsedAmount", String.valueOf(out));
        v.put("isSubAccount", subAccounts.contains(phone) ? 1 : 0);
        return v;
    }

    /** The app's code of a record's business type (a code, or a plain word for the common ones). */
    static int typeCode(String businessType) {
        if (businessType == null) return 0;
        try {
            return Integer.parseInt(businessType.trim());
        } catch (NumberFormatException e) {
            switch (businessType.trim().toLowerCase()) {
                case "recharge": return 2;
                case "pay": case "payment": case "balance": return 3;
                case "refund": return 4;
                case "deduction": return 6;
                default: return 0;
            }
        }
    }

    private static String typeName(int code) {
        switch (code) {
            case 2: return "充值";
            case 3: return "余额支付";
            case 4: return "退款";
            case 6: return "扣款";
            default: return "其他";
        }
    }

    private static Map<String, Object> row(Record r) {
        int code = typeCode(r.businessType);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", r.id);
        v.put("businessNo", r.ref);
        v.put("businessType", code);
        v.put("businessTypeName", typeName(code));
        v.put("happenAmount", String.valueOf(Math.abs(r.fen)));
        v.put("happenTime", String.valueOf(r.time));
        v.put("balanceAmount", String.valueOf(r.balanceAfter));
        v.put("rechargeAmount", code == 2 ? String.valueOf(r.fen - r.giftFen) : "0");
        v.put("rewardAmount", code == 2 ? String.valueOf(r.giftFen) : "0");
        v.put("remark", "");
        return v;
    }


    private static int num(JsonObject o, String k, int def) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
