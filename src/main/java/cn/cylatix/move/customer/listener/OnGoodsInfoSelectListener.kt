/*
 * Callback that passes the selected goods-info text and its position to onSelected.
 */
package cn.cylatix.move.customer.listener

open class OnGoodsInfoSelectListener {
    open fun onSelected(goodsInfo: String, position: Int) {}
}
