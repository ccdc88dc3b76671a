/*
 * UI hooks a presenter drives: forced re-login, loading indicator and toast messages.
 */
package cn.cylatix.move.customer.base;

public interface IBaseView {

    void codeErrorNeedLogin();

    void showLoading(String msg);

    /**
     * 隐藏等待框
     */
    void hideLoading();

    void showToast(String text);

    void showToast(int res);
}
