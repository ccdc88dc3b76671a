// Stand-in for the backend's profile, settings and courier-blacklist endpoints, part of
// StandInServer: profile fields and prove flags live on AccountRoutes' Account, the couriers and
// each account's blacklist are kept here in memory. Rules of its own: a courier is known only once
// a test or the start command adds it (addCourier); a prove flag takes 1 (on) or 2 (off) only; a
// courier is on an account's blacklist at most once (the home scenarios are PlaceOrderRoutes'); the
// partner-recruitment page is the stand-in's own h5 page /h5/partner/recruit (empty when
// partnerPage is off); the station's contact phones are those a test or the start command lists.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileRoutes {
    /** A courier the backend knows. */
    public static final class Courier {
        public final int workerId;
        public final String phone;
        public final String nickName;

        Courier(int workerId, String phone, String nickName) {
            this.workerId = workerId;
            this.phone = phone;
            this.nickName = nickName;
        }
    }

    /** One blacklist entry: the courier and when the customer blocked it. */
    private static final class Block {
        final Courier courier;
        final long createTime = System.currentTimeMillis();

        Block(Courier courier) {
            this.courier = courier;
        }
    }


    /** Couriers by phone. */
    public final Map<String, Courier> couriers = new ConcurrentHashMap<>();
    /** Blacklists by the customer's phone, oldest first. */
    private final Map<String, List<Block>> blacklists = new ConcurrentHashMap<>();
    /** The station's business-manager phones (get-station-contact-info), in order. */
    public final List<String> stationPhones = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Whether the partner-recruitment page is open (else its URL is empty). */
    public volatile boolean partnerPage = true;
    private int nextWorkerId = 1001;
    private final AccountRoutes accounts;

    private ProfileRoutes(AccountRoutes accounts) {
        this.accounts = accounts;
    }

    private static final Map<StandInServer, ProfileRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The profile state of the stand-in S (tests and the start command read and set it here). */
    public static ProfileRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        ProfileRoutes p = new ProfileRoutes(AccountRoutes.of(s));
        OF.put(s, p);
        // The couriers who take orders (OrderRoutes) are couriers the backend knows.
        for (String[] w : OrderRoutes.COURIERS) p.couriers.put(w[2], new Courier(Integer.parseInt(w[0]), w[2], w[1]));
        // The account routes may answer this path too (a phone change): they go first, and the
        // profile fields are kept only when they accept.
        StandInServer.Handler before = s.find("POST", "api/customer/update");
        s.route("POST", "api/customer/update", c -> {
            AccountRoutes.Account acc = p.accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            if (before != null) {
                StandInServer.Reply r = before.handle(c);
                if (r.code != 0) return r;
            }
            JsonObject o = c.json();
            String nickName = str(o, "nickName"), gender = str(o, "genderType"), avatar = str(o, "avatarUrl");
            if (nickName != null) {
                if (nickName.trim().isEmpty()) return StandInServer.fail(1101, "昵称不能为空");
                acc.nickName = nickName;
            }
            if (gender != null) {
                if (!gender.equals("1") && !gender.equals("2")) return StandInServer.fail(1102, "请选择性别");
                acc.genderType = Integer.parseInt(gender);
            }
            if (avatar != null) acc.avatarUrl = avatar;
            return StandInServer.ok("");
        });
        s.route("POST", "api/customer/update-distribution-prove-flag", c -> {
            AccountRoutes.Account acc = p.accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            JsonObject o = c.json();
            Integer pickup = flag(o, "pickupProveFlag"), distribution = flag(o, "distributionProveFlag");
            if (pickup == null && distribution == null) return StandInServer.fail(1103, "参数错误");
            if (pickup != null) acc.pickupProveFlag = pickup;
            if (distribution != null) acc.distributionProveFlag = distribution;
            return StandInServer.ok("");
        });
        s.route("GET", "api/customer/get-station-contact-info", c -> {
            if (p.accounts.account(c) == null) return AccountRoutes.UNAUTHORIZED;
            synchronized (p.stationPhones) {
                return StandInServer.ok(new ArrayList<>(p.stationPhones));
            }
        });
        s.route("GET", "api/no-auth/getPartnerRecruitmentH5Url", c -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("customerH5Url", p.partnerPage ? s.baseUrl() + "/h5/partner/recruit" : "");
            v.put("workerH5Url", p.partnerPage ? s.baseUrl() + "/h5/partner/recruit?worker=1" : "");
            return StandInServer.ok(v);
        });
        s.route("GET", "api/customer/userBlackListByCustomerId", c -> {
            AccountRoutes.Account acc = p.accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Block b : p.blacklist(acc.phone)) out.add(p.deliveryMan(b));
            return StandInServer.ok(out);
        });
        // No courier on that phone answers success with no data (the app shows nothing found).
        s.route("POST", "api/orders/expressOrder/black/queryWorkerByPhone", c -> {
            if (p.accounts.account(c) == null) return AccountRoutes.UNAUTHORIZED;
            String phone = str(c.json(), "phone");
            Courier w = phone == null ? null : p.couriers.get(phone.trim());
            return StandInServer.ok(w == null ? null : p.deliveryMan(new Block(w)));
        });
        s.route("POST", "api/orders/expressOrder/block-worker", c -> {
            AccountRoutes.Account acc = p.accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            Courier w = p.courier(c.json());
            if (w == null) return StandInServer.fail(1201, "未找到该配送员");
            List<Block> list = p.blacklist(acc.phone);
            synchronized (list) {
                for (Block b : list) if (b.courier == w) return StandInServer.fail(1202, "该配送员已在黑名单中");
                list.add(new Block(w));
            }
            return StandInServer.ok("");
        });
        s.route("POST", "api/orders/expressOrder/cancel-block-worker", c -> {
            AccountRoutes.Account acc = p.accounts.account(c);
            if (acc == null) return AccountRoutes.UNAUTHORIZED;
            Courier w = p.courier(c.json());
            List<Block> list = p.blacklist(acc.phone);
            synchronized (list) {
                if (w == null || !list.removeIf(b -> b.courier == w)) return StandInServer.fail(1203, "该配送员不在黑名单中");
            }
            return StandInServer.ok("");
        });
    }

    /** Adds a courier the backend knows (on PHONE, named NICKNAME). */
    public synchronized Courier addCourier(String phone, String nickName) {
        Courier w = new Courier(nextWorkerId++, phone, nickName);
        couriers.put(phone, w);
        return w;
    }

    /** Phones of the couriers on the blacklist of the account PHONE, oldest first. */
    public List<String> blacklisted(String phone) {
        List<String> out = new ArrayList<>();
        List<Block> list = blacklist(phone);
        synchronized (list) {
            for (Block b : list) out.add(b.courier.phone);
        }
        return out;
    }

    /** Puts the courier WORKER on the blacklist of the account PHONE. */
    public void block(String phone, Courier worker) {
        List<Block> list = blacklist(phone);
        synchronized (list) {
            list.add(new Block(worker));
        }
    }

    private List<Block> blacklist(String phone) {
        return blacklists.computeIfAbsent(phone, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The courier a block body names, by workerId or else by phone. */
    private Courier courier(JsonObject o) {
        String id = str(o, "workerId"), phone = str(o, "phone");
        for (Courier w : couriers.values()) {
            if (id != null ? id.equals(String.valueOf(w.workerId)) : w.phone.equals(phone)) return w;
        }
        return null;
    }

    /** The fields DeliveryMan reads. */
    private Map<String, Object> deliveryMan(Block b) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("nickName", b.courier.nickName);
        v.put("workerId", b.courier.workerId);
        v.put("phone", b.courier.phone);
        v.put("blackType", 1);
        v.put("delFlag", 0);
        v.put("createTime", b.createTime);
        v.put("updateTime", b.createTime);
        return v;
    }

    private static Integer flag(JsonObject o, String k) {
        String v = str(o, k);
        return "1".equals(v) || "2".equals(v) ? Integer.valueOf(v) : null;
    }

}
