/*
 * A no-op callback that passes a checked flag; override onCheckedChange to react.
 */
package cn.cylatix.move.customer.listener;

public class OnCommonNewSwitchListener {
    public void onCheckedChange(boolean isChecked) {

    }
}
