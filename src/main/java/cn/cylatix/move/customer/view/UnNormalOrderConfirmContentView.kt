/*
 * Builds the bottom-sheet content of the order confirmation page for batch and camera orders and
 * passes page data down to its child views. initViews binds a BottomSheetBehavior to the
 * bottomSheet layout, starts it collapsed, and links the drag progress to the title and background
 * alpha. The public setters each look up one child view by id and forward the value to it.
 * setOrderCreationType decides which children show and where the description tap leads.
 * setOrderParamsChangeListener gives the same listener to every child that reports parameter
 * changes.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.view.AddressCameraPhotoView
import cn.cylatix.move.customer.order.view.OrderPriceView
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.LocalCacheHelper
import cn.cylatix.move.customer.utils.PageEnterHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * description ： 非普通下单确认页面内容view
 */
class UnNormalOrderConfirmContentView : BaseOrderView {

    /**
     * Stays null until initViews binds it; behaviorStateChange uses safe calls, so calling it
     * before then changes nothing.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Expanding also locks dragging and collapsing unlocks it, so isShow=false gives
     * STATE_COLLAPSED with isDraggable true.
     */
    private fun behaviorStateChange(isShow: Boolean) {
        behavior?.state = if (isShow) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isDraggable = !isShow
    }

    override fun getLayoutViewId(): Int {
        return R.layout.un_normal_order_confirm_content_view
    }


    override fun initViews() {
        super.initViews()
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view sits in a
        // CoordinatorLayout and carries a BottomSheetBehavior, so the layout must provide both.
        val bottomSheet = findViewById<LinearLayout>(R.id.bottomSheet)
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The slide offset is used directly as alpha: 0 when collapsed, 1 when expanded, so
            // halfway shows the title and background at 0.5.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                ILog.e("=========slideOffset=========:: $slideOffset")
                findViewById<SameCityOrderTitleView>(R.id.sameCityOrderTitleView).setTitleAlpha(slideOffset)
                findViewById<View>(R.id.rlBg).alpha = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                ILog.e("=========onStateChanged=========:: $newState")
                // The divider shows only in the settled expanded state; dragging, settling and
                // collapsed all hide it.
                findViewById<View>(R.id.spaceDivideView).visibility = if (newState == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
            }
        })
        // Starts collapsed and draggable, so the title and background fade in only as the user
        // pulls the sheet up.
        behaviorStateChange(false)
    }

    /**
     * The price view gets the whole result, and the special-delivery item takes its label
     * visibility and fee from the same result.
     */
    fun onOrderPriceCalculateSuccess(resultBean: OrderCalculatePriceResultBean) {
        findViewById<OrderPriceView>(R.id.orderPriceView).onOrderPriceCalculateSuccess(resultBean)
        //价格明细返回时控制加急标签的展示
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).setSpecialDeliveryLabelShow(resultBean.isSpecialDeliveryLabelShow)
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).setSpecialFee(resultBean.specialDeliveryLabelShowAmount)
    }

    fun setBatchOrderNum(batchOrderNum: Int) {
        findViewById<ConvenientOrderNumChooseView>(R.id.convenientOrderNumChooseView).setBatchOrderNum(batchOrderNum)
    }

    fun setCameraOrderImage(imagePath: String?) {
        findViewById<AddressCameraPhotoView>(R.id.addressCameraPhotoView).setCameraOrderImage(imagePath)
    }

    fun setFromAddress(fromAddress: LocalAddressInfo) {
        findViewById<FromAddressItemView>(R.id.fromAddressItemView).setFromAddress(fromAddress)
    }

    fun setGoodsInfo(name: String?, weight: String?) {
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setGoodsInfo(name, weight)
    }

    /**
     * The base class handles the type and refresh() runs before any child is updated, so children
     * see the new type only after both finish.
     */
    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        refresh()
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setOrderCreationType(orderCreationType)
        // 加急费描述
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
        // The special-delivery item stays GONE unless the cached expressDeliveryResp exists with
        // isSpecialDelivery == 1; a null response leaves it hidden.
        val expressDelivery = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().expressDeliveryResp
        if (expressDelivery != null) {
            if (expressDelivery.isSpecialDelivery == 1) {
                findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.VISIBLE
            } else {
                findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
            }
        }
        // Only BatchOrder shows the count chooser and only CameraOrder shows the photo view; any
        // other type hides both.
        findViewById<ConvenientOrderNumChooseView>(R.id.convenientOrderNumChooseView).visibility = if (orderCreationType == OrderCreationType.BatchOrder.type) View.VISIBLE else View.GONE
        findViewById<AddressCameraPhotoView>(R.id.addressCameraPhotoView).visibility = if (orderCreationType == OrderCreationType.CameraOrder.type) View.VISIBLE else View.GONE
        // CameraOrder gets the photo-order description label; every other type gets the one-tap
        // order label.
        findViewById<TextView>(R.id.tvTypeTip).text = if (orderCreationType == OrderCreationType.CameraOrder.type) {
            "拍照发单说明"
        } else {
            "一键呼单说明"
        }

        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setOrderCreationType(orderCreationType)

        // The click lambda captures this call's type, and each call replaces the listener, so the
        // latest type picks which description page opens.
        findViewById<DraggableRightLayout>(R.id.dr).setOnClickListener {
            if (orderCreationType == OrderCreationType.CameraOrder.type) {
                PageEnterHelper.toCameraOrderDescribeWebView(context)
            } else {
                PageEnterHelper.toBatchOrderDescribeWebView(context)
            }
        }
    }

    fun setOrderNote(orderNote: String?) {
        findViewById<OrderNoteParamView>(R.id.orderNoteParamView).setNoteText(orderNote)
    }

    /**
     * Each child that reports parameter changes needs the listener here; a child added to the
     * layout but not to this list reports nothing.
     */
    override fun setOrderParamsChangeListener(onOrderParamsChangeListener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<SameCityOrderTitleView>(R.id.sameCityOrderTitleView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<FromAddressItemView>(R.id.fromAddressItemView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<ConvenientOrderNumChooseView>(R.id.convenientOrderNumChooseView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<AddressCameraPhotoView>(R.id.addressCameraPhotoView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<OrderNoteParamView>(R.id.orderNoteParamView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setOrderParamsChangeListener(onOrderParamsChangeListener)
        findViewById<OrderPriceView>(R.id.orderPriceView).setOrderParamsChangeListener(onOrderParamsChangeListener)
    }

    /**
     * The tip fee goes to the params panel through setTips, next to the goods info set by
     * setGoodsInfo.
     */
    fun setTipFee(tipFee: String?) {
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setTips(tipFee)
    }
}
