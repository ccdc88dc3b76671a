/*
 * Shows and hides the soft keyboard through InputMethodManager. Showing focuses the target view
 * first, because the keyboard only attaches to a focused view. Hiding needs a window token, taken
 * from the focused view or from the decor view.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class KeyWordSoftInputManagerUtils {

    /**
     * EditText获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable in both modes so that the requestFocus in openSoftKeyBoard can
        // succeed.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        openSoftKeyBoard(activity, editText);
    }

    /**
     * 打开软键盘：view 先获取焦点
     */
    public static void openSoftKeyBoard(Context context, View view) {
        // showSoftInput has no effect unless the view holds focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘：取当前焦点所在的窗口，没有焦点时取 decorView
     */
    public static void hideInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view belongs to the same window, so its token works when no view has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        // A view that is not attached has a null token, and closeKeyBroad then does nothing.
        closeKeyBroad(activity, view.getWindowToken());
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeyBroad(Context context, IBinder windowToken) {
        if (context == null || windowToken == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
