/*
 * No-op left, right and single button callbacks; subclasses override only the ones they use.
 */
package cn.cylatix.move.customer.dialog;

public class OnCommonDialogListener {
    public void onLeftBtnClick() {

    }

    public void onRightBtnClick() {

    }

    public void onSingleBtnClick() {
    }
}
