/*
 * Static helpers that convert amounts between fen and yuan with BigDecimal, format numbers,
 * distances and the time zone, and read package version data. They also compare dotted version
 * strings, render QR bitmaps with ZXing and start dial or browser activities. The money
 * conversions all pass through toDecimal, which maps null, blank or unparsable text to zero, so
 * they return zero-based results instead of throwing. Click throttling, dp conversion and keyboard
 * hiding are handed to helper classes.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 通用工具：金额（分/元）换算、版本信息、二维码、拨号、浏览器等
 */
public class Util {

    /**
     * 二维码边长（px）
     */
    private static final int QR_CODE_SIZE = 480;

    /**
     * isFastClick 在 ClickLimitHelper 中使用的 key
     */
    private static final int FAST_CLICK_KEY = -1;

    /**
     * 分转元，保留两位小数，如 "1250" -> "12.50"；空值或非数字按 0 处理
     */
    public static String changeF2Y(String amount) {
        // Moving the point gives scale 2 for whole fen, and HALF_UP rounds fractional fen, e.g.
        // "1234.5" -> 12.345 -> "12.35".
        return fenToYuan(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String changeF2Y(int amount) {
        // Routed through the string form so every overload shares the same parsing.
        return changeF2Y(String.valueOf(amount));
    }

    public static String changeF2Y(long amount) {
        return changeF2Y(String.valueOf(amount));
    }

    /**
     * 充值金额：分转元，去掉末尾多余的 0，如 "10000" -> "100"、"1050" -> "10.5"
     */
    public static String changeF2YRecharge(String amount) {
        // toPlainString is needed after stripTrailingZeros: "10000" becomes 100.00, then 1E+2, and
        // prints as "100" rather than "1E+2".
        return fenToYuan(amount).stripTrailingZeros().toPlainString();
    }

    /**
     * 优惠金额：分转元，去掉末尾多余的 0
     */
    public static String changeFormatDecimal(String amount) {
        // Gives exactly the result of changeF2YRecharge.
        return changeF2YRecharge(amount);
    }

    /**
     * 折扣显示，如 "85" -> "8.5"（折）、"80" -> "8"
     */
    public static String changeZk(String discount) {
        // Divides by ten: "85" -> 8.5, "80" -> 8.0 -> "8", "100" -> "10".
        return toDecimal(discount).movePointLeft(1).stripTrailingZeros().toPlainString();
    }

    /**
     * 元转分，如 "12.5" -> 1250；空值或非数字返回 0
     */
    public static int changeY2F(String amount) {
        // Rounds half up to whole fen, e.g. "12.345" -> 1234.5 -> 1235. intValue keeps only the
        // low 32 bits, so results beyond the int range wrap.
        return toDecimal(amount).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public static int changeY2F(int amount) {
        // Plain int multiplication; it wraps above Integer.MAX_VALUE / 100 yuan.
        return amount * 100;
    }

    private static BigDecimal fenToYuan(String amount) {
        // The scale grows with the shift: "1250" (scale 0) becomes 12.50 (scale 2).
        return toDecimal(amount).movePointLeft(2);
    }

    private static BigDecimal toDecimal(String amount) {
        // Null or whitespace-only text counts as zero; other text is trimmed before parsing.
        if (amount == null || amount.trim().isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 去掉小数末尾的 0 及多余的小数点，如 "100.00" -> "100"、"100.50" -> "100.5"；没有小数点的原样返回
     */
    public static String trimLastZero(String number) {
        // The dot guard matters because without it the regex would strip real zeros from whole
        // numbers, e.g. "100" -> "1".
        if (number == null || !number.contains(".")) return number;
        // E.g. "100.00" -> "100." -> "100"; "100.50" -> "100.5".
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * 距离（米）转公里，保留一位小数，如 1234 -> "1.2"
     */
    public static String distanceText(float distance) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, e.g. 1234 ->
        // 1.234 -> "1.2".
        return String.format(Locale.US, "%.1f", distance / 1000f);
    }

    /**
     * 防止重复点击：距上次点击超过 500ms 返回 true（可以响应）
     */
    public static boolean isFastClick() {
        // Every caller passes the same fixed key, so all of them share one limit.
        return ClickLimitHelper.Companion.valid(FAST_CLICK_KEY);
    }

    public static int dip2px(Context context, float dpValue) {
        return DeviceInfoHelper.dip2px(context, dpValue);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideInputKeyboard(View view) {
        KeyWordSoftInputManagerUtils.closeKeyBroad(view.getContext(), view.getWindowToken());
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // A missing package entry or versionName yields "".
        return packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request no extra data; the version fields are filled anyway.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged and null is returned, which the callers map to "" or 0.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 比较版本号，如 "1.2.10" 与 "1.2.9"：version1 较新返回正数，相同返回 0，较旧返回负数。
     * 缺少的段按 0 处理；非数字的段抛出 NumberFormatException
     */
    public static int compareVersion(String version1, String version2) {
        // The dot is escaped because split takes a regex, e.g. "1.2.10" -> [1, 2, 10].
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        // Runs over the longer array, padding missing parts with 0: "1.0" vs "1" gives 0, and
        // "1.2.10" vs "1.2.9" gives 1 at index 2.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (v1 != v2) {
                // The result is only ever -1, 0 or 1, never the difference.
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * 当前时区，如 "GMT+08:00"
     */
    public static String getGMTTimeZone() {
        // getOffset includes daylight saving at the current instant; milliseconds / 60000 gives
        // minutes, e.g. 28800000 -> 480.
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        // 480 -> "GMT+08:00"; -210 -> sign '-', 210 -> 3 h 30 min -> "GMT-03:30".
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * 生成二维码图片；内容为空时返回 null
     */
    public static Bitmap generateQrCode(String content) throws WriterException {
        // QRCodeWriter rejects empty contents with an exception, so null is returned first.
        if (content == null || content.isEmpty()) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module instead of the library default.
        hints.put(EncodeHintType.MARGIN, 1);
        // ZXing scales the modules up to fill the requested 480 x 480.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at y * width + x.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        startView(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }

    /**
     * 用浏览器打开链接
     */
    public static void openBrowser(Context context, String url) {
        startView(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void startView(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs NEW_TASK; the platform throws
        // without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
