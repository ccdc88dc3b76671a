/*
 * Shows the sender address row of an order form and keeps the last chosen address. Clicking the
 * row opens the address edit page seeded with that address. The address book button opens the book
 * instead. Both pages call back into setFromAddress, which stores the address, fills the address
 * text and name/phone view, and notifies the order listener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.utils.PageEnterHelper

class FromAddressItemView : BaseOrderView {
    /**
     * Stays null until an address is chosen; it seeds the edit page on the next row click.
     */
    private var fromAddress: LocalAddressInfo? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }


    override fun getLayoutViewId(): Int {
        return R.layout.from_address_item_view
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.formAddressItemView).setOnClickListener {
            // With no stored address a fresh LocalAddressInfo is passed, so the edit page always
            // receives a non-null value.
            val addressInfo: LocalAddressInfo = fromAddress ?: LocalAddressInfo()
            PageEnterHelper.toAddressEditPage(context,
                AddressFrom.SelectFromAddress.from,
                addressInfo,
                object :
                    OnAddressListener() {
                    override fun onAddressGet(addressInfo1: LocalAddressInfo) {
                        setFromAddress(addressInfo1)
                    }
                })
        }

        findViewById<LinearLayoutCompat>(R.id.fromAddressBookBtn).setOnClickListener {
            // The book page is opened without the current address, unlike the edit page.
            PageEnterHelper.toAddressBookPage(context,
                AddressFrom.SelectFromAddress.from,
                object :
                    OnAddressListener() {
                    override fun onAddressGet(addressInfo: LocalAddressInfo) {
                        setFromAddress(addressInfo)
                    }
                })
        }
    }

    override fun initViews() {
        findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setHint("请填写寄件人信息")
    }

    fun setFromAddress(addressInfo: LocalAddressInfo?) {
        // A null argument still clears the stored address before returning. The shown text and
        // name/phone stay as they were, and the listener is not told.
        fromAddress = addressInfo
        if (addressInfo == null) return

        findViewById<TextView>(R.id.fromAddressTextView).text =
            LocalAddressInfo.getUserAddress(addressInfo)
        findViewById<NameAndPhoneView>(R.id.fromNameAndPhoneView).setNameAndPhone(
            addressInfo.name,
            addressInfo.phone
        )
        // The listener is notified only after the text and name/phone views show the new address.
        onOrderParamsChangeListener?.onFromAddressFresh(addressInfo)
    }
}
