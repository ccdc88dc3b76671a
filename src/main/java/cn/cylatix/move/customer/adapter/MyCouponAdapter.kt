/*
 * Binds coupon rows in a list adapter. Each row's CouponAdapterContentView is given its
 * CouponBean, and that view's onRegularOpen callback is passed on to the adapter's own listener
 * along with the bean and the row position. The outer listener is set through
 * setOnMyCouponAdapterListener; until it is set, or while it is null, taps go nowhere.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.listener.OnMyCouponAdapterListener
import cn.cylatix.move.customer.view.CouponAdapterContentView

//我的优惠券 适配器
class MyCouponAdapter(context: Context?, list: List<CouponBean>) : IBaseAdapter<CouponBean>(context, list, R.layout.my_coupon_adapter) {

    /**
     * The forwarding object reads this field when the tap happens, not when the row is bound, so a
     * listener set after binding still receives taps.
     */
    private var onMyCouponAdapterListener: OnMyCouponAdapterListener? = null

    override fun getConvertView(convertView: View?, list: List<CouponBean>, position: Int) {
        //绑定组件
        val couponAdapterContentView = ViewHolder.getView(convertView, R.id.couponAdapterContentView) as CouponAdapterContentView
        val bean = list[position]
        //设置数据
        couponAdapterContentView.setData(bean)
        //条目点击
        couponAdapterContentView.setOnMyCouponAdapterListener(object : OnMyCouponAdapterListener(){
            override fun onRegularOpen() {
                onMyCouponAdapterListener?.onRegularOpen(bean, position)
            }
        })
    }

    fun setOnMyCouponAdapterListener(onMyCouponAdapterListener: OnMyCouponAdapterListener?){
        this.onMyCouponAdapterListener = onMyCouponAdapterListener
    }
}
