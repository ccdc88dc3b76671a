/*
 * Shows the pickup and delivery address entries of an order-prepare screen and opens order
 * confirmation once the user picks an address. Tapping either address row opens an edit page, and
 * the two address-book buttons open a book page. Every callback hands the chosen address to
 * onJump2OrderPage, which packs it with the current order type, scene type and force flag as JSON
 * for OrderConfirmActivity. The pickup address is filled from a cache on attach and from a
 * broadcast while attached. Its view updates always run on the main thread.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.OrderConfirmActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.LoginFrom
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

class OrderPrepareAddressNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseKotlinRelativeLayout(context, attrs) {

    /**
     * Pickup address currently shown; it is assigned only inside setFromAddress's posted block and
     * is handed to the edit page when the pickup row is tapped.
     */
    private var fromAddress: LocalAddressInfo? = null
    private var toAddress: LocalAddressInfo? = null
    private val appBroadcastReceiver = AppBroadcastReceiver()
    /**
     * Together with forceSpecialDelivery, this decides whether tapping an address row needs login,
     * and it is copied into the order data on each jump.
     */
    private var orderCreationType: Int = OrderCreationType.NormalOrder.type
    private var sceneType: Int = ScenarioType.ExpressDelivery.type
    private var forceSpecialDelivery: Boolean = false
    /**
     * Main-looper handler, so setFromAddress can be called from the broadcast or any other thread
     * and still touch views on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    init {
        init()
    }
    override fun getLayoutViewId(): Int {
        return R.layout.order_prepare_address_new_view
    }

    override fun initViews() {
        // The pickup description stays hidden until setFromAddress receives an address with
        // non-empty text.
        findViewById<TextView>(R.id.tvFromDesc).visibility = View.GONE
        // The listener is set here, but the receiver registers only in onAttachedToWindow, so
        // main-page location updates arrive only while the view is attached.
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onMainPageFromAddressUpdate(fromAddress: LocalAddressInfo) {
                ILog.i("http_message" + "==============主页面位置更新=======收到广播信息=")
                setFromAddress(fromAddress)
            }
        })
        freshViewByWhetherLogin()
    }

    override fun initListeners() {
        // 发货AddressInfoView 点击跳转到地址输入页面
        val formAddressItemView = findViewById<View>(R.id.formAddressItemView)
        formAddressItemView.setOnClickListener {
            // A guest may edit addresses only for a normal order with no forced special delivery.
            // For example, a normal order with force false passes, while any other type or force
            // true sends the user to login instead.
            if (!PrefHelper.isLogin() && (orderCreationType != OrderCreationType.NormalOrder.type || forceSpecialDelivery)) {
                PageEnterHelper.toLoginPage(context, LoginFrom.FromMainPage.from)
                return@setOnClickListener
            }
            // Falls back to a new empty LocalAddressInfo when no pickup address has been set yet,
            // so the edit page always gets an object.
            val addressInfo = if (fromAddress != null) fromAddress else LocalAddressInfo()
            addressInfo?.let {
                PageEnterHelper.toAddressEditPage(
                    context,
                    AddressFrom.SelectFromAddress.from,
                    it,
                    object : OnAddressListener() {
                        override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                            // true marks the edited result as the pickup address.
                            onJump2OrderPage(newAddressInfo, true)
                        }
                    })
            }
        }
        // 收货 AddressInfoView点击事件
        val toAddressItemView = findViewById<View>(R.id.toAddressItemView)
        toAddressItemView.setOnClickListener {
            if (!PrefHelper.isLogin() && (orderCreationType != OrderCreationType.NormalOrder.type || forceSpecialDelivery)) {
                PageEnterHelper.toLoginPage(context, LoginFrom.FromMainPage.from)
                return@setOnClickListener
            }
            val addressInfo = if (toAddress != null) (toAddress) else LocalAddressInfo()
            addressInfo?.let {
                PageEnterHelper.toAddressEditPage(
                    context,
                    AddressFrom.SelectToAddress.from,
                    it,
                    object : OnAddressListener() {
                        override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                            // false marks the result as the delivery address; onJump2OrderPage may
                            // then fill the pickup from the saved default address.
                            onJump2OrderPage(newAddressInfo, false)
                        }
                    })
            }
        }
        // 发货地址簿
        val fromAddressBookBtn = findViewById<TextView>(R.id.fromAddressBookBtn)
        fromAddressBookBtn.setOnClickListener {
            // Unlike the address rows, the address book requires login whatever the order type.
            if (!PrefHelper.isLogin()) {
                PageEnterHelper.toLoginPage(context, LoginFrom.FromMainPage.from)
                return@setOnClickListener
            }
            PageEnterHelper.toAddressBookPage(
                context,
                AddressFrom.SelectFromAddress.from,
                object : OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        onJump2OrderPage(newAddressInfo, true)
                    }
                })
        }
        // 收货地址簿
        val toAddressBookBtn = findViewById<TextView>(R.id.toAddressBookBtn)
        toAddressBookBtn.setOnClickListener {
            if (!PrefHelper.isLogin()) {
                PageEnterHelper.toLoginPage(context, LoginFrom.FromMainPage.from)
                return@setOnClickListener
            }
            PageEnterHelper.toAddressBookPage(
                context,
                AddressFrom.SelectToAddress.from,
                object : OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        onJump2OrderPage(newAddressInfo, false)
                    }
                })
        }
    }

    // Only reads the login state; nothing is refreshed here
    private fun freshViewByWhetherLogin() {
        PrefHelper.isLogin()
    }

    /**
     * True only when logged in and the saved default address has a location longer than 5
     * characters. A 6-character location passes; a 5-character, empty or null location fails,
     * since null counts as length 0.
     */
    private fun hasDefaultAddress(): Boolean {
        val location = PrefHelper.getDefaultAddress().location
        return PrefHelper.isLogin() && !TextUtils.isEmpty(location) && (location?.length ?: 0) > 5
    }

    /**
     * Sets only the side that was picked. For a delivery pick, the pickup comes from the saved
     * default address when hasDefaultAddress allows, not from the fromAddress shown in this view;
     * otherwise it stays unset.
     */
    fun onJump2OrderPage(info: LocalAddressInfo?, isFromAddress: Boolean) {
        val intent = Intent(context, OrderConfirmActivity::class.java)
        val data = SameCityOrderFromData()
        if (isFromAddress) {
            data.fromAddress = info
        } else {
            data.toAddress = info
            if (hasDefaultAddress()) {
                data.fromAddress = PrefHelper.getDefaultAddress()
            }
        }
        data.orderCreationType = orderCreationType
        data.sceneType = sceneType
        data.forceSpecialDelivery = forceSpecialDelivery
        // The confirmation page receives a creation marker under "from" and the whole order data
        // serialized with fastjson under "sameCityOrderFromDataJson".
        intent.putExtra("from", SameCityOrderFrom.FromCreate.from)
        intent.putExtra("sameCityOrderFromDataJson", JSON.toJSONString(data))
        context.startActivity(intent)
    }

    /**
     * Only stores the flag; it affects the login gate and the order data from the next click on.
     */
    fun forceSpecialDelivery(forceSpecialDelivery: Boolean) {
        this.forceSpecialDelivery = forceSpecialDelivery
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unRegister in onDetachedFromWindow. The cached main-page
        // location fills the pickup row at once instead of waiting for a broadcast.
        appBroadcastReceiver.register()
        setFromAddress(TempCacheData.INSTANCE.getMainPageLocationAddress())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appBroadcastReceiver.unRegister()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            freshViewByWhetherLogin()
        }
    }

    /**
     * All work is posted to the main looper, so it runs after the current message. A null info
     * clears the stored address but leaves the displayed text unchanged.
     */
    fun setFromAddress(info: LocalAddressInfo?) {
        try {
            mHandler.post {
                this.fromAddress = info
                if (info == null) return@post
                val addressInfoView1 = findViewById<TextView>(R.id.fromAddressTextView)
                addressInfoView1.text = LocalAddressInfo.getUserAddress(info)

                // The address text is shown as a second line only when non-empty; otherwise the
                // description is hidden again.
                if (!TextUtils.isEmpty(info.address)) {
                    val tvFromDesc = findViewById<TextView>(R.id.tvFromDesc)
                    tvFromDesc.text = info.address ?: ""
                    findViewById<TextView>(R.id.tvFromDesc).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvFromDesc).visibility = View.GONE
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Stored only; it is read by the login gate and copied into the order data on the next jump.
     */
    fun setOrderCreationType(orderCreationType: Int) {
        this.orderCreationType = orderCreationType
    }

    /**
     * Stored only; it is copied into the order data as sceneType on the next jump.
     */
    fun setScenarioType(sceneType: Int) {
        this.sceneType = sceneType
    }
}
