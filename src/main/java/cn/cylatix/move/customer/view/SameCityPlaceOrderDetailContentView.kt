/*
 * Hosts the order-detail bottom sheet and positions it by order status. setData first treats a
 * waiting-to-pay order with under 2 time remaining as canceled, and writes that back into the
 * passed OrderInfo. freshState then moves the sheet only when the status differs from the last one
 * applied. After that, setData refreshes the courier-map button, the detail panel and the share
 * view. The share view is visible only while sharing is available and the sheet is expanded. Both
 * setData and the sheet callback enforce this, using the expanded flag that the callback records.
 * One listener is fanned out to the children and also receives drag and map-refresh events.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener
import cn.cylatix.move.customer.utils.ILog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SameCityPlaceOrderDetailContentView : BaseKotlinRelativeLayout {
    private var behavior: BottomSheetBehavior<*>? = null
    /**
     * The status last applied by freshState. A null status is stored as "". Repeated setData calls
     * with an unchanged status leave the sheet where the user put it.
     */
    private var lastStatus = "status"
    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null
    /**
     * Written only by onStateChanged. It starts false, so the share view stays hidden until the
     * sheet reports STATE_EXPANDED.
     */
    private var pageStateExpanded = false  //当前状态是否是展开状态
    /**
     * Recomputed on every setData call and read by the sheet callback.
     */
    private var shareAvailable = false  //可否分享

    constructor(context: Context) : super(context) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.same_city_place_order_detail_content_view
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initViews() {
        behavior = BottomSheetBehavior.from(findViewById<RelativeLayout>(R.id.bottomSheet))
        behavior?.run {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    ILog.e("=========onStateChanged=========:: $newState")
                    // The listener gets true while the sheet is dragging or settling, and false
                    // once it reaches any resting state.
                    onSameCityOrderPanelViewListener?.onSlideMove(newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING)
                    pageStateExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                    // The same visibility rule as in setData is applied on every state change.
                    // Visibility is written only when it actually differs.
                    if (shareAvailable && newState == BottomSheetBehavior.STATE_EXPANDED) {
                        if (findViewById<View>(R.id.orderDetailShareView).getVisibility() == GONE) {
                            findViewById<View>(R.id.orderDetailShareView).setVisibility(VISIBLE)
                        }
                    } else {
                        if (findViewById<View>(R.id.orderDetailShareView).getVisibility() == VISIBLE) {
                            findViewById<View>(R.id.orderDetailShareView).setVisibility(GONE)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    ILog.e("=========slideOffset=========:: $slideOffset")
                }
            })
        }
    }

    fun setData(result: OrderInfo?) {
        if (result == null) {
            return
        }
        var expressStatus = result.expressStatus
        //待支付且剩余时间不足时按已取消处理
        if (expressStatus == OrderStatus.Status_WaitPay.status) {
            try {
                val receiverCountDown = result.timeRemaining
                // A remaining time of 1 turns the order into canceled, while 2 keeps it waiting to
                // pay. Because result is mutated, freshState and the detail panel both see
                // canceled. If this throws, the stack trace is printed and the status is left
                // unchanged.
                if (receiverCountDown < 2) {
                    expressStatus = OrderStatus.Status_Canceled.status
                    result.expressStatus = expressStatus
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This must run after the status rewrite, so that a timed-out payment expands the sheet as
        // canceled.
        freshState(result)
        //地图刷新按钮显示
        findViewById<View>(R.id.mapCourierLocationFreshBtnView).setVisibility(if (expressStatus == OrderStatus.Status_WaitPickUp.status || expressStatus == OrderStatus.Status_Picking.status || expressStatus == OrderStatus.Status_Distributtion.status) View.VISIBLE else View.GONE)
        // The detail panel receives the possibly rewritten result.
        findViewById<SameCityPlaceOrderDetailPanelView>(R.id.sameCityPlaceOrderDetailPanelView).setData(result)
        findViewById<OrderDetailShareView>(R.id.orderDetailShareView).refresh()
        // Sharing is available for any status except waiting-to-pay, canceled, refunded and
        // completed. That includes statuses freshState does not list.
        shareAvailable = expressStatus != OrderStatus.Status_WaitPay.status && expressStatus != OrderStatus.Status_Canceled.status && expressStatus != OrderStatus.Status_Refunded.status && expressStatus != OrderStatus.Status_Completed.status
        // Even when sharing is available, the view stays hidden until the sheet has reported the
        // expanded state.
        findViewById<OrderDetailShareView>(R.id.orderDetailShareView).setVisibility(if (shareAvailable && pageStateExpanded) View.VISIBLE else View.GONE)
    }

    private fun behaviorStateChange(forcedExpansion: Boolean) {
        // Expanding also disables dragging, so statuses that force expansion lock the sheet open.
        behavior?.state = if (forcedExpansion) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isDraggable = !forcedExpansion
    }

    /**
     * 根据状态来判断是否强制展开
     */
    private fun freshState(result: OrderInfo) {
        //刷新界面之前先判断当前的和上次是否同样的状态
        val value = result.expressStatus ?: ""
        // With an unchanged status the method returns without touching the sheet. This keeps
        // routine refreshes from undoing the user's drag.
        if (lastStatus == value) {
            return
        }
        lastStatus = value
        // Waiting-to-pay, completed, canceled and refunded force the sheet open and locked.
        // Waiting-to-take, waiting-for-pickup, picking and delivery collapse it and let it be
        // dragged. Any other status is recorded but leaves the sheet as it is.
        if (result.expressStatus == OrderStatus.Status_WaitPay.status) {
            //待支付
            behaviorStateChange(true)
        } else if (result.expressStatus == OrderStatus.Status_WaitTake.status) {
            behaviorStateChange(false)
        } else if (result.expressStatus == OrderStatus.Status_WaitPickUp.status) {
            behaviorStateChange(false)
        } else if (result.expressStatus == OrderStatus.Status_Picking.status) {
            behaviorStateChange(false)
        } else if (result.expressStatus == OrderStatus.Status_Distributtion.status) {
            behaviorStateChange(false)
        } else if (result.expressStatus == OrderStatus.Status_Completed.status) {
            behaviorStateChange(true)
        } else if (result.expressStatus == OrderStatus.Status_Canceled.status) {
            behaviorStateChange(true)
        } else if (result.expressStatus == OrderStatus.Status_Refunded.status) {
            behaviorStateChange(true)
        }
    }

    override fun initListeners() {
        // The click handler reads the listener field each time it fires, so a listener set after
        // initialization is still reached.
        findViewById<MapCourierLocationFreshBtnView>(R.id.mapCourierLocationFreshBtnView).findViewById<LinearLayoutCompat>(R.id.llRefresh).setOnClickListener { v: View? -> onSameCityOrderPanelViewListener?.onCourierMapLocationFresh() }
    }

    fun setOnSameCityOrderPanelViewListener(listener: OnSameCityOrderPanelViewListener?) {
        // The listener is kept here for drag and map-refresh events, and is also handed to the
        // detail panel and the share view.
        onSameCityOrderPanelViewListener = listener
        findViewById<SameCityPlaceOrderDetailPanelView>(R.id.sameCityPlaceOrderDetailPanelView).setOnSameCityOrderPanelViewListener(listener)
        findViewById<OrderDetailShareView>(R.id.orderDetailShareView).onSameCityOrderPanelViewListener = listener
    }
}
