/*
 * Binds one CouponBean to a coupon card. setData fills in the type marker, count, validity period,
 * state backgrounds and stamp, the expandable rules section, and discount wording that depends on
 * the coupon type. The expanded section and the arrow follow the bean's regularOpen flag, so
 * whatever owns the list flips that flag and rebinds the card. A tap on regularOpenView is passed
 * to the listener set through setOnMyCouponAdapterListener.
 */
package cn.cylatix.move.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.CouponStatus
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.listener.OnMyCouponAdapterListener
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.Util
import kotlinx.android.synthetic.main.coupon_adapter_content_view.view.*

class CouponAdapterContentView : BaseKotlinRelativeLayout {

    // Receives the expand-toggle tap. It stays null until setOnMyCouponAdapterListener is called,
    // so taps before then do nothing.
    private var onMyCouponAdapterListener: OnMyCouponAdapterListener? = null

    private var usedInDialog = false

    fun setUsedInDialog(flag: Boolean) {
        this.usedInDialog = flag
    }

    constructor(context: Context) : super(context) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.coupon_adapter_content_view

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    // The last non-null bean given to setData; a null argument leaves it unchanged.
    private var couponBean: CouponBean? = null

    override fun initListeners() {
        regularOpenView.setOnClickListener {
            onMyCouponAdapterListener?.onRegularOpen()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(it: CouponBean?) {
        // A null bean returns at once, so every view keeps showing the coupon bound before.
        it ?: return
        couponBean = it

        val couponType = it.getCouponType() // 2-立减券，1-折扣券

        val invalidBeginTime = it.getInvalidBeginTime()
        val invalidEndTime = it.getInvalidEndTime()
        val discount = it.getDiscount()
        val discountAmount = it.getDiscountAmount()
        val couponUseRole = it.getCouponUseRole()
        // useState drives several views below: 3 changes the count title, 2 alone picks the
        // enabled backgrounds, and the CouponStatus values pick the stamp image.
        val useState = it.getUseState()

        // 是否是立减券
        moneySignalTextView.isVisible = (couponType == 2)
        // 是否是折扣券
        discountSignalTextView.isVisible = (couponType == 1)

        // 立减券(couponType = 2) | 折扣券(couponType = 1)
        couponTypeTextView.text = if (couponType == 1) "折扣券" else  "立减券"
        // Any useState other than 3 shows the remaining-count title.
        surplusTitleTextView.text = if (useState == 3) "已使用：" else "剩余："
        surplusCountTextView.text = it.getCouponNum().toString()

        couponDescribeTextView.text = it.getDiscountTitle()
        // The !! throws NullPointerException if either validity timestamp is null; after this line
        // the smart cast lets the timeTextView binding below use both values without !!. The
        // period is split over two lines by the newline after the dash.
        couponPeriodTextView.text =
            "${TimeUtil.stampToDate(invalidBeginTime!!, "yyyy.MM.dd HH:mm:ss")}-\n${
                TimeUtil.stampToDate(invalidEndTime!!, "yyyy.MM.dd HH:mm:ss")
            }"

        // background
        leftItemView.setBackgroundResource(if (useState == 2) R.drawable.coupon_adapter_enabled_left_bg else R.drawable.coupon_adapter_enabled_left_bg_disabled)
        // Only useState 2 gets the enabled drawables; every other value, unknown ones included,
        // uses the disabled pair.
        rightItemView.setBackgroundResource(if (useState == 2) R.drawable.coupon_adapter_enabled_right_bg else R.drawable.coupon_adapter_enabled_right_bg_disabled)

        // The stamp is hidden first so a reused card does not keep an old stamp when the new state
        // matches none of the four branches.
        couponStatusImageView.isVisible = false
        // 使用状态：CouponStatus.Used 已使用，CouponStatus.InValid已失效 , CouponStatus.Expired 已过期
        if (useState == CouponStatus.Used.status) {
            couponStatusImageView.setImageResource(R.mipmap.gxd_coupon_used)
            couponStatusImageView.isVisible = true
        } else if (useState == CouponStatus.InValid.status) {
            couponStatusImageView.setImageResource(R.mipmap.gxd_coupon_lose_efficacy)
            couponStatusImageView.isVisible = true
        } else if (useState == CouponStatus.Expired.status) {
            couponStatusImageView.setImageResource(R.mipmap.gxd_coupon_expired)
            couponStatusImageView.isVisible = true
        } else if (useState == CouponStatus.ToBeEffective.status) {
            couponStatusImageView.setImageResource(R.mipmap.gxd_coupon_tobe_effectivie)
            couponStatusImageView.isVisible = true
        }

        // Turning 180° about both X and Y flips the arrow to the other direction while expanded;
        // both branches set the values because the view may already be turned from an earlier
        // binding.
        if (it.getRegularOpen()) {
            arrowImageView.rotationX = 180f
            arrowImageView.rotationY = 180f
        } else {
            arrowImageView.rotationX = 0f
            arrowImageView.rotationY = 0f
        }
        // 点开状态
        regularItemView.isVisible = it.getRegularOpen()
        // The container and the section inside it both follow the same flag, so neither shows on
        // its own.
        regularItemViewParent.isVisible = it.getRegularOpen()

        // 发放使用类型(1-用户，2-商户，其他-新用户)
        roleDescribeTextView.text = when (it.getIssueUseType()) {
            1 -> "用户"
            2 -> "商户"
            else -> "新用户"
        }

        // Only type 1 gets the rate wording, built from discount through Util.changeZk with
        // discountAmount as the cap; type 2 and any unknown type fall to the fixed-amount wording
        // built from discountAmount.
        if (1 == couponType) {
            amountTextView.text = Util.changeZk(it.getDiscount().toString())
            val strBuild =
                StringBuilder("下单打${Util.changeZk(discount.toString())}折，单笔封顶优惠上限${Util.changeFormatDecimal(it.getDiscountAmount().toString())}元")
            discountTypeUnitTextView.text = strBuild
        } else {
            amountTextView.text = Util.changeFormatDecimal(it.getDiscountAmount().toString())
            val strBuild =
                StringBuilder("下单立减${Util.changeFormatDecimal(it.getDiscountAmount().toString())}元，订单金额需满足>${Util.changeFormatDecimal(it.getDiscountAmount().toString())}元方可使用")
            discountTypeUnitTextView.text = strBuild
        }
        timeTextView.text =
            "${TimeUtil.stampToDate(invalidBeginTime, "yyyy.MM.dd HH:mm:ss")}-${
                TimeUtil.stampToDate(invalidEndTime, "yyyy.MM.dd HH:mm:ss")
            }"
        // timeType 1 shows the all-day text. Any other value builds a "begin-end" range from the
        // two usable-time values, each passed through TimeUtil.convertMinutesToHours.
        if (it.getTimeType() == 1) {
            canUseTimeForDay.text = "全天可用"
        } else {
            val userBeginTime = it.getUserBeginTime()
            val userEndTime = it.getUserEndTime()
            val canUseTimeForDayHours =
                "${TimeUtil.convertMinutesToHours(userBeginTime)}-${
                    TimeUtil.convertMinutesToHours(userEndTime)
                }"
            canUseTimeForDay.text = canUseTimeForDayHours.toString()
        }

        // A sceneType that is not CakeFlower, Freight or Pet gets the last label in the chain.
        val sceneType = it.getSceneType()
        distributionScenarioTextView.text =
            if (sceneType == ScenarioType.CakeFlower.type) "鲜花蛋糕" else if (sceneType == ScenarioType.Freight.type) "货运" else if (sceneType == ScenarioType.Pet.type) "宠物出行" else "快送"
    }

    // Passing null detaches the listener, so later taps are ignored.
    fun setOnMyCouponAdapterListener(onMyCouponAdapterListener: OnMyCouponAdapterListener?) {
        this.onMyCouponAdapterListener = onMyCouponAdapterListener
    }

}
