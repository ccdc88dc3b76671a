/*
 * Shows the freight order parameters: a cargo photo picker and a selectable list of on-board tools
 * whose labels depend on the chosen vehicle model. The tool list is rebuilt from the cached
 * home-jurisdiction response in two cases: when setOrderCreationType maps a vehicle order type to
 * a model key, or when an app broadcast reports a selected vehicle. Tool selections reach the base
 * view's order-params listener through initListeners, while the photo view gets that listener
 * directly. The broadcast receiver is registered on attach and unregistered on detach.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.LabelTag
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.listener.OnLabelTagSelectedListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.LocalCacheHelper
import kotlinx.android.synthetic.main.huo_yun_params_view.view.*

/**
 * 货运Item配置类
 */
class HuoYunParamsView : BaseOrderView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val appBroadcastReceiver = AppBroadcastReceiver()
    // Bound to the main looper so broadcast callbacks rebuild the tool list on the UI thread.
    private val mHandler = Handler(Looper.getMainLooper())
    // Starts at -1 so the first real key rebuilds the list; a repeated key is ignored, keeping the
    // current tools and selection.
    private var lastFreightVehicleModelType = -1
    // Uses the first cached entry whose freightVehicleModelType equals key and splits its
    // vehicleTools on commas. For example, "a,b" gives two tags. No matching entry, or a null or
    // empty string, gives an empty list.
    private fun onFreightVehicleModelTypeChange(key: Int) {
        if (lastFreightVehicleModelType == key) return
        lastFreightVehicleModelType = key
        val respList = LocalCacheHelper.instance
            .getCustomerHomeJurisdictionResp()
            .freightTransportSetRespList
        var respString:String? = null
        for (resp in respList) {
            if (resp.freightVehicleModelType == key) {
                respString = resp.vehicleTools
                break
            }
        }
        val list = mutableListOf<LabelTag>()
        if (!respString.isNullOrEmpty()) {
            val split = respString.split(",")
            split.forEach { name->
                list.add(LabelTag().apply { this.name = name })
            }
        }
        toolsItemsView.setData(list)
        // Reports an empty selection because tags chosen for the previous model are no longer
        // shown.
        onOrderParamsChangeListener?.onLabelTagSelected(mutableListOf())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerAppBroadcast()
    }

    override fun onDetachedFromWindow() {
        appBroadcastReceiver.unRegister()
        super.onDetachedFromWindow()
    }

    private fun registerAppBroadcast() {
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onVehicleSelected(type: Int) {
                // Posted rather than run directly so the view work happens on the main looper.
                mHandler.post { onFreightVehicleModelTypeChange(type) }
            }
        })
    }

    override fun initViews() {
        huoWuPictureView.setTitleTxt("货物照片")
        huoWuPictureView.setSubTitleVisibility(View.VISIBLE)
        toolsItemsView.setTitleText("随车工具")
    }

    override fun initListeners() {
        toolsItemsView.setLabelTagSelectedListener(object : OnLabelTagSelectedListener() {
            override fun onLabelTagSelected(labelTags: List<LabelTag>) {
                // Forwards each selection change unchanged to the base view's listener.
                onOrderParamsChangeListener?.onLabelTagSelected(labelTags)
            }
        })
    }

    override fun getLayoutViewId(): Int {
        return R.layout.huo_yun_params_view
    }

    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        // Runs before the early return, so every order type refreshes the view, not only vehicle
        // types.
        refresh()
        // Types numerically below Tricycle leave the tool list as it is.
        if (orderCreationType < OrderCreationType.Tricycle.type) return
        // Map the order creation type to the freight vehicle model type
        val type =
            when(orderCreationType) {
                // For example, MediumVan yields 4. Any type at or above Tricycle that is not
                // listed falls back to 1.
                OrderCreationType.Tricycle.type -> 1
                OrderCreationType.SedanCar.type -> 2
                OrderCreationType.MiniBus.type -> 3
                OrderCreationType.MediumVan.type -> 4
                OrderCreationType.FlatCar.type -> 5
                OrderCreationType.Trucks.type -> 6
                else -> 1
            }
        // Because of the repeat check in onFreightVehicleModelTypeChange, switching back to the
        // same vehicle type keeps the existing tool selection.
        onFreightVehicleModelTypeChange(type)
    }

    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        super.setDataFromCopyOrder(orderInfo)
        huoWuPictureView.setDataFromCopyOrder(orderInfo)
        toolsItemsView.setDataFromCopyOrder(orderInfo)
    }

    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        // Only the photo view receives the listener here; tool selections reach it through the
        // forwarding set in initListeners.
        huoWuPictureView.setOrderParamsChangeListener(listener)
    }
}
