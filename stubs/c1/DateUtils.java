// Stand-in for an odd-named date helper (c1.DateUtils, not served): day start / end in seconds, handed on to dateutil.DateUtils.
package c1;

public final class DateUtils {
    public static long getDayStart(long seconds) { return dateutil.DateUtils.dayBound(seconds, false); }
    public static long getDayEnd(long seconds) { return dateutil.DateUtils.dayBound(seconds, true); }
}
