package cn.cylatix.move.customer.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * ListView/GridView adapter where every row inflates the same layoutId. Rows are reused; subclasses
 * fill a row in getConvertView, usually looking children up through ViewHolder.getView. A null
 * list counts as empty.
 */
public abstract class IBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    protected int layoutId;

    public IBaseAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        getConvertView(convertView, list, position);
        return convertView;
    }

    public abstract void getConvertView(View convertView, List<T> list, int position);

    /**
     * Redraws only the row at position, if it is on screen in listView; other rows are left as they
     * are.
     */
    public void notifyDataSetChanged(ListView listView, int position) {
        if (listView == null) {
            return;
        }
        int first = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int index = position - first;
        if (index < 0 || index >= listView.getChildCount()) {
            return;
        }
        getView(position, listView.getChildAt(index), listView);
    }
}
