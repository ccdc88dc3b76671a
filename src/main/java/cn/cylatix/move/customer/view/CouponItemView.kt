/*
 * An order-form row that shows the chosen coupon for a CouponInfo and lets the user pick another
 * from a dialog. setCouponInfo preselects the record that matches defaultIssueNo. A click passes a
 * repeat-tap check and a login check, then opens DialogHelper's coupon dialog. Every choice goes
 * through onCouponSelected, which updates the label and reports to onOrderParamsChangeListener.
 * autoSelectedCoupon starts true and becomes false after the first pick made in the dialog.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.CouponInfo
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnCouponDialogListener
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.coupon_item_view.view.*

class CouponItemView : BaseOrderView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.coupon_item_view

    override fun initListeners() {
        couponView.setOnClickListener {
            onCouponClick(it)
        }
    }

    // Replaced on every setCouponInfo call, even when unavailable; showCouponDialog reads its
    // records and issueNo.
    private var couponInfo: CouponInfo? = null

    private var autoSelectedCoupon = true

    fun setCouponInfo(info: CouponInfo?, defaultIssueNo: String?) {
        couponInfo = info

        // When CouponInfo.couponAvailable rejects the info, the label is cleared and the listener
        // is not called.
        if (!CouponInfo.couponAvailable(info)) {
            couponTextView.text = ""
            return
        }

        // TextUtils.isEmpty covers both null and empty, and shows the unselected label without
        // notifying the listener.
        if (TextUtils.isEmpty(defaultIssueNo)) {
            couponTextView.setTextColor(Color.parseColor("#DA1D0B"))
            couponTextView.text = "未选择"
            return
        }

        // A defaultIssueNo missing from the records gets the same unselected label and no listener
        // call.
        val bean = info!!.couponIssueRecords.find { it.issueNo == defaultIssueNo }
        if (bean == null) {
            couponTextView.setTextColor(Color.parseColor("#DA1D0B"))
            couponTextView.text = "未选择"
            return
        } else {
            // Preselection passes info so its issueNo and discount are used, with notifyListener
            // false.
            onCouponSelected(info, bean, false, false)
        }
    }

    private fun onCouponClick(view: View) {
        // ClickLimitHelper.valid is keyed by the view id and drops taps that come too close
        // together.
        if (!ClickLimitHelper.valid(view.id)) {
            return
        }
        
        // A logged-out user is sent to login with the FromOrder origin instead of seeing the
        // dialog.
        if (!PrefHelper.isLogin()) {
            // 跳转登录
            PageEnterHelper.toLoginPage(context, LoginFrom.FromOrder.from)
            return
        }

        showCouponDialog()
    }

    private fun showCouponDialog() {
        // The dialog opens only when info exists and has at least one record.
        var list = couponInfo?.couponIssueRecords ?: return
        if (list.isEmpty()) {
            return
        }

        DialogHelper.showCouponDialog(
            context,
            list,
            couponInfo?.issueNo,
            autoSelectedCoupon,
            object : OnCouponDialogListener() {
                override fun onSelected(record: CouponBean?) {
                    autoSelectedCoupon = false
                    onCouponSelected(null, record, true, true)
                }
            })
    }

    // A non-null info gets the record's issueNo, which becomes null when record is null. For the
    // label, a null record shows unselected, a record with info shows the info's discount, and a
    // record without info clears the text. The listener is called on every path.
    private fun onCouponSelected(info: CouponInfo?, record: CouponBean?, setIssueNo: Boolean, notifyListener: Boolean) {
        if (info != null) {
            info.issueNo = record?.issueNo
        }

        if (record == null) {
            couponTextView.setTextColor(Color.parseColor("#DA1D0B"))
            couponTextView.text = "未选择"
        } else {
            if (info != null) {
                val couponAmount =
                    Util.changeF2Y(info.discountAmount?.toString() ?: "")//传值过来服务器是分，需要/100
                couponTextView.text = "优惠${couponAmount}元"
                couponTextView.setTextColor(Color.parseColor("#DA1D0B"))
            } else {
                couponTextView.text = ""
            }
        }

        onOrderParamsChangeListener?.onCouponSelected(record, autoSelectedCoupon, notifyListener)
    }

}
