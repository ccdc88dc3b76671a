/*
 * Caches child view lookups for a row view in a SparseArray stored as the row's tag, so
 * findViewById runs once per id.
 */
package cn.cylatix.move.customer.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    public static  <T extends View> T getView(View convertView, int id) {
        // The tag must be unset or already this cache, because any other tag object fails the
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if(viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A null result is cached as null, so a missing id is searched again on the next call.
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
