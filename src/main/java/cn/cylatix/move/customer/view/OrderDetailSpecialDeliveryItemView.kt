/*
 * Special-delivery line of an order detail. When orderOneToMany is 0 the view is left untouched;
 * otherwise it shows specialDeliveryOrderDesc, styled according to that value.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderInfo

class OrderDetailSpecialDeliveryItemView : BaseOrderView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId() = R.layout.order_detail_special_delivery_item_view

    fun setData(detailBean: OrderInfo) {
        val orderOneToMany = detailBean.orderOneToMany
        // Returning here leaves the view's current visibility as it is.
        if (orderOneToMany == 0) return

        refresh()
        // The view is made visible only for non-zero values.
        visibility = View.VISIBLE

        val specialDeliveryOrderDesc = detailBean.specialDeliveryOrderDesc
        findViewById<TextView>(R.id.deliverServiceTextView).text = specialDeliveryOrderDesc
        // Value 1 gets the first color and shows the icon. Any other non-zero value, such as 2,
        // gets the second color and hides the icon.
        findViewById<TextView>(R.id.deliverServiceTextView).setTextColor(
            Color.parseColor(
                if (1 == orderOneToMany) "#F9A109" else "#ff666666"
            )
        )
        findViewById<ImageView>(R.id.specialDeliveryIconImageView).visibility =
            if (1 == orderOneToMany) VISIBLE else GONE
    }
}
