/*
 * Shows a parsed address (location, detail, contact name and phone) and lets the user cancel or
 * confirm. Each button first dismisses the dialog, then calls the matching left or right callback
 * of onCommonDialogListener if one is set.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class AddressParseResultDialog(context: Context): BaseKotlinDialog(context, R.style.CyDialog) {

    var onCommonDialogListener: OnCommonDialogListener? = null

    override fun initListeners() {
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onLeftBtnClick()
        }
        findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
            dismiss()
            onCommonDialogListener?.onRightBtnClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.address_parse_result_dialog)
        init()
    }

    /**
     * Views are looked up here, so call this only after the layout exists. A null info blanks all
     * four fields.
     */
    fun setData(info: LocalAddressInfo?) {
        findViewById<TextView>(R.id.locationTextView).text = info?.address ?: ""
        findViewById<TextView>(R.id.detailAddressTextView).text = info?.addressExtra ?: ""
        findViewById<TextView>(R.id.nameTextView).text = info?.name ?: ""
        findViewById<TextView>(R.id.phoneNumTextView).text = info?.phone ?: ""
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        // Width becomes the screen width minus 56dp; for example, on a 1080px screen at density 3
        // that is 1080 - 168 = 912px. The width is applied to the window after super.show().
        params?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 56f)
        window?.attributes = params
    }
}
