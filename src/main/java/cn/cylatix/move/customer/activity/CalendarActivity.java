/*
 * Shows a full-screen calendar page whose title reads as a date picker with a confirm button, and
 * whose vertical list holds one entry per month of the current year. initViews fills the shared
 * list field before it builds the adapter over that same list.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.CalendarViewRecycleAdapter;
import cn.cylatix.move.customer.base.BaseKotlinActivity;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.bean.MonthOfYearBean;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class CalendarActivity extends BaseKotlinActivity {

    public CalendarActivity() {
        super();
    }

    /**
     * One bean per month, shared by reference with the adapter, so any later change here shows up
     * in the adapter's data.
     */
    private final ArrayList<MonthOfYearBean> list = new ArrayList<>();
    private CalendarViewRecycleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        initActivities();
    }

    @Override
    public void initTitle() {
        int commonTitleView = R.id.commonTitleView;
        ((CommonTitleView) findViewById(commonTitleView)).setTitle("日期选择");
        ((CommonTitleView) findViewById(commonTitleView)).setRightBtnText("确定");
    }

    @Override
    public void initViews() {
        int recyclerView = R.id.recyclerView;
        ((RecyclerView) findViewById(recyclerView)).setLayoutManager(new LinearLayoutManager(this));

        // Must run before the adapter is created so the twelve months are already in the list on
        // first bind.
        initCalendarData();
        adapter = new CalendarViewRecycleAdapter(this, list);
        ((RecyclerView) findViewById(recyclerView)).setAdapter(adapter);

    }

    private final void initCalendarData() {
        int currentYear = DateUtils.getCurrentYear();
        list.addAll(initMonthOfYear(currentYear));
    }

    /**
     * Builds a fresh list and does not touch the field; the caller appends the result.
     */
    private final List<MonthOfYearBean> initMonthOfYear(final int year) {
        ArrayList<MonthOfYearBean> list = new ArrayList<>();
        // i runs from 1 to 12 inclusive, so for 2024 this yields beans (2024,1) through (2024,12).
        for (int i = 1; i < 13; i++) {
            MonthOfYearBean monthOfYearBean = new MonthOfYearBean(year, i);
            list.add(monthOfYearBean);
        }
        return list;
    }

    @Override
    public boolean fullScreen() {
        return true;
    }
}
