/*
 * Binds order photo items. Each row shows the image name, loads the image path through
 * GlideHelper, and reports taps on the image to an optional listener with the item and its index.
 * A spacer view separates the rows and is hidden after the last one.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.ImageItemBean
import cn.cylatix.move.customer.glide.GlideHelper

/**
 * 物品详情 - 照片 - 适配器
 *
 */
class OrderDetailPhotoAdapter(context: Context, list: List<ImageItemBean>) : IBaseRecyclerViewAdapter<ImageItemBean>(context, list, R.layout.order_detail_photo_adapter) {
    private var onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<ImageItemBean>? = null
    override fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<ImageItemBean>?, i: Int) {
        val imageItemBean = list!![i]
        val compressImgPath = imageItemBean.path //压缩后路径
        val imageName = imageItemBean.name //照片名称

        val photoImageView = holder.getView(R.id.photoImageView) as ImageView
        val imageNameTextView = holder.getView(R.id.imageNameTextView) as TextView
        val spaceItemView = holder.getView<View>(R.id.spaceItemView)
        // The spacer is GONE only for the final item. With 3 photos, indices 0 and 1 show it and
        // index 2 does not; a single photo never shows it.
        spaceItemView.visibility = if (i == list.size-1) View.GONE else View.VISIBLE

        //name
        imageNameTextView.text = imageName
        //Glide加载图片
        GlideHelper.display(photoImageView, compressImgPath, 4)
        //点击回调
        photoImageView.setOnClickListener {
            onCommonAdapterItemClickListener?.onItemClick(
                imageItemBean,
                i
            )
        }
    }

    fun setCommonAdapterItemClickListener(onCommonAdapterItemClickListener: OnCommonAdapterItemClickListener<ImageItemBean>?) {
        this.onCommonAdapterItemClickListener = onCommonAdapterItemClickListener
    }
}
