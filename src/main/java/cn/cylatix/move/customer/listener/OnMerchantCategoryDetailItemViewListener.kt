/*
 * Callback that passes one String item value to onItemClick.
 */
package cn.cylatix.move.customer.listener

open class OnMerchantCategoryDetailItemViewListener {
    open fun onItemClick(it: String) {}
}
