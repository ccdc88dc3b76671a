/*
 * Presents one coupon in a non-cancellable dialog. The layout is inflated in onCreate. setData
 * then fills the views from a CouponBean; since it calls findViewById, it must run after the
 * content view is set. show stretches the window width, and the close button reports the coupon's
 * scene type to the listener before dismissing.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.Util

/**
 * 新用户优惠券弹窗
 * */
class CouponNewUserDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    /**
     * Held so the close handler can read sceneType later; it stays null until setData gets a
     * non-null bean.
     */
    var couponBean: CouponBean? = null
    var onCommonDialogListener: OnCommonCouponDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_dialog_coupon)
        init()
    }

    /**
     * A null bean returns early, leaving the views, the stored bean and the cancel flags
     * untouched.
     */
    fun setData(couponBean: CouponBean?) {
        if (couponBean == null) {
            return
        }
        this.couponBean = couponBean
        val couponType = couponBean.couponType
        val invalidBeginTime = couponBean.invalidBeginTime
        val invalidEndTime = couponBean.invalidEndTime
        val discount = couponBean.discount
        val discountAmount = couponBean.discountAmount
        val couponUseRole = couponBean.couponUseRole
        val useState = couponBean.useState

        // Type 2 shows only the money sign and type 1 only the discount sign; any other type hides
        // both.
        findViewById<TextView>(R.id.moneySignalTextView).visibility = if (2 == couponType) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.discountSignalTextView).visibility = if (1 == couponType) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.amountTextView).text =
            if (1 == couponType) Util.changeZk(discount.toString()) else Util.changeFormatDecimal(discountAmount.toString())
        // Every type other than 1 is labelled as an amount-off coupon.
        findViewById<TextView>(R.id.couponTypeTextView).text = if (1 == couponType) "折扣券" else "立减券"
        //初始化时候 显示
        findViewById<TextView>(R.id.surplusTitleTextView).text = "剩余："
        findViewById<TextView>(R.id.surplusCountTextView).text = couponBean.getSurplusSheetTotalNumber().toString()


        val discountUnit = if (1 == couponType) "折" else "元"
        // Values 2, 3 and 4 get their own names; anything else, including null, falls back to the
        // default scene name.
        val sceneTypeName = when (couponBean.sceneType) {
            3 -> "货运"
            2 -> "鲜花蛋糕"
            4 -> "宠物出行"
            else -> "快送"
        }

        // Reads back the label set above, so that line must run first; for example, type 2 with
        // scene 3 builds 送您 + formatted amount + 元 + 货运 + 立减券.
        findViewById<TextView>(R.id.tv_coupon_name).text = if (couponType == 1) {
            "送您" + Util.changeZk(discount.toString()) + discountUnit + sceneTypeName + findViewById<TextView>(R.id.couponTypeTextView).text
        } else {
            "送您" + Util.changeFormatDecimal(discountAmount.toString()) + discountUnit + sceneTypeName + findViewById<TextView>(R.id.couponTypeTextView).text
        }

        findViewById<TextView>(R.id.couponDescribeTextView).text = couponBean.discountTitle
        findViewById<TextView>(R.id.couponPeriodTextView).text =
            TimeUtil.stampToDate(invalidBeginTime, "yyyy.MM.dd HH:mm:ss") + "-\n" + TimeUtil.stampToDate(invalidEndTime, "yyyy.MM.dd HH:mm:ss")

        val sceneType = couponBean.sceneType

        // With both flags off, back presses and outside taps do nothing, so only the close button
        // dismisses the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }

    override fun show() {
        super.show()
        val window = window
        val attributes = window?.attributes
        if (attributes != null) {
            // Only the else branch subtracts, giving 375dp minus 30dp (345dp) in pixels; otherwise
            // the full screen width is used.
            attributes.width =
                if (context != null && context.resources != null && context.resources.displayMetrics != null) context.resources.displayMetrics.widthPixels else DeviceInfoHelper.dip2px(
                    context, 375f
                ) - DeviceInfoHelper.dip2px(context, 30f)
        }
        window?.attributes = attributes
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            // If no bean or sceneType is set, scene type 3 is reported.
            onCommonDialogListener?.goHomeByCoupon(couponBean?.sceneType ?: 3)
            dismiss()
        }
    }
}
