/*
 * Lazily created singleton that forwards message dialogs to view.DialogManager. It maps that
 * dialog's DialogCustomListener callbacks onto DialogClickListener's left and right clicks.
 */
package cn.cylatix.move.customer.widget;

import android.content.Context;

import cn.cylatix.move.customer.bean.DialogMessageBean;
import cn.cylatix.move.customer.listener.DialogClickListener;
import cn.cylatix.move.customer.listener.DialogCustomListener;

/**
 * Message dialogs with left/right buttons, shown through the app's common dialog
 * (view.DialogManager).
 */
public class DialogManager {

    /**
     * volatile makes the double-checked locking below publish a fully constructed instance to
     * threads that skip the synchronized block.
     */
    private static volatile DialogManager instance;

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public void showMessageDialog(Context context, DialogMessageBean bean, final DialogClickListener listener) {
        // The left button maps to onLeftClick and okEvent to onRightClick. A null listener leaves
        // both buttons without a callback here.
        cn.cylatix.move.customer.view.DialogManager.getIntance().show(context, bean, new DialogCustomListener() {
            @Override
            public void onClickLeftButton() {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }

            @Override
            public void okEvent() {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }
}
