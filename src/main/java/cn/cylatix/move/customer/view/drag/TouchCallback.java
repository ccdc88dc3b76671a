/*
 * An ItemTouchHelper.Callback that picks drag and swipe directions from the RecyclerView's layout
 * manager. It hands moves and swipes to an optional OnItemTouchCallbackListener as adapter
 * positions. Long-press drag and swipe both start disabled, because the two flags default to
 * false, and stay that way until setEnableDrag or setEnableSwipe is called. Grid layouts drag in
 * four directions and do not swipe. Linear layouts drag along their orientation and swipe across
 * it.
 */
package cn.cylatix.move.customer.view.drag;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 触摸事件回调
 */
public class TouchCallback extends ItemTouchHelper.Callback {

    private OnItemTouchCallbackListener callbackListener;
    private boolean isEnableSwipe;
    private boolean isEnableDrag;

    public TouchCallback(OnItemTouchCallbackListener callbackListener) {
        super();
        this.callbackListener = callbackListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags, swipeFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // take the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            //四个方向都支持拖拽
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }
        // Any other layout manager, or an unknown orientation, yields 0, which allows neither drag
        // nor swipe.
        return 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        //返回true说明需要处理交换位置，没有监听时默认交换
        boolean isExchange = true;
        if (callbackListener != null) {
            // Positions are read at each move step; the listener's return tells ItemTouchHelper
            // whether the move was applied.
            isExchange = callbackListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return isExchange;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (callbackListener != null) {
            callbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        //设置是否可以拖拽
        return isEnableDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //设置是否可以滑动
        return isEnableSwipe;
    }

    public void setEnableDrag(boolean enableDrag) {
        isEnableDrag = enableDrag;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        isEnableSwipe = enableSwipe;
    }
}
