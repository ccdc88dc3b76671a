/*
 * Turns a broadcast with action "onLoginSuccess" into a call on a registered listener: addActions
 * returns that single action name, and onReceive checks the action and the "loginResult" extra
 * before calling onLoginSuccess on whichever listener was last set.
 */
package cn.cylatix.move.customer.broadcast.login;

import android.content.Context;
import android.content.Intent;

import cn.cylatix.move.customer.broadcast.BaseBroadCastReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Login状态变化接受广播
 */
public final class LoginResultBroadcastReceiver extends BaseBroadCastReceiver {

    // 登录结果监听器
    private OnLoginResultBroadcastReceiverListener onLoginResultBroadcastReceiverListener;

    @Override
    public List<String> addActions() {
        List<String> actions = new ArrayList<>();
        actions.add("onLoginSuccess");
        return actions;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which fails the equals check below instead of
        // throwing.
        String action = (intent != null) ? intent.getAction() : null;
        // Writing the literal first keeps the comparison null-safe.
        if ("onLoginSuccess".equals(action)) {
            // 登录成功
            if (intent.getIntExtra("loginResult", 0) == 1) {
                // A missing extra defaults to 0, so the listener is called only for an explicit 1,
                // and nothing happens if no listener is set.
                if (getOnLoginResultBroadcastReceiverListener() != null)
                    getOnLoginResultBroadcastReceiverListener().onLoginSuccess();
            }
        }
    }

    // Getter/Setter
    public final OnLoginResultBroadcastReceiverListener getOnLoginResultBroadcastReceiverListener() {
        return onLoginResultBroadcastReceiverListener;
    }

    public final void setOnLoginResultBroadcastReceiverListener(OnLoginResultBroadcastReceiverListener onLoginResultBroadcastReceiverListener) {
        this.onLoginResultBroadcastReceiverListener = onLoginResultBroadcastReceiverListener;
    }
}
