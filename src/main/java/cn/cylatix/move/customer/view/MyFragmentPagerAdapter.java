/*
 * Pages a list of fragments for a ViewPager. getItem casts the element at a position to Fragment,
 * getCount is the list size, and page titles come from a parallel list of strings.
 */
package cn.cylatix.move.customer.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    //fragment数组
    private List<?> mFragment;

    /**
     * Only the three-argument constructor sets this. getPageTitle indexes it by page position, so
     * it needs one title per fragment.
     */
    private List<String> mTitleList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> mFragment) {
        super(fm);
        this.mFragment = mFragment;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<?> list, List<String> titleList) {
        super(fm);
        this.mFragment = list;
        this.mTitleList = titleList;
    }

    /**
     * Clears the old list, swaps in the new one, and then calls notifyDataSetChanged so the pager
     * re-reads the count and items.
     */
    public void addFragmentList(List<?> list) {
        mFragment.clear();
        this.mFragment = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Every element must be a Fragment, because the list is untyped and is cast here.
        return (Fragment) mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);//注销对象
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
