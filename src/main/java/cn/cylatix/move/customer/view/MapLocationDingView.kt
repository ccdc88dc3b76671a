/*
 * Shows itself only while no usable default address is stored, checking again each time the window
 * gains focus.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.utils.PrefHelper

class MapLocationDingView : BaseKotlinRelativeLayout {

    /**
     * An address counts only when its location string is longer than 5 characters; e.g. a
     * 5-character location still leaves this view visible.
     */
    private fun hasDefaultAddress(): Boolean {
        val defaultAddress = PrefHelper.getDefaultAddress()
        val location = defaultAddress.location
        return !TextUtils.isEmpty(location) && (location?.length ?: 0) > 5
    }

    override fun getLayoutViewId(): Int {
        return R.layout.map_location_ding_view
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Because the check runs on focus, an address saved while another screen was open
            // hides the view on return.
            visibility = if (hasDefaultAddress()) GONE else VISIBLE
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }
}
