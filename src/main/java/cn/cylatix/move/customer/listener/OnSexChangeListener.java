/*
 * A no-op callback that receives an int value; subclasses override onChange to handle it.
 */
package cn.cylatix.move.customer.listener;

public class OnSexChangeListener {
    public void onChange(int sex) {

    }
}
