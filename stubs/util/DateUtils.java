// Stand-in for an odd-named date helper (util.DateUtils, not served): hands on to dateutil.DateUtils and the app's TimeUtil.
package util;

public final class DateUtils {
    public static int getCurrentYear() { return dateutil.DateUtils.getYear(System.currentTimeMillis()); }
    public static String formatMillis(long millis, String pattern) { return cn.cylatix.move.customer.utils.TimeUtil.stampToDate(millis, pattern); }
    public static long dayStartSeconds(long seconds) { return dateutil.DateUtils.dayBound(seconds, false); }
    public static long dayEndSeconds(long seconds) { return dateutil.DateUtils.dayBound(seconds, true); }
}
