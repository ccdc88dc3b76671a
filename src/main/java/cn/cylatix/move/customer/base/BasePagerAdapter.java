/*
 * Pages a fixed list of views, using each view itself as the page key, which isViewFromObject
 * checks by identity. Titles come from an optional parallel list. For lists of two or more views,
 * instantiateItem first detaches the view from any current parent, so adding a view that is still
 * attached elsewhere does not fail.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BasePagerAdapter<T extends View> extends PagerAdapter {
    private List<T> list;
    private List<String> titles;
    private Context context = null;

    public BasePagerAdapter(List<T> list) {
        this.list = list;
    }

    public BasePagerAdapter(List<T> list, List<String> titles) {
        this.list = list;
        this.titles = titles;
    }

    public BasePagerAdapter(Context context, List<T> list, List<String> titles) {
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
        // Out-of-range positions are ignored rather than throwing, for example a destroy call
        // after the list has shrunk.
        if (list.isEmpty() || position >= list.size()) {
            return;
        }
        container.removeView(list.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a constructor that supplied titles; with the one-argument constructor titles is
        // null.
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A list of zero or one view takes the plain add path, without detaching from a parent.
        if (list.size() < 2) {
            container.addView(list.get(position));
            return list.get(position);
        }
        View view = list.get(position % list.size());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }
}
