/*
 * Copies text to the clipboard with a toast, and reads the first clipboard item as text. Reads can
 * be throttled to one per five seconds, using a static timestamp shared by every caller. Every
 * failure path of the read returns "", so callers cannot tell an empty or non-text clipboard apart
 * from a throttled call.
 */
package cn.cylatix.move.customer.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.cylatix.move.customer.application.IApplication;

/**
 * 功能：剪切板复制贴粘
 *
 */
public class CopyUtil {

    private static final long MIN_INTERVAL = 5000;  //两次读取的最小间隔
    /**
     * Starts at 0, so the first throttled read always passes; any read that gets past the check
     * updates it, throttled or not.
     */
    private static long lastFetchTime;

    @SuppressLint("ShowToast")
    public static void copy(Context mContext, String content) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData;
        // If StringUtils.isEmpty rejects the content, nothing is copied and no toast appears.
        if (!StringUtils.isEmpty(content)) {
            // "orderNoStr" is only the clip's label; the content is the copied text.
            clipData = ClipData.newPlainText("orderNoStr", content);
            cmb.setPrimaryClip(clipData);
            ToastHelper.Companion.showToastCustom(mContext, "复制成功");
        }
    }

    /**
     * Delegates to getRealContent, which uses the application context in place of mContext.
     */
    public static String getPasteContent(Context mContext, boolean isEmpty) {
        return getRealContent(isEmpty);
    }


    public static String getRealContent( boolean isEmpty) {

        // Example: a read at 10,000 ms followed by a throttled call at 13,000 ms gives 3,000 <
        // 5,000, so "" is returned and the timestamp keeps 10,000.
        if (isEmpty) {//每隔5秒才能获取一次
            if ((System.currentTimeMillis() - lastFetchTime) < MIN_INTERVAL) {
                return "";
            }
        }

        // Set before the clipboard is touched, so a read that finds nothing still restarts the
        // five-second window.
        lastFetchTime = System.currentTimeMillis();

        ClipboardManager mClipboardManager = (ClipboardManager) IApplication.Companion.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager == null) {

            ILog.Companion.e("http_message============mClipDescription0: ");

            return "";
        }else {

            ClipData mClipData = mClipboardManager.getPrimaryClip();
            if (mClipData == null) {

                ILog.Companion.e("http_message============mClipDescription1: ");


                return "";
            }else {

                if (mClipData.getItemCount() == 0) {

                    ILog.Companion.e("http_message============mClipDescription2: ");

                    return "";
                }else {

                    ClipData.Item item = mClipData.getItemAt(0);
                    if (item == null) {
                        ILog.Companion.e("http_message============mClipDescription3: ");

                        return "";
                    }else {

                        // getText is null when the first item holds something other than text,
                        // such as a URI or an intent.
                        CharSequence text = item.getText();
                        if (text == null) {
                            ILog.Companion.e("http_message============mClipDescription4: ");

                            return "";
                        }else {
                            ILog.Companion.e("http_message============mClipDescription: " + text.toString());

                            return text.toString();
                        }
                    }
                }
            }
        }
    }
}
