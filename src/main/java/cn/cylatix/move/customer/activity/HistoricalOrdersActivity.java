/*
 * Shows the customer's orders in three swipeable tabs (ongoing, completed and cancelled), each
 * backed by a HistoricalOrdersSameCityFragment created with a status string. loadData builds the
 * title and fragment lists in matching index order and hands them to the pager adapter. It then
 * links the tab bar to the pager and installs a tab listener that moves the pager and reloads the
 * chosen page. The ongoing tab's fragment reports its order count through a listener, and the
 * activity uses that count to update a badge on the main thread. Two click handlers open the
 * new-order screen and the order search screen.
 */
package cn.cylatix.move.customer.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.fragment.HistoricalOrdersSameCityFragment;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityHistoricalOrdersBinding;
import cn.cylatix.move.customer.listener.OnOrdersGetForOnGoingOrdersListener;
import cn.cylatix.move.customer.listener.OnXTabSelectedListener;
import cn.cylatix.move.customer.view.MyFragmentPagerAdapter;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoricalOrdersActivity extends ProductBaseActivity<ActivityHistoricalOrdersBinding> {

    private List<HistoricalOrdersSameCityFragment> fragmentList;
    private List<String> titleList;

    /**
     * Bound to the main looper so the order-count callback can update views whichever thread calls
     * onGet.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_orders;
    }

    @Override
    public void loadData() {
        super.loadData();

        bindingView.commonTitleView.setTitle(getString(R.string.orders));

        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (titleList == null) {
            titleList = new ArrayList<>();
        }
        // Titles are matched to fragments by list index, so these three adds must follow the same
        // order as the fragment adds below: 0 ongoing, 1 completed, 2 cancelled.
        titleList.add(getString(R.string.ordering));
        titleList.add(getString(R.string.orders_completed));
        titleList.add(getString(R.string.orders_Cancelled));
        // Only the ongoing fragment gets a count listener; the other two use the status-only
        // constructor.
        fragmentList.add(new HistoricalOrdersSameCityFragment("UNDERWAY",
                new OnOrdersGetForOnGoingOrdersListener() {
            @Override
            public void onGet(int ordersCount) {
                mHandler.post(() -> {
                    bindingView.onGoingOrdersCountTextView.setText(String.valueOf(ordersCount));
                    // A count of 0 hides the badge with INVISIBLE, which keeps its layout space; a
                    // count of 3 shows the text 3.
                    bindingView.onGoingOrdersCountTextView.setVisibility(ordersCount == 0 ? View.INVISIBLE : View.VISIBLE);
                });

            }
        }));
        fragmentList.add(new HistoricalOrdersSameCityFragment("RECEIVED"));
        fragmentList.add(new HistoricalOrdersSameCityFragment("CANCELED"));
        bindingView.tabLayout.setxTabDisplayNum(3);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        bindingView.viewPager.setAdapter(adapter);

        //此处需要放在setAdapter()之后
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);
        bindingView.tabLayout.setOnTabSelectedListener(new OnXTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.c;
                bindingView.viewPager.setCurrentItem(position);
                // Tabs 1 and 2 (completed, cancelled) are reset to their week-period data, while
                // tab 0 reloads the ongoing list.
                if (1 == position || 2 == position) {
                    fragmentList.get(position).restoreWeekPeriodData();
                } else if (position ==0 ){
                    fragmentList.get(position).refreshData();
                }
            }
        });
    }

    public void onGotoAddOrderClick(View view) {
        goTo(MainNewActivity.class);
    }

    public void onSearchClick(View view) {
        goTo(OrdersSearchListActivity.class);
    }

}
