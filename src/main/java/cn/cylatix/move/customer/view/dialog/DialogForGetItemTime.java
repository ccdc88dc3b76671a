/*
 * A bottom sheet with day, hour and minute wheels, filled from an appointment-times response, that
 * reports the chosen pickup time to a listener. Day labels are built once from the day list. Hour
 * and minute labels are rebuilt from the selected day's time entries, skipping entries whose
 * optional value is 2. The wheel listeners, the refresh methods and the submit handler all share
 * the three selected indices. When the response has a non-empty immediatelyTake, that value is put
 * first in the first day's hours and shown in red. Submitting that row sends "appointmentType"
 * instead of a timestamp. refresh lets a caller restore the indices it was earlier given.
 */
package cn.cylatix.move.customer.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.databinding.CustomGetItemTimeBinding;

import com.chad.library.adapter.base.a_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DialogForGetItemTime extends BottomSheetDialog implements a_2.i_2 {
    /**
     * initData may remove the first day from this response's day list, so later reads see the
     * shortened list.
     */
    private AppointmentTimesRequestBean mResponse;

    /**
     * Week labels in day-list order, each added only once.
     */
    private List<String> day = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private WheelView<String> dayWheelView;
    private WheelView<String> hoursWheelView;
    private WheelView<String> secondsWheelView;
    /**
     * Indices into day, hours and minutes. Changing a higher wheel resets the lower indices to 0.
     */
    private int selectedDays = 0;
    private int selectedHours = 0;
    private int selectedMinutes = 0;
    private DialogItemClickListener saveListener;
    private CustomGetItemTimeBinding bindingView;
    private String hourStr, minuteStr;
    private Context mContext;
    /**
     * A non-empty value adds an extra first hour row on the first day.
     */
    private String immediatelyTake;

    public interface DialogItemClickListener {
        void onItemClick(String timeStamp, String day, String hour, int selectedDays, int selectedHours, int selectedMinutes);
    }

    /**
     * response must not be null, since immediatelyTake is read from it here. With no day that has
     * slots the sheet is not shown.
     */
    public DialogForGetItemTime(Context context, AppointmentTimesRequestBean response) {
        super(context);
        this.mResponse = response;
        immediatelyTake = response.getImmediatelyTake();
        init(context);
    }

    /**
     * The sheet also stays hidden when initData has removed the only day.
     */
    @Override
    public void show() {
        if (mResponse.getDayList() == null || mResponse.getDayList().isEmpty()) {
            return;
        }
        super.show();
    }

    /**
     * initView runs first so that the content view exists when initData calls findViewById.
     */
    private void init(Context context) {
        this.mContext = context;
        initView();
        initData();
    }

    private void initData() {
        if ((mResponse.getDayList() == null) || (mResponse.getDayList().size() == 0)) {
            return;
        }
        // Only the first day is checked; a later day with no time entries stays in the list.
        if (mResponse.getDayList().get(0).getTimeStrList().size() == 0) {
            mResponse.getDayList().remove(0);
        }
        if (mResponse.getDayList().size() == 0) {
            return;
        }
        for (AppointmentTimesRequestBean.DayListBean dayListBean : mResponse.getDayList()) {
            if (!(day.contains(dayListBean.getWeekStr()))) {
                day.add(dayListBean.getWeekStr());
            }
        }
        dayWheelView = (WheelView<String>) findViewById(R.id.day);
        hoursWheelView = (WheelView<String>) findViewById(R.id.hours);
        secondsWheelView = (WheelView<String>) findViewById(R.id.seconds);
        // The day wheel gets its data before refreshHours, which reads the entries of day
        // selectedDays and fills the hour and minute wheels.
        dayWheelView.setData(day);
        refreshHours();
        refreshMinutes();
        dayWheelView.setRefractRatio(0.75f);
        hoursWheelView.setRefractRatio(0.75f);
        secondsWheelView.setRefractRatio(0.75f);
        dayWheelView.setCurved(false);
        hoursWheelView.setCurved(false);
        secondsWheelView.setCurved(false);
        reImmediately();
        // Choosing a day resets hour and minute to the first row, recolours the hour wheel and
        // rebuilds hours, and refreshHours also rebuilds the minutes.
        dayWheelView.setOnWheelChangedListener(new WheelView.b_2() {

            @Override
            public void onWheelSelected(int i) {
                selectedDays = i;
                selectedHours = 0;
                selectedMinutes = 0;
                reImmediately();
                refreshHours();
            }
            @Override
            public void onWheelScroll(int i) {

            }

            @Override
            public void onWheelItemChanged(int i, int i1) {
            }
            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });

        // Choosing an hour resets the minute to the first row and rebuilds the minute list for
        // that hour.
        hoursWheelView.setOnWheelChangedListener(new WheelView.b_2() {

            @Override
            public void onWheelSelected(int i) {
                selectedHours = i;
                selectedMinutes = 0;
                refreshMinutes();
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }

            @Override
            public void onWheelScroll(int i) {

            }

            // This recolouring applies only on the first day. There, position 0 holds
            // immediatelyTake when it is set, so that row is red and every other position is
            // black.
            @Override
            public void onWheelItemChanged(int i, int i1) {
                if (selectedDays != 0) {
                    return;
                }
                if (i1 != 0) {
                    hoursWheelView.setSelectedItemTextColor(getContext().getResources().getColor(R.color.black) );
                }else {
                    if (!TextUtils.isEmpty(immediatelyTake)){
                        hoursWheelView.setSelectedItemTextColor(getContext().getResources().getColor(R.color.color_red) );
                    }else {
                        hoursWheelView.setSelectedItemTextColor(getContext().getResources().getColor(R.color.black) );
                    }
                }
            }
        });

        // Both callbacks write selectedMinutes; the item-changed callback takes its second
        // argument, and the selected callback takes its only one.
        secondsWheelView.setOnWheelChangedListener(new WheelView.b_2() {
            @Override
            public void onWheelItemChanged(int i, int i1) {
                selectedMinutes = i1;
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }

            @Override
            public void onWheelSelected(int i) {
                selectedMinutes = i;
            }

            @Override
            public void onWheelScroll(int i) {

            }
        });
    }

    /**
     * The sheet is dismissed here when there are no days, and show refuses to open it in that case
     * too.
     */
    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.custom_get_item_time, null);
        setContentView(view);
        bindingView = (CustomGetItemTimeBinding) androidx.databinding.f_2.a(view);
        BottomSheetBehavior mBottomSheetBehavior = ((BottomSheetBehavior) BottomSheetBehavior.from(((View) view.getParent())));
        mBottomSheetBehavior.setPeekHeight(2530);
        if ((mResponse.getDayList() == null) ||
                (mResponse.getDayList().size() == 0)
        ) {
            dismiss();
        }
        ((View) view.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
        bindingView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Every path ends in dismiss, including the case where no entry matches the selection.
        bindingView.submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View view) {
                if (mResponse == null) return;
                // The immediate row is recognised by its label, and it reports zero indices.
                if (!TextUtils.isEmpty(immediatelyTake)&& hours.get(selectedHours).equals(immediatelyTake)) {
                    // 立即取件
                    saveListener.onItemClick("appointmentType", immediatelyTake, immediatelyTake, 0, 0, 0);
                } else {
                    // The first selectable entry whose hour and minute labels equal the selected
                    // ones is used. Its timestamp and two display strings are sent, and the loop
                    // stops.
                    for (AppointmentTimesRequestBean.DayListBean.TimeStrListBean hourListResponse : mResponse.getDayList().get(selectedDays).getTimeStrList()) {
                        if (hourListResponse.getOptional() == 2) {//不可预约
                            continue;
                        }
                        if (hourListResponse.getHourStr().equals(hours.get(selectedHours)) && hourListResponse.getMinuteStr().equals(minutes.get(selectedMinutes))) {
                            // Labels of one character are skipped and send nothing. Longer labels
                            // lose a trailing 点 or 分. For example, "14点" and "30分" become "14" and
                            // "30", giving "<day> 14 : 30" plus " 取件" for the first string.
                            if (hourListResponse.getHourStr().length() > 1 && hourListResponse.getMinuteStr().length() > 1) {
                                if ("点".equals(hourListResponse.getHourStr().substring(hourListResponse.getHourStr().length() - 1))) {
                                    hourStr = hourListResponse.getHourStr().substring(0, hourListResponse.getHourStr().length() - 1);
                                }
                                if ("分".equals(hourListResponse.getMinuteStr().substring(hourListResponse.getMinuteStr().length() - 1))) {
                                    minuteStr = hourListResponse.getMinuteStr().substring(0, hourListResponse.getMinuteStr().length() - 1);
                                }
                                // If either trimmed part is empty, the untrimmed labels are joined
                                // instead.
                                if (TextUtils.isEmpty(hourStr) || TextUtils.isEmpty(minuteStr)) {
                                    saveListener.onItemClick(hourListResponse.getTimeStamp(),
                                            dayWheelView.getSelectedItemData() + " " + hourListResponse.getHourStr() + hourListResponse.getMinuteStr() + " 取件",
                                            dayWheelView.getSelectedItemData() + " " + hourListResponse.getHourStr() + hourListResponse.getMinuteStr(), selectedDays, selectedHours, selectedMinutes);
                                } else {
                                    saveListener.onItemClick(hourListResponse.getTimeStamp(), dayWheelView.getSelectedItemData() + " " + hourStr + " : " + minuteStr + " 取件",
                                            dayWheelView.getSelectedItemData() + " " + hourStr + " : " + minuteStr, selectedDays, selectedHours, selectedMinutes);
                                }
                            }
                            break;
                        }
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Red is used only on the first day when immediatelyTake is non-empty; otherwise the colour is
     * black.
     */
    private void reImmediately() {
        if (!TextUtils.isEmpty(immediatelyTake)&&selectedDays==0) {
            hoursWheelView.setSelectedItemTextColor(getContext().getResources().getColor(R.color.color_red) );
        } else {
            hoursWheelView.setSelectedItemTextColor(getContext().getResources().getColor(R.color.black) );
        }
    }

    /**
     * The list is rebuilt as immediatelyTake (first day only) followed by the distinct hour labels
     * of selectable entries, in entry order. For example, entries 9点/00分, 9点/30分 and 10点/00分 give
     * [9点, 10点]. A selectedHours of -1 becomes the index of the first selectable entry's hour;
     * after that it is no longer -1.
     */
    private void refreshHours() {
        hours.clear();
        if(!TextUtils.isEmpty(immediatelyTake)&&selectedDays==0){
            hours.add(immediatelyTake);
        }
        for (AppointmentTimesRequestBean.DayListBean.TimeStrListBean hourListResponse : mResponse.getDayList().get(selectedDays).getTimeStrList()) {
            if (hourListResponse.getOptional() == 2) {//不可预约
                continue;
            }
            if (!hours.contains(hourListResponse.getHourStr())) {
                hours.add(hourListResponse.getHourStr());
            }
            if (selectedHours == -1) {
                selectedHours = hours.indexOf(hourListResponse.getHourStr());
            }
        }
        hoursWheelView.setData(hours);
        hoursWheelView.setSelectedItemPosition(selectedHours);
        refreshMinutes();
    }

    /**
     * Minute labels are taken in entry order, and repeats are not removed. hours must already be
     * rebuilt, and selectedHours must be a valid index into it.
     */
    private void refreshMinutes() {
        minutes.clear();
        for (AppointmentTimesRequestBean.DayListBean.TimeStrListBean hourListResponse : mResponse.getDayList().get(selectedDays).getTimeStrList()) {
            if (hourListResponse.getOptional() == 2) {//不可预约
                continue;
            }
            if (hourListResponse.getHourStr().equals(hours.get(selectedHours))) {
                minutes.add(hourListResponse.getMinuteStr());
            }
        }
        secondsWheelView.setData(minutes);
        secondsWheelView.setSelectedItemPosition(selectedMinutes);
    }

    /**
     * Must be set before submit is tapped, since the submit handler calls the listener without a
     * check.
     */
    public void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onItemClick(a_2 baseQuickAdapter, View view, int i) {

    }

    /**
     * Passing back the indices received in onItemClick restores that selection. When selectedDays
     * is not below the number of day labels, the indices are stored but the wheels are left as
     * they are.
     */
    public void refresh(int selectedDays, int selectedHours, int selectedMinutes) {
        this.selectedDays = selectedDays;
        this.selectedHours = selectedHours;
        this.selectedMinutes = selectedMinutes;
        if (selectedDays < day.size()) {
            dayWheelView.setSelectedItemPosition(this.selectedDays);
            refreshHours();
            refreshMinutes();
        }
    }
}
