// Stand-in for the backend's coupon and invitation-code endpoints, part of StandInServer: each
// account's coupons (the JSON the app's CouponBean reads) and its referral code are kept in memory.
// Rules of its own: coupons are added by a test or the start (addCoupon); a coupon added as a
// new-user coupon pops up once, until the app confirms it was shown. An invitation code is taken
// only if an agent owns it (addReferralCode) and the account has none yet.
// Coupons on an order's price (apply, for PlaceOrderRoutes' price and create): an account's usable
// coupons are its UNUSED ones whose validity (invalidBeginTime..invalidEndTime) holds now; each takes
// off the order total its discountAmount (an amount coupon) or (100 - discount)% of the total, at
// most discountAmount (a discount coupon), and is offered with that as preferentialAmount, the best
// first. The form's first price (isFirstRequest 1) takes the best one; later prices and the order
// take the one whose issueNo or userCouponNo they send (none: no coupon). Creating the order uses the
// coupon up (USED). Photo and batch orders (orderCreationType 2, 3) take no coupon.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CouponRoutes {
    /** Coupon use states, as the app's CouponStatus. */
    public static final int TO_BE_EFFECTIVE = 1, UNUSED = 2, USED = 3, EXPIRED = 4, INVALID = 5;

    /** One coupon of an account: its fields, and whether it is the account's new-user coupon still to pop up. */
    public static final class Coupon {
        public final String phone;
        public final JsonObject fields;
        volatile boolean popup;

        Coupon(String phone, JsonObject fields) {
            this.phone = phone;
            this.fields = fields;
        }

        public int useState() {
            return fields.get("useState").getAsInt();
        }
    }

    /** Coupons, oldest first. */
    public final List<Coupon> coupons = new ArrayList<>();
    /** Referral code -> the agent (area) that owns it. */
    public final Map<String, String> referralCodes = new ConcurrentHashMap<>();
    /** Phone -> the referral code the account entered. */
    public final Map<String, String> referrals = new ConcurrentHashMap<>();
    private long next = 1;

    private CouponRoutes() {
    }

    private static final Map<StandInServer, CouponRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    public static CouponRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        CouponRoutes k = new CouponRoutes();
        OF.put(s, k);
        AccountRoutes a = AccountRoutes.of(s);
        s.route("POST", "api/orders/expressOrder/queryUserCouponPage", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            int pageNo = Math.max(1, num(o, "pageNo", 1));
            int pageSize = Math.max(1, num(o, "pageSize", 10));
            int state = num(o, "useState", 0);
            List<JsonObject> all = new ArrayList<>();
            synchronized (k) {
                for (Coupon x : k.coupons) {
                    if (x.phone.equals(acc.phone) && (state == 0 || state == x.useState())) all.add(0, x.fields);
                }
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("pageNo", pageNo);
            v.put("pageSize", pageSize);
            v.put("timestamp", System.currentTimeMillis());
            v.put("total", all.size());
            v.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (pageNo - 1) * pageSize), Math.min(all.size(), pageNo * pageSize))));
            return StandInServer.ok(v);
        });
        s.route("POST", "api/v3/coupon/new-user-coupon-popup", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            synchronized (k) {
                for (Coupon x : k.coupons) if (x.phone.equals(acc.phone) && x.popup) return StandInServer.ok(x.fields);
            }
            return StandInServer.ok(null);
        });
        s.route("POST", "api/v3/coupon/new-user-coupon-popup-confirm", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            String id = str(c.json(), "id");
            synchronized (k) {
                for (Coupon x : k.coupons) {
                    if (x.phone.equals(acc.phone) && x.fields.get("id").getAsString().equals(id)) {
                        x.popup = false;
                        return StandInServer.ok("");
                    }
                }
            }
            return StandInServer.fail(3301, "优惠券不存在");
        });
        s.route("POST", "api/customer/refcode-set", c -> {
            AccountRoutes.Account acc = a.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            String code = str(c.json(), "referralCode");
            if (k.referrals.containsKey(acc.phone)) return StandInServer.fail(3302, "您已填写过邀请码");
            String agent = code == null ? null : k.referralCodes.get(code);
            if (agent == null) return StandInServer.fail(3303, "邀请码不存在，请核对后输入");
            k.referrals.put(acc.phone, code);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("referralCode", code);
            v.put("agentName", agent);
            return StandInServer.ok(v);
        });
    }

    /**
     * Gives PHONE's account a coupon in state USESTATE: an amount coupon of AMOUNTFEN off (couponType
     * 2), or with DISCOUNT set (85 = 8.5折) a discount coupon capped at AMOUNTFEN (couponType 1); valid
     * 30 days as its state says: from now, from tomorrow (TO_BE_EFFECTIVE) or until yesterday
     * (EXPIRED). Its fields can be changed after.
     */
    public synchronized Coupon addCoupon(String phone, int useState, long amountFen, int discount, String title) {
        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis() + (useState == TO_BE_EFFECTIVE ? day : useState == EXPIRED ? -31 * day : 0);
        String no = String.format("%06d", next++);
        JsonObject f = new JsonObject();
        f.addProperty("id", "C" + no);
        f.addProperty("issueNo", "I" + no);
        f.addProperty("userCouponNo", "UC" + no);
        f.addProperty("accountNo", "");
        f.addProperty("couponName", title);
        f.addProperty("couponType", discount > 0 ? 1 : 2);
        f.addProperty("discount", discount);
        f.addProperty("discountAmount", amountFen);
        f.addProperty("discountTitle", title);
        f.addProperty("couponUseRole", 1);
        f.addProperty("useState", useState);
        f.addProperty("sceneType", 1);
        f.addProperty("timeType", 1);
        f.addProperty("invalidBeginTime", now);
        f.addProperty("invalidEndTime", now + 30 * day);
        f.addProperty("userBeginTime", 0);
        f.addProperty("userEndTime", 1440);
        f.addProperty("issueUseType", 1);
        f.addProperty("couponNum", 1);
        f.addProperty("surplusSheetTotalNumber", 1);
        f.addProperty("ruleDesc", title);
        Coupon x = new Coupon(phone, f);
        coupons.add(x);
        return x;
    }

    /** As addCoupon, an unused new-user coupon that pops up on the main screen until confirmed. */
    public synchronized Coupon addNewUserCoupon(String phone, long amountFen, String title) {
        Coupon x = addCoupon(phone, UNUSED, amountFen, 0, title);
        x.fields.addProperty("issueUseType", 3);
        x.popup = true;
        return x;
    }

    public boolean poppingUp(Coupon x) {
        return x.popup;
    }

    /** The referral fields of PHONE's customer info: the code it entered, its agent and the code's page; none before. */
    static Map<String, Object> info(StandInServer s, String phone) {
        CouponRoutes k = of(s);
        String code = k.referrals.get(phone);
        Map<String, Object> v = new LinkedHashMap<>();
        if (code == null) return v;
        v.put("referralCode", code);
        v.put("agentName", k.referralCodes.get(code));
        v.put("referralCodeUrl", s.baseUrl() + "/h5/invite/" + code);
        return v;
    }

    /** PRICE (PlaceOrderRoutes.price of the order O of PHONE's account) with its coupon, by the rule at the top; USE uses it up. */
    synchronized Map<String, Object> apply(String phone, JsonObject o, Map<String, Object> price, boolean use) {
        int type = num(o, "orderCreationType", 1);
        if (type == 2 || type == 3) return price;
        long total = Long.parseLong((String) price.get("payTotalFee")), now = System.currentTimeMillis(), off = 0;
        List<JsonObject> usable = new ArrayList<>();
        Coupon chosen = null;
        for (Coupon x : coupons) {
            JsonObject f = x.fields;
            if (!x.phone.equals(phone) || x.useState() != UNUSED || f.get("invalidBeginTime").getAsLong() > now || f.get("invalidEndTime").getAsLong() < now) continue;
            long cap = f.get("discountAmount").getAsLong(), rate = f.get("discount").getAsLong();
            long saving = Math.min(total, f.get("couponType").getAsInt() == 1 ? Math.min(cap, total * (100 - rate) / 100) : cap);
            JsonObject r = f.deepCopy();
            r.addProperty("preferentialAmount", saving);
            int at = 0;
            while (at < usable.size() && usable.get(at).get("preferentialAmount").getAsLong() >= saving) at++;
            usable.add(at, r);
            boolean sent = f.get("issueNo").getAsString().equals(str(o, "issueNo")) || f.get("userCouponNo").getAsString().equals(str(o, "userCouponNo"));
            if (num(o, "isFirstRequest", 2) == 1 ? at == 0 : sent) {
                chosen = x;
                off = saving;
            }
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("useCoupon", chosen != null);
        resp.put("issueNo", chosen == null ? "" : chosen.fields.get("issueNo").getAsString());
        resp.put("discountAmount", off);
        resp.put("isCoupon", 1);
        resp.put("couponIssueRecords", usable);
        price.put("calculateResp", resp);
        price.put("preferentialAmount", String.valueOf(off));
        price.put("userCouponNo", chosen == null ? "" : chosen.fields.get("userCouponNo").getAsString());
        for (String k : new String[]{"payTotalFee", "orderTotalPrice", "prePayFee", "totalPrePayFee", "payFee"}) price.put(k, String.valueOf(total - off));
        if (use && chosen != null) chosen.fields.addProperty("useState", USED);
        return price;
    }

    /** Lets the agent AGENTNAME own the referral CODE. */
    public void addReferralCode(String code, String agentName) {
        referralCodes.put(code, agentName);
    }


    private static int num(JsonObject o, String k, int def) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
