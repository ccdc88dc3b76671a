/*
 * Click callback whose onClick does nothing, so subclasses override it.
 */
package cn.cylatix.move.customer.view;

public class OnCommonBtnViewClickListener {

    public void onClick() {

    }

}
