/*
 * Page view that defers building its layout until it is first asked to update, and listens for a
 * home-page data broadcast while attached to a window. checkViewLayoutInitialized calls init() at
 * most once, guarded by hasInitialed, and checkDataUpdate, forceFreshData and refresh all pass
 * through it. The receiver is registered in onAttachedToWindow and unregistered in
 * onDetachedFromWindow. Its callback triggers checkDataUpdate only on views already initialised.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import android.util.AttributeSet
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener

/**
 * 包含广播注册的BasePaperView
 *
 */
open class BasePaperView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    /**
     * Stays the normal order type unless a constructor taking orderCreationType overrides it.
     */
    var orderCreationType: Int = OrderCreationType.NormalOrder.type//下单类型，默认普通
    var sceneType: Int = 0
    var customerHomeJurisdictionResp: CustomerHomeJurisdictionResp? = null
    private var hasInitialed: Boolean = false

    private val appBroadcastReceiver = AppBroadcastReceiver()

    constructor(context: Context, orderCreationType: Int, sceneType: Int) : super(context) {
        this.orderCreationType = orderCreationType
        this.sceneType = sceneType
    }

    constructor(context: Context, customerHomeJurisdictionResp: CustomerHomeJurisdictionResp?) : super(context) {
        this.customerHomeJurisdictionResp = customerHomeJurisdictionResp
    }

    constructor(context: Context, customerHomeJurisdictionResp: CustomerHomeJurisdictionResp?, orderCreationType: Int) : super(context) {
        this.customerHomeJurisdictionResp = customerHomeJurisdictionResp
        this.orderCreationType = orderCreationType
    }

    /**
     * Subclasses that override checkDataUpdate or forceFreshData must call super, or init() is
     * never run from those paths.
     */
    private fun checkViewLayoutInitialized() {
        if (!hasInitialed) {
            init()
            hasInitialed = true
        }
    }

    private fun registerBroadCastForDataUpdate() {
        //收到首页数据更新广播时，已初始化的视图检查刷新
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onMainPageDataCheckUpdate() {
                // A page that has never been refreshed ignores the broadcast, so a data update
                // alone does not build its layout.
                if (hasInitialed) {
                    checkDataUpdate()
                }
            }
        })
    }

    open fun checkDataUpdate() {
        checkViewLayoutInitialized()
    }

    open fun forceFreshData() {
        checkViewLayoutInitialized()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerBroadCastForDataUpdate()
    }

    override fun onDetachedFromWindow() {
        appBroadcastReceiver?.unRegister()
        super.onDetachedFromWindow()
    }

    open fun need2FreshPage(): Boolean {
        return false
    }

    /**
     * The second check inside forceFreshData does nothing, because hasInitialed is already true
     * after the first.
     */
    open fun refresh() {
        checkViewLayoutInitialized()
        forceFreshData()
    }
}
