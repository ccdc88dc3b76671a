package cn.cylatix.move.customer.view.drag;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each helper replaces any layout manager already set, and TouchCallback works out its drag and
 * swipe directions from the manager chosen here.
 */
public class RecyclerViewUtil {

    /**
     * 水平
     *
     * @param context      上下文
     * @param recyclerView RecyclerView
     */
    public static void horizontal(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    /**
     * 垂直
     *
     * @param context      上下文
     * @param recyclerView RecyclerView
     */
    public static void vertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * 网格
     *
     * @param context      上下文
     * @param spaCount     展示列数
     * @param recyclerView RecyclerView
     */
    public static void grid(Context context, int spaCount, RecyclerView recyclerView) {
        // spaCount must be at least 1, or GridLayoutManager throws IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spaCount, GridLayoutManager.VERTICAL, false));
    }
}
