/*
 * Shows one titled, three-column grid of order photos chosen by a type code, and opens a
 * full-screen preview of the same list when a cell is tapped.
 */
package cn.cylatix.move.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.ImageThreeAdapter
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.order.camera.ImgHelper
import cn.cylatix.move.customer.view.drag.RecyclerViewUtil
import kotlinx.android.synthetic.main.same_city_place_order_detail_sign_photo_view.view.*

class SameCityPlaceOrderDetailSignPhotoView : BaseOrderView {

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	override fun getLayoutViewId(): Int {
		return R.layout.same_city_place_order_detail_sign_photo_view
	}

	// Type 1 takes the single order photo under the camera-order, completed-status and length
	// checks; type 2 takes the pickup images and type 3 the signing images. Any other value leaves
	// the list empty.
	@SuppressLint("SetTextI18n")
	fun setData(type : Int,result : OrderInfo) {

		val orderCreationType = result.orderCreationType
		val status = result.expressStatus ?: ""
		var title = ""
		var images = ArrayList<String>()

		when(type){
			1->{
				//创建订单照片
				if (orderCreationType == OrderCreationType.CameraOrder.type
					&& status == OrderStatus.Status_Completed.status
					&& !result.photoOrderImg.isNullOrEmpty()
					&& result.photoOrderImg!!.length > 5){
					images.add(result.photoOrderImg!!)
				}
				title = "发单图片"
			}
			2->{
				//取件照片
				images.apply {
					result.pickupGoodsImgs?.let {
						// The title carries the list size, so four pickup images give "取件照片(4)".
						title = "取件照片(${it.size})"
						addAll(it)
					}
				}
			}
			3->{
				//签收照片
				images.apply {
					result.deliverGoodsImgs?.let {
						title = "签收照片(${it.size})"
						addAll(it)
					}
				}
			}
		}

		// With no images the method returns before refresh() and binding, so the title and grid
		// stay as they were.
		if (images.isEmpty())return
		refresh()
		RecyclerViewUtil.grid(context, 3, imageItemRecyclerView)
		tvTitle.text = title
		val imageThreeAdapter = ImageThreeAdapter(images)
		imageItemRecyclerView.adapter = imageThreeAdapter
		// position indexes the same images list the adapter shows, and any null entry is passed as
		// an empty string so positions still line up.
		imageThreeAdapter.setOnItemClickListener { _, _, position ->
			ImgHelper.toPreImage(context ,
				ArrayList(images.map { it ?: "" }), position)
		}
	}
}
