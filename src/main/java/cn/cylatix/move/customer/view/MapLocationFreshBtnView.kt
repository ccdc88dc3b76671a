/*
 * A relocate button for the order screen: tapping relocateImageView asks the order-params listener
 * inherited from BaseOrderView to refresh the map location.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener

class MapLocationFreshBtnView : BaseOrderView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.map_location_fresh_btn_view
    }

    override fun initListeners() {
        // The listener is read at tap time, and a tap does nothing while it is null.
        findViewById<ImageView>(R.id.relocateImageView).setOnClickListener {
            onOrderParamsChangeListener?.onMapLocationFresh()
        }
    }
}
