/*
 * Listener base class with an empty onLoginSuccess, so subclasses override only what they need.
 */
package cn.cylatix.move.customer.broadcast.login;

public class OnLoginResultBroadcastReceiverListener {

    /**
     * 登录成功
     */
    public void onLoginSuccess(){}
}
