/*
 * Fills each coupon row in a dialog with a use-status button and a CouponAdapterContentView that
 * shows the coupon. The status button's label, background and text color follow the coupon's
 * selected flag. Taps on the status button report onCouponSelected. The content view's
 * regular-open event is forwarded as onRegularOpen, with the coupon and its position. The adapter
 * never flips the selected flag itself.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.listener.OnMyCouponAdapterListener
import cn.cylatix.move.customer.view.CouponAdapterContentView

class CouponDialogAdapter(context: Context?, list: MutableList<CouponBean>) : IBaseAdapter<CouponBean>(context, list, R.layout.coupon_dialog_adapter) {

    private var onMyCouponAdapterListener: OnMyCouponAdapterListener? = null

    /**
     * This color is public, so callers can change the selected text color before rows are bound.
     */
    var selColor = Color.parseColor("#FB660A")

    override fun getConvertView(convertView: View, list: MutableList<CouponBean>, position: Int) {
        val tvUseStatus = ViewHolder.getView(convertView, R.id.tvUseStatus) as TextView
        val couponAdapterContentView = ViewHolder.getView(convertView, R.id.couponAdapterContentView) as CouponAdapterContentView

        val couponBean = list[position]
        // A selected coupon gets the selected label on the bg_use_coupon_select background in
        // selColor. Any other coupon gets the plain label in white on the gradient background.
        if (couponBean.getSelected()) {
            tvUseStatus.text = "已使用"
            tvUseStatus.setBackgroundResource(R.drawable.bg_use_coupon_select)
            tvUseStatus.setTextColor(selColor)
        } else {
            tvUseStatus.text = "使用"
            tvUseStatus.setBackgroundResource(R.drawable.bg_use_coupon_gradient)
            tvUseStatus.setTextColor(Color.WHITE)
        }


        // Dialog mode is set before setData on every bind.
        couponAdapterContentView.setUsedInDialog(true)
        couponAdapterContentView.setData(couponBean)

        // A new listener is made on each bind. It turns the content view's no-argument
        // onRegularOpen into the adapter's callback with this row's coupon and position.
        couponAdapterContentView.setOnMyCouponAdapterListener(object : OnMyCouponAdapterListener() {

            override fun onRegularOpen() {
                onMyCouponAdapterListener?.onRegularOpen(couponBean, position)
            }
        })

        tvUseStatus.setOnClickListener {
            onMyCouponAdapterListener?.onCouponSelected(couponBean, position)
        }
    }

    /**
     * Passing null stops both kinds of taps from being reported.
     */
    fun setOnMyCouponAdapterListener(onMyCouponAdapterListener: OnMyCouponAdapterListener?) {
        this.onMyCouponAdapterListener = onMyCouponAdapterListener
    }


}
