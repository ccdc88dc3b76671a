/*
 * Gathers static entry points that open the app's dialogs. Each entry point first returns without
 * showing anything when the context is null or ActivityUtils reports the activity unavailable. It
 * then builds the dialog, shows it, and passes in parameters and a listener. In most entry points
 * show() runs before the setters, so Android has already called the dialog's onCreate before data
 * reaches its views; the price-detailed, remarks and pickup-time dialogs set some or all of their
 * state before show() instead. Short overloads fill in default arguments and delegate. Adapter
 * overloads wrap a different listener type in an OnOrderParamsChangeListener that forwards only
 * onSureToPay. Two entry points also consult ClickLimitHelper.valid, which can refuse the call
 * before any dialog is built.
 */
package cn.cylatix.move.customer.dialog

import android.app.Dialog
import android.content.Context

import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceRequestBean
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderTimeline
import cn.cylatix.move.customer.listener.OnBlockWorkerListener
import cn.cylatix.move.customer.listener.OnBusinessTypeSelectListener
import cn.cylatix.move.customer.listener.OnConvenientOrderNumChooseViewListener
import cn.cylatix.move.customer.listener.OnCouponDialogListener
import cn.cylatix.move.customer.listener.OnDatePeriodViewListener
import cn.cylatix.move.customer.listener.OnDateWheelViewDialogListener
import cn.cylatix.move.customer.listener.OnDistributionToolsChooseListener
import cn.cylatix.move.customer.listener.OnFeeFreshListener
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.listener.OnTimeChooseListener
import cn.cylatix.move.customer.listener.OnVehicleTypeChooseListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.detail.TotalPriceDetailDialog
import cn.cylatix.move.customer.order.view.OnAvailableTimeSelectListener
import cn.cylatix.move.customer.order.view.OnPriceDetailDialogListener
import cn.cylatix.move.customer.order.view.OnTipsResultListener
import cn.cylatix.move.customer.order.view.PriceDetailDialog
import cn.cylatix.move.customer.order.view.PriceDetailDialogInfo
import cn.cylatix.move.customer.utils.ActivityUtils
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.view.calendar.date.DateStartAndEndDialog
import cn.cylatix.move.customer.view.dialog.DialogForGetItemTime
import cn.cylatix.move.customer.view.dialog.DialogForPriceDetailed
import cn.cylatix.move.customer.view.calendar.date.DateWheelViewDialog

/**
 * Holds no state of its own; every method lives in the companion object, so callers write
 * DialogHelper.showX(...) without creating an instance.
 */
class DialogHelper {

    companion object {
        /**
         * 加入黑名单
         */
        fun showAddBlackListDialog(context: Context?, onBlockWorkerListener: OnBlockWorkerListener?) {
            // A null context ends the call here, before the availability check, so nothing is
            // shown and the listener is never attached or called.
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // The dialog is a fresh instance on every call, so two calls in a row open two
            // separate dialogs.
            val dialog: AddBlackListDialog = AddBlackListDialog(context)
            // show() comes first because Android calls the dialog's onCreate on its first show,
            // and the listener is attached once that creation step has happened.
            dialog.show()
            dialog.setOnBlockWorkerListener(onBlockWorkerListener)
        }

        /**
         * 地址解析结果
         */
        fun showAddressParseResultDialog(
            context: Context?,
            generalAddressBean: LocalAddressInfo?,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = AddressParseResultDialog(context)
            dialog.show()
            // The parsed address may be null; it is passed to setData as is, and the listener is
            // assigned as a property afterwards.
            dialog.setData(generalAddressBean)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 选择业务类型
         */
        fun showBusinessTypeSelectDialog(
            context: Context?,
            selectType: Int,
            onBusinessTypeSelectListener: OnBusinessTypeSelectListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // The current selection goes in through the constructor, whereas most dialogs here
            // receive their state through setters after show().
            val dialog = BusinessTypeSelectDialog(context, selectType)
            dialog.show()
            dialog.setBusinessTypeSelectListener(onBusinessTypeSelectListener)
        }

        /**
         * 流程取消订单
         */
        fun showCancelOrderDialog(
            context: Context?,
            title: String?,
            content: String?,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = CancelOrderDialog(context)
            dialog.show()
            // Title and content are both nullable and go to the dialog unchanged in a single
            // setParams call.
            dialog.setParams(title, content)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 双按钮模式对话框
         */
        fun showCommonPatternDialog(
            context: Context?,
            title: String?,
            leftBtnText: String,
            rightBtnText: String?,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            // This overload has no separate null check; the context is checked only by
            // isActivityNotAvailable before the !! on the next line unwraps it.
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = CommonPatternDialog(context!!)
            dialog.show()
            dialog.setParams(title, leftBtnText, rightBtnText)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 双按钮模式对话框
         */
        fun showCommonPatternDialog(
            context: Context?,
            title: String?,
            leftBtnText: String,
            rightBtnText: String?,
            leftColor: String,
            rightColor: String,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = CommonPatternDialog(context!!)
            dialog.show()
            // Same flow as the overload above, except that the two colour strings are also passed
            // through setParams and are not parsed here.
            dialog.setParams(title, leftBtnText, rightBtnText, leftColor, rightColor)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 单按钮模式对话框
         */
        fun showCommonPatternSingleBtnDialog(
            context: Context?,
            title: String?,
            singleBtnText: String,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = CommonPatternSingleBtnDialog(context!!)
            dialog.show()
            dialog.setParams(title, singleBtnText)
            dialog.onCommonDialogListener = onCommonDialogListener
        }


        /**
         * Unlike the other show methods, this one returns the dialog so the caller can keep or
         * dismiss it; a null result means the activity was unavailable and nothing was shown.
         */
        fun showCommonTitlePatternDialog(
            context: Context?,
            title: String?,
            content: String?,
            leftBtnText: String,
            rightBtnText: String?,
            onCommonDialogListener: OnCommonDialogListener?
        ): Dialog? {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return null
            }
            val dialog = CommonTitlePatternDialog(context!!)
            dialog.show()
            dialog.setParams(title, content, leftBtnText, rightBtnText)
            // The right button always receives this fixed colour string after setParams, so
            // callers cannot choose that colour through this method.
            dialog.setBtnRightColor("#DA1D0B")
            dialog.onCommonDialogListener = onCommonDialogListener
            return dialog
        }

        /**
         * 渠道订单 输入同城订单数量
         */
        fun showConvenientOrderNumInputDialog(
            context: Context?,
            onConvenientOrderNumChooseViewListener: OnConvenientOrderNumChooseViewListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // Takes no initial value; the dialog opens empty, and only the chosen count reaches
            // the caller through the listener.
            val dialog = ConvientOrderNumInputDialog(context)
            dialog.show()
            dialog.setOnConvenientOrderNumChooseViewListener(onConvenientOrderNumChooseViewListener)
        }

        /**
         * 优惠券对话框
         */
        fun showCouponDialog(
            context: Context?,
            list: MutableList<CouponBean>,
            couponId: String? /*优惠券主键ID*/,
            isEnable: Boolean,
            onCouponDialogListener: OnCouponDialogListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = CouponDialog(context)
            dialog.show()
            // The coupon list, the currently chosen coupon ID and the enable flag are all handed
            // over together in one setData call after show().
            dialog.setData(list, couponId, isEnable)
            dialog.setOnCouponDialogListener(onCouponDialogListener)
        }

        /**
         * 时间段选择
         */
        fun showDateStartAndEndDialog(
            context: Context?,
            startTime: Long,
            endTime: Long,
            onDatePeriodViewListener: OnDatePeriodViewListener
        ) {
            // The listener parameter here is non-nullable, unlike most in this class, so callers
            // must always supply one.
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = DateStartAndEndDialog(context)
            dialog.show()
            // Both bounds are passed as raw Long values; no check here ensures that startTime is
            // not after endTime.
            dialog.setParams(startTime, endTime)
            dialog.onDatePeriodViewListener = onDatePeriodViewListener
        }

        /**
         * 日期、时间字轮选择
         */
        fun showDateWheelViewDialog(
            context: Context?,
            time: Long,
            onDateWheelViewDialogListener: OnDateWheelViewDialogListener?
        ) {
            // Delegates with type, startOffset and endOffset all 0. For example,
            // showDateWheelViewDialog(ctx, t, l) becomes showDateWheelViewDialog(ctx, 0, 0, 0, t,
            // l).
            showDateWheelViewDialog(context, 0, 0, 0, time, onDateWheelViewDialogListener)
        }

        /**
         * 日期、时间字轮选择
         */
        fun showDateWheelViewDialog(
            context: Context?,
            type: Int,
            startOffset: Int,
            endOffset: Int,
            time: Long,
            onDateWheelViewDialogListener: OnDateWheelViewDialogListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = DateWheelViewDialog(context)
            dialog.show()
            // All four values go to the dialog in one setParams call after show(), in the same
            // order as this method's parameters.
            dialog.setParams(type, startOffset, endOffset, time)
            dialog.onDateWheelViewDialogListener = onDateWheelViewDialogListener
        }

        /**
         * 预估价格信息页面
         */
        fun showEstimatedPriceDialog(
            context: Context?, deliveryMatEndowment: Int /*吸资费配置*/,
            onFeeFreshListener: OnFeeFreshListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = EstimatedPriceDialog(context)
            dialog.show()
            // The integer configuration is set before the listener, so the dialog already holds it
            // when the listener is attached.
            dialog.setDeliveryMatEndowment(deliveryMatEndowment)
            dialog.setOnFeeFreshListener(onFeeFreshListener)
        }

        /**
         * 配送工具选择页面
         */
        fun showDistributionToolsChooseDialog(context: Context?, type: Int, onDistributionToolsChooseListener: OnDistributionToolsChooseListener?) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = DistributionToolsChooseDialog(context)
            dialog.show()
            // setCurType has to run after show(): DistributionToolsChooseDialog calls init() in
            // its onCreate and fills in the highlight colours in initViews, and setCurType
            // repaints the items with those colours.
            dialog.setCurType(type)
            dialog.setOnDistributionToolsChooseListener(onDistributionToolsChooseListener)
        }


        /**
         * 选择性别
         */
        fun showGenderSelectDialog(context: Context?, onGenderSelectListener: OnGenderSelectListener?) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = GenderSelectDialog(context)
            dialog.show()
            // The dialog receives no initial selection, only the listener through which the chosen
            // gender comes back.
            dialog.onGenderSelectListener = onGenderSelectListener
        }

        /**
         * 填写货物信息
         */
        fun showGoodsInfoSelectDialog(
            context: Context?,
            firstSelectedGoods: String?,
            secondSelectedGoods: String?,
            onGoodsInfoSelectListener: OnGoodsInfoSelectListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = GoodsInfoSelectDialog(context)
            dialog.show()
            // The two previous selections are restored before the listener is attached; either one
            // may be null.
            dialog.setLastSelect(firstSelectedGoods,secondSelectedGoods)
            dialog.setOnGoodsInfoSelectListener(onGoodsInfoSelectListener)
        }

        /**
         * 帮买填写页面点击查看详情弹窗
         */
        fun showHelpBuyOrderPriceDetailDialog(
            context: Context?,
            bean: OrderCalculatePriceResultBean?,
            orderParamsChangeListener: OnOrderParamsChangeListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = HelpBuyOrderPriceDetailDialog(context)
            dialog.show()
            // Here the listener is attached before setData, the reverse of the address and coupon
            // dialogs above.
            dialog.setOrderParamsChangeListener(orderParamsChangeListener)
            dialog.setData(bean)
        }

        /** The help-buy form hands its own listener type; the sheet tells it only onSureToPay. */
        fun showHelpBuyOrderPriceDetailDialog(
            context: Context?,
            bean: OrderCalculatePriceResultBean?,
            listener: cn.cylatix.move.customer.listener.OnHelpBuyOrderListener
        ) = showHelpBuyOrderPriceDetailDialog(context, bean, object : OnOrderParamsChangeListener() {
            // The wrapped listener is non-null, so the call is forwarded without a safe call; the
            // same-city adapter further down accepts a null listener instead.
            override fun onSureToPay() = listener.onSureToPay()
        })

        /**
         * 余额不足弹窗
         */
        fun showLackBalanceDialog(
            context: Context,
            amount: String,
            type: Int,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            // The context is a non-null Context here, so only the availability check guards the
            // call.
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = LackBalanceDialog(context)
            dialog.show()
            dialog.setParams(amount)
            // The amount is shown as a preformatted String, and the order creation type is set
            // separately after it.
            dialog.setOrderCreationType(type)
            dialog.onCommonDialogListener = onCommonDialogListener
        }


        /**
         * 新人专享优惠券
         */
        fun showNewUserCouponDialog(
            context: Context?,
            bean: CouponBean?,
            onCommonCouponDialogListener: OnCommonCouponDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = CouponNewUserDialog(context!!)
            dialog.show()
            dialog.setData(bean)
            // This dialog's onCommonDialogListener property takes the coupon-specific listener
            // type, not OnCommonDialogListener.
            dialog.onCommonDialogListener = onCommonCouponDialogListener
        }

        /*
        价格详情，传订单实体类
        */
        fun showTotalPriceDetailDialog(
            context: Context?,
            info: OrderInfo?
        ) {
            // A null order ends the call here because the three-argument overload requires a
            // non-null OrderInfo; the null-context check is left to that overload.
            if(info == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // The overload repeats the availability check and applies its own ClickLimitHelper
            // check, so a refused click also stops this path.
            showTotalPriceDetailDialog(context, info, 0)
        }

        /*
          订单备注信息录入页面
         */
        fun showOrderRemarkInputDialog(
            context: Context?,
            data: String?,
            onOrderRemarkListener: OnOrderRemarkListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = OrderRemarkInputDialog(context)
            dialog.show()
            // The existing remark text, which may be null, is placed in the dialog before the
            // listener is attached.
            dialog.setData(data)
            dialog.setOnOrderRemarkListener(onOrderRemarkListener)
        }

        /**
         * 退款详情弹窗
         */
        fun showRefundDetailDialog(
            context: Context?,
            info: OrderInfo?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = RefundDetailDialog(context)
            dialog.show()
            // No listener is attached, so this dialog only displays the refund data it receives,
            // and nothing is reported back to the caller.
            dialog.setParams(info)
        }
        
        /*
            显示价格详情弹窗
         */
        fun showPriceDetailDialog(
            context: Context?,
            info: PriceDetailDialogInfo,
            showQuestIcon: Boolean,
            onPriceDetailDialogListener: OnPriceDetailDialogListener?
        ) {
            // Reached through the other showPriceDetailDialog, which builds the PriceDetailDialogInfo,
            // and from SameCityCameraOrderActivity, which keeps its own.
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // The context is only checked by isActivityNotAvailable before !! unwraps it here.
            val dialog = PriceDetailDialog(context!!)
            dialog.show()
            // The question icon flag is applied before the price info, and the listener is
            // attached last.
            dialog.showQuestIcon(showQuestIcon)
            dialog.setPriceDetailDialogInfo(info)
            dialog.setOnPriceDetailDialogListener(onPriceDetailDialogListener)
        }

        /**
         * 时间选择弹窗
         */
        fun showTimeChooseDialog(
            context: Context?,
            timeChooseType: Int,
            lastTimeStamp: Long,
            onTimeChooseListener: OnTimeChooseListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = TimeChooseDialog(context)
            dialog.show()
            // These three values are assigned as properties after show(); the last timestamp tells
            // the dialog which earlier choice to start from.
            dialog.timeChooseType = timeChooseType
            dialog.lastTimeStamp = lastTimeStamp
            dialog.onTimeChooseListener = onTimeChooseListener
        }

        /**
         * 订单时间线弹窗
         */
        fun showOrderTimelineTraceDialog(
            context: Context?,
            list: List<OrderTimeline?>
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // When ClickLimitHelper.valid returns false for this argument pair the method returns
            // and no dialog is built; showTotalPriceDetailDialog passes a different first
            // argument.
            if(!ClickLimitHelper.valid(3264,1000)){
                return
            }
            val dialog = OrderTimelineTraceDialog(context!!)
            dialog.show()
            // The cast changes only the static type. Element nullability is not checked at
            // runtime, so any null entries reach setData as they are.
            dialog.setData(list as List<OrderTimeline>)
        }

        /**
         * 小费输入弹窗
         */
        fun showTipInputDialog(
            context: Context?,
            onTipsResultListener: OnTipsResultListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // Delegates with isShowDetail true; the overload repeats the availability check and
            // also handles a null context.
            showTipInputDialog(context, true, onTipsResultListener)
        }
        fun showTipInputDialog(
            context: Context?,
            isShowDetail: Boolean,
            onTipsResultListener: OnTipsResultListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = TipInputDialog(context)
            dialog.show()
            // The flag passed in as isShowDetail is stored as the dialog's allowZero, so the short
            // overload always allows zero.
            dialog.allowZero = isShowDetail
            dialog.onTipsResultListener = onTipsResultListener
        }

        /**
         * 小费选择弹窗
         */
        fun showTipSelectDialog(
            context: Context?,
            onTipsResultListener: OnTipsResultListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // Delegates with show set to true, the same default that the tip-input overload uses.
            showTipSelectDialog(context, true, onTipsResultListener)
        }
        fun showTipSelectDialog(
            context: Context?,
            show: Boolean,
            onTipsResultListener: OnTipsResultListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = TipSelectDialog(context)
            dialog.show()
            // This dialog takes the allow-zero flag through a setter, whereas TipInputDialog takes
            // it as a property.
            dialog.setAllowZero(show)
            dialog.setOnTipsResultListener(onTipsResultListener)
        }
        /**
         * 车型选择弹窗
         */
        fun showVehicleTypeChooseDialog(
            context: Context?,
            freightTransportSetRespList: List<FreightTransportSetResp>,
            itemPosition: Int,
            onVehicleTypeChooseListener: OnVehicleTypeChooseListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = VehicleTypeChooseDialog(context)
            dialog.show()
            // The cast only changes the declared type; setData receives the caller's list object
            // together with the position of the item to preselect.
            dialog.setData(freightTransportSetRespList as MutableList<FreightTransportSetResp>, itemPosition)
            dialog.setVehicleTypeChooseListener(onVehicleTypeChooseListener)
        }

        /**
         * 车型描述弹窗
         */
        fun showVehicleTypeDescribeDialog(
            context: Context?,
            itemPosition: Int
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = VehicleTypeDescribeDialog(context)
            dialog.show()
            // The dialog receives only the item position, with no listener, so it reports nothing
            // back to the caller.
            dialog.setItemPosition(itemPosition)
        }

        /**
         * 价格详情弹窗
         */
        fun showPriceDetailDialog(
            context: Context?,
            info: OrderCalculatePriceResultBean?,
            showQuestIcon: Boolean,
            onPriceDetailDialogListener: OnPriceDetailDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // Copies goodsInfo and goodsWeight from the result bean and stores the bean itself as
            // the request bean. If info is null, both fields and the bean are null, and the dialog
            // still opens.
            val entity = PriceDetailDialogInfo()
            entity.goodsInfo = info?.goodsInfo
            entity.goodsWeight = info?.goodsWeight
            entity.expressOrderCalculatePriceRequestBean = info
            // Hands off to the PriceDetailDialogInfo overload, which runs the availability check a
            // second time.
            showPriceDetailDialog(context, entity, showQuestIcon, onPriceDetailDialogListener)
        }

        /**
         * 同城预下单界面，点击查看详情后弹窗
         */
        fun showSameCityPlaceOrderPriceDetailDialog(
            context: Context?,
            bean: OrderCalculatePriceResultBean?,
            orderParamsChangeListener: OnOrderParamsChangeListener?
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = SameCityPlaceOrderPriceDetailDialog(context)
            dialog.show()
            // As with the help-buy dialog, the listener is attached before the price data is set.
            dialog.setOrderParamsChangeListener(orderParamsChangeListener)
            dialog.setData(bean)
        }

        // the other version's order panel hands a pay listener: confirming in the dialog pays
        fun showSameCityPlaceOrderPriceDetailDialog(
            context: Context?,
            bean: OrderCalculatePriceResultBean?,
            listener: cn.cylatix.move.customer.listener.OnSameCityPlaceOrderPriceDetailDialogListener?
        ) {
            // A null listener still opens the dialog; the safe call in the wrapper means that
            // confirming then does nothing.
            showSameCityPlaceOrderPriceDetailDialog(context, bean, object : OnOrderParamsChangeListener() {
                override fun onSureToPay() {
                    listener?.onSureToPay()
                }
            })
        }

        /**
         *主子账户子账户未支付弹窗
         */
        fun showSubAccountUnPayedDialog(
            context: Context,
            amount: String,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // Both unpaid dialogs take a non-null context and a preformatted amount string and
            // share the same setup steps; they differ only in the dialog class.
            val dialog = SubAccountUnPayedDialog(context)
            dialog.show()
            dialog.setParams(amount)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 子账户未支付弹窗
         */
        fun showUnPayedDialog(
            context: Context,
            amount: String,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = UnPayedDialog(context)
            dialog.show()
            dialog.setParams(amount)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 用户协议提示弹窗
         */
        fun showUserAgreementNotifyDialog(
            context: Context?,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // The context is unwrapped with !! after the availability check, and the only
            // configuration is the listener.
            val dialog = UserAgreementNotifyDialog(context!!)
            dialog.show()
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * 第三方平台订单操作弹窗
         */
        fun showThirdPlatformOrderOperateDialog(
            context: Context,
            title: String?,
            description: String?,
            btnText: String?,
            onCommonDialogListener: OnCommonDialogListener?
        ) {
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = ThirdPlatformOrderOperateDialog(context)
            dialog.show()
            // Title, description and button text may each be null and are passed on unchanged.
            dialog.setParams(title, description, btnText)
            dialog.onCommonDialogListener = onCommonDialogListener
        }

        /**
         * Requires a non-null order. The two-argument overload filters out null and passes 0 for
         * from.
         */
        fun showTotalPriceDetailDialog(
            context: Context?,
            orderInfo: OrderInfo,
            from: Int
        ) {
            if(context == null){
                return
            }
            if (ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // A false result from ClickLimitHelper.valid stops the call before the dialog is
            // created; the timeline dialog uses a different first argument.
            if(!ClickLimitHelper.valid(3265,1000)){
                return
            }
            val dialog = TotalPriceDetailDialog(context)
            dialog.show()
            // from is applied before the order data is set.
            dialog.setFrom(from)
            dialog.setExpressOrderAppDetailRequestBean(orderInfo)
        }

        /**
         * 同城下单价格明细弹窗
         */
        fun showDialogForPriceDetailed(
            context: Context?,
            tips: String?,
            goodsWeight: String?,
            bean: ExpressOrderCalculatePriceRequestBean?,
            saveListener: DialogForPriceDetailed.DialogItemClickListener?
        ) {
            // The null check and the availability check are combined into one condition; either
            // one ends the call.
            if (context == null || ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            // Unlike most methods here, this dialog is fully configured before show(): tips,
            // calculated price, goods weight and save listener are all set on the dialog before it
            // is shown.
            val dialog = DialogForPriceDetailed(context)
            dialog.setTips(tips)
            dialog.setCalculatePrice(bean)
            dialog.setItemDetails(goodsWeight)
            dialog.setSaveListener(saveListener)
            dialog.show()
        }

        /**
         * 订单备注弹窗 (the other version's order form): the field starts with the remarks given
         */
        fun showDialogForRemarks(
            activity: android.app.Activity?,
            remarks: String?,
            saveListener: cn.cylatix.move.customer.view.dialog.DialogForRemarks.DialogItemClickListener?
        ) {
            // Takes an Activity rather than a Context and applies the same null and availability
            // guard to it.
            if (activity == null || ActivityUtils.isActivityNotAvailable(activity)) {
                return
            }
            // The activity is passed twice to the constructor, together with 0.
            val dialog = cn.cylatix.move.customer.view.dialog.DialogForRemarks(activity, activity, 0)
            dialog.setSaveListener(saveListener)
            dialog.show()
            // setContent runs after show(), so the remarks are written into the dialog after
            // Android has created it.
            dialog.setContent(remarks)
        }

        /**
         * 取件时间选择弹窗; needNewFresh false restores the last selected positions
         */
        fun showDialogForGetItemTime(
            context: Context?,
            needNewFresh: Boolean,
            selectedDays: Int,
            selectedHours: Int,
            selectedMinutes: Int,
            bean: AppointmentTimesRequestBean?,
            onAvailableTimeSelectListener: OnAvailableTimeSelectListener?
        ) {
            // A null AppointmentTimesRequestBean also ends the call, because the dialog is
            // constructed from it.
            if (context == null || bean == null || ActivityUtils.isActivityNotAvailable(context)) {
                return
            }
            val dialog = DialogForGetItemTime(context, bean)
            // When needNewFresh is true, the three selected positions are ignored. When it is
            // false, for example with 1, 14 and 30, refresh(1, 14, 30) runs before show().
            if (!needNewFresh) {
                dialog.refresh(selectedDays, selectedHours, selectedMinutes)
            }
            // The lambda forwards all six values in the order it receives them; if the listener is
            // null, the selection is dropped.
            dialog.setSaveListener { timeStamp, day, hour, days, hours, minutes ->
                onAvailableTimeSelectListener?.onSelect(timeStamp, day, hour, days, hours, minutes)
            }
            dialog.show()
        }
    }
}
