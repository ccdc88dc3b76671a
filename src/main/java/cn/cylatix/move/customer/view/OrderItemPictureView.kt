/*
 * Lets the user attach up to three photos to an order, using the images list that every change
 * goes through. Adding, importing and deleting each edit that list, then redraw the three slots
 * and the count tip. The redraw also joins the paths with commas and reports them to
 * onOrderParamsChangeListener. Copying an order imports its comma-separated photoOrderImg. Tapping
 * a slot opens a preview at that index, and the upload button opens the ImgHelper picker.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.order.camera.ImgHelper
import cn.cylatix.move.customer.order.camera.OnNewImageSelectListener

class OrderItemPictureView : BaseOrderView {

    /**
     * Image paths in slot order: index i backs slot i+1, and only the first three are drawn.
     */
    private val images = arrayListOf<String>()

    /**
     * The only constructor takes attributes, so this view is meant to be inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setRedStarVisibility(visibility: Int) {
    }

    fun setTitleTxt(title: String?){
        findViewById<TextView>(R.id.titleTextView).text = title
    }

    override fun setDataFromCopyOrder(info: OrderInfo?) {
        super.setDataFromCopyOrder(info)
        if (info == null) return
        val photoOrderImg = info.photoOrderImg
        if (photoOrderImg.isNullOrEmpty()) {
            return
        }
        // For example, "a.jpg,b.jpg" becomes two images; the import replaces any images already
        // shown.
        if (!photoOrderImg.contains(",")) {
            addItemImages(listOf(photoOrderImg))
        } else addItemImages(photoOrderImg.split(","))
    }

    /*
    * 一张图片的添加
    * */
    private fun addItemImage(imagePath: String) {
        // Appends without a limit check; the upload button that leads here is hidden once three
        // images are held.
        images.add(imagePath)
        freshOrderItemsImages()
        showImageCountTip()//显示图片数量提示
    }

    /*
    * 导入
    * */
    private fun addItemImages(list: List<String>) {
        images.clear()
        images.addAll(list)
        freshOrderItemsImages()
        showImageCountTip()//显示图片数量提示
    }

    /*
    * 图片删除
    * */
    private fun deleteItemImages(index: Int) {
        // Ignores an index past the end of the list, such as index 2 when only two images are
        // held.
        if (index >= images.size) return
        images.removeAt(index)
        freshOrderItemsImages()
        showImageCountTip()
    }

    /*
    * 图片显示
    * */
    private fun freshOrderItemsImages() {
        val size = images.size
        findViewById<RelativeLayout>(R.id.image1ItemView).visibility = if (size >= 1) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.image2ItemView).visibility = if (size >= 2) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.image3ItemView).visibility = if (size >= 3) View.VISIBLE else View.GONE
        // Upload stays available while fewer than three images are held.
        findViewById<LinearLayoutCompat>(R.id.uploadImageBtn).visibility = if (size < 3) View.VISIBLE else View.GONE
        val imgStringBuilder = StringBuilder()
        //只支持3张
        images.forEachIndexed { index, imagePath ->
            when (index) {
                0 -> {
                    GlideHelper.display(findViewById<ImageView>(R.id.item1ImageView), imagePath, 16)
                }
                1 -> {
                    GlideHelper.display(findViewById<ImageView>(R.id.item2ImageView), imagePath, 16)
                }
                2 -> {
                    GlideHelper.display(findViewById<ImageView>(R.id.item3ImageView), imagePath, 16)
                }
            }
            // Paths are joined with commas and no trailing comma, so ["a","b"] gives "a,b". Every
            // path is included, even those past the third.
            imgStringBuilder.append(imagePath)
            if (index < size - 1) {
                imgStringBuilder.append(",")
            }
        }
        // Fires on every refresh, including the first one from initViews, which reports an empty
        // string.
        onOrderParamsChangeListener?.onCameraOrderImageChange(imgStringBuilder.toString())
    }

    private fun showImageCountTip() {
        val totalCount = 3
        var size = images.size
        if (size == 0) {
            size = 0
        } else {
            size = images.size
        }
        // For example, two images give "（2/3）".
        findViewById<TextView>(R.id.imageCountTextView).text = "（$size/$totalCount）"
    }

    private fun uploadImage() {
        ImgHelper.showImageDialogAndUpload(context, object : OnNewImageSelectListener(){
            override fun onResult(bitmap: Bitmap?, imgPath: String) {
                // A picked image is added at the next free position.
                addItemImage(imgPath)
            }
        })
    }

    override fun getLayoutViewId() = R.layout.order_item_picture_view

    override fun initViews() {
        // Draws the empty state: all three slots hidden and the upload button shown.
        freshOrderItemsImages()
    }

    override fun initListeners() {
        //删除图片
        findViewById<ImageView>(R.id.item1DeleteImageView).setOnClickListener {
            deleteItemImages(0)
        }
        findViewById<ImageView>(R.id.item2DeleteImageView).setOnClickListener {
            deleteItemImages(1)
        }
        findViewById<ImageView>(R.id.item3DeleteImageView).setOnClickListener {
            deleteItemImages(2)
        }
        //预览图片
        findViewById<RelativeLayout>(R.id.image1ItemView).setOnClickListener {
            // The preview gets the whole list plus the index of the tapped slot.
            ImgHelper.toPreImage(context, images, 0)
        }
        findViewById<RelativeLayout>(R.id.image2ItemView).setOnClickListener {
            ImgHelper.toPreImage(context, images, 1)
        }
        findViewById<RelativeLayout>(R.id.image3ItemView).setOnClickListener {
            ImgHelper.toPreImage(context, images, 2)
        }
        //上传图片
        findViewById<LinearLayoutCompat>(R.id.uploadImageBtn).setOnClickListener {
            uploadImage()
        }
    }

    fun setSubTitleVisibility(visibility: Int) {
        // Shows or hides the title description block; it takes a View visibility constant.
        findViewById<LinearLayoutCompat>(R.id.titleDesView).visibility = visibility
    }
}
