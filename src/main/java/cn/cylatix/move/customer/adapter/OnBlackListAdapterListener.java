/*
 * Adds an onRemoveOutBlackList callback beside the item click; it does nothing unless overridden.
 */
package cn.cylatix.move.customer.adapter;

public class OnBlackListAdapterListener<T> extends OnCommonAdapterItemClickListener<T> {



    public void onRemoveOutBlackList(final T t, final int position) {
    }
}
