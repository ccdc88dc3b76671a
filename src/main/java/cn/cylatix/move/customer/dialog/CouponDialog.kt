/*
 * A bottom sheet for choosing at most one coupon, with the choice stored in each CouponBean's
 * selected flag. setData must be called after onCreate, because it looks up views. It resets the
 * flags, preselects a coupon, builds the adapter, wires the row callbacks, refreshes the summary
 * row and then scrolls to the chosen row. The summary row shows the coupon type and amount, or a
 * no-coupon tip. The recommend button selects the first coupon, and confirm dismisses the sheet
 * and hands the first selected coupon, or null, to the listener.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.CouponDialogAdapter
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.listener.OnCouponDialogListener
import cn.cylatix.move.customer.listener.OnMyCouponAdapterListener
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.CommonNewBtnView

class CouponDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {
    /**
     * Holds the same bean objects the caller passed in, so flag changes made here are also seen
     * through the caller's list.
     */
    private val list = ArrayList<CouponBean>()
    /**
     * A main-thread handler used for the delayed scrolls and for the deferred selection change in
     * row taps.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var adapter: CouponDialogAdapter? = null
    private var onCouponDialogListener: OnCouponDialogListener? = null

    fun setOnCouponDialogListener(onCouponDialogListener: OnCouponDialogListener?) {
        this.onCouponDialogListener = onCouponDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupon_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { v: View? -> dismiss() }
        findViewById<CommonNewBtnView>(R.id.recommendBtn).setBtnClickListener { v: View? ->
            if (list.isEmpty()) return@setBtnClickListener
            ToastHelper.showToastCustom(context, "已选择推荐的优惠券")
            for (bean in list) bean.selected = false
            // The first entry is treated as the recommended coupon. All flags are cleared first,
            // so only it stays selected.
            list[0].selected = true
            adapter?.notifyDataSetChanged()
            onCouponSelected(list[0])
            // The scroll to the top runs 100 ms later, after the data change has been issued.
            mHandler.postDelayed({ findViewById<ListView>(R.id.listView).smoothScrollToPosition(0) }, 100)
        }
        findViewById<CommonNewBtnView>(R.id.commonNewBtnView).setBtnClickListener { v: View? ->
            dismiss()
            if (onCouponDialogListener != null) {
                // If nothing is selected, null is passed to the listener, meaning no coupon.
                var couponBean: CouponBean? = null
                for (bean in list) {
                    if (bean.selected) {
                        couponBean = bean
                        break
                    }
                }
                onCouponDialogListener!!.onSelected(couponBean)
            }
        }
    }

    private fun onCouponSelected(couponBean: CouponBean?) {
        //如果当前选中的为null
        if (couponBean == null) {
            findViewById<LinearLayoutCompat>(R.id.couponInfoItemView).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.noCouponTipTextView).visibility = View.VISIBLE
            return
        }
        findViewById<LinearLayoutCompat>(R.id.couponInfoItemView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.noCouponTipTextView).visibility = View.GONE
        val type = couponBean.couponType
        // A couponType of 1 is labelled as a discount coupon; any other value is labelled as an
        // instant-reduction coupon.
        findViewById<TextView>(R.id.couponTitleTextView).text = "您已选中" + (if (1 == type) "折扣券" else "立减券") + "优惠券，金额抵用"
        // preferentialAmount is turned into a string, converted by Util.changeF2Y and prefixed
        // with ¥.
        findViewById<TextView>(R.id.couponMoneyTextView).text = "¥" + Util.changeF2Y(couponBean.preferentialAmount.toString() + "")
    }

    fun setData(coupons: List<CouponBean>, selectedNo: String?, autoSelectMax: Boolean) {
        list.clear()
        list.addAll(coupons)
        for (bean in list) {
            // Clearing both flags drops any selection or expanded row left over from an earlier
            // call.
            bean.selected = false
            bean.regularOpen = false
        }
        //优惠券列表选中位置
        var listPosition = 0

        //选中一张优惠券
        if (TextUtils.isEmpty(selectedNo)) {
            // With no selectedNo, the first coupon is chosen only when autoSelectMax is set;
            // otherwise nothing is selected and the list scrolls to 0.
            if (autoSelectMax) {
                list[0].selected = true
                listPosition = 0
            }
        } else {
            var couponBean: CouponBean
            for (i in list.indices) {
                couponBean = list[i]
                // Example: for issue numbers A, B and C with selectedNo "B", only index 1 is
                // selected and the list scrolls to 1. With no match, nothing is selected and the
                // position stays 0. If several coupons match, each is flagged and the last index
                // wins.
                couponBean.selected = couponBean.issueNo == selectedNo
                if (couponBean.selected) {
                    listPosition = i
                }
            }
        }
        // A new adapter is built on each setData, replacing the previous one together with its
        // listener.
        adapter = CouponDialogAdapter(context, list)
        findViewById<ListView>(R.id.listView).adapter = adapter
        adapter?.setOnMyCouponAdapterListener(object : OnMyCouponAdapterListener() {
            override fun onCouponSelected(couponBean: CouponBean, position: Int) {
                // Tapping the selected row clears it, redraws only that row and switches the
                // summary to the no-coupon tip.
                if (couponBean.selected) {
                    couponBean.selected = false
                    adapter?.notifyDataSetChanged(findViewById<ListView>(R.id.listView), position)
                    onCouponSelected(null)
                } else {
                    // Selecting a different row is posted, so it runs after this callback returns;
                    // all flags are cleared, so a single coupon stays selected.
                    mHandler.post {
                        for (bean in list) bean.selected = false
                        couponBean.selected = true
                        adapter?.notifyDataSetChanged()
                        onCouponSelected(couponBean)
                    }
                }
            }

            override fun onRegularOpen(couponBean: CouponBean, position: Int) {
                // regularOpen is a per-row toggle, and only that row is redrawn.
                couponBean.regularOpen = !couponBean.regularOpen
                adapter?.notifyDataSetChanged(findViewById<ListView>(R.id.listView), position)
            }
        })
        // The summary reflects the first selected coupon, or shows the tip if none is selected.
        var couponBean: CouponBean? = null
        for (bean in list) {
            if (bean.selected) {
                couponBean = bean
                break
            }
        }
        onCouponSelected(couponBean)
        val finalListPosition = listPosition
        // The scroll waits 200 ms after the adapter is attached.
        mHandler.postDelayed(
            { findViewById<ListView>(R.id.listView).smoothScrollToPosition(finalListPosition) },
            200
        )
    }

    override fun show() {
        super.show()
        // The width, the share_style animation and the bottom gravity are applied after
        // super.show(), once the window exists.
        val wl = window?.attributes
        wl?.width = context.resources.displayMetrics.widthPixels
        wl?.windowAnimations = R.style.share_style
        window?.attributes = wl
        window?.setGravity(Gravity.BOTTOM)
    }
}
