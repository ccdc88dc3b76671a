package cn.cylatix.move.customer.order.view;

/**
 * Result of a tip (小费) input or choice, as the string the caller stores and sends.
 */
public interface OnTipsResultListener {
    void onResult(String newTips);
}
