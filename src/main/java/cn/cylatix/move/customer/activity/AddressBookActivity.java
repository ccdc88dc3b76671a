/*
 * Shows the user's saved addresses as AddressBookFragment pages in a tabbed pager. The integer
 * "from" extra read in initViews picks the set of pages. With no extra (0), pickup and delivery
 * lists appear as two tabs. The select-from, select-to and set-default modes each show a single
 * list with the tab bar hidden. The title's right button either toggles a management mode that is
 * pushed into every fragment, or, in set-default mode, checks for a default address, notifies the
 * callback held in AddressListenConfig and closes.
 */
package cn.cylatix.move.customer.activity;

import android.content.Intent;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.fragment.AddressBookFragment;
import cn.cylatix.move.customer.base.BaseKotlin3Activity;
import cn.cylatix.move.customer.base.OnCommonTitleViewListener;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.databinding.ActivityAddressBookBinding;
import cn.cylatix.move.customer.listener.OnXTabSelectedListener;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.view.MyFragmentPagerAdapter;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址簿
 */
public class AddressBookActivity extends BaseKotlin3Activity<ActivityAddressBookBinding> {

    /**
     * Tab titles, kept parallel by index to fragmentList; both lists go to the pager adapter
     * together.
     */
    private List<String> titleList;
    private List<AddressBookFragment> fragmentList;
    /**
     * Management mode flag shared with the fragments; set-default mode starts with it true.
     */
    private boolean isMgrStatus = false;
    /**
     * Entry mode from the "from" intent extra; 0 means the plain two-tab address book.
     */
    private int from = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initTitle() {
        bindingView.commonTitleView.setTitle("地址簿");
        bindingView.commonTitleView.setRightBtnText("管理");
        bindingView.commonTitleView.setTitleBackGroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void initListeners() {
        bindingView.commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }

            @Override
            public void onRightBtnClick() {
                // In set-default mode the button confirms instead of toggling, and only the
                // fragment at index 0 exists.
                if (from == AddressFrom.SetDefaultAddress.getFrom()){
                    if (fragmentList.get(0).hasDefaultAddress()) {
                        OnAddressListener addressListener = AddressListenConfig.INSTANCE.getOnSetDefaultFromAddress();
                        if (addressListener != null) {
                            addressListener.onSetDefaultFromAddress();
                            // The shared listener is cleared right after the call, so one
                            // registration fires at most once.
                            AddressListenConfig.INSTANCE.setOnSetDefaultFromAddress(null);
                        }
                        finish();
                    } else {
                        ToastHelper.Companion.showToastCustom(getContext(), "请选择一条默认地址");
                    }
                } else {
                    // The title depends on both the mode and from. For example, turning management
                    // on with select-to shows "管理收件地址簿", and turning it off shows "收件地址簿".
                    isMgrStatus = !isMgrStatus;
                    bindingView.commonTitleView.setRightBtnText(isMgrStatus ? "完成" : "管理");
                    bindingView.commonTitleView.setTitle(isMgrStatus ?
                            (AddressFrom.SelectFromAddress.getFrom() == from ? "管理取件地址簿"
                                    : (AddressFrom.SelectToAddress.getFrom() == from ? "管理收件地址簿" : "管理地址簿"))
                            : (AddressFrom.SelectFromAddress.getFrom() == from ? "取件地址簿"
                                    : (AddressFrom.SelectToAddress.getFrom() == from ? "收件地址簿" : "地址簿")));
                    // Every page gets the new flag so all lists switch mode together.
                    for (AddressBookFragment fragment : fragmentList) {
                        fragment.setIsMgrStatus(isMgrStatus);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Without an intent, from stays 0 and the default two-tab layout is built.
        if (intent != null){
            from = intent.getIntExtra("from", 0);
        }
        // The lists are created only if absent and are appended to below.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }

        if (titleList == null) {
            titleList = new ArrayList<>();
        }

        // A non-zero from that matches none of the three modes adds no pages.
        if (from != 0){
            if (AddressFrom.SelectFromAddress.getFrom() == from){
                bindingView.tabLayout.setVisibility(View.GONE);
                bindingView.commonTitleView.setTitle("取件地址簿");
                titleList.add("取件地址簿");
                // Page type 1 pairs with the pickup title and 2 with the delivery title throughout
                // this class.
                fragmentList.add(AddressBookFragment.newInstance(1));
                fragmentList.get(0).setFrom(from);
            }else if (AddressFrom.SelectToAddress.getFrom() == from){
                bindingView.tabLayout.setVisibility(View.GONE);
                bindingView.commonTitleView.setTitle("收件地址簿");
                titleList.add("收件地址簿");
                fragmentList.add(AddressBookFragment.newInstance(2));
                fragmentList.get(0).setFrom(from);
            } else if (AddressFrom.SetDefaultAddress.getFrom() == from) {
                bindingView.tabLayout.setVisibility(View.GONE);
                // Set-default mode opens already in management mode and passes from and the flag
                // through newInstance rather than the setters.
                isMgrStatus = true;
                bindingView.commonTitleView.setTitle("管理取件地址簿");
                bindingView.commonTitleView.setRightBtnText("完成");
                titleList.add("取件地址簿");
                fragmentList.add(AddressBookFragment.newInstance(1, from, isMgrStatus));
            }
        }else {
            titleList.add("取件地址簿");
            titleList.add("收件地址簿");

            fragmentList.add(AddressBookFragment.newInstance(1));
            fragmentList.add(AddressBookFragment.newInstance(2));
        }

        bindingView.tabLayout.setxTabDisplayNum(2);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        bindingView.viewPager.setScrollable(true);
        // The retained-page limit equals the page count, so neighbouring list pages are kept alive
        // while swiping.
        bindingView.viewPager.setOffscreenPageLimit(fragmentList.size());
        bindingView.viewPager.setAdapter(myFragmentPagerAdapter);
        bindingView.tabLayout.setupWithViewPager(bindingView.viewPager);
        // Selecting a tab moves the pager to that tab's position, read from the tab's field c.
        bindingView.tabLayout.setOnTabSelectedListener(new OnXTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //改变显示的Fragment
                bindingView.viewPager.setCurrentItem(tab.c);
            }
        });

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
