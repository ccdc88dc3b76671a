/*
 * Shows a tappable panel that starts a camera order. A click is debounced and sends a logged-out
 * user to login. Otherwise it asks OrderThingsCheckHelper whether the account has arrears for the
 * CameraOrder creation type. Only the notHasArrears callback goes on: it reads the stored default
 * address, and if its location is empty it first registers an address listener and opens the
 * address edit page. Both paths end in toCameraOrderPage, which starts
 * UnNormalOrderConfirmActivity with the address as JSON. The loading dialog shown in onStart is
 * hidden in both arrears callbacks.
 */
package cn.cylatix.move.customer.order.camera

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.UnNormalOrderConfirmActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener
import cn.cylatix.move.customer.map.AddressCacheHelper
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener
import cn.cylatix.move.customer.order.OrderThingsCheckHelper
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import com.alibaba.fastjson.JSON

class CameraOrderMainView : BaseKotlinRelativeLayout {

    private var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setOnMainPagePanelViewListener(onMainPagePanelViewListener: OnMainPagePanelViewListener?) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener
    }

    override fun initViews() {
        // Inflates into this view itself; initListeners looks up cameraOrderMainItemView in this
        // layout, so the inflate must already have run or the lookup yields null and the
        // click-listener call throws.
        inflate(context, R.layout.camera_order_main_view, this)
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.cameraOrderMainItemView).setOnClickListener {
            toOderByCamera()
        }
    }

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through,
     * since the current time minus 0 is far above 2000.
     */
    private var lastClickTimeStamp = 0L
    private fun toOderByCamera() {
        val currentTimeMillis = System.currentTimeMillis()
        // Drops taps within 2000 ms of the last accepted one, e.g. taps at 10000 and 11500 give
        // 1500 < 2000, so the second returns. The stamp is set before the login check, so a tap
        // that only leads to login still starts the window.
        if (currentTimeMillis - lastClickTimeStamp < 2000) {
            return
        }
        lastClickTimeStamp = currentTimeMillis
        if (!PrefHelper.isLogin()) {
            PageEnterHelper.toLoginPage(context, LoginFrom.FromOrder.getFrom())
            return
        }

        // The answer comes back through the callbacks below; only notHasArrears continues toward
        // the order page.
        OrderThingsCheckHelper.haveArrears(
            context,
            false,
            true,
            OrderCreationType.CameraOrder.getType(),
            object : OnOrderHasArrearsListener() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                // With arrears the dialog is closed and the flow simply stops here.
                override fun hasArrears() {
                    LoadingDialogHelper.getInstance().hideLoading()
                }

                override fun notHasArrears() {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // Any exception while reading the address or starting the next page is logged,
                    // and no page is opened.
                    try {
                        val defaultAddress = PrefHelper.getDefaultAddress()
                        // A null location counts as empty, so both null and "" take the
                        // edit-address path.
                        val isEmptyAddress = (defaultAddress.location ?: "").isEmpty()
                        if (isEmptyAddress) {
                            //没有默认地址，先进地址编辑页填写
                            MLog.e("========没有，先去填写============")
                            onHasNotDefaultAddress()
                        } else {
                            //已经有默认的了，直接去下单
                            toCameraOrderPage(defaultAddress)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MLog.e("========余额充足===Exception=====: " + (e.localizedMessage))
                    }
                }
            })
    }

    /**
     * The listener is registered before the edit page opens, so it is already in place when that
     * page reports an address; the page starts from AddressCacheHelper.curAddressInfo.
     */
    private fun onHasNotDefaultAddress() {
        AddressListenConfig.INSTANCE.setOnAddressListener(object : OnAddressListener() {
            override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                val newAddressStr = JSON.toJSONString(newAddressInfo)
                MLog.e("======新地址===: $newAddressStr")
                toCameraOrderPage(newAddressInfo)
            }
        })
        PageEnterHelper.toAddressEditPage(
            context,
            AddressFrom.SelectFromAddress.getFrom(),
            AddressCacheHelper.curAddressInfo
        )
    }

    /**
     * The confirm page gets its entry point under "from" and the address serialized with fastjson
     * under "fromAddressJson", so it has to parse that JSON back into the same address shape.
     */
    private fun toCameraOrderPage(newAddressInfo: LocalAddressInfo?) {
        val uu = Intent(context, UnNormalOrderConfirmActivity::class.java)
        uu.putExtra("from", SameCityOrderFrom.From_CameraOrder_Entrance.getFrom())
        uu.putExtra("fromAddressJson", JSON.toJSONString(newAddressInfo))
        context.startActivity(uu)
    }
}
