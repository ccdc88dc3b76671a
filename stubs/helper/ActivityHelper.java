// Stand-in for an odd-named activity helper (helper.ActivityHelper, not served): before leaving a page the soft
// keyboard is closed, handed on to the app's KeyWordSoftInputManagerUtils.
package helper;

public final class ActivityHelper {
    public static void beforeLeave(android.app.Activity activity) { cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils.hideInput(activity); }
}
