// Stand-in for a minified time helper (j.a_2, utilcode TimeUtils-like millis2String): hands on to the app's TimeUtil.
package j;

public final class a_2 {
    public static String m(long millis, String pattern) { return cn.cylatix.move.customer.utils.TimeUtil.stampToDate(millis, pattern); }
}
