package cn.cylatix.move.customer.bean

/**
 * A photo shown in the order detail: path of the (compressed) picture and its caption.
 */
class ImageItemBean {
    var path: String? = null
    var name: String? = null
}
