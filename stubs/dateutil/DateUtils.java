// Stand-in for an odd-named date helper (dateutil.DateUtils, not served). Time stamps may be seconds or milliseconds
// (13 digits); formatting and parsing hand on to the app's TimeUtil. The other DateUtils names hand on to this one.
package dateutil;

import cn.cylatix.move.customer.utils.TimeUtil;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    public static long toMillis(long ts) { return String.valueOf(Math.abs(ts)).length() >= 13 ? ts : ts * 1000L; }
    public static long toSeconds(long ts) { return toMillis(ts) / 1000L; }
    public static long toTimeStamp(Date date) { return date.getTime() / 1000L; }
    public static Date parseDate(String text, String pattern) { return TimeUtil.stringToDate(text, pattern); }
    public static String formatDate(long ts, String pattern) { return TimeUtil.stampToDate(toMillis(ts), pattern); }
    public static int getYear(long ts) { return calendar(ts).get(Calendar.YEAR); }
    public static int getMonth(long ts) { return calendar(ts).get(Calendar.MONTH) + 1; }
    public static int getDayOfMonth(long ts) { return calendar(ts).get(Calendar.DAY_OF_MONTH); }
    /** The local day that holds ts, from 00:00:00.000 (end=false) or at 23:59:59.000 (end=true), in seconds. */
    public static long dayBound(long ts, boolean end) {
        Calendar c = calendar(ts);
        c.set(Calendar.HOUR_OF_DAY, end ? 23 : 0); c.set(Calendar.MINUTE, end ? 59 : 0); c.set(Calendar.SECOND, end ? 59 : 0); c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000L;
    }
    private static Calendar calendar(long ts) { Calendar c = Calendar.getInstance(); c.setTimeInMillis(toMillis(ts)); return c; }
}
