/*
 * Forwards to KeyWordSoftInputManagerUtils.showSoftInputFromWindow, which focuses the EditText and
 * asks for the keyboard.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyboardUtil {

    /**
     * 弹出软键盘
     */
    public static void showSoftInput(Activity activity, EditText editText) {
        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(activity, editText);
    }
}
