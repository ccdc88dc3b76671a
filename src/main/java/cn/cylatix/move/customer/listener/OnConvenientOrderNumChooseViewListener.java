/*
 * A no-op callback that receives the chosen number; override onOrderNumChoose to act on it.
 */
package cn.cylatix.move.customer.listener;

public class OnConvenientOrderNumChooseViewListener {
    public void onOrderNumChoose(int num) {

    }
}
