/*
 * Handles taps on the batch order entry panel. Each tap passes a two-second debounce, then a login
 * check, then an arrears check, before the batch order confirmation screen opens with a starting
 * address. If the stored default address has a non-empty location, that address is the start.
 * Otherwise an address listener is registered on AddressListenConfig.INSTANCE and the address edit
 * page opens, and the address reported back becomes the start. The start address reaches
 * UnNormalOrderConfirmActivity as a JSON string extra, and lastClickTimeStamp is the only state
 * kept between taps.
 */
package cn.cylatix.move.customer.view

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

class ConvenientOrderEnterView : BaseKotlinRelativeLayout {
    private var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null
    /**
     * Epoch millis of the last accepted tap; starting at zero lets the very first tap through.
     */
    private var lastClickTimeStamp: Long = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * The listener is only stored here; no code in this class reads it.
     */
    fun setOnMainPagePanelViewListener(onMainPagePanelViewListener: OnMainPagePanelViewListener?) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener
    }

    override fun getLayoutViewId(): Int {
        return R.layout.convenient_order_enter_view
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.convenientOrderEnterMainItemView).setOnClickListener {
            toConvenientOrderPage()
        }
    }

    /**
     * Rejected taps do not move the stamp, so the window counts from the last accepted tap: taps
     * at 10000 ms and 11500 ms drop the second (1500 < 2000), while a tap at 12100 ms passes and
     * resets the stamp.
     */
    private fun toConvenientOrderPage() {
        //防止2秒内重复点击
        val timeStamp = System.currentTimeMillis()
        if (timeStamp - lastClickTimeStamp < 2000) {
            return
        }
        lastClickTimeStamp = timeStamp

        // A user who is not logged in is sent to the login page tagged as coming from ordering,
        // and nothing else runs.
        if (!PrefHelper.isLogin()) {
            //未登录
            PageEnterHelper.toLoginPage(context, LoginFrom.FromOrder.from)
            return
        } else {
            //已登录，需判断是否有欠款
            OrderThingsCheckHelper.haveArrears(
                context,
                false,
                true,
                OrderCreationType.BatchOrder.type,
                object : OnOrderHasArrearsListener() {
                    // Loading shows before the check, and both outcomes below hide it; only
                    // notHasArrears goes on toward the order page.
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun notHasArrears() {
                        LoadingDialogHelper.getInstance().hideLoading()
                        //无欠款
                        try {
                            val defaultInfo = PrefHelper.getDefaultAddress()
                            // A null location counts as empty, so a default address without a
                            // location is treated as not set.
                            val notHasSetDefAddress = (defaultInfo.location ?: "").isEmpty()
                            if (notHasSetDefAddress) {
                                //说明还没有设置过默认地址，需要先去设置
                                MLog.e("========没有，先去填写============")
                                onHasNotDefaultAddress()
                            } else {
                                //有默认地址，直接以默认地址为起点进入下单页面
                                toCameraOrderPage(defaultInfo)
                            }
                        } catch (e: Exception) {
                            // If reading the default address fails, the error is only logged, and
                            // the tap ends without opening any page.
                            e.printStackTrace()
                            MLog.e("========余额充足===Exception=====: ${e.localizedMessage}")
                        }
                    }

                    // With arrears the flow stops here after hiding the loading.
                    override fun hasArrears() {
                        LoadingDialogHelper.getInstance().hideLoading()
                    }
                }
            )
        }

    }

    /**
     * The listener must be registered before the edit page opens, so that the address the page
     * reports can start the order page.
     */
    private fun onHasNotDefaultAddress() {
        //设置监听
        AddressListenConfig.INSTANCE.setOnAddressListener(object : OnAddressListener() {
            override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                MLog.e("======新地址===: ${JSON.toJSONString(newAddressInfo)}")
                toCameraOrderPage(newAddressInfo)
            }
        })

        //去添加地址
        PageEnterHelper.toAddressEditPage(
            context,
            AddressFrom.SelectFromAddress.from,
            AddressCacheHelper.curAddressInfo
        )
    }

    /**
     * The activity gets the entrance tag under "from" and the start address as fastjson text under
     * "fromAddressJson", which it has to parse back.
     */
    private fun toCameraOrderPage(fromAddressInfo: LocalAddressInfo) {
        //以该地址为起点，跳转到批量下单确认页面
        val intent = Intent(context, UnNormalOrderConfirmActivity::class.java)
        intent.putExtra("from", SameCityOrderFrom.From_BatchOder_Entrance.from)
        intent.putExtra("fromAddressJson", JSON.toJSONString(fromAddressInfo))
        context.startActivity(intent)
    }
}
