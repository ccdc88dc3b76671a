// Stand-in for an odd-named keyboard helper (j.KeyboardUtils, utilcode KeyboardUtils-like): hands on to the app's KeyWordSoftInputManagerUtils.
package j;

public final class KeyboardUtils {
    public static void showSoftInput(android.app.Activity activity, android.view.View view) {
        cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils.openSoftKeyBoard(activity, view);
    }
}
