/*
 * A ListView measured to the full height of all its items rather than the height the parent
 * offers.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 高度按内容全部展开的ListView
 */
public class ItemExpandListView extends ListView {

    public ItemExpandListView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemExpandListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting by 2 fits the size into the MeasureSpec's size bits. AT_MOST with that bound
        // lets the list report the full height of all its items.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
