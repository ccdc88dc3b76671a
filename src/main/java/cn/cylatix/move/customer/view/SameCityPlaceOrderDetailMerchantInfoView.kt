/*
 * Fills the merchant-info block of a same-city order detail for help-buy orders by formatting the
 * product cost and laying out up to three labelled photo slots from the store, product and receipt
 * images. setData builds two lists in the same order: labelled ImageItem entries for the slots and
 * bare image strings for the full-screen preview. Because the order matches, a slot's index is
 * also its position in the preview list.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.ImageItem
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.order.camera.ImgHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.same_city_place_order_detail_merchant_info_view.view.*

class SameCityPlaceOrderDetailMerchantInfoView: BaseOrderView {
    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet):super(context,attrs)

    // The synthetic widget references used in setData come from this layout.
    override fun getLayoutViewId(): Int {
        return R.layout.same_city_place_order_detail_merchant_info_view
    }

    fun setData(result: OrderInfo) {
        val orderCreationType = result.orderCreationType
        val expressOrderHelpBuyDetailDt = result.expressOrderHelpBuyDetailDt
        // Only help-buy orders with a detail object are handled; for any other order the method
        // does nothing, so visibility and widgets keep whatever state they already had.
        if (orderCreationType == OrderCreationType.HelpBuyOrder.type && (expressOrderHelpBuyDetailDt != null)) {
            ILog.e("http_message=======商品图片信息===========: ${result.expressOrderHelpBuyDetailDt?.toString()}")

            refresh()
            setVisibility(if (!(expressOrderHelpBuyDetailDt == null)) View.VISIBLE else View.GONE)
            // A null product cost is passed on as "0", and the converted value gets the 元 suffix.
            helpBuyFeeTextView.text = "${Util.changeF2Y(expressOrderHelpBuyDetailDt.productCost?: "0")}元"
            //图片
            val shopImages = expressOrderHelpBuyDetailDt.shopImages
            val productImages = expressOrderHelpBuyDetailDt.productImages
            val billImages = expressOrderHelpBuyDetailDt.billImages
            // allLists holds the same strings as imageList in the same order, so the preview
            // opened from a slot starts at the matching picture.
            val allLists = arrayListOf<String>()
            val imageList: MutableList<ImageItem> = arrayListOf()
            // Each image group is a single string, and null or empty ones are skipped, so slots
            // close up: with only product and receipt images, slot 1 shows the products, slot 2
            // the receipt, and slot 3 stays hidden.
            if (!shopImages.isNullOrEmpty()){
                imageList.add(ImageItem("门店照片", shopImages, 1))
                allLists.add(shopImages)
            }
            if (!productImages.isNullOrEmpty()){
                imageList.add(ImageItem("商品照片", productImages, 2))
                allLists.add(productImages)
            }
            if (!billImages.isNullOrEmpty()){
                imageList.add(ImageItem("小票照片", billImages, 3))
                allLists.add(billImages)
            }

            // With no images the whole image row is hidden and returns early, so the slot widgets
            // keep whatever they showed before.
            if (imageList.isEmpty()) {
                imageItemView.visibility = View.GONE
                return
            } else {
                imageItemView.visibility = View.VISIBLE
            }
            val size = imageList.size
            // Unused slots become INVISIBLE rather than GONE, so they still take their space and
            // the filled slots keep their positions.
            image1ItemView.visibility = if (size>0) View.VISIBLE else View.INVISIBLE
            image2ItemView.visibility = if (size>1) View.VISIBLE else View.INVISIBLE
            image3ItemView.visibility = if (size>2) View.VISIBLE else View.INVISIBLE

            // Each click listener captures its own index, so tapping slot 2 opens the preview at
            // position 1 of allLists.
            imageList.forEachIndexed { index, imageItem ->
                when(index){
                    0 -> {
                        GlideHelper.display(item1ImageView, imageItem.imageUrl ?: "", 4, R.drawable.round_corner_bg_line_4)
                        image1TitleTextView.text = imageItem.name
                        item1ImageView.setOnClickListener {
                            ImgHelper.toPreImage(context , allLists, index)
                        }
                    }
                    1 -> {
                        GlideHelper.display(item2ImageView, imageItem.imageUrl ?: "", 4, R.drawable.round_corner_bg_line_4)
                        image2TitleTextView.text = imageItem.name
                        item2ImageView.setOnClickListener {
                            ImgHelper.toPreImage(context , allLists, index)
                        }
                    }
                    2 -> {
                        GlideHelper.display(item3ImageView, imageItem.imageUrl?: "", 4, R.drawable.round_corner_bg_line_4)
                        image3TitleTextView.text = imageItem.name

                        item3ImageView.setOnClickListener {
                            ImgHelper.toPreImage(context , allLists, index)
                        }
                    }
                }

            }

        }
    }
}
