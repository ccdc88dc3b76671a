package cn.cylatix.move.customer.listener;

/**
 * Left and right button of a two-button message dialog.
 */
public interface DialogClickListener {
    void onLeftClick();

    void onRightClick();
}
