/*
 * An empty implementation of XTabLayout.OnTabSelectedListener, so subclasses override only the
 * selected, reselected or unselected tab events they need.
 */
package cn.cylatix.move.customer.listener;

import com.androidkun.xtablayout.XTabLayout;

public class OnXTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }
}
