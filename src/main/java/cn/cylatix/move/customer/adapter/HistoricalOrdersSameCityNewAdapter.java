/*
 * Binds same-city order records to list rows. For each express status it chooses the status text
 * and colour, the button label, whether cancel shows, and whether an elapsed-time tip shows. Each
 * bind first resets the row to defaults, then the status branch changes what differs, then
 * addresses, creation time, source order and the type mark are filled in. For an order awaiting
 * payment, a per-second countdown is started on the row's clock and stored as the clock's tag. A
 * countdown timer found in that tag is cancelled on the next bind or when the clock leaves the
 * window. The countdown utility reports through enableEdit, which passes the flag on to the
 * PayCountDownTimer given at construction.
 */
package cn.cylatix.move.customer.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.OrderInfo;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.order.view.AddressViewForShow;
import cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView;
import cn.cylatix.move.customer.utils.CountDownTimerSameCityOrderUtils;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.TimeUtil;
import cn.cylatix.move.customer.view.ConvenientOrderAdapterItemView;
import cn.cylatix.move.customer.view.OrderTimeConsumingTipView;
import cn.cylatix.move.customer.view.OrderTypeCornerMarkView;

/**
 * 历史订单适配器（同城）
 */
public class HistoricalOrdersSameCityNewAdapter extends BaseQuickAdapter<OrderInfo, HistoricalOrdersSameCityNewAdapter.ViewHolder> implements CountDownTimerSameCityOrderUtils.NotEditInterface {


    /**
     * Receives every enable flag that enableEdit gets. It is set once, in the constructor.
     */
    private final PayCountDownTimer mPayCountDownTimer;
    private CountDownTimerSameCityOrderUtils countDownTimerUtils;

    public HistoricalOrdersSameCityNewAdapter(PayCountDownTimer payCountDownTimer) {
        super(R.layout.historical_order_same_city_adapter);
        mPayCountDownTimer = payCountDownTimer;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder helper, OrderInfo item) {
        // Clicks on the pay and cancel buttons go to the adapter's child-click listener, so the
        // screen that owns the list handles them.
        helper.addOnClickListener(R.id.pay_btn);
        helper.addOnClickListener(R.id.cancelOrderItem);
        // Holders are reused, so the defaults are set first and each status branch only changes
        // what differs from them.
        helper.payBtn.setVisibility(View.VISIBLE);
        helper.cancelOrderItem.setVisibility(View.GONE);
        helper.payClock.setVisibility(View.GONE);
        // The countdown an earlier bind started on this row's clock stops first.
        ViewHolder.stopCountdown(helper.payClock);

        int orderCreationType = item.getOrderCreationType();
        int sourceOrderSpecial = item.getSourceOrderSpecial();


        String expressStatus = item.getExpressStatus();
        //批量订单是否是取件详情
        boolean isTake = "RECEIVED".equals(expressStatus);
        //拍照下单
        helper.historyOrderForCameraSubItemView.setVisibility(2 == orderCreationType ? View.VISIBLE : View.GONE);
        //地址, 批量订单取件详情显示代取件详情
        helper.addressItemViewTo.setVisibility((orderCreationType != OrderCreationType.CameraOrder.getType()
                && !(orderCreationType == OrderCreationType.BatchOrder.getType() && !isTake)) ? View.VISIBLE : View.GONE);
        //批量
        helper.convenientOrderAdapterItemView.setVisibility(orderCreationType == OrderCreationType.BatchOrder.getType() && !isTake ? View.VISIBLE : View.GONE);
        //时效信息默认隐藏
        helper.orderTimeConsumingTipView.setVisibility(View.GONE);
        //预约类型, 为1时不显示时效信息
        int appointmentType = item.getAppointmentType();

        // A value with anything but digits falls back to "0", so parseLong below cannot fail on
        // it. For example, "-5" or "null" gives 0.
        String timePay = String.valueOf(item.getTimePay());
        if (TextUtils.isEmpty(timePay) || !TextUtils.isDigitsOnly(timePay)) {
            timePay = "0";
        }
        //开始时间戳
        long startTimeStampPoint = Long.parseLong(timePay);
        //待付款
        if ("WAIT_PAY".equals(expressStatus)) {
            helper.payClock.setVisibility(View.VISIBLE);
            initInfo(helper, "待支付", R.color.color_red, "去付款");
            //禁用回收机制
            helper.setIsRecyclable(false);
            //待付款-创建订单倒计时
            long millsFinished = item.getTimeRemaining();
            // A countdown ticking every 1000 ms starts only when time remains. Each new timer
            // replaces the field, so the field holds only the latest one; the row's clock keeps
            // its own.
            if (millsFinished > 0) {
                countDownTimerUtils = new CountDownTimerSameCityOrderUtils(helper.payClock, 1000, millsFinished, this, "", item);
                countDownTimerUtils.start();
                helper.payClock.setTag(countDownTimerUtils);
            }
        } else if ("WAIT_TAKE".equals(expressStatus)) {
            initInfo(helper, "待接单", R.color.black_title, "给小费");
            helper.cancelOrderItem.setVisibility(View.VISIBLE);
            // Orders with appointment type 1 never show the time tip; all other types show the
            // time since the pay timestamp.
            if (1 != appointmentType) {
                helper.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                helper.orderTimeConsumingTipView.setStartTimeStampPoint(startTimeStampPoint, true);
            }
        } else if ("WAIT_PICKUP".equals(expressStatus) || "PICKING".equals(expressStatus)) {
            initInfo(helper, "待取件", R.color.black_title, "给小费");
            // When sourceOrderSpecial is 2, cancel always shows. Otherwise it shows only if the
            // order has a cancellable plan.
            if (2 == sourceOrderSpecial) {
                helper.cancelOrderItem.setVisibility(View.VISIBLE);
            } else {
                //是否存在可以取消的计划.
                boolean cancelPlan = item.getCancelPlan();
                helper.cancelOrderItem.setVisibility(cancelPlan ? View.VISIBLE : View.GONE);
            }
            if (1 != appointmentType) {
                helper.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                helper.orderTimeConsumingTipView.setStartTimeStampPoint(startTimeStampPoint, true);
            }

        } else if ("DISTRIBUTION".equals(expressStatus)) {
            initInfo(helper, "配送中", R.color.black_title, "给小费");
            if (2 == sourceOrderSpecial) {
                helper.cancelOrderItem.setVisibility(View.VISIBLE);
            }
            if (1 != appointmentType) {
                helper.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                helper.orderTimeConsumingTipView.setStartTimeStampPoint(startTimeStampPoint, true);
            }
        } else if ("RECEIVED".equals(expressStatus)) {
            initDone(helper, "已完成");
            // Sanitised the same way as the pay time. The tip then shows the span from pay time to
            // completion instead of a running time.
            String timeComplete = String.valueOf(item.getTimeComplete());
            if (TextUtils.isEmpty(timeComplete) || !TextUtils.isDigitsOnly(timeComplete)) {
                timeComplete = "0";
            }
            if (1 != appointmentType) {
                helper.orderTimeConsumingTipView.setVisibility(View.VISIBLE);
                helper.orderTimeConsumingTipView.setTimePeriod(startTimeStampPoint, Long.parseLong(timeComplete));
            }
        } else if ("CANCELED".equals(expressStatus)) {
            initDone(helper, "已取消");
        } else if ("REFUNDED".equals(expressStatus)) {
            initDone(helper, "已退款");
        }

        String fromName = item.getFromName();

        String fromPhone = item.getFromPhone();
        String fromAddress;
        // The extra part is appended straight after the detail with no separator. For example,
        // "Road 1" and "Room 2" give "Road 1Room 2". An empty extra leaves the detail alone.
        if (TextUtils.isEmpty(fromAddress = item.getFromAddressExtra())) {
            fromAddress = item.getFromAddressDetail();
        } else {
            fromAddress = item.getFromAddressDetail() + fromAddress;
        }

        String toName = item.getToName();

        String toPhone = item.getToPhone();
        String toAddress;
        if (TextUtils.isEmpty(toAddress = item.getToAddressExtra())) {
            toAddress = item.getToAddressDetail();
        } else {
            toAddress = item.getToAddressDetail() + toAddress;
        }

        helper.addressItemViewFrom.setAddressInfo(fromAddress, fromName, fromPhone);
        // A received batch order shows only the destination address, without name or phone.
        if (orderCreationType == OrderCreationType.BatchOrder.getType() && isTake) {
            helper.addressItemViewTo.setAddress(toAddress);
        } else {
            helper.addressItemViewTo.setAddressInfo(toAddress, toName, toPhone);
        }

        long timeCreateOrder = item.getTimeCreateOrder();

        // The creation timestamp is formatted with TimeUtil as year-month-day and 24-hour time to
        // the second.
        helper.timeCreateOrder.setText(TimeUtil.stampToDateString(String.valueOf(timeCreateOrder), "yyyy-MM-dd HH:mm:ss"));

        String sourceOrderPlatform = item.getSourceOrderPlatform();
        String sourceOrderNo = item.getSourceOrderSeq();
        // Source order info shows only when both platform and number are non-empty. Otherwise the
        // fields are cleared so a reused row does not keep another order's values.
        if (TextUtils.isEmpty(sourceOrderPlatform) || TextUtils.isEmpty(sourceOrderNo)) {
            helper.sourceOrderNo.setText("");
            helper.sourceOrderPlatform.setText("");
            helper.sourceOrderText.setVisibility(View.GONE);
        } else {
            helper.sourceOrderNo.setText(sourceOrderNo);
            helper.sourceOrderPlatform.setText(sourceOrderPlatform);
            helper.sourceOrderText.setVisibility(View.VISIBLE);
        }

        if (2 == orderCreationType) {
            String photoOrderImg = item.getPhotoOrderImg();
            // The photo address is written to the log at error level on every bind of a camera
            // order.
            MLog.e("======拍照下单=======photoOrderImg======: " + photoOrderImg);
            helper.historyOrderForCameraSubItemView.setImage(photoOrderImg);
        }

        //标记订单类型
        helper.orderTypeCornerMarkView.setOrderCreationType(orderCreationType, item.getOrderOneToMany());

    }

    //结束状态统一初始化
    private void initDone(ViewHolder helper, String status) {
        // Every finished status uses the same black colour and the same button label, whatever
        // colour an earlier bind set.
        helper.payStatus.setText(status);
        helper.payStatus.setTextColor(mContext.getResources().getColor(R.color.black_title));
        helper.payBtn.setVisibility(View.VISIBLE);
        helper.payBtn.setText("再来一单");
    }

    //初始化信息
    private void initInfo(ViewHolder helper, String status, int color, String payBtnText) {
        // The colour is a resource id and is resolved through the adapter's context on each bind.
        helper.payStatus.setText(status);
        helper.payStatus.setTextColor(mContext.getResources().getColor(color));
        helper.payBtn.setText(payBtnText);
        helper.payBtn.setVisibility(View.VISIBLE);
    }


    public static class ViewHolder extends BaseViewHolder {
        private final TextView payBtn;
        private final TextView payStatus;
        private OrderTypeCornerMarkView orderTypeCornerMarkView = null;
        private AddressViewForShow addressItemViewFrom = null;
        private AddressViewForShow addressItemViewTo = null;
        private HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView;
        private final TextView timeCreateOrder;
        private final TextView cancelOrderItem;
        private final TextView payClock;
        private OrderTimeConsumingTipView orderTimeConsumingTipView = null;
        private ConvenientOrderAdapterItemView convenientOrderAdapterItemView = null;
        private final TextView sourceOrderPlatform;
        private final TextView sourceOrderText;
        private final TextView sourceOrderNo;

        public ViewHolder(View itemView) {
            super(itemView);
            payBtn = itemView.findViewById(R.id.pay_btn);
            payStatus = itemView.findViewById(R.id.pay_status);
            addressItemViewFrom = itemView.findViewById(R.id.addressItemViewFrom);
            addressItemViewTo = itemView.findViewById(R.id.addressItemViewTo);
            // The from view is given type 0 and the to view type 1 once per inflated row, before
            // any bind fills in an address.
            addressItemViewFrom.setType(0);
            addressItemViewTo.setType(1);
            historyOrderForCameraSubItemView = itemView.findViewById(R.id.historyOrderForCameraSubItemView);
            timeCreateOrder = itemView.findViewById(R.id.timeCreateOrder);
            cancelOrderItem = itemView.findViewById(R.id.cancelOrderItem);
            payClock = itemView.findViewById(R.id.pay_clock);
            // Rows with a countdown are not recycled, so a row that leaves the list is never bound
            // again: its countdown stops then.
            payClock.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopCountdown(v);
                }
            });
            sourceOrderPlatform = itemView.findViewById(R.id.sourceOrderPlatform);
            sourceOrderText = itemView.findViewById(R.id.sourceOrderText);
            sourceOrderNo = itemView.findViewById(R.id.sourceOrderNo);
            orderTimeConsumingTipView = itemView.findViewById(R.id.orderTimeConsumingTipView);
            orderTypeCornerMarkView = itemView.findViewById(R.id.orderTypeCornerMarkView);
            convenientOrderAdapterItemView = itemView.findViewById(R.id.convenientOrderAdapterItemView);

        }

        /** Stops the countdown that a bind started on this clock, if there is one. */
        private static void stopCountdown(View payClock) {
            // The tag may be null or an object of another type; the instanceof check lets both
            // pass without any call.
            if (payClock.getTag() instanceof CountDownTimer) ((CountDownTimer) payClock.getTag()).cancel();
        }
    }


    @Override
    public void enableEdit(boolean enable) {
        // The flag from the countdown utility is passed on unchanged.
        mPayCountDownTimer.payCountDownTimerEnable(enable);

    }

    /**
     * Implemented by the adapter's owner, which receives the enable flag that the countdown
     * utility sends through enableEdit.
     */
    public interface PayCountDownTimer {
        void payCountDownTimerEnable(boolean enable);

    }
}
