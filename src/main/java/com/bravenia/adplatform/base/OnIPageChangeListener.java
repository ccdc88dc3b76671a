/*
 * Implements all three ViewPager page-change callbacks with empty bodies, so subclasses can
 * override only the ones they need.
 */
package com.bravenia.adplatform.base;

import androidx.viewpager.widget.ViewPager;

public class OnIPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
