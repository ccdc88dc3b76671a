/*
 * A no-op callback that receives an int choice; override onChoose to handle it.
 */
package cn.cylatix.move.customer.listener;

public class OnDistributionToolsChooseListener {
    public void onChoose(int which) {

    }
}
