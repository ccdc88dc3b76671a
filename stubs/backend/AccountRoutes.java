// Stand-in for the backend's account endpoints (login, slider captcha, SMS codes, customer info,
// password, phone change, logout, account cancelling), part of StandInServer: accounts, captchas,
// SMS codes and tokens are kept in memory. Rules of its own: an SMS code is for one phone and one
// business type (login, password, phone); a check leaves it usable for the change it guards, the
// change uses it up. A cancelled account keeps its record: logging in or calling with one of its
// tokens answers 2007 ("account cancelled"); other areas' routes see no account (401).
// The customer info answers from the stand-in's state: the account's fields, PlaceOrderRoutes' photo
// and batch entries (picOrderFlag, batchOrderFlag) and batch cap (maxBillNumber), CouponRoutes'
// referral (referralCode, agentName, referralCodeUrl) and ThirdPlatformRoutes' auto-order setting.
package backend;

import static backend.StandInServer.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class AccountRoutes {
    /** Puzzle picture sizes (pixels) and how far off (pixels) an answer may be. */
    public static final int WIDTH = 310, HEIGHT = 155, PIECE = 47, TOLERANCE = 5;
    /** Length of the SMS code (the app's code input takes 4 digits). */
    public static final int SMS_LENGTH = 4;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The answer to a call without a valid token. */
    static final StandInServer.Reply UNAUTHORIZED = StandInServer.fail(401, "身份认证失败，请重新登录");

    /** A customer account. */
    public static final class Account {
        public volatile String phone;
        public final String accountNo;
        public volatile String password;
        /** Profile fields (ProfileRoutes): gender 0 unset, 1 男, 2 女; prove flags 1 on, 2 off. */
        public volatile int genderType, pickupProveFlag = 2, distributionProveFlag = 2;
        public volatile String avatarUrl = "";
        public volatile String nickName;
        /** customerType 1 a user, 2 a merchant; corporateType 2 shows the service agreement in Settings. */
        public volatile int customerType = 1, corporateType = 1;
        volatile boolean loggedIn;
        public volatile boolean cancelled;

        Account(String phone, String accountNo, String password) {
            this.phone = phone;
            this.accountNo = accountNo;
            this.password = password;
            this.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    private static final class Sms {
        final String uuid;
        final String code;
        final String type;
        volatile boolean checked;

        Sms(String uuid, String code, String type) {
            this.uuid = uuid;
            this.code = code;
            this.type = type;
        }

        boolean matches(JsonObject o) {
            return uuid.equals(str(o, "codeUuid")) && code.equals(str(o, "codeValue"));
        }
    }

    /** SMS business types of send-v2. */
    static final String LOGIN = "CUSTOMER_LOGIN", PASSWORD = "CUSTOMER_MODIFY_PASSWORD", PHONE = "MODIFY_PHONE";

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Captcha token -> the piece's x it accepts. */
    public final Map<String, Integer> captchas = new ConcurrentHashMap<>();
    /** Captcha tokens whose answer passed, not yet used for an SMS. */
    final Map<String, Boolean> passed = new ConcurrentHashMap<>();
    final Map<String, Sms> sms = new ConcurrentHashMap<>();

    private AccountRoutes() {
    }

    private static final Map<StandInServer, AccountRoutes> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The account state of the stand-in S (tests and the start command read and set it here). */
    public static AccountRoutes of(StandInServer s) {
        return OF.get(s);
    }

    public static void install(StandInServer s) {
        AccountRoutes a = new AccountRoutes();
        OF.put(s, a);
        s.route("POST", "api/app/captcha/get", c -> StandInServer.ok(a.captcha()));
        s.route("POST", "api/app/captcha/check", c -> {
            JsonObject o = c.json();
            String token = str(o, "token");
            Integer x = token == null ? null : a.captchas.remove(token);
            if (x == null) return StandInServer.fail(6110, "验证码已失效，请重新获取");
            double got;
            try {
                got = JsonParser.parseString(str(o, "pointJson")).getAsJsonObject().get("x").getAsDouble();
            } catch (RuntimeException e) {
                return StandInServer.fail(6111, "验证失败");
            }
            if (Math.abs(got - x) > TOLERANCE) return StandInServer.fail(6111, "验证失败");
            a.passed.put(token, true);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("captchaType", "blockPuzzle");
            v.put("token", token);
            v.put("result", true);
            return StandInServer.ok(v);
        });
        s.route("POST", "api/no-auth/verification-code/send-v2", c -> {
            JsonObject o = c.json();
            String phone = str(o, "phone");
            String verification = str(o, "captchaVerification");
            String token = verification == null ? "" : verification.split("---", 2)[0];
            if (a.passed.remove(token) == null) return StandInServer.fail(6112, "请先完成安全验证");
            if (phone == null || phone.length() < 5) return StandInServer.fail(1001, "手机号码格式不正确");
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < SMS_LENGTH; i++) code.append(RANDOM.nextInt(10));
            String type = str(o, "smsBusinessTypeEnum");
            Sms m = new Sms(UUID.randomUUID().toString(), code.toString(), type == null ? LOGIN : type);
            a.sms.put(phone, m);
            System.out.println("[SMS to " + phone + "] 您的验证码为 " + m.code + "，5分钟内有效。");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("codeUuid", m.uuid);
            return StandInServer.ok(v);
        });
        s.route("POST", "api/no-auth/customer/login/with-smscode", c -> {
            JsonObject o = c.json();
            String phone = str(o, "phone");
            Sms m = phone == null ? null : a.sms.get(phone);
            if (m == null || !m.uuid.equals(str(o, "codeUuid")) || !m.code.equals(str(o, "codeValue")) || !LOGIN.equals(m.type)) {
                return StandInServer.fail(1002, "验证码错误");
            }
            a.sms.remove(phone);
            Account acc = a.accounts.computeIfAbsent(phone, p -> a.newAccount(p, null));
            if (acc.cancelled) return StandInServer.fail(2007, "账号已注销");
            return StandInServer.ok(a.login(acc));
        });
        s.route("POST", "api/no-auth/customer/login/with-password", c -> {
            JsonObject o = c.json();
            String phone = str(o, "phone");
            Account acc = phone == null ? null : a.accounts.get(phone);
            if (acc == null || acc.password == null || !acc.password.equals(str(o, "password"))) {
                return StandInServer.fail(1003, "账号或密码错误");
            }
            if (acc.cancelled) return StandInServer.fail(2007, "账号已注销");
            return StandInServer.ok(a.login(acc));
        });
        s.route("GET", "api/customer/info", c -> {
            Account acc = a.account(c);
            if (acc == null) return a.refusal(c);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("accountNo", acc.accountNo);
            v.put("phone", acc.phone);
            v.put("nickName", acc.nickName);
            v.put("avatarUrl", acc.avatarUrl);
            v.put("genderType", acc.genderType);
            v.put("customerType", acc.customerType);
            v.put("isSubAccount", 0);
            v.put("maxBillNumber", PlaceOrderRoutes.of(s).maxBillNumber);
            v.put("picOrderFlag", PlaceOrderRoutes.of(s).picOrderFlag);
            v.put("batchOrderFlag", PlaceOrderRoutes.of(s).batchOrderFlag);
            v.put("starAutoOrder", 0);
            v.put("starAppAutoOrder", 2);
            v.put("starAutoOrderTime", 0);
            v.put("isSetPassword", acc.password != null);
            v.put("distributionProveFlag", acc.distributionProveFlag);
            v.put("pickupProveFlag", acc.pickupProveFlag);
            v.put("corporateType", acc.corporateType);
            v.putAll(ThirdPlatformRoutes.info(s, acc.phone));
            v.putAll(CouponRoutes.info(s, acc.phone));
            return StandInServer.ok(v);
        });
        a.changes(s);
    }

    /** The password, phone, logout and cancelling routes. */
    private void changes(StandInServer s) {
        // Checks a code sent for the type given; it stays usable for the change that follows.
        s.route("POST", "api/no-auth/verification-code/check", c -> {
            JsonObject o = c.json();
            String phone = str(o, "phone");
            Sms m = phone == null ? null : sms.get(phone);
            if (m == null || !m.matches(o) || !m.type.equals(str(o, "smsBusinessTypeEnum"))) {
                return StandInServer.fail(1002, "验证码错误");
            }
            m.checked = true;
            return StandInServer.ok("");
        });
        // Sets the password of the account PHONE with a password code sent to PHONE.
        s.route("POST", "api/no-auth/customer/update-password", c -> {
            JsonObject o = c.json();
            String phone = str(o, "phone");
            Sms m = phone == null ? null : sms.get(phone);
            if (m == null || !m.matches(o) || !PASSWORD.equals(m.type)) return StandInServer.fail(1002, "验证码错误");
            String password = str(o, "password");
            if (password == null || password.isEmpty()) return StandInServer.fail(1004, "请输入密码");
            Account acc = accounts.get(phone);
            if (acc == null) return StandInServer.fail(1005, "该手机号未注册");
            if (acc.cancelled) return StandInServer.fail(2007, "账号已注销");
            sms.remove(phone);
            acc.password = password;
            return StandInServer.ok("");
        });
        // A new phone needs a checked phone-change code sent to it and no other account on it; the
        // account moves to it and its sessions end (the app logs in again).
        s.route("POST", "api/customer/update", c -> {
            Account acc = account(c);
            if (acc == null) return refusal(c);
            JsonObject o = c.json();
            String phone = str(o, "phone");
            if (phone != null && !phone.equals(acc.phone)) {
                Sms m = sms.get(phone);
                if (m == null || !m.checked || !PHONE.equals(m.type)) return StandInServer.fail(1002, "请先验证新手机号");
                if (accounts.containsKey(phone)) return StandInServer.fail(1006, "该手机号已注册");
                sms.remove(phone);
                synchronized (this) {
                    String old = acc.phone;
                    acc.phone = phone;
                    accounts.put(phone, acc);
                    accounts.remove(old);
                    tokens.values().removeIf(old::equals);
                }
            }
            if (str(o, "nickName") != null) acc.nickName = str(o, "nickName");
            return StandInServer.ok("");
        });
        s.route("POST", "api/customer/logout", c -> {
            String token = c.header("token");
            if (account(c) == null) return refusal(c);
            tokens.remove(token);
            return StandInServer.ok("");
        });
        s.route("POST", "api/customer/app-cancelled", c -> {
            Account acc = account(c);
            if (acc == null) return refusal(c);
            acc.cancelled = true;
            return StandInServer.ok("");
        });
    }

    /** The refusal of a call whose token has no account: 2007 for a cancelled account, else 401. */
    StandInServer.Reply refusal(StandInServer.Call c) {
        String token = c.header("token");
        String phone = token == null ? null : tokens.get(token);
        Account acc = phone == null ? null : accounts.get(phone);
        if (acc != null && acc.cancelled) return StandInServer.fail(2007, "账号已注销");
        return UNAUTHORIZED;
    }

    /** Ends every session of the account PHONE, as when its tokens expire. */
    public void expireTokens(String phone) {
        tokens.values().removeIf(phone::equals);
    }

    /** Whether TOKEN is a session the stand-in still accepts. */
    public boolean tokenValid(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** Creates an account PHONE that logs in with PASSWORD. */
    public Account addAccount(String phone, String password) {
        Account acc = newAccount(phone, password);
        accounts.put(phone, acc);
        return acc;
    }

    /** For a test that starts logged in: a token for a new account PHONE (no password set), as a login issues it. */
    public String loggedIn(String phone) {
        return (String) login(addAccount(phone, null)).get("token");
    }

    /** The last SMS code sent to PHONE and not yet used, or null. */
    public String lastSmsCode(String phone) {
        Sms m = sms.get(phone);
        return m == null ? null : m.code;
    }

    /** The account the request's token header belongs to, or null. */
    Account account(StandInServer.Call c) {
        String token = c.header("token");
        String phone = token == null ? null : tokens.get(token);
        Account acc = phone == null ? null : accounts.get(phone);
        return acc == null || acc.cancelled ? null : acc;
    }

    private Account newAccount(String phone, String password) {
        return new Account(phone, "C" + (100000000L + RANDOM.nextInt(900000000)), password);
    }

    private Map<String, Object> login(Account acc) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, acc.phone);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("token", token);
        v.put("accountNo", acc.accountNo);
        v.put("isFirstLogin", !acc.loggedIn);
        acc.loggedIn = true;
        return v;
    }

    /** A new puzzle: a background with a gap at a random x, and the piece cut from there. */
    private Map<String, Object> captcha() throws Exception {
        int x = PIECE + RANDOM.nextInt(WIDTH - 2 * PIECE);
        int y = RANDOM.nextInt(HEIGHT - PIECE);
        BufferedImage bg = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        for (int i = 0; i < WIDTH; i += 10) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
            g.fillRect(i, 0, 10, HEIGHT);
        }
        BufferedImage piece = new BufferedImage(PIECE, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(bg.getSubimage(x, y, PIECE, PIECE), 0, y, null);
        p.dispose();
        g.setColor(new Color(0, 0, 0, 128));
        g.fillRect(x, y, PIECE, PIECE);
        g.dispose();
        String token = UUID.randomUUID().toString().replace("-", "");
        captchas.put(token, x);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("originalImageBase64", png(bg));
        v.put("jigsawImageBase64", png(piece));
        v.put("token", token);
        v.put("secretKey", "");
        return v;
    }

    /** The x a fresh captcha TOKEN accepts (what a person sees by eye), or -1. */
    public int captchaAnswer(String token) {
        Integer x = captchas.get(token);
        return x == null ? -1 : x;
    }

    private static String png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

}
