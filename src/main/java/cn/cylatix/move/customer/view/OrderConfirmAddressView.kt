/*
 * Shows the sender ("from") and receiver ("to") addresses on the order confirmation screen.
 * Tapping an address row opens the edit page, and tapping an address book button opens the address
 * book. Either page returns its result through an OnAddressListener callback into setFromAddress
 * or setToAddress. Those setters store the address, fill in the text and name/phone views, and
 * notify onOrderParamsChangeListener. Login state decides whether the book buttons or the arrows
 * are shown, and it is checked again each time the window gains focus. The hint texts depend on
 * the scenario type.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper

class OrderConfirmAddressView : BaseOrderView {
    /**
     * Bound to the main looper, so the views that setScenarioType changes are updated on the UI
     * thread, after any messages already queued there.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Stays null until a page returns an address or a copied order supplies one; the click
     * handlers then pass an empty LocalAddressInfo instead.
     */
    private var fromAddress: LocalAddressInfo? = null
    private var toAddress: LocalAddressInfo? = null

    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)

    // Address book buttons are only shown to logged-in users; otherwise the arrows are shown
    private fun hasLogin() {
        // Read on every call rather than cached, so the buttons and arrows follow the current
        // stored login state.
        val isLogin = PrefHelper.isLogin()
        findViewById<LinearLayoutCompat>(R.id.fromAddressBookBtn).visibility =
            if (isLogin) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.fromAddressArrowImageView).visibility =
            if (isLogin) View.GONE else View.VISIBLE

        findViewById<LinearLayoutCompat>(R.id.toAddressBookBtn).visibility =
            if (isLogin) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.toAddressArrowImageView).visibility =
            if (isLogin) View.GONE else View.VISIBLE
    }

    private fun hasValidAddress(): Boolean {
        return fromAddress != null && toAddress != null
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.formAddressItemView).setOnClickListener {
            // Passes the current sender, or a new empty LocalAddressInfo when none is set, to the
            // edit page; the chosen result comes back through onAddressGet.
            val newAddress = fromAddress ?: LocalAddressInfo()
            newAddress.let {
                PageEnterHelper.toAddressEditPage(
                    context,
                    AddressFrom.SelectFromAddress.from,
                    it,
                    object :
                        OnAddressListener() {
                        override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                            setFromAddress(newAddressInfo)
                        }
                    })
            }
        }
        // Mirrors the sender row but tags the request with SelectToAddress and routes the result
        // to setToAddress.
        findViewById<LinearLayoutCompat>(R.id.toAddressItemView).setOnClickListener {
            val newAddress = toAddress ?: LocalAddressInfo()
            newAddress.let {
                PageEnterHelper.toAddressEditPage(
                    context,
                    AddressFrom.SelectToAddress.from,
                    it,
                    object :
                        OnAddressListener() {
                        override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                            setToAddress(newAddressInfo)
                        }
                    })
            }
        }
        // Only reachable when logged in, because hasLogin hides this button (GONE) otherwise; the
        // picked entry feeds the same setter as the edit page.
        findViewById<LinearLayoutCompat>(R.id.fromAddressBookBtn).setOnClickListener {
            PageEnterHelper.toAddressBookPage(
                context,
                AddressFrom.SelectFromAddress.from,
                object :
                    OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        setFromAddress(newAddressInfo)
                    }
                })
        }
        findViewById<LinearLayoutCompat>(R.id.toAddressBookBtn).setOnClickListener {
            PageEnterHelper.toAddressBookPage(
                context,
                AddressFrom.SelectToAddress.from,
                object :
                    OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        setToAddress(newAddressInfo)
                    }
                })
        }
    }

    override fun initViews() {
        findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setHint("请填写寄件人信息")
        // Sets the initial button and arrow visibility once the layout exists.
        hasLogin()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.order_confirm_address_view
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A login finished while another window had focus shows up here when focus returns.
        if (hasFocus) hasLogin()
    }

    override fun setDataFromCopyOrder(info: OrderInfo?) {
        super.setDataFromCopyOrder(info)
        // Both setters run even when the copied order lacks an address; a null result clears only
        // the stored field.
        setFromAddress(LocalAddressInfo.getFromAddress(info))
        setToAddress(LocalAddressInfo.getToAddress(info))
    }

    fun setFromAddress(fromAddress: LocalAddressInfo?) {
        this.fromAddress = fromAddress
        // With null, the field is cleared but the text and name/phone views keep their old content
        // and no listener is called. For example, setting address A and then null leaves A on
        // screen, while hasValidAddress returns false.
        if (null != fromAddress) {
            findViewById<TextView>(R.id.fromAddressTextView).text = LocalAddressInfo.getUserAddress(fromAddress)
            findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setNameAndPhone(
                name = fromAddress.name,
                phone = fromAddress.phone
            )
        } else return
        // Listener callbacks fire only for non-null addresses and only after the views have been
        // filled.
        onOrderParamsChangeListener?.onFromAddressFresh(fromAddress)
    }

    fun setToAddress(toAddress: LocalAddressInfo?) {
        this.toAddress = toAddress
        if (null != toAddress) {
            findViewById<TextView>(R.id.toAddressTextView).text = LocalAddressInfo.getUserAddress(toAddress)
            findViewById<NameAndPhoneView>(R.id.toAddressNameAndPhoneView).setNameAndPhone(
                name = toAddress.name,
                phone = toAddress.phone
            )
        } else return
        onOrderParamsChangeListener?.onToAddressFresh(toAddress)
    }

    fun setScenarioType(typeValue: Int) {
        // Posted rather than run directly, so it also works when called off the main thread.
        mHandler.post {
            findViewById<TextView>(R.id.fromAddressTextView).hint =
                if (typeValue == ScenarioType.Freight.type) "从哪发货" else "您现在在哪"
            findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setHint(
                if (typeValue == ScenarioType.Freight.type) "请填写发货人信息" else "请填写寄件人信息"
            )
            findViewById<TextView>(R.id.toAddressTextView).hint =
                if (typeValue == ScenarioType.Freight.type) "输入收货地" else "输入收货信息"
            findViewById<NameAndPhoneView>(R.id.toAddressNameAndPhoneView).setHint(
                if (typeValue == ScenarioType.Freight.type) "请填写收货人信息" else "请填写收件人信息"
            )
        }
    }

    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        // Calls refresh only after the base class has handled the new creation type.
        refresh()
    }
}
