/*
 * A no-op callback that passes a selected flag; override onSelectedChange to react.
 */
package cn.cylatix.move.customer.listener;

public class OnSelectedChangeListener {
    public void onSelectedChange(boolean isSelected) {

    }
}
