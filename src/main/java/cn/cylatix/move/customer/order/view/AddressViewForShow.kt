/*
 * Read-only address row. setAddress shows the address text alone and hides the name-and-phone
 * view, setAddressInfo shows the address together with name and phone, and setType picks the row
 * icon.
 */
package cn.cylatix.move.customer.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.view.NameAndPhoneView

class AddressViewForShow : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initViews() {
        inflate(context, R.layout.address_view_for_show, this)
    }

    fun setAddress(address: String?) {
        findViewById<TextView>(R.id.readAddressTextView).text = address
        findViewById<NameAndPhoneView>(R.id.nameAndPhoneView).visibility = GONE
    }

    fun setAddressInfo(address: String?, name: String?, phone: String?) {
        findViewById<TextView>(R.id.readAddressTextView).text = address
        findViewById<NameAndPhoneView>(R.id.nameAndPhoneView).setNameAndPhone(name, phone)
        findViewById<NameAndPhoneView>(R.id.nameAndPhoneView).visibility = VISIBLE
    }

    fun setType(type: Int) {
        findViewById<ImageView>(R.id.addressItemIconImageView).setImageResource(
            if (1 == type) R.mipmap.ui_icon_received else R.mipmap.ui_icon_pick
        )
    }
}
