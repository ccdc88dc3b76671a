/*
 * Shows an order's refund amount and opens a refund detail dialog when tapped. setParams stores
 * the order that the click handler later passes to DialogHelper, so taps do nothing until a
 * non-null order has arrived.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.refund_item_view.view.*

/**
 * @Description: 退款View
 */
class RefundItemView : BaseKotlinRelativeLayout {

    private var detailBean: OrderInfo? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initListeners() {
        refundParentView.setOnClickListener {
            if (detailBean == null) {
                return@setOnClickListener
            }
            DialogHelper.showRefundDetailDialog(context, detailBean)
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.refund_item_view
    }

    fun setParams(detailBean: OrderInfo?) {
        // A null order leaves the previously stored order and text untouched.
        if (detailBean == null) {
            return
        }
        this.detailBean = detailBean

        // A missing refundAmount counts as "0", which ends with a blank text.
        val refundPrice = detailBean.refundAmount ?: "0"

        refundTextView.text = "¥" + Util.changeF2Y(refundPrice)
        // The formatted amount is written first and then cleared, but only for an empty string or
        // exactly "0"; any other string stays shown.
        if (TextUtils.isEmpty(refundPrice) || "0" == refundPrice) {
            refundTextView.text = ""
        }
    }
}
