/*
 * Lets the user pick a pickup or delivery address and then opens OrderConfirmActivity with that
 * choice. Taps on the address rows open the address edit page, taps on the book buttons open the
 * address book, and each returned address goes straight into onJump2OrderPage. That method packs
 * the address with the stored order type, scene type and special-delivery flag into a JSON extra.
 * The origin row is filled from the cached main-page location on attach and from app broadcasts
 * while attached, always through setFromAddress. Address-book buttons show only while logged in,
 * and this is rechecked whenever the window regains focus.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.OrderConfirmActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.SameCityOrderFromData
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.TempCacheData

import com.alibaba.fastjson.JSON

class OrderPrepareAddressView: BaseKotlinRelativeLayout {

    /**
     * Origin shown in the view and used to prefill the origin edit page; each setFromAddress call
     * replaces it, even with null.
     */
    private var fromAddress: LocalAddressInfo? = null
    private var toAddress: LocalAddressInfo? = null

    /**
     * Property initializers, including appBroadcastReceiver and mHandler declared further down,
     * run before this body, so init() already sees them.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    private val appBroadcastReceiver = AppBroadcastReceiver()

    /**
     * An origin goes into fromAddress alone. A destination goes into toAddress and takes its
     * origin from the saved default only when hasDefaultAddress passes, otherwise leaving the
     * origin empty. The origin shown in this view is not carried over. The receiving activity must
     * parse the fastjson string back into SameCityOrderFromData.
     */
    fun onJump2OrderPage(info: LocalAddressInfo?, isFromAddress :Boolean) {
        val toOrderIt = Intent(context, OrderConfirmActivity::class.java)
        val sameCityOrderFromData = SameCityOrderFromData()
        if (isFromAddress) {
            sameCityOrderFromData.fromAddress = info
        } else {
            sameCityOrderFromData.toAddress = info
            if (hasDefaultAddress()) {
                sameCityOrderFromData.fromAddress = PrefHelper.getDefaultAddress()
            }
        }
        sameCityOrderFromData.orderCreationType = orderCreationType
        sameCityOrderFromData.sceneType = sceneType
        sameCityOrderFromData.forceSpecialDelivery = forceSpecialDelivery
        toOrderIt.putExtra("from", SameCityOrderFrom.FromCreate.from)
        toOrderIt.putExtra("sameCityOrderFromDataJson", JSON.toJSONString(sameCityOrderFromData))
        context.startActivity(toOrderIt)
    }

    /**
     * Defaults to a normal order in the express-delivery scene until the setters change it; all
     * three flags are read only when onJump2OrderPage runs.
     */
    private var orderCreationType : Int = OrderCreationType.NormalOrder.type
    private var sceneType = ScenarioType.ExpressDelivery.type

    private var forceSpecialDelivery = false
    fun forceSpecialDelivery(forceOpen: Boolean) {
        forceSpecialDelivery = forceOpen
    }

    override fun initListeners() {
        // Row taps open the edit page prefilled with the current address, or an empty
        // LocalAddressInfo when it is null; the book buttons below open the address book with no
        // prefill. Either way the result launches the order page at once, with true marking an
        // origin and false a destination.
        findViewById<View>(R.id.formAddressItemView).setOnClickListener {
            PageEnterHelper.toAddressEditPage(context, AddressFrom.SelectFromAddress.from, fromAddress ?: LocalAddressInfo(), object : OnAddressListener() {
                override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                    onJump2OrderPage(newAddressInfo, true)
                }
            })
        }
        findViewById<View>(R.id.toAddressItemView).setOnClickListener {
            PageEnterHelper.toAddressEditPage(context, AddressFrom.SelectToAddress.from, toAddress ?: LocalAddressInfo(), object : OnAddressListener() {
                override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                    onJump2OrderPage(newAddressInfo, false)
                }
            })
        }
        findViewById<View>(R.id.fromAddressBookBtn).setOnClickListener {
            PageEnterHelper.toAddressBookPage(context, AddressFrom.SelectFromAddress.from, object : OnAddressListener() {
                override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                    onJump2OrderPage(newAddressInfo, true)
                }
            })
        }
        findViewById<View>(R.id.toAddressBookBtn).setOnClickListener {
            PageEnterHelper.toAddressBookPage(context, AddressFrom.SelectToAddress.from, object : OnAddressListener() {
                override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                    onJump2OrderPage(newAddressInfo, false)
                }
            })
        }
    }

    override fun initViews() {
        findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setHint("请填写寄件人信息")
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onMainPageFromAddressUpdate(fromAddress: LocalAddressInfo) {
                ILog.i("http_message==============主页面位置更新=======收到广播信息=")
                setFromAddress(fromAddress)
            }
        })
        freshViewByWhetherLogin()
    }

    /**
     * Logged in: address-book buttons visible and arrows hidden; logged out: the reverse.
     */
    private fun freshViewByWhetherLogin() {
        val hasLogin = PrefHelper.isLogin()
        findViewById<LinearLayoutCompat>(R.id.fromAddressBookBtn).visibility = if(hasLogin) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.fromAddressArrowImageView).visibility = if(hasLogin) View.GONE else View.VISIBLE
        findViewById<LinearLayoutCompat>(R.id.toAddressBookBtn).visibility = if(hasLogin) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.toAddressArrowImageView).visibility = if(hasLogin) View.GONE else View.VISIBLE
    }

    /**
     * True only when logged in and the saved default location has more than 5 characters, so a
     * location of exactly 5 characters fails.
     */
    private fun hasDefaultAddress(): Boolean {
        val location = PrefHelper.getDefaultAddress().location
        return PrefHelper.isLogin()
                && !TextUtils.isEmpty(location)
                && (location?.length ?: 0) > 5
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Seeds the origin from the cached main-page location on every attach; a null cache clears
        // the field but leaves the row text unchanged.
        appBroadcastReceiver.register()
        setFromAddress(TempCacheData.INSTANCE.mainPageLocationAddress)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appBroadcastReceiver.unRegister()
    }

    /**
     * Regaining focus, for example after returning from another screen, re-applies the
     * login-dependent visibility.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            freshViewByWhetherLogin()
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posting to the main looper keeps view updates on the main thread whichever thread calls
     * this, and defers them until after the current message. info.address is shown as the name
     * with an empty phone.
     */
    fun setFromAddress(info: LocalAddressInfo?) {
        try {
            mHandler.post {
                fromAddress = info
                if(info==null){
                    return@post
                }
                findViewById<TextView>(R.id.fromAddressTextView).text = LocalAddressInfo.getUserAddress(info)
                findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setNameAndPhone(info.address ?: "", "")
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun setOrderCreationType(orderCreationType: Int) {
        this.orderCreationType = orderCreationType
    }

    /**
     * The hints switch between freight wording and the default wording on the next main-thread
     * turn.
     */
    fun setScenarioType(sceneType: Int) {
        this.sceneType = sceneType
        mHandler.post {
            val isFreight = sceneType == ScenarioType.Freight.type
            findViewById<TextView>(R.id.fromAddressTextView).hint = if (isFreight) "从哪发货" else "您现在在哪"
            findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setHint(if (isFreight) "请填写发货人信息" else "请填写寄件人信息")

            findViewById<TextView>(R.id.toAddressTextView).hint = if (isFreight) "输入收货地" else "输入收货信息"
            findViewById<NameAndPhoneView>(R.id.toAddressNameAndPhoneView).setHint(if (isFreight) "请填写收货人信息" else "请填写收件人信息")
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_prepare_address_view
    }
}
