/*
 * Implemented to receive a custom dialog's two button clicks, each through its own method.
 */
package cn.cylatix.move.customer.listener;

public interface DialogCustomListener {
    //点击左按钮
    void onClickLeftButton();

    //点击确定
    void okEvent();
}
