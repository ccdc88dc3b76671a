/*
 * Shows system toasts, quietly skipping a null context, an empty message or a null Toast.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 系统 Toast
 */
public class ToastUtils {

    /**
     * 没有 Context 或内容为空时不显示
     *
     * @param duration Toast.LENGTH_SHORT / Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        // TextUtils.isEmpty treats both null and "" as empty, while a message of spaces is still
        // shown.
        if (context == null || TextUtils.isEmpty(msg)) return;
        showToast(Toast.makeText(context, msg, duration));
    }

    public static void showToast(Toast toast) {
        if (toast != null) {
            toast.show();
        }
    }
}
