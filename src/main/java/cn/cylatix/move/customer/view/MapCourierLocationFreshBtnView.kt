/*
 * Declares map_courier_location_fresh_btn_view as its layout and adds no listeners or state; both
 * constructors call init, so creation from code or from XML sets up the same way.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class MapCourierLocationFreshBtnView : BaseKotlinRelativeLayout {
    override fun getLayoutViewId(): Int {
        return R.layout.map_courier_location_fresh_btn_view
    }

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }
}
