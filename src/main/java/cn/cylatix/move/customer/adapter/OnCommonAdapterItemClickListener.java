/*
 * Item click callback for adapters; onItemClick is a no-op unless overridden.
 */
package cn.cylatix.move.customer.adapter;

public class OnCommonAdapterItemClickListener<T> {
    public void onItemClick(final T t, final int position) {
    }
}
