/*
 * Callback that hands a loaded Bitmap to onGet; the default does nothing until overridden.
 */
package cn.cylatix.move.customer.glide

import android.graphics.Bitmap

/**
 * 图片获取结果监听器
 */
open class OnImageGetListener {
    open fun onGet(resource: Bitmap) {}
}
