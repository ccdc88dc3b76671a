/*
 * Shows the coupon row of a help-buy order confirmation: it keeps the CouponInfo from the latest
 * price calculation, shows the discount of the coupon whose issueNo matches, and opens a coupon
 * picker dialog on tap. Both the automatic match in setCouponInfo and a pick in the dialog go
 * through onCouponSelected, which updates the text and reports to onOrderParamsChangeListener. The
 * autoSelectedCoupon flag starts true and turns false after the first dialog pick. It is passed to
 * both the dialog and the listener.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.CouponInfo
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnCouponDialogListener
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.help_buy_order_confirm_coupon_item_view.view.*

class HelpBuyOrderConfirmCouponItemView : BaseOrderView {

    // True until the user picks in the coupon dialog. Nothing in this class sets it back to true.
    private var autoSelectedCoupon = true
    // Last info passed to setCouponInfo. showCouponDialog reads its records and current issueNo
    // from here.
    private var couponInfo: CouponInfo? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.help_buy_order_confirm_coupon_item_view

    override fun initListeners() {
        couponItemView.setOnClickListener {
            // Ignore rapid repeated clicks
            if (!ClickLimitHelper.valid(it.id)) {
                return@setOnClickListener
            }
            showCouponDialog()
        }
    }

    fun onOrderPriceCalculateSuccess(response: OrderCalculatePriceResultBean) {
        // A missing issueNo becomes an empty string, which setCouponInfo treats the same as null
        // through TextUtils.isEmpty.
        setCouponInfo(response.calculateResp, response.calculateResp?.issueNo ?: "")
    }

    fun setCouponInfo(info: CouponInfo?, issueNo: String?) {
        this.couponInfo = info
        // The color is reset first because onCouponSelected may have turned it red, and the early
        // returns below would otherwise keep a stale color.
        couponTextView.setTextColor(Color.parseColor("#333333"))
        // When couponAvailable rejects the info, the row is blanked and the listener is not told
        // about any selection.
        if (!CouponInfo.couponAvailable(info)) {
            couponTextView.text = ""
            return
        }
        if (TextUtils.isEmpty(issueNo)) {
            couponTextView.text = "  "
        } else {
            // The first record whose issueNo equals the given one is used. If none matches, the
            // row shows placeholder text and nothing is reported.
            val bean = info!!.couponIssueRecords.find {
                it.issueNo == issueNo
            }
            if (bean == null) {
                couponTextView.text = "  "
                return
            }
            // An automatic match passes fromUser as false, so the listener can tell it apart from
            // a dialog pick.
            onCouponSelected(
                info,
                bean,
                false,
                false
            )
        }
    }

    private fun onCouponSelected(info: CouponInfo?, bean: CouponBean?, byUser: Boolean, fromUser: Boolean) {
        // Writes the chosen record's issueNo back into info, or null when bean is null, so the
        // dialog later opens with it preselected.
        info?.let {
            info.issueNo = bean?.issueNo
        }
        // A null bean means no coupon is chosen, so the row shows the default label in the default
        // color.
        if (bean == null) {
            couponTextView.setTextColor(Color.parseColor("#333333"))
            couponTextView.text = "优惠券"
        } else {
            info?.let {
                // The discount is shown negated, converted by Util.changeF2Y, with a 元 suffix, in
                // red.
                couponTextView.text = "-${Util.changeF2Y(info.discountAmount.toString())}元"
                couponTextView.setTextColor(Color.parseColor("#F3311C"))
            } ?: run {
                couponTextView.text = ""
            }
        }
        // Called for every path, including a null bean, so the listener also hears when a coupon
        // is cleared.
        onOrderParamsChangeListener?.onCouponSelected(bean, autoSelectedCoupon, fromUser)
    }

    private fun showCouponDialog() {
        // The dialog opens only when there is info with at least one issue record.
        if (couponInfo == null) return
        val couponList = couponInfo?.couponIssueRecords ?: arrayListOf()
        if (couponList.isEmpty()) return

        DialogHelper.showCouponDialog(
            context,
            couponList,
            couponInfo?.issueNo,
            autoSelectedCoupon,
            object : OnCouponDialogListener() {
                override fun onSelected(bean: CouponBean?) {
                    // The flag is cleared before onCouponSelected so the listener already sees
                    // false for this user pick.
                    autoSelectedCoupon = false
                    onCouponSelected(null, bean, true, true)
                }
            }
        )
    }
}
