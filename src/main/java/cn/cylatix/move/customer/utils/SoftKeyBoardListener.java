/*
 * Wraps a KeyboardStateHelper created for the given activity and forwards its show and hide events
 * to the caller's listener. The height from the latest show event is kept in a static field that
 * getKeyBoardHeight reads.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;

/**
 * 软键盘弹出/收起监听，记录最近一次弹出时的键盘高度
 */
public class SoftKeyBoardListener {

    /**
     * It is 0 until the first show event, hide events leave it unchanged, and it is shared by
     * every activity that registers.
     */
    private static int keyBoardHeight;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        new KeyboardStateHelper(activity).listener = new KeyboardStateHelper.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                // Recorded before forwarding, so the callback can already read the new value
                // through getKeyBoardHeight.
                keyBoardHeight = height;
                onSoftKeyBoardChangeListener.keyBoardShow(height);
            }

            @Override
            public void onKeyboardHide(int height) {
                onSoftKeyBoardChangeListener.keyBoardHide(height);
            }
        };
    }

    public static int getKeyBoardHeight() {
        return keyBoardHeight;
    }
}
