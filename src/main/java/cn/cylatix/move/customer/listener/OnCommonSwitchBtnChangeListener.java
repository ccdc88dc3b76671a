/*
 * A single no-op callback that receives a checked flag; subclasses override it to respond.
 */
package cn.cylatix.move.customer.listener;

public class OnCommonSwitchBtnChangeListener {
    public void onCheckedChangeListener(boolean checked) {

    }
}
