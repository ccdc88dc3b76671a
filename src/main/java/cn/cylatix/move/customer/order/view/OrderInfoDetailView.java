/*
 * Lays out an order's goods, time, billing-rules and tip rows; each row opens a dialog or page,
 * updates its own text and reports the choice to an OnOrderInfoDetailViewListener. Child views are
 * looked up through an id-keyed cache map. Dialog results are written to views through a
 * main-looper Handler, while the listener is called directly. The last chosen days, hours and
 * minutes and the needNewFresh flag are kept in fields and passed into the next time dialog.
 * Detaching resets needNewFresh and the shared DialogInstanceHelper.
 */
package cn.cylatix.move.customer.order.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.DialogInstanceHelper;
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.ToastHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 *     desc   : 订单详情view
 * </pre>
 */
public final class OrderInfoDetailView extends BaseKotlinRelativeLayout {
    private OnOrderInfoDetailViewListener onOrderInfoDetailViewListener;
    /**
     * Filled lazily by _$_findCachedViewById and emptied only by _$_clearFindViewByIdCache.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * True until the first time selection and again after detach; the time dialog receives it
     * together with the stored selection.
     */
    boolean needNewFresh = true;
    /**
     * Bound to the main looper, so runnables posted from dialog callbacks update views on the UI
     * thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Written only inside the posted runnable after a time selection; they stay 0 until the first
     * selection.
     */
    int mSelectedDays, mSelectedHours, mSelectedMinutes;

    public OrderInfoDetailView(Context context) {
        super(context);
        init();
    }

    public OrderInfoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view, or finds it with findViewById and caches it; a null result is not
     * cached, so that id is searched again on the next call.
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

    public final OnOrderInfoDetailViewListener getOnOrderInfoDetailViewListener() {
        return onOrderInfoDetailViewListener;
    }

    public final void setOnOrderInfoDetailViewListener(OnOrderInfoDetailViewListener listener) {
        onOrderInfoDetailViewListener = listener;
    }

    @Override
    public void initViews() {
        // Inflates with this view as the attached root, so the rows become children of this
        // layout; the cached lookups in initListeners need these views to exist.
        View
            .inflate(getContext(),
                R.layout.order_info_detail_view, this);
    }

    @Override
    public void initListeners() {
        LinearLayout goodsInfoItemView = (LinearLayout) _$_findCachedViewById(R.id.goodsInfoItemView);
        goodsInfoItemView.setOnClickListener(view -> {
            showGoodInfoDialog();
        });

        LinearLayout timeChooseItemView = (LinearLayout) _$_findCachedViewById(R.id.timeChooseItemView);
        timeChooseItemView.setOnClickListener(view -> {
            // Fetches available times with argument 2 on every tap; the dialog opens only when the
            // request succeeds, and a failure just shows the message as a toast.
            AppNetHelper.Companion
                .getInstance()
                .getAvailableTimes(2,
                    new ResultCallback<AppointmentTimesRequestBean>() {
                        @Override
                        public void onFail(int code, String e, AppointmentTimesRequestBean t) {
                            // the failure is logged and shown to the user
                            MLog.e("=====获取可预约时间失败=====: " + e);
                            ToastHelper.Companion.showToastCustom(getContext(), e);
                        }

                        @Override
                        public void onSuccess(AppointmentTimesRequestBean bean) {
                            DialogHelper.Companion.showDialogForGetItemTime(
                                getContext(),
                                needNewFresh,
                                mSelectedDays,
                                mSelectedHours, mSelectedMinutes,
                                bean,
                                new OnAvailableTimeSelectListener() {
                                    @Override
                                    public void onSelect(String dayText, String timeText,
                                                         String availableTimeText, int days,
                                                         int hours, int minutes) {
                                        // Cleared on the first selection, so later dialogs get
                                        // false until onDetachedFromWindow sets it back to true.
                                        if (needNewFresh) {
                                            needNewFresh = false;
                                        }
                                        // The text and stored selection change in a posted
                                        // runnable, but the listener below is called directly, so
                                        // it can run before these fields hold the new values.
                                        mHandler.post(() -> {
                                            ((TextView) _$_findCachedViewById(R.id.availableTimeTextView)).setText(availableTimeText);

                                            mSelectedDays = days;
                                            mSelectedHours = hours;
                                            mSelectedMinutes = minutes;
                                        });
                                        OnOrderInfoDetailViewListener onOrderInfoDetailViewListener = getOnOrderInfoDetailViewListener();
                                        if (onOrderInfoDetailViewListener != null) {
                                            onOrderInfoDetailViewListener.onTimeSelect(dayText, timeText, availableTimeText, days, hours, minutes);
                                        }
                                    }
                                });
                        }
                    });
        });

        LinearLayout billRulesItemView = (LinearLayout) _$_findCachedViewById(R.id.billRulesItemView);
        billRulesItemView.setOnClickListener(view -> {
            PageEnterHelper.Companion.toBillingRules(getContext());
        });

        LinearLayout tipsItemView = (LinearLayout) _$_findCachedViewById(R.id.tipsItemView);
        tipsItemView.setOnClickListener(view -> {
            // The tips page result is logged, then applied on the main thread, where the text
            // changes before the listener hears of it.
            PageEnterHelper.Companion.toTipsPage(getContext(), new OnTipsResultListener() {
                @Override
                public void onResult(String newTips) {
                    MLog.e("=====设置小费=====newTips=: " + newTips);
                    mHandler.post(() -> setNewTipsAndNotify(OrderInfoDetailView.this, newTips));
                }
            });
        });
    }

    /**
     * Updates the tip text first and then forwards the same raw string to the listener.
     */
    private static final void setNewTipsAndNotify(OrderInfoDetailView view, String newTips) {
        view.setNewTips(newTips);
        OnOrderInfoDetailViewListener onOrderInfoDetailViewListener = view.getOnOrderInfoDetailViewListener();
        if (onOrderInfoDetailViewListener != null) {
            onOrderInfoDetailViewListener.onTipsResult(newTips);
        }
    }
    /**
     * The listener gets the weight as a string before the goods text is updated, because the text
     * update is posted to the handler.
     */
    public final void showGoodInfoDialog() {
        DialogInstanceHelper
            .Companion
            .getInstance()
            .showGoodsInfoSelectDialog(getContext(), true,
                new OnGoodsInfoSelectListener() {
                    @Override
                    public void onSelected(String goodsInfo, int weight) {
                        OnOrderInfoDetailViewListener onOrderInfoDetailViewListener = getOnOrderInfoDetailViewListener();
                        if (onOrderInfoDetailViewListener != null) {
                            onOrderInfoDetailViewListener.onGoodsSelect(String.valueOf(weight), goodsInfo);
                        }
                        mHandler.post(() -> setGoodsInfo(goodsInfo));
                    }
                });
    }
    public final void setNewTips(String newTips) {
        TextView tipsTextView = (TextView) _$_findCachedViewById(R.id.tipsTextView);
        boolean isTipsEmpty;

        // A null or empty value shows the "小费" placeholder. Any other value goes to Intrinsics.areEqual with "0"
        // to choose between the placeholder and an amount.
        if (newTips == null || newTips.length() == 0) {
            isTipsEmpty = true;
        } else {
            isTipsEmpty = Intrinsics.areEqual("0", newTips);
        }

        if (isTipsEmpty) {
            tipsTextView.setText("小费");
        } else {
            // tips arrive in cents
            int tipsNum = Integer.parseInt(newTips) / 100;
            // Integer division drops the remainder: "1500" gives 1500 / 100 = 15 and shows +15元小费,
            // while "1550" shows the same; "0" falls into the placeholder branch above.
            tipsTextView.setText("+" + tipsNum + "元小费");
        }
    }
    /**
     * Empty or null input shows the placeholder 物品信息 in red #FFF3311C; any other text is shown
     * as-is in dark grey #FF333333.
     */
    final void setGoodsInfo(String goodsInfo) {
        TextView goodsTextView = (TextView) _$_findCachedViewById(R.id.goodsTextView);
        boolean isTipsEmpty;

        if (goodsInfo == null || goodsInfo.length() == 0) {
            isTipsEmpty = true;
        } else {
            isTipsEmpty = false;
        }

        goodsTextView.setTextColor(Color.parseColor(isTipsEmpty ?
            "#FFF3311C" : "#FF333333"));

        if (isTipsEmpty) {
            goodsTextView.setText("物品信息");
        } else {
            goodsTextView.setText(goodsInfo);
        }
    }
    /**
     * Pushes both values into the shared DialogInstanceHelper and shows goodsInfo; weight is only
     * passed on, not displayed.
     */
    public final void setOldGoodsInfo(String weight, String goodsInfo) {
        DialogInstanceHelper
            .Companion
            .getInstance()
            .setGoodsInfoAndWeight(goodsInfo, weight);
        setGoodsInfo(goodsInfo);
    }
    @Override
    public void onDetachedFromWindow() {
        // Resets the time-dialog flag and the shared goods helper, so a view attached later starts
        // from the initial dialog state; the stored days, hours and minutes are kept.
        needNewFresh = true;
        DialogInstanceHelper
            .Companion
            .getInstance()
            .reset();
        super.onDetachedFromWindow();
    }
}
