/*
 * A bottom sheet whose position drives its own visuals: the title view and the background fade
 * with the slide offset, and a divider appears only when the sheet is fully expanded. Data and
 * callbacks from the order page are passed down to children that are looked up by id on every
 * call. The confirmation panel receives addresses, goods, copied orders and the order parameters.
 * The pay item receives resets, and both of them receive the creation type and price results. The
 * sheet starts collapsed and draggable, and the layout must contain every id used below for these
 * lookups to resolve.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 同城下单内容容器面板，将调用转发给内部的确认面板和支付栏
 */
class SameCityPlaceOrderContentContainerPanelView : BaseOrderView {
    /**
     * Assigned in initViews. Until then it is null, and the safe calls in behaviorStateChange do
     * nothing.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * This is the only constructor, so the view can only be built with an AttributeSet, as it is
     * during XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_place_order_content_container_panel_view
    }

    override fun initViews() {
        // BottomSheetBehavior.from throws if the bottomSheet view's layout params are not
        // CoordinatorLayout params carrying a BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheet))
        behavior?.run {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    ILog.e("=========onStateChanged=========:: $newState")
                    // The divider shows only in STATE_EXPANDED. While dragging, settling,
                    // collapsed or half-expanded, it is GONE.
                    findViewById<View>(R.id.spaceDivideView).visibility = if (newState == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    ILog.e("=========slideOffset=========:: $slideOffset")
                    // The slide offset is used directly as alpha. It is 0 when collapsed and 1
                    // when expanded, so halfway up (0.5) the title and background are half
                    // transparent.
                    findViewById<SameCityOrderTitleView>(R.id.sameCityOrderTitleView).setTitleAlpha(slideOffset)
                    findViewById<View>(R.id.rlBg).alpha = slideOffset
                }
            })
        }
        //设置默认收起状态
        behaviorStateChange(false)
    }

    fun setFromAddress(value: LocalAddressInfo?) {
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setFromAddress(value)
    }

    fun setToAddress(value: LocalAddressInfo?) {
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setToAddress(value)
    }

    fun setGoodsInfo(name: String, file: String) {
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setGoodsInfo(name, file)
    }

    fun showGoodsInfoSelectDialog() {
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).showGoodsInfoSelectDialog()
    }

    /**
     * Only true has an effect. False leaves any earlier forced special delivery on the
     * confirmation panel as it was.
     */
    fun forceSpecialDelivery(forceSpecialDelivery: Boolean) {
        ILog.e("http_message===================强制开启专人直送=============:: $forceSpecialDelivery")
        if (forceSpecialDelivery) {
            findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).forceSpecialDelivery()
        }
    }

    private fun behaviorStateChange(forcedExpansion: Boolean) {
        // Forcing expansion also locks dragging, so the user cannot pull the sheet down.
        // Collapsing restores dragging.
        behavior?.state = if (forcedExpansion) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isDraggable = !forcedExpansion
    }

    private fun setNoteText(value: String?) {
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setNoteText(value)
    }

    private fun setTips(value: String?) {
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setTips(value)
    }

    fun resetViews() {
        // Only the pay item is reset. The confirmation panel keeps its current content.
        findViewById<OrderPayItemView>(R.id.orderPayItemView).resetViews()
    }

    override fun setOrderParamResultBean(value: OrderParamResultBean?) {
        // The base class is updated first, so it holds the value before the confirmation panel
        // reacts.
        super.setOrderParamResultBean(value)
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setOrderParamResultBean(value)
    }

    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        // One listener is shared by four children: the title, the map refresh button, the
        // confirmation panel and the pay item.
        findViewById<SameCityOrderTitleView>(R.id.sameCityOrderTitleView).setOrderParamsChangeListener(listener)
        findViewById<MapLocationFreshBtnView>(R.id.mapLocationFreshBtnView).setOrderParamsChangeListener(listener)
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setOrderParamsChangeListener(listener)
        findViewById<OrderPayItemView>(R.id.orderPayItemView).setOrderParamsChangeListener(listener)
    }

    override fun setOrderCreationType(mode: Int) {
        super.setOrderCreationType(mode)
        // The creation type goes to both the panel and the pay item, after the base class has
        // stored it.
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setOrderCreationType(mode)
        findViewById<OrderPayItemView>(R.id.orderPayItemView).setOrderCreationType(mode)
    }

    override fun setDataFromCopyOrder(value: OrderInfo?) {
        // The copied order goes only to the confirmation panel. This override does not call the
        // base setter.
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).setDataFromCopyOrder(value)
    }

    fun onCalculateOrderSuccess(value: OrderCalculatePriceResultBean) {
        // The panel is updated before the pay item with the same price result.
        findViewById<OrderConfirmContentPanelView>(R.id.orderConfirmContentPanelView).onCalculateOrderSuccess(value)
        findViewById<OrderPayItemView>(R.id.orderPayItemView).onCalculateOrderSuccess(value)
    }
}
