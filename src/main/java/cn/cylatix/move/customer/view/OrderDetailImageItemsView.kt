/*
 * Shows up to three order photos, taken from a comma-separated string on the order, under a title,
 * and hides itself when no usable image remains. setData(title, order) stores the title and runs
 * the private setData, which parses the string into the images list. freshImages then shows and
 * loads one ImageView per entry. The click listeners pass that same list, with a fixed index, to
 * the preview helper.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.order.camera.ImgHelper

/**
 * 显示订单图片的界面
 */
class OrderDetailImageItemsView(context: Context, attrs: AttributeSet) : BaseOrderView(context, attrs) {

    /**
     * Shared by freshImages and the click listeners. It can hold more than three entries, and all
     * of them reach the preview even though only three are shown.
     */
    private val images = ArrayList<String>()
    private var titleText: String? = null

    override fun getLayoutViewId(): Int {
        return R.layout.order_detail_image_items_view
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.imageView1).setOnClickListener {
            ImgHelper.toPreImage(context, images, 0)
        }
        findViewById<ImageView>(R.id.imageView2).setOnClickListener {
            ImgHelper.toPreImage(context, images, 1)
        }
        findViewById<ImageView>(R.id.imageView3).setOnClickListener {
            ImgHelper.toPreImage(context, images, 2)
        }
    }

    private fun setData(orderInfo: OrderInfo?) {
        // A null order or a null photoOrderImg becomes an empty string, so both hide the view.
        val orderImgs = orderInfo?.photoOrderImg ?: ""
        if (orderImgs.isEmpty()) {
            visibility = View.GONE
            return
        }
        // Pieces of 5 characters or fewer are dropped. For example, "abc,,photo01.jpg" keeps only
        // "photo01.jpg", while ",," leaves nothing and hides the view.
        val imgList = orderImgs.split(",").filter {
            it.length > 5
        }
        if (imgList.isEmpty()) {
            visibility = View.GONE
            return
        }
        refresh()
        visibility = View.VISIBLE

        // The stored title is reapplied after refresh().
        setTitleText(titleText)

        images.clear()
        imgList.forEach {
            images.add(it)
        }
        freshImages()
    }

    private fun freshImages() {
        val size = images.size
        findViewById<ImageView>(R.id.imageView1).visibility = if (size >= 1) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.imageView2).visibility = if (size >= 2) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.imageView3).visibility = if (size >= 3) View.VISIBLE else View.GONE
        // Entries past index 2 match no when branch and are never loaded.
        images.forEachIndexed { index, imgUrl ->
            when (index) {
                0 -> GlideHelper.display(findViewById<ImageView>(R.id.imageView1), imgUrl, 4)
                1 -> GlideHelper.display(findViewById<ImageView>(R.id.imageView2), imgUrl, 4)
                2 -> GlideHelper.display(findViewById<ImageView>(R.id.imageView3), imgUrl, 4)
            }
        }
    }

    fun setData(titleText: String?, orderInfo: OrderInfo?) {
        this.titleText = titleText
        setData(orderInfo)
    }

    private fun setTitleText(str: String?) {
        findViewById<TextView>(R.id.titleTextView).text = str
    }

}
