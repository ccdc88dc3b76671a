/*
 * Builds the full same-city order detail by handing one OrderInfo to its child views: status,
 * refund, addresses, merchant info, order info and three photo sections. On every setData call,
 * the stored listener is forwarded to the status view and the order-info panel. It must therefore
 * be set before setData for those children to receive it. Each optional section is shown or hidden
 * based on fields of the order.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.order.detail.OrderDetailPanelView
import kotlinx.android.synthetic.main.same_city_place_order_detail_panel_view.view.*

class SameCityPlaceOrderDetailPanelView : BaseOrderView {

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	override fun getLayoutViewId(): Int {
		return R.layout.same_city_place_order_detail_panel_view
	}

	// Stays null until a listener is set, and a null value is forwarded as is.
	private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

	fun setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener?) {
		this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener
	}

	fun setData(result : OrderInfo){
		refresh()
		val status = result.expressStatus
		sameCityPlaceOrderDetailStatusView.setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener)
		orderDetailPanelView.setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener)
		sameCityPlaceOrderDetailStatusView.setData(result)
		// The refund row is bound and shown only when the express status equals the refunded
		// status; otherwise it is hidden without being bound.
		if (status == OrderStatus.Status_Refunded.status) {
			refundItemView.setParams(result)
			refundItemView.visibility = View.VISIBLE
		} else {
			refundItemView.visibility = View.GONE
		}

		//发货人，收货人地址
		sameCityPlaceOrderDetailAddressView.setData(result)

		//商品信息
		sameCityPlaceOrderDetailMerchantInfoView.setData(result)

		//订单信息
		orderDetailPanelView.setExpressOrderAppDetailRequestBean(result)

		// The order-photo section needs all three conditions: a camera-created order, completed
		// status, and a photoOrderImg longer than five characters. A string of five characters or
		// fewer counts as no photo.
		if (result.orderCreationType == OrderCreationType.CameraOrder.type
			&& status == OrderStatus.Status_Completed.status
			&& result.photoOrderImg != null
			&& result.photoOrderImg!!.length > 5) {
			sameCityPlaceOrderDetailCreatePhotoView.visibility = View.VISIBLE
			sameCityPlaceOrderDetailCreatePhotoView.setData(1,result)
		}else{
			sameCityPlaceOrderDetailCreatePhotoView.visibility = View.GONE
		}

		// The pickup (type 2) and signing (type 3) sections appear only when their image list has
		// at least one entry.
		if (result.pickupGoodsImgs != null
			&& !result.pickupGoodsImgs.isNullOrEmpty()) {
				sameCityPlaceOrderDetailPickUpPhotoView.visibility = View.VISIBLE
				sameCityPlaceOrderDetailPickUpPhotoView.setData(2, result)
		}else{
			sameCityPlaceOrderDetailPickUpPhotoView.visibility = View.GONE
		}

		if (result.deliverGoodsImgs != null
			&& !result.deliverGoodsImgs.isNullOrEmpty()) {
			sameCityPlaceOrderDetailSignPhotoView.visibility = View.VISIBLE
			sameCityPlaceOrderDetailSignPhotoView.setData(3,result)
		}else{
			sameCityPlaceOrderDetailSignPhotoView.visibility = View.GONE
		}
	}

}
