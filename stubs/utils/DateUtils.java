// Stand-in for an odd-named date helper (utils.DateUtils, not served): hands on to dateutil.DateUtils.
package utils;

public final class DateUtils {
    public static long toSeconds(long ts) { return dateutil.DateUtils.toSeconds(ts); }
    public static String formatDate(long ts, String pattern) { return dateutil.DateUtils.formatDate(ts, pattern); }
}
