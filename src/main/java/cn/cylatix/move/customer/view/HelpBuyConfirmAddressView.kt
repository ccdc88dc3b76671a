/*
 * Shows the pickup ("from") and delivery ("to") address rows of a help-buy order and reports every
 * change through onOrderParamsChangeListener. Addresses come from several places: the click
 * handlers that open the map, address-book and edit pages; a network request for a default
 * delivery address when the view starts; and the current location if that request fails. Each of
 * these paths ends in setFromAddress or setToAddress, which store the value, restyle the text and
 * notify the listener. The help-buy type and the mileage are kept as state, so in NearBuy mode the
 * from row shows a radius message and does not open the map page.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.HelpBuyType
import cn.cylatix.move.customer.listener.OnAddressMapListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.map.LocationHelper
import cn.cylatix.move.customer.map.OnLocationFreshListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.utils.PageEnterHelper

class HelpBuyConfirmAddressView : BaseOrderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Starts as SpecifyBuy. It is compared only with NearBuy.type, so every other type behaves
     * like an ordinary from-address order.
     */
    private var helpBuyType = HelpBuyType.SpecifyBuy.type
    private var fromAddress: LocalAddressInfo? = null
    private var toAddress: LocalAddressInfo? = null
    /**
     * -1 means no mileage has arrived yet, and the radius text shows 3 in its place.
     */
    private var helpBuyConfigMileage = -1


    override fun getLayoutViewId(): Int {
        return R.layout.help_buy_confirm_address_view
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.fromAddressItemView).setOnClickListener {
            // In NearBuy mode the row holds the radius text rather than an address, so tapping it
            // opens nothing.
            if (helpBuyType == HelpBuyType.NearBuy.type) return@setOnClickListener
            PageEnterHelper.toAddressMapPage(context, true, null, object : OnAddressMapListener() {
                override fun onGet(newAddressInfo: LocalAddressInfo) {
                    setFromAddress(newAddressInfo)
                }
            })
        }
        // This handler has no NearBuy check because onHelpBuyTypeChange hides the button in that
        // mode.
        findViewById<LinearLayoutCompat>(R.id.fromAddressBookBtn).setOnClickListener {
            PageEnterHelper.toAddressBookPage(
                context,
                AddressFrom.SelectFromAddress.from,
                object : OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        setFromAddress(newAddressInfo)
                    }
                })
        }
        findViewById<LinearLayoutCompat>(R.id.toAddressItemView).setOnClickListener {
            PageEnterHelper.toAddressEditPage(
                context,
                AddressFrom.SelectToAddress.from,
                toAddress ?: LocalAddressInfo(),
                object : OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        setToAddress(newAddressInfo)
                    }
                })
        }
        findViewById<LinearLayoutCompat>(R.id.toAddressBookBtn).setOnClickListener {
            PageEnterHelper.toAddressBookPage(
                context,
                AddressFrom.SelectToAddress.from,
                object : OnAddressListener() {
                    override fun onAddressGet(newAddressInfo: LocalAddressInfo) {
                        setToAddress(newAddressInfo)
                    }
                })
        }
    }

    override fun initViews() {
        // The default delivery address is requested as soon as the views are set up.
        getDefaultToAddress()
    }

    /**
     * A loading dialog covers the request and is hidden on both success and failure. Only a
     * failure falls back to the device location.
     */
    private fun getDefaultToAddress() {
        AppNetHelper2.getInstance()
            .getDefaultToAddress(object : ResultCallback<LocalAddressInfo>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onSuccess(defaultToAddress: LocalAddressInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // With no default address, toAddress stays unset and no location lookup is
                    // made on this path.
                    if (defaultToAddress == null) {
                        return
                    }
                    setToAddress(defaultToAddress)
                }

                override fun onFail(code: Int, errorMsg: String, info: LocalAddressInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()

                    getCurLocation()
                }
            })
    }

    // 自动获取定位地址
    private fun getCurLocation() {
        // Skips the lookup when an address was already chosen while the default request ran.
        if (toAddress != null) return

        LocationHelper.getInstance().getLocation(context, object : OnLocationFreshListener() {
            override fun onLocationFresh(newAddressInfo: LocalAddressInfo) {
                // Checked again because the location arrives later, so an address picked in the
                // meantime is not overwritten.
                if (toAddress != null) return
                setToAddress(newAddressInfo)
            }
        })
    }

    /**
     * Null clears the row. The listener always gets a non-null value, an empty LocalAddressInfo
     * when null was passed.
     */
    fun setFromAddress(fromAddress: LocalAddressInfo?) {
        this.fromAddress = fromAddress
        setFromAddressFromLocal(fromAddress)

        if (onOrderParamsChangeListener != null) {
            onOrderParamsChangeListener!!.onFromAddressFresh(fromAddress ?: LocalAddressInfo())
        }
    }

    /**
     * An empty address text is drawn bold at 16sp and a filled one normal at 14sp. The same pair
     * is used for the delivery row and the radius text.
     */
    private fun setFromAddressFromLocal(info: LocalAddressInfo?) {
        val addressString = LocalAddressInfo.getUserAddress(info)

        findViewById<TextView>(R.id.fromAddressTextView).text = addressString

        if (TextUtils.isEmpty(addressString)) {
            findViewById<TextView>(R.id.fromAddressTextView).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(R.id.fromAddressTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
        } else {
            findViewById<TextView>(R.id.fromAddressTextView).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            findViewById<TextView>(R.id.fromAddressTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
        }
    }

    /**
     * Styles the text like the from row. The name/phone line is shown or hidden by whether the
     * address text is empty, not by the name and phone themselves. The listener fires on every
     * path through this method.
     */
    fun setToAddress(toAddress: LocalAddressInfo?) {
        this.toAddress = toAddress

        val address = LocalAddressInfo.getUserAddress(toAddress)

        findViewById<TextView>(R.id.toAddressTextView).text = address

        if (TextUtils.isEmpty(address)) {
            findViewById<TextView>(R.id.toAddressTextView).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(R.id.toAddressTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                16f
            )
            findViewById<TextView>(R.id.toAddressNameAndPhoneView).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.toAddressTextView).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            findViewById<TextView>(R.id.toAddressTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
            findViewById<TextView>(R.id.toAddressNameAndPhoneView).visibility = View.VISIBLE
        }


        val name = toAddress?.name
        val phone = toAddress?.phone


        // With neither name nor phone, the line is cleared and the listener is notified before the
        // early return, so callers still hear about the change.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            findViewById<TextView>(R.id.toAddressNameAndPhoneView).text = ""

            if (onOrderParamsChangeListener != null) {
                onOrderParamsChangeListener!!.onToAddressFresh(toAddress ?: LocalAddressInfo())
            }

            return
        }
        // Names over 15 characters push the phone onto a second line. For example, a 16-character
        // name gives "name\nphone", the name "Li" with phone "555" gives "Li  555", and an empty
        // name gives just "555".
        if ((name ?: "").length > 15) {
            findViewById<TextView>(R.id.toAddressNameAndPhoneView).text = "${name ?: ""}\n${phone ?: ""}"
        } else if (TextUtils.isEmpty(name)) {
            findViewById<TextView>(R.id.toAddressNameAndPhoneView).text = phone
        } else {
            findViewById<TextView>(R.id.toAddressNameAndPhoneView).text =
                "${name ?: ""}  ${phone ?: ""}"
        }

        if (onOrderParamsChangeListener != null) {
            onOrderParamsChangeListener!!.onToAddressFresh(toAddress ?: LocalAddressInfo())
        }
    }

    /**
     * The type is stored first so later clicks and setHelpBuyConfigMileage see the new mode.
     * Leaving NearBuy redraws the stored fromAddress, so a chosen address survives switching back
     * and forth.
     */
    fun onHelpBuyTypeChange(helpBuyType: Int) {
        this.helpBuyType = helpBuyType

        findViewById<LinearLayoutCompat>(R.id.fromAddressBookBtn).visibility =
            if (helpBuyType == HelpBuyType.NearBuy.type) View.GONE else View.VISIBLE

        // 周边代买
        if (helpBuyType == HelpBuyType.NearBuy.type) {
            // For example, a mileage of 5 shows 5, and -1 (not yet received) shows 3.
            findViewById<TextView>(R.id.fromAddressTextView).text =
                "将在周边${if (-1 == helpBuyConfigMileage) 3 else helpBuyConfigMileage}公里内帮您购买"

            findViewById<TextView>(R.id.fromAddressTextView).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            findViewById<TextView>(R.id.fromAddressTextView).setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
        } else {
            setFromAddressFromLocal(fromAddress)
        }
    }

    /**
     * The mileage is always stored, so a later switch to NearBuy uses it. The text is redrawn now
     * only if the view is already in NearBuy mode.
     */
    fun setHelpBuyConfigMileage(helpBuyConfigMileage: Int) {
        this.helpBuyConfigMileage = helpBuyConfigMileage

        if (helpBuyType != HelpBuyType.NearBuy.type) return

        findViewById<TextView>(R.id.fromAddressTextView).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<TextView>(R.id.fromAddressTextView).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        findViewById<TextView>(R.id.fromAddressTextView).text =
            "将在周边${if (-1 == helpBuyConfigMileage) 3 else helpBuyConfigMileage}公里内帮您购买"
    }
}
