/*
 * Declares four boolean queries that a result callback implements, each returning a yes-or-no
 * setting.
 */
package cn.cylatix.move.customer.net;

public interface BaseResultCallback {
    boolean needShowLoading();

    boolean showTip();

    boolean shouldHideLoading();

    boolean disallowKeyBack();
}
