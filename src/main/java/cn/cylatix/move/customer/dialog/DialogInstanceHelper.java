/*
 * Keeps one shared instance, reached through Companion.getInstance, that caches the data for two
 * picker dialogs and remembers the user's last choices between calls. The time picker uses the
 * cached AppointmentTimesRequestBean or fetches one with getAvailableTimes. It stores the result
 * and calls the public method again, so the cached branch opens the dialog. The days, hours and
 * minutes the user picks are kept and passed back in as the next defaults. The goods picker works
 * the same way with goodsList and getAvailableGoods, keeping the last goods info and weight. reset
 * returns every field to its starting value.
 */
package cn.cylatix.move.customer.dialog;

import android.content.Context;
import android.content.DialogInterface;

import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.view.OnAvailableTimeSelectListener;
import cn.cylatix.move.customer.utils.ActivityUtils;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.view.dialog.GoodsInfoSelectDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogInstanceHelper {
    public static final Companion Companion = new Companion(null);
    // Lazily created singleton instance
    private static final Lazy<DialogInstanceHelper> instance$delegate = LazyKt.lazy(new Function0<DialogInstanceHelper>() {
        @Override
        public final DialogInstanceHelper invoke() {
            return new DialogInstanceHelper();
        }
    });
    /**
     * Stays true until the user first picks a time; it is passed to the time dialog with each
     * show, and reset sets it back to true.
     */
    private boolean needNewFresh = true;
    /**
     * Last picked days, hours and minutes, fed back to the time dialog as its starting selection;
     * 0 after reset.
     */
    private int mSelectedDays;
    private int mSelectedHours;
    private int mSelectedMinutes;
    /**
     * Cached time data; null means the next public time-picker call fetches it from the network
     * first.
     */
    AppointmentTimesRequestBean appointmentTimesRequestBean;
    private String lastGoodsInfo;
    private String lastGoodsWeight;
    /**
     * Set while a goods dialog is open so a second call does not stack another one on top.
     */
    private boolean showingNow;
    /**
     * Cached goods choices; while empty, the public goods-picker call fetches them before showing
     * anything.
     */
    final ArrayList<ExpressOrderBaseGoodsListRequestBean> goodsList = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final DialogInstanceHelper getInstance() {
            return DialogInstanceHelper.instance$delegate.getValue();
        }
    }

    /**
     * Throws NullPointerException through checkNotNull if the bean is null; the public overloads
     * only call it with a non-null cached bean.
     */
    private final void showAvailableTimeSelectDialog(Context context, AppointmentTimesRequestBean appointmentTimesRequestBean, OnAvailableTimeSelectListener onAvailableTimeSelectListener) {
        Intrinsics.checkNotNull(appointmentTimesRequestBean);
        DialogHelper.Companion.showDialogForGetItemTime(context, this.needNewFresh, this.mSelectedDays, this.mSelectedHours, this.mSelectedMinutes, appointmentTimesRequestBean, new OnAvailableTimeSelectListener() {
            @Override
            public void onSelect(String dayText, String hourText, String minuteText, int days, int hours, int minutes) {
                // Cleared on the first pick, so every later show passes false.
                if (DialogInstanceHelper.this.needNewFresh) {
                    DialogInstanceHelper.this.needNewFresh = false;
                }
                DialogInstanceHelper.this.mSelectedDays = days;
                DialogInstanceHelper.this.mSelectedHours = hours;
                DialogInstanceHelper.this.mSelectedMinutes = minutes;
                // The caller's listener may be null and only receives the three texts; the numeric
                // values are kept here for the next show.
                OnAvailableTimeSelectListener onAvailableTimeSelectListener2 = onAvailableTimeSelectListener;
                if (onAvailableTimeSelectListener2 != null) {
                    onAvailableTimeSelectListener2.onSelect(dayText, hourText, minuteText);
                }
            }
        });
    }

    private final void showGoodsInfoSelectDialog(Context context, List<? extends ExpressOrderBaseGoodsListRequestBean> list, boolean needDefaultSelect, String selectedInfo, String selectedWeight, OnGoodsInfoSelectListener onGoodsInfoSelectListener) {
        // Returns without showing anything when there is no usable activity or a goods dialog is
        // already open.
        if (context == null || ActivityUtils.Companion.isActivityNotAvailable(context) || this.showingNow) {
            return;
        }
        // Cleared again only by the dismiss listener or by reset, so a dialog that is never
        // dismissed blocks later calls until reset.
        this.showingNow = true;
        GoodsInfoSelectDialog goodsInfoSelectDialog = new GoodsInfoSelectDialog(context);
        // show() comes before the setters; Android's Dialog runs onCreate on its first show.
        goodsInfoSelectDialog.show();
        goodsInfoSelectDialog.setData(list);
        goodsInfoSelectDialog.setLastSelectedGoodsInfo(needDefaultSelect, selectedInfo, selectedWeight);
        goodsInfoSelectDialog.setOnGoodsInfoSelectListener(new OnGoodsInfoSelectListener() {
            @Override
            public void onSelected(String goodsInfo, int weight) {
                Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
                DialogInstanceHelper.this.lastGoodsInfo = goodsInfo;
                // Weight is stored as text, for example 20 becomes "20", the same form
                // setGoodsInfoAndWeight takes.
                DialogInstanceHelper.this.lastGoodsWeight = String.valueOf(weight);
                OnGoodsInfoSelectListener onGoodsInfoSelectListener2 = onGoodsInfoSelectListener;
                if (onGoodsInfoSelectListener2 != null) {
                    onGoodsInfoSelectListener2.onSelected(goodsInfo, weight);
                }
            }
        });
        // Dismissing the dialog by any route releases the showingNow guard through the helper
        // below.
        goodsInfoSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                DialogInstanceHelper.showGoodsInfoSelectDialog$lambda$0(DialogInstanceHelper.this, dialogInterface);
            }
        });
    }

    private static final void showGoodsInfoSelectDialog$lambda$0(DialogInstanceHelper this$0, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showingNow = false;
    }

    /**
     * Clears cached data and remembered choices, so the next calls fetch again and show no default
     * selection.
     */
    public final void reset() {
        this.showingNow = false;
        this.goodsList.clear();
        this.lastGoodsInfo = null;
        this.lastGoodsWeight = null;
        this.needNewFresh = true;
        this.mSelectedDays = 0;
        this.mSelectedHours = 0;
        this.mSelectedMinutes = 0;
        this.appointmentTimesRequestBean = null;
    }

    /**
     * Seeds the goods defaults without opening a dialog; the next goods dialog receives them as
     * its last selection.
     */
    public final void setGoodsInfoAndWeight(String lastGoodsInfo, String lastGoodsWeight) {
        this.lastGoodsInfo = lastGoodsInfo;
        this.lastGoodsWeight = lastGoodsWeight;
    }

    public final void showAvailableTimeSelectDialog(Context context, OnAvailableTimeSelectListener onAvailableTimeSelectListener) {
        AppointmentTimesRequestBean appointmentTimesRequestBean = this.appointmentTimesRequestBean;
        if (appointmentTimesRequestBean != null) {
            showAvailableTimeSelectDialog(context, appointmentTimesRequestBean, onAvailableTimeSelectListener);
        } else {
            // On failure the cache stays null, so a later call tries the request again.
            AppNetHelper.Companion.getInstance().getAvailableTimes(2, new ResultCallback<AppointmentTimesRequestBean>() {
                @Override
                public void onFail(int errorCode, String errorMsg, AppointmentTimesRequestBean bean) {
                    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    ToastHelper.Companion.showToastCustom(context, errorMsg);
                }

                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(context);
                }

                @Override
                public void onSuccess(AppointmentTimesRequestBean bean) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    // A null result shows no dialog and leaves the cache empty.
                    if (bean == null) {
                        return;
                    }
                    DialogInstanceHelper.this.appointmentTimesRequestBean = bean;
                    // Calling the method again now takes the cached branch and opens the dialog.
                    DialogInstanceHelper.this.showAvailableTimeSelectDialog(context, onAvailableTimeSelectListener);
                }
            });
        }
    }

    public final void showGoodsInfoSelectDialog(Context context, boolean needDefaultSelect, OnGoodsInfoSelectListener onGoodsInfoSelectListener) {
        if (ActivityUtils.Companion.isActivityNotAvailable(context)) {
            return;
        }
        if (!this.goodsList.isEmpty()) {
            // Passes the remembered info and weight so the dialog can preselect them when
            // needDefaultSelect asks for it.
            showGoodsInfoSelectDialog(context, this.goodsList, needDefaultSelect, this.lastGoodsInfo, this.lastGoodsWeight, onGoodsInfoSelectListener);
        } else {
            AppNetHelper.Companion.getInstance().getAvailableGoods((ResultCallback) new ResultCallback<List<? extends ExpressOrderBaseGoodsListRequestBean>>() {
                @Override
                public void onFail(int errorCode, String errorMsg, List<? extends ExpressOrderBaseGoodsListRequestBean> list) {
                    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    ToastHelper.Companion.showToastCustom(context, errorMsg);
                }

                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(context);
                }

                @Override
                public void onSuccess(List<? extends ExpressOrderBaseGoodsListRequestBean> list) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    if (list == null) {
                        return;
                    }
                    // Clearing first replaces the cached list instead of appending to an older
                    // one.
                    DialogInstanceHelper.this.goodsList.clear();
                    DialogInstanceHelper.this.goodsList.addAll(list);
                    // Re-entry reads the newly filled goodsList.
                    DialogInstanceHelper.this.showGoodsInfoSelectDialog(context, needDefaultSelect, onGoodsInfoSelectListener);
                }
            });
        }
    }

    /**
     * Writes immediatelyTake onto the cached bean before showing it; the value stays on that bean,
     * so later calls to the two-argument overload also carry it until reset.
     */
    public final void showAvailableTimeSelectDialog(final Context context, final String immediatelyTake, final OnAvailableTimeSelectListener onAvailableTimeSelectListener) {
        AppointmentTimesRequestBean appointmentTimesRequestBean = this.appointmentTimesRequestBean;
        if (appointmentTimesRequestBean != null) {
            if (appointmentTimesRequestBean != null) {
                appointmentTimesRequestBean.setImmediatelyTake(immediatelyTake);
            }
            showAvailableTimeSelectDialog(context, this.appointmentTimesRequestBean, onAvailableTimeSelectListener);
        } else {
            AppNetHelper.Companion.getInstance().getAvailableTimes(2, new ResultCallback<AppointmentTimesRequestBean>() {
                @Override
                public void onFail(int errorCode, String errorMsg, AppointmentTimesRequestBean bean) {
                    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    ToastHelper.Companion.showToastCustom(context, errorMsg);
                }

                @Override
                public void onStart() {
                    LoadingDialogHelper.Companion.getInstance().showLoading(context);
                }

                @Override
                public void onSuccess(AppointmentTimesRequestBean bean) {
                    LoadingDialogHelper.Companion.getInstance().hideLoading();
                    if (bean == null) {
                        return;
                    }
                    DialogInstanceHelper.this.appointmentTimesRequestBean = bean;
                    // The fresh bean gets immediatelyTake here, because the two-argument overload
                    // it calls next does not set it.
                    AppointmentTimesRequestBean appointmentTimesRequestBean2 = DialogInstanceHelper.this.appointmentTimesRequestBean;
                    if (appointmentTimesRequestBean2 != null) {
                        appointmentTimesRequestBean2.setImmediatelyTake(immediatelyTake);
                    }
                    DialogInstanceHelper.this.showAvailableTimeSelectDialog(context, onAvailableTimeSelectListener);
                }
            });
        }
    }
}
