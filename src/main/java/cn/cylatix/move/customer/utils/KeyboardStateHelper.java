/*
 * Detects the soft keyboard from the decor view's layout passes and compares the visible window
 * frame with the root height. Only changes between shown and hidden reach the public listener.
 */
package cn.cylatix.move.customer.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘的弹出与收起：根据窗口可见区域的变化判断，被遮住的高度超过根布局的 1/4 视为键盘弹出
 */
public class KeyboardStateHelper {

    public interface OnKeyboardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    public OnKeyboardChangeListener listener;

    private boolean isShowing;

    public KeyboardStateHelper(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int rootHeight = rootView.getHeight();
            // With a root 2400 high and a visible bottom at 1500, the height is 900, which is
            // above 2400/4 = 600, so the keyboard counts as shown.
            int keyboardHeight = rootHeight - rect.bottom;
            boolean showing = keyboardHeight > rootHeight / 4;
            // Layout passes that do not change the state are ignored.
            if (showing == isShowing) return;
            isShowing = showing;
            // The state is updated even with no listener, so a listener set later only hears the
            // next change.
            if (listener == null) return;
            if (showing) {
                listener.onKeyboardShow(keyboardHeight);
            } else {
                listener.onKeyboardHide(keyboardHeight);
            }
        });
    }
}
