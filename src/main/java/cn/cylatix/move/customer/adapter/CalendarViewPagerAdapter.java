/*
 * Pages through a fixed count of 100 positions while reusing only three item views, so a long
 * swipe range is backed by a small set of views. instantiateItem picks a view by position % 3, and
 * destroyItem leaves views attached, so the same three views are moved between slots rather than
 * recreated.
 */
package cn.cylatix.move.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.cylatix.move.customer.view.calendar.v.CalendarItemView;

import java.util.List;

public class CalendarViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<CalendarItemView> list;

    public CalendarViewPagerAdapter(Context context, List<CalendarItemView> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count is fixed and does not depend on the list size.
        return 100;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, position 7 gives 7 % 3 = 1, the second view, so the list must hold at least
        // three views.
        View view = list.get(position % 3);
        // A view already in this container is removed first, because adding a child that still has
        // a parent throws.
        if (container.equals(view.getParent())) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
