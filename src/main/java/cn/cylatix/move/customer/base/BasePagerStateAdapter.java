/*
 * Pages a fixed list of views, using each view as its own page key. Views are added to the
 * container on instantiate and removed on destroy, and titles come from an optional parallel list.
 * Unlike BasePagerAdapter, instantiateItem does not detach a view from an earlier parent, so each
 * view must be unattached when its page is created.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BasePagerStateAdapter<T extends View> extends PagerAdapter {
    private List<T> list;
    private List<String> titles;
    private Context context = null;

    public BasePagerStateAdapter(List<T> list) {
        this.list = list;
    }

    public BasePagerStateAdapter(List<T> list, List<String> titles) {
        this.list = list;
        this.titles = titles;
    }

    public BasePagerStateAdapter(Context context, List<T> list, List<String> titles) {
        this.context = context;
        this.list = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions outside the list are skipped instead of throwing.
        if (list.isEmpty() || position >= list.size()) {
            return;
        }
        container.removeView(list.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Requires titles, which the one-argument constructor leaves null.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }
}
