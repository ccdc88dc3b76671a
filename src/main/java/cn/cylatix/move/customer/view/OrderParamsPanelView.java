/*
 * Collects the parameters of a same-city order in one panel: goods info, pickup time, coupon,
 * billing rules and tip. Each row's click listener opens a dialog or page, and the callback writes
 * the choice into the row's text view and reports it to the OnSameCityOrderPanelViewListener. The
 * pickup time is first filled from a server request that initViews starts. Coupon state lives in
 * couponInfo, whose selected coupon number is set by setCouponInfo or the coupon dialog.
 * autoSelectedCoupon stays true until the user picks from that dialog. Every report checks the
 * listener for null, so anything chosen before a listener is set is not reported.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.CouponBean;
import cn.cylatix.move.customer.bean.CouponInfo;
import cn.cylatix.move.customer.bean.LoginFrom;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.DialogInstanceHelper;
import cn.cylatix.move.customer.listener.OnCouponDialogListener;
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.view.OnAvailableTimeSelectListener;
import cn.cylatix.move.customer.order.view.OnTipsResultListener;
import cn.cylatix.move.customer.utils.ClickLimitHelper;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class OrderParamsPanelView extends BaseKotlinRelativeLayout {
    /**
     * Bound to the main looper so dialog and page callbacks can post text updates to the UI
     * thread, whichever thread calls them.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Receiver of every value change made in this panel; it may stay null, and each call site
     * checks for that.
     */
    OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Last CouponInfo passed to setCouponInfo; null until then, which makes showCouponDialog
     * return at once.
     */
    private CouponInfo couponInfo;
    /**
     * Passed to the goods-info dialog on each opening; set through needDefaultGoods.
     */
    private boolean needDefaultGoods = true;
    /**
     * True until the user picks a coupon in the dialog, then false for the life of this view; it
     * is sent with every onCouponSelected report and passed to the dialog.
     */
    private boolean autoSelectedCoupon = true;
    // Cache of views looked up by id
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public OrderParamsPanelView(Context context) {
        super(context);
        init();
    }

    public OrderParamsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void getPickupTimeFromServer() {
        // Requests available times with argument 1; the result arrives later, so the listener is
        // checked when the response comes, not when the request is made.
        AppNetHelper.Companion.getInstance().getAvailableTimes(1, new ResultCallback<AppointmentTimesRequestBean>() {
            @Override
            public void onSuccess(AppointmentTimesRequestBean result) {
                // A null result or an empty immediatelyTake leaves the time text and the listener
                // untouched.
                if (result == null) {
                    return;
                }
                String immediatelyTake = result.getImmediatelyTake();
                if (TextUtils.isEmpty(immediatelyTake)) {
                    return;
                }
                ((TextView) _$_findCachedViewById(R.id.timeTextView)).setText(immediatelyTake);
                if (onSameCityOrderPanelViewListener != null) {
                    // The listener's date slot receives the literal "appointmentType" and the time
                    // slot receives the immediate-pickup text.
                    onSameCityOrderPanelViewListener.onPickupTimeFresh("appointmentType", immediatelyTake);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, AppointmentTimesRequestBean result) {
                if (onSameCityOrderPanelViewListener != null) {
                    // On failure the listener still gets the "appointmentType" key, with an empty
                    // time, so it can clear any pickup time it holds.
                    onSameCityOrderPanelViewListener.onPickupTimeFresh("appointmentType", "");
                }
            }
        });
    }

    private void onGoodsInfoClick(View view) {
        showGoodInfoDialog();
    }

    private void onTimeChooseClick(View view) {
        timeChoose();
    }

    private void onCouponClick(View view) {
        // ClickLimitHelper decides by view id whether this click counts; a rejected click does
        // nothing.
        if (!ClickLimitHelper.Companion.valid(view.getId())) {
            return;
        }
        // Only a logged-in user can see the coupon dialog; otherwise the login page opens, tagged
        // as coming from an order.
        if (PrefHelper.Companion.isLogin()) {
            showCouponDialog();
        } else {
            PageEnterHelper.Companion.toLoginPage(getContext(), LoginFrom.FromOrder.getFrom());
        }
    }

    private void onRuleClick(View view) {
        PageEnterHelper.Companion.toBillingRules(getContext());
    }

    private void onTipsClick(View view) {
        // The tips page returns the new tip through the callback, and the label update is posted
        // to the main thread.
        PageEnterHelper.Companion.toTipsPage(getContext(), new OnTipsResultListener() {
            @Override
            public void onResult(final String newTips) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setNewTips(newTips);
                    }
                });
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Looks up the id in the map first; on a miss it calls findViewById and stores only
        // non-null results, so a missing id is searched again on every call.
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
    public int getLayoutViewId() {
        return R.layout.order_params_panel_view;
    }

    /**
     * Stores goods and weight in the shared DialogInstanceHelper so the goods dialog can start
     * from them, then shows the goods text and reports it; a null goodsInfo is reported as an
     * empty string.
     */
    public void setCurrentGoodsInfo(String goodsInfo, String weight) {
        DialogInstanceHelper.Companion.getInstance().setGoodsInfoAndWeight(goodsInfo, weight);
        setGoodsInfo(goodsInfo);
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onGoodsInfoFresh(goodsInfo == null ? "" : goodsInfo, String.valueOf(weight));
        }
    }

    public void setNewTips(String tips) {
        // An empty, null or "0" tip shows the plain tip label; otherwise the value is parsed as an
        // integer and divided by 100 with integer division, so "250" shows "+2元小费" and "99" shows
        // "+0元小费".
        boolean noTips = TextUtils.isEmpty(tips) || "0".equals(tips);
        ((TextView) _$_findCachedViewById(R.id.tipsTextView)).setText(noTips ? "小费" : ("+" + (Integer.parseInt(tips) / 100) + "元小费"));
        if (onSameCityOrderPanelViewListener != null) {
            // A null tip is reported as "0", but an empty string is passed on unchanged.
            onSameCityOrderPanelViewListener.onTipFeesFresh(tips == null ? "0" : tips);
        }
    }

    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener l) {
        onSameCityOrderPanelViewListener = l;
    }

    @Override
    public void initViews() {
        // The only setup step is the pickup-time request; click handlers are attached separately
        // in initListeners.
        getPickupTimeFromServer();
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.goodsItemView)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderParamsPanelView.this.onGoodsInfoClick(view);
            }
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.timeChooseItemView)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderParamsPanelView.this.onTimeChooseClick(view);
            }
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.couponItemView)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderParamsPanelView.this.onCouponClick(view);
            }
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.ruleItemView))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OrderParamsPanelView.this.onRuleClick(view);
                    }
                });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.tipsItemView)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderParamsPanelView.this.onTipsClick(view);
            }
        });
    }

    /**
     * The coupon row and the rule row are shown in turn: true shows the coupon row and hides the
     * rule row, false does the reverse.
     */
    public void hasCouponFunction(boolean hasFunction) {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.ruleItemView)).setVisibility(hasFunction ? View.GONE : View.VISIBLE);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.couponItemView)).setVisibility(hasFunction ? View.VISIBLE : View.GONE);
    }

    public void showGoodsInfoSelectDialog() {
        showGoodInfoDialog();
    }

    public void needDefaultGoods(boolean default_goods) {
        needDefaultGoods = default_goods;
    }

    /**
     * Saves couponInfo before any check so showCouponDialog and onCouponSelected use it. When
     * couponAvailable rejects it, the coupon text is cleared. With no selected number, or a number
     * matching no coupon in the list, the default coupon label is shown in the dark color. Only a
     * matching coupon goes through onCouponSelected, as a non-manual selection.
     */
    public void setCouponInfo(CouponInfo couponInfo, String selectUserCouponNo) {
        this.couponInfo = couponInfo;
        if (!CouponInfo.Companion.couponAvailable(couponInfo)) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("");
            return;
        }
        if (TextUtils.isEmpty(selectUserCouponNo)) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setTextColor(Color.parseColor("#ff333333"));
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("优惠券");
            return;
        }
        CouponBean selectCouponBean = null;
        // Linear search by user coupon number; Objects.equals lets a coupon with a null number be
        // compared without a NullPointerException, and the first match wins.
        for (CouponBean couponBean : couponInfo.getCouponList()) {
            if (Objects.equals(couponBean.getUserCouponNo(), selectUserCouponNo)) {
                selectCouponBean = couponBean;
                break;
            }
        }

        if (selectCouponBean == null) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setTextColor(Color.parseColor("#ff333333"));
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("优惠券");
            return;
        }
        onCouponSelected(selectCouponBean, false, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each time the window regains focus, a logged-in user sees the no-coupon hint, which
        // shows only while the text is empty. A logged-out user has the coupon text cleared and
        // the plain coupon hint shown.
        if (hasWindowFocus) {
            if (PrefHelper.Companion.isLogin()) {
                ((TextView) _$_findCachedViewById(R.id.couponTextView)).setHint("无可用优惠券");
            } else {
                ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("");
                ((TextView) _$_findCachedViewById(R.id.couponTextView)).setHint("优惠券");
            }
        }
    }

    /**
     * Writes the chosen coupon number back into couponInfo so the next dialog opens with it
     * marked, then updates the label. A null coupon shows the default label in the dark color, and
     * a coupon shows its amount converted by Util.changeF2Y in red. The listener receives the
     * current autoSelectedCoupon flag, not isInitSelect.
     */
    private void onCouponSelected(CouponBean couponBean, boolean isInitSelect, boolean isManualSelect) {
        if (couponInfo != null) {
            couponInfo.setSelectedUserCouponNo(couponBean != null ? couponBean.getUserCouponNo() : null);
        }
        if (couponBean == null) {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("优惠券");
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setTextColor(Color.parseColor("#ff333333"));
        } else {
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setText("优惠" + Util.changeF2Y(couponBean.getPreferentialAmount()) + "元");
            ((TextView) _$_findCachedViewById(R.id.couponTextView)).setTextColor(Color.parseColor("#F3311C"));
        }
        if (onSameCityOrderPanelViewListener != null) {
            onSameCityOrderPanelViewListener.onCouponSelected(couponBean, autoSelectedCoupon, isManualSelect);
        }
    }

    void setGoodsInfo(String goodsInfo) {
        ((TextView) _$_findCachedViewById(R.id.goodsInfoTextView)).setText(goodsInfo);
    }

    private void showCouponDialog() {
        // Returns without a dialog when no coupon info is set or isCoupon() reports 2.
        if (couponInfo == null || couponInfo.isCoupon() == 2) {
            return;
        }
        ArrayList<CouponBean> couponList;
        // A null coupon list is treated as empty, and an empty list opens no dialog.
        if (this.couponInfo == null || (couponList = this.couponInfo.getCouponList()) == null) {
            couponList = new ArrayList<>();
        }

        if (couponList.isEmpty()) {
            return;
        }

        DialogHelper.Companion.showCouponDialog(getContext(), couponList, (couponInfo == null ? null : couponInfo.getSelectedUserCouponNo()),
                autoSelectedCoupon, new OnCouponDialogListener() {
                    @Override
                    public void onSelected(CouponBean couponBean) {
                        // Cleared before the selection is handled, so the report made by
                        // onCouponSelected already says the choice was not automatic.
                        autoSelectedCoupon = false;
                        onCouponSelected(couponBean, true, true);
                    }
                });
    }

    private void showGoodInfoDialog() {
        // The goods dialog's result is reported to the listener right away, with the weight
        // converted to a string, while the text update is posted to the main thread.
        DialogInstanceHelper.Companion.getInstance().showGoodsInfoSelectDialog(getContext(), needDefaultGoods, new OnGoodsInfoSelectListener() {
            @Override
            public void onSelected(final String goodsInfo, final int weight) {
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onGoodsInfoFresh(goodsInfo, String.valueOf(weight));
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setGoodsInfo(goodsInfo);
                    }
                });
            }
        });
    }

    private void timeChoose() {
        DialogInstanceHelper.Companion.getInstance().showAvailableTimeSelectDialog(getContext(), new OnAvailableTimeSelectListener() {
            @Override
            public void onSelect(String date, String time, final String text) {
                if (onSameCityOrderPanelViewListener != null) {
                    // Null date or time are reported as empty strings; the display text is set
                    // apart from these on the main thread.
                    onSameCityOrderPanelViewListener.onPickupTimeFresh(date == null ? "" : date, time == null ? "" : time);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((TextView) _$_findCachedViewById(R.id.timeTextView)).setText(text);
                    }
                });
            }
        });
    }

    public boolean isAutoSelectedCoupon() {
        return autoSelectedCoupon;
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the state kept in the shared DialogInstanceHelper instance, such as the stored
        // goods and weight, so a later panel does not start from this one's values.
        DialogInstanceHelper.Companion.getInstance().reset();
        super.onDetachedFromWindow();
    }

}
