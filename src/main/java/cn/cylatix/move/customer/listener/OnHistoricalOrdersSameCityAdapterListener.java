/*
 * A generic callback set of seven no-op methods, each receiving an item of type T and an int type;
 * subclasses override only the events they handle.
 */
package cn.cylatix.move.customer.listener;

public class OnHistoricalOrdersSameCityAdapterListener<T> {

    public void onCancel(T t, int type) {

    }

    public void onItemClick(T t, int type) {

    }

    public void onShare(T t, int type) {

    }

    public void onPayBtnClick(T t, int type) {

    }

    public void onTimerEnd(T t, int type) {

    }

    public void onToTipPay(T t, int type) {

    }

    public void onCopyOrder(T t, int type) {

    }
}
