/*
 * Shows the help-buy order options (purchase time, estimated fee, special delivery, coupon and
 * tip), fills them from the server and the host, and reports each change to an
 * OnHelpBuyOrderListener. initViews asks the server for available times. The host then pushes a
 * HelpBuyConfig to onGetHelpBuyConfig and price results to onOrderPriceCalculateSuccess. Those
 * results set three shared fields: deliveryMatEndowment, couponInfo and autoSelectedCoupon. The
 * click handlers read these fields when they open their dialogs. Every notification is skipped
 * while no listener has been set through setOnHelpBuyOrderListener.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.CouponBean;
import cn.cylatix.move.customer.bean.CouponInfo;
import cn.cylatix.move.customer.bean.HelpBuyConfig;
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.DialogInstanceHelper;
import cn.cylatix.move.customer.listener.OnCommonSwitchBtnChangeListener;
import cn.cylatix.move.customer.listener.OnCouponDialogListener;
import cn.cylatix.move.customer.listener.OnFeeFreshListener;
import cn.cylatix.move.customer.listener.OnHelpBuyOrderListener;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.view.OnAvailableTimeSelectListener;
import cn.cylatix.move.customer.order.view.OnTipsResultListener;
import cn.cylatix.move.customer.utils.ClickLimitHelper;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HelpBuyOrderParamsView extends BaseKotlinRelativeLayout  {

    /**
     * Caches views found by id so repeated lookups skip findViewById; Java assigns it after
     * super() returns, so it is ready before init() runs in each constructor body.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public HelpBuyOrderParamsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public HelpBuyOrderParamsView(Context context) {
        super(context);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view or looks it up and stores it; a null lookup is not cached, so an id
     * missing from the layout is searched again on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void initViews() {
        // The time label takes its text from the server's answer to this request.
        getPickupTimeFromServer();
    }

    private void getPickupTimeFromServer() {
        AppNetHelper.Companion.getInstance().getAvailableTimes(
                1,
                new ResultCallback<AppointmentTimesRequestBean>() {
                    // On failure the label falls back to 立即购买 and the listener is still called
                    // with the literal appointmentType, so the host is refreshed even without
                    // server times.
                    @Override
                    public void onFail(int code, String errorMsg, AppointmentTimesRequestBean bean) {
                        ((TextView) _$_findCachedViewById(R.id.timeTextView)).setText("立即购买");
                        if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onBuyTimeFresh("appointmentType");
                    }

                    @Override
                    public void onSuccess(AppointmentTimesRequestBean appointmentTimesRequestBean) {
                        // A null bean or an empty immediatelyTake leaves the label untouched and
                        // skips the listener, unlike the failure path; otherwise 立即取件 is shown as
                        // 立即购买 and any other text is shown as given.
                        if (appointmentTimesRequestBean == null) return;
                        String immediatelyTake = appointmentTimesRequestBean.getImmediatelyTake();
                        if (TextUtils.isEmpty(immediatelyTake)) return;
                        ((TextView) _$_findCachedViewById(R.id.timeTextView)).setText("立即取件".equals(immediatelyTake) ? "立即购买" : immediatelyTake);
                        if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onBuyTimeFresh("appointmentType");

                    }
                });
    }


    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.buyTimeItemView)).setOnClickListener(v -> {
            DialogInstanceHelper.Companion.getInstance().showAvailableTimeSelectDialog(getContext(), "立即购买", new OnAvailableTimeSelectListener() {
                @Override
                public void onSelect(String time, String timeText, String displayText) {
                    ((TextView) _$_findCachedViewById(R.id.timeTextView)).setText("立即取件".equals(displayText) ? "立即购买":displayText);
                    // A null time is reported as an empty string, so this picker never hands null
                    // to onBuyTimeFresh; its 立即取件 display text is likewise shown as 立即购买.
                    if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onBuyTimeFresh(time==null ? "" : time);
                    ILog.Companion.e("http_message===========购买时间=======time: "+time+"  timeText: "+timeText);
                }
            });
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.preFeeItemView)).setOnClickListener(v -> {
            // The dialog gets the last endowment stored by onGetHelpBuyConfig or
            // onOrderPriceCalculateSuccess, which is 0 until either has run; the fee it returns
            // goes through setHelpBuyPrice, which updates the label and notifies the listener.
            DialogHelper.Companion.showEstimatedPriceDialog(getContext(),deliveryMatEndowment, new OnFeeFreshListener() {
                @Override
                public void onFresh(int fee) {
                    setHelpBuyPrice(fee);
                }
            });
        });
        ((CommonSwitchBtn) _$_findCachedViewById(R.id.commonSwitchBtn)).setOnCommonSwitchBtnChangeListener(new OnCommonSwitchBtnChangeListener() {
            @Override
            public void onCheckedChangeListener(boolean isChecked) {
                if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onSpecialDeliverySelected(isChecked);
            }
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.couponItemView)).setOnClickListener(v -> {
            // The coupon dialog opens only when ClickLimitHelper.valid accepts this view id.
            if (!ClickLimitHelper.Companion.valid(v.getId())) return;
            showCouponDialog();
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.buyTipFeeItemView)).setOnClickListener(v -> {
            DialogHelper.Companion.showTipInputDialog(getContext(), true, new OnTipsResultListener() {
                @Override
                public void onResult(String newTips) {
                    // true marks the tip as changed from this dialog and is passed on to
                    // onTipFeeFresh.
                    setTips(newTips, true);
                }
            });
        });
    }

    /**
     * A null config is ignored and a null endowment counts as 0; the special fee row is made
     * visible here, while the special-delivery switch is decided only by
     * onOrderPriceCalculateSuccess.
     */
    public void onGetHelpBuyConfig(HelpBuyConfig helpBuyConfig) {
        if (helpBuyConfig == null) return;
        String specialFee = helpBuyConfig.getByHandBillPrice();
        String endowment = helpBuyConfig.getDeliveryMatEndowment();
        setDeliveryMatEndowment(Integer.parseInt(endowment==null ? "0":endowment));

        ((TextView) _$_findCachedViewById(R.id.specialFeeTextView)).setText("￥"+ Util.changeF2Y(specialFee));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.specialFeeMoneyItemView)).setVisibility(View.VISIBLE);
    }

    /**
     * Expects a non-null response; refreshes the endowment, the special fee text, the
     * special-delivery row and the coupon label in one pass.
     */
    public void onOrderPriceCalculateSuccess(OrderCalculatePriceResultBean response) {
        String endowment = response.getDeliveryMatEndowment();
        setDeliveryMatEndowment(Integer.parseInt(endowment == null ? "0" : endowment));
        ((TextView) _$_findCachedViewById(R.id.specialFeeTextView)).setText("￥"+Util.changeF2Y(String.valueOf(response.getSpecialDeliveryLabelShowAmount())));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.specialFeeMoneyItemView)).setVisibility(View.VISIBLE);

        // 直接从 bean 获取 isSpecialDeliveryLabelShow
        int isSpecialDeliveryShow = response.isSpecialDeliveryLabelShow();

        // Example: value 2 makes the row and divider visible, hides the switch and shows the mask;
        // value 1 shows the row with the switch; value 0 hides the row and divider entirely.
        boolean show = (isSpecialDeliveryShow == 1 || isSpecialDeliveryShow == 2);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.specialDeliveryItemView)).setVisibility(show ? View.VISIBLE : View.GONE);

        // 逻辑：
        // 1. 如果是 2 (强制开启)，隐藏 SwitchBtn，显示遮罩 View (只读)
        // 2. 如果是 1 (可点击)，显示 SwitchBtn (可交互)，隐藏遮罩 View
        // 3. 其他值，整个 item 也 GONE 了
        boolean isForceOn = (isSpecialDeliveryShow == 2);

        ((CommonSwitchBtn) _$_findCachedViewById(R.id.commonSwitchBtn)).setVisibility(isForceOn ? GONE : VISIBLE); // 强制开启时隐藏开关
        ((RelativeLayout) _$_findCachedViewById(R.id.unClickableView)).setVisibility(isForceOn ? VISIBLE : GONE);

        _$_findCachedViewById(R.id.lineView).setVisibility(show ?View.VISIBLE : View.GONE);

        // The coupon label is rebuilt from every calculation result, so an earlier choice stays
        // shown only if the server returns its number as userCouponNo.
        setCouponInfo(response.getCalculateResp(), response.getUserCouponNo());
    }

    public void setHelpBuyPrice(int helpBuyPrice) {
        TextView estimatedFeeTextView = (TextView) _$_findCachedViewById(R.id.estimatedFeeTextView);
        // A price of 0 blanks the label instead of showing a zero amount, but the listener is
        // still notified with 0.
        if (helpBuyPrice == 0) {
            estimatedFeeTextView.setText("");
            if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onEstimatedPriceFresh(helpBuyPrice);
            return;
        }
        estimatedFeeTextView.setText("预估"+Util.changeF2Y(String.valueOf(helpBuyPrice))+"元");
        if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onEstimatedPriceFresh(helpBuyPrice);
    }

    private void setDeliveryMatEndowment(int deliveryMatEndowment) {
        this.deliveryMatEndowment = deliveryMatEndowment;
    }

    OnHelpBuyOrderListener onHelpBuyOrderListener;
    public void setOnHelpBuyOrderListener(OnHelpBuyOrderListener listener) {
        onHelpBuyOrderListener = listener;
    }

    public void setTips(String tips, boolean tipsChange) {
        // Null or empty tips are dropped without notifying the listener, so the previous amount
        // stays on screen.
        if(tips == null || TextUtils.isEmpty(tips)) return;
        ((TextView) _$_findCachedViewById(R.id.tipFeeTextView)).setText("￥"+ Util.changeF2Y(tips));
        if (onHelpBuyOrderListener != null ) onHelpBuyOrderListener.onTipFeeFresh(tips,tipsChange);
    }



    private void setCouponInfo(CouponInfo couponInfo, String userCouponNo) {
        // Storing couponInfo here is what lets showCouponDialog open; the color reset clears any
        // highlight left by an earlier selection.
        this.couponInfo = couponInfo;
        ((TextView) _$_findCachedViewById(R.id.couponTextView)).setTextColor(Color.parseColor("#333333"));
        if (!CouponInfo.Companion.couponAvailable(couponInfo)) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("");
            return;
        }
        // Coupons exist but none is applied: the label gets two spaces, which differs from the
        // empty text used when no coupon is available.
        if (TextUtils.isEmpty(userCouponNo)) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("  ");
            return;
        }
        CouponBean couponBean = null;
        // Takes the first coupon whose number matches; example: userCouponNo B with list A, B
        // selects B and shows its amount through onCouponSelected.
        for (CouponBean bean : couponInfo.getCouponList()) {
            if (TextUtils.equals(bean.getUserCouponNo(), userCouponNo)) {
                couponBean = bean;
                break;
            }
        }
        if (couponBean == null) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("  ");
            return;
        }
        // Passes false for both flags because this selection comes from the price result, not the
        // dialog; autoSelectedCoupon is forwarded unchanged.
        onCouponSelected(couponBean, false, false);
    }

    private void showCouponDialog() {
        // The dialog opens only when coupon info is stored, its isCoupon() is not 2 and its list
        // is non-empty; otherwise the tap does nothing.
        if (couponInfo == null) {
            return;
        }
        if (2 == couponInfo.isCoupon()) return;
        ArrayList<CouponBean> couponBeans = couponInfo != null ? couponInfo.getCouponList() : null;
        if (couponBeans == null) couponBeans = new ArrayList<>();
        if (couponBeans.isEmpty()) return;

        DialogHelper.Companion.showCouponDialog(getContext(), couponBeans, couponInfo.getSelectedUserCouponNo(), autoSelectedCoupon, new OnCouponDialogListener() {
            @Override
            public void onSelected(CouponBean bean) {
                // Clearing the flag before onCouponSelected means the listener and every later
                // dialog see the choice as made by the user.
                autoSelectedCoupon = false;
                onCouponSelected(bean, true, true);
            }
        });
    }

    private CouponInfo couponInfo;
    /**
     * Records the chosen number in couponInfo so the next dialog receives it as the selection; a
     * null bean clears that number and shows the 优惠券 placeholder in the default color.
     */
    private void onCouponSelected(CouponBean couponBean, boolean isDialogOperate, boolean fromDialog) {
        if (couponInfo != null) {
            couponInfo.setSelectedUserCouponNo(couponBean == null ? null : couponBean.getUserCouponNo());
        }
        TextView couponTextView = (TextView) _$_findCachedViewById(R.id.couponTextView);
        if (couponBean == null) {
            couponTextView.setTextColor(Color.parseColor("#333333"));
            couponTextView.setText("优惠券");
        }else {
            couponTextView.setText("-"+Util.changeF2Y(couponBean.getPreferentialAmount())+"元");
            couponTextView.setTextColor(Color.parseColor("#F3311C"));
        }
        if (onHelpBuyOrderListener != null) onHelpBuyOrderListener.onCouponSelected(couponBean, autoSelectedCoupon, fromDialog);
    }

    /**
     * True until the user picks in the dialog; nothing in this class sets it back to true.
     */
    private boolean autoSelectedCoupon = true;
    /**
     * Last value parsed from a config or a price result; it is read when the estimated-price
     * dialog opens.
     */
    private int deliveryMatEndowment;

    @Override
    public int getLayoutViewId() {
        return R.layout.help_buy_order_params_view;
    }

    @Override
    public void onDetachedFromWindow() {
        // Resets the shared DialogInstanceHelper instance when this view leaves the window, before
        // the superclass detach runs.
        DialogInstanceHelper.Companion.getInstance().reset();
        super.onDetachedFromWindow();
    }
}
