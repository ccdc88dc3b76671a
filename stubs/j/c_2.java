// Stand-in for a minified keyboard helper (j.c_2, utilcode KeyboardUtils-like: a = hide, b = show): hands on to the app's KeyWordSoftInputManagerUtils.
package j;

import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils;

public final class c_2 {
    public static void a(android.app.Activity activity) { KeyWordSoftInputManagerUtils.hideInput(activity); }
    public static void b(android.app.Activity activity, android.widget.EditText editText) { KeyWordSoftInputManagerUtils.openSoftKeyBoard(activity, editText); }
}
