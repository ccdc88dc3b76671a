package com.bravenia.adplatform.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bravenia.adplatform.utils.AdLog;

import java.util.List;

/**
 * Looping pager over a fixed list of views. With three or more views it shows an effectively
 * endless run of pages; two views, which can't fill the pages on both sides of the current one at
 * once, are shown as two plain pages.
 */
public class BasePagerAdapter<T extends View> extends PagerAdapter {

    private Context context = null;
    private List<T> list = null;

    public BasePagerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public BasePagerAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only a list with one view or fewer has its page removed here. With two or more, views
        // stay attached until instantiateItem moves them (two pages are never destroyed).
        if (list.size() <=1){
            AdLog.e("==================destroyItem :: "+list.size());
            container.removeView(list.get(position));
        }
    }

    @Override
    public int getCount() {
        int size = list.size();
        if(size >= 3){

            // Three or more views report Integer.MAX_VALUE pages, so swiping never reaches an end.
            return Integer.MAX_VALUE;
        }else {
            return size;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(list.size()<2) {

            container.addView(list.get(position));
            return  list.get(position);
        }else {
            //真实的位置
            int realPosition = position % list.size();
            // The position wraps modulo the list size. Page 7 of three views shows view 1.
            View view = list.get(realPosition);
            // One view serves many positions and may still sit in a container. addView throws if
            // the child already has a parent.
            if(view.getParent() != null) {
                //已经有parent了
                ViewGroup group = (ViewGroup) view.getParent();
                group.removeView(view);
            }
            container.addView(view);
            return view;
        }

    }
}
