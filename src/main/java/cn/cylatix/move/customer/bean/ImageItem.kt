package cn.cylatix.move.customer.bean

/**
 * One titled picture of a help-buy order (门店/商品/小票照片); type is 1, 2 or 3 in that order.
 */
class ImageItem(val name: String?, val imageUrl: String?, val type: Int)
