// Stand-in for an odd-named keyboard helper (j.KeyboardUtil, not served): hands on to the app's KeyWordSoftInputManagerUtils.
package j;

public final class KeyboardUtil {
    public static void showKeyboard(android.app.Activity activity, android.widget.EditText editText) {
        cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils.showSoftInputFromWindow(activity, editText);
    }
}
