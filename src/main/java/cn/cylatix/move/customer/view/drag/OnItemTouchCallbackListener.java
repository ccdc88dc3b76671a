package cn.cylatix.move.customer.view.drag;

/**
 * 触摸事件反馈监听
 */
public interface OnItemTouchCallbackListener {
    /**
     * 移动
     *
     * @param oldPosition 初始位置
     * @param newPosition 当前位置
     */
    boolean onMove(int oldPosition, int newPosition);

    /**
     * 左右滑动
     *
     * @param position 当前位置
     */
    void onSwiped(int position);

    /**
     * 清除
     */
    void onClear();

}
