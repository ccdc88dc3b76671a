/*
 * Left and right title-button callbacks; both do nothing unless overridden.
 */
package cn.cylatix.move.customer.base;

public class OnCommonTitleViewListener {
    public void onLeftBtnClick() {
    }

    public void onRightBtnClick() {
    }
}
