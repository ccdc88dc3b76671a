/*
 * Singleton that shows one toast at a time. Each show method first cancels the toast it last
 * showed, then builds and shows a new one through ToastUtils. The instance keeps the current toast
 * and a cached vertical margin in pixels between calls. Variants choose bottom (the platform
 * default), center, or a custom layout with optional gravity and colors.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**************************************************************
 * 类    名：CustomToast
 * 功能描述：自定义Toast
 **************************************************************/
public class CustomToast {
    /**
     * Created on the first Instance() call, without locking; every later call returns the same
     * object.
     */
    private static CustomToast _instance;

    public static CustomToast Instance() {
        if (_instance == null) {
            _instance = new CustomToast();
        }

        return _instance;
    }

    /**
     * Margin in dp used for TOP and BOTTOM custom toasts; converted to pixels only once, into
     * marginVertical.
     */
    private final int MARGIN_DP = 50;
    /**
     * The toast shown last, or null after cancel; it lets the next show dismiss it first.
     */
    private Toast toast = null;

    /**
     * 0 means not yet computed; filled from MARGIN_DP the first time a TOP or BOTTOM custom toast
     * is shown.
     */
    private int marginVertical = 0;

    private CustomToast() {

    }

    /**
     * 取消后销毁
     */
    public void cancel() {
        // Cancelling and clearing the field means a repeated cancel does nothing.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Resolves the string resource, then follows the same path as the text overload.
     */
    public void showToastBottom(Context context, int rId) {
        String text = context.getString(rId);
        showToastBottom(context, text);
    }

    /**
     * TOAST显示在窗体底端Center
     *
     * @param context
     * @param text
     */
    public void showToastBottom(Context context, String text) {
        // Cancels before the empty check, so empty text still dismisses the current toast without
        // showing a new one.
        cancel();
        if (TextUtils.isEmpty(text))
            return;
        // No gravity is set, so the platform's default position at the bottom is used.
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        ToastUtils.showToast(toast);
    }

    /**
     * TOAST显示在窗体Center
     *
     * @param context
     * @param rId
     */
    public void showToastCenter(Context context, int rId) {
        String text = context.getString(rId);
        showToastCenter(context, text);
    }

    /**
     * TOAST显示在窗体Center
     *
     * @param context
     * @param text
     */
    public void showToastCenter(Context context, String text) {
        // Same order as the bottom variant: cancel first, then return if the text is empty.
        cancel();
        if (TextUtils.isEmpty(text))
            return;

        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showToast(toast);
    }

    /**
     * TOAST显示在指定位置
     *
     * @param context
     * @param text
     * @param customLayoutId  自定义布局
     * @param textViewId      自定义TextViewID
     * @param gravity         位置
     * @param customBgColor   自定义布局背景色
     * @param customTextColor 自定义TextView背景色
     */
    public void showToastCustom(Context context, String text, int customLayoutId, int textViewId,
                                int gravity, int customBgColor, int customTextColor) {
        // Every exception inside the try is caught and ignored, such as a bad layout ID or a
        // textViewId that does not name a TextView, so nothing is shown.
        cancel();
        try {
            if (TextUtils.isEmpty(text))
                return;
            View out = View.inflate(context, customLayoutId, null);
            // -1 means leave the layout's own background; opaque white is also -1 as an int
            // (0xFFFFFFFF), so it cannot be requested.
            if (customBgColor != -1) {
                out.setBackgroundColor(customBgColor);
            }
            TextView textView = (TextView) out.findViewById(textViewId);
            // customTextColor is applied as the TextView's background color, not its text color;
            // -1 leaves it as it is.
            if (customTextColor != -1) {
                ((TextView) textView).setBackgroundColor(customTextColor);
            }
            textView.setText(text);
            // A bare Toast given its view through setView, in place of makeText's standard view.
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            if (gravity == Gravity.TOP) {
                // The margin is converted once and cached; if the conversion gives 0, it is
                // computed again on the next call.
                if (marginVertical == 0) {
                    marginVertical = (int) (Util.dip2px(context, MARGIN_DP));
                }
                toast.setGravity(gravity, 0, marginVertical);
            } else if (gravity == Gravity.BOTTOM) {
                if (marginVertical == 0) {
                    marginVertical = (int) (Util.dip2px(context, MARGIN_DP));
                }
                // TOP uses +marginVertical and BOTTOM the negated value; other gravities get no
                // offset.
                toast.setGravity(gravity, 0, -marginVertical);
            } else {
                toast.setGravity(gravity, 0, 0);
            }
            toast.setView(out);
            ToastUtils.showToast(toast);
        } catch (Exception ex) {
        }
    }

    /**
     * TOAST显示在窗体Center
     *
     * @param context
     * @param text
     * @param customLayoutId  自定义布局
     * @param textViewId      自定义TextViewID
     */
    public void showToastCustom(Context context, String text, int customLayoutId, int textViewId) {
        // Centered, with -1 for both colors so the layout keeps its own colors.
        showToastCustom(context, text, customLayoutId, textViewId, Gravity.CENTER, -1, -1);
    }

    /**
     * TOAST显示在窗体Center
     *
     * @param context
     * @param id
     */
    public void showToastLong(Context context, int id) {
        // Cancels before resolving the resource, so the current toast is dismissed even when the
        // string turns out empty.
        cancel();
        String text = context.getString(id);
        if (TextUtils.isEmpty(text))
            return;

        // Same as showToastCenter except for the long duration.
        toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showToast(toast);
    }
}
