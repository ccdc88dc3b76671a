/*
 * No-op refresh and load-more callbacks, each given a page number, for subclasses to override.
 */
package cn.cylatix.move.customer.listener;

public class OnCommonPullRefreshViewListener {
    public void onRefresh(int page) {

    }

    public void onLoadMore(int page) {

    }
}
