/*
 * Single-method callback that receives the view holder whose drag should begin.
 */
package cn.cylatix.move.customer.view.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽监听
 */
public interface IDragListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
