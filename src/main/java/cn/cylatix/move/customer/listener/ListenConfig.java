/*
 * Holds three process-wide listener slots in static fields, reachable directly or through getters
 * and setters on the single INSTANCE; both routes read and write the same fields.
 */
package cn.cylatix.move.customer.listener;

public final class ListenConfig {
    /**
     * The only instance, since the constructor is private; its accessors work on the static
     * fields, not on per-instance state.
     */
    public static final ListenConfig INSTANCE = new ListenConfig();
    public static OnBatchOrderOperateListener onBatchOrderCreateListener; // Kotlin callers read the field as ListenConfig.onBatchOrderCreateListener
    public static OnBatchOrderOperateListener onBatchOrderOperateListener; // Kotlin callers read the field as ListenConfig.onBatchOrderOperateListener
    public static OnRemarkFreshListener onRemarkFreshListener; // Kotlin callers read the field as ListenConfig.onRemarkFreshListener

    private ListenConfig() {
    }

    public final OnBatchOrderOperateListener getOnBatchOrderCreateListener() {
        return onBatchOrderCreateListener;
    }

    /**
     * Replaces any earlier listener; passing null clears the slot. Each slot stays null until it
     * is set.
     */
    public final void setOnBatchOrderCreateListener(OnBatchOrderOperateListener listener) {
        onBatchOrderCreateListener = listener;
    }

    public final OnBatchOrderOperateListener getOnBatchOrderOperateListener() {
        return onBatchOrderOperateListener;
    }

    public final void setOnBatchOrderOperateListener(OnBatchOrderOperateListener listener) {
        onBatchOrderOperateListener = listener;
    }

    public final OnRemarkFreshListener getOnRemarkFreshListener() {
        return onRemarkFreshListener;
    }

    public final void setOnRemarkFreshListener(OnRemarkFreshListener listener) {
        onRemarkFreshListener = listener;
    }
}
