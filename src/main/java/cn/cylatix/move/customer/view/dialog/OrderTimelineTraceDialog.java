/*
 * Bottom-sheet dialog listing timeline entries in a ListView. It is filled through setData and
 * closed by the close button.
 */
package cn.cylatix.move.customer.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.OrderTimelineTraceAdapter;
import cn.cylatix.move.customer.bean.OrderTimeline;
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTimelineTraceDialog extends BaseBottomSheetDialog {
    private OrderTimelineTraceAdapter adapter;
    /**
     * Shared with the adapter. setData refills this same instance, so a notify is enough to
     * redraw.
     */
    private final ArrayList<OrderTimeline> list = new ArrayList();
    private static final void onCloseClicked(OrderTimelineTraceDialog orderTimelineTraceDialog, View _unused) {
        Intrinsics.checkNotNullParameter(orderTimelineTraceDialog, "this$0");
        orderTimelineTraceDialog.dismiss();
    }
    public OrderTimelineTraceDialog(Context mContext) {
        super(mContext, R.layout.order_timeline_trace_dialog);
    }

    @Override
    public void initViews() {
        // The adapter is built over list, so entries set through setData before this point stay in
        // list and show once the adapter exists.
        this.adapter = new OrderTimelineTraceAdapter(getContext(), list);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        ((RelativeLayout) findViewById(R.id.closeBtn)).setOnClickListener(view -> onCloseClicked(this, view));
    }

    /**
     * Replaces all entries with data. The notify is skipped if initViews has not yet created the
     * adapter.
     */
    public final void setData(List<OrderTimeline> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        list.clear();
        list.addAll(data);
        BaseAdapter baseAdapter = this.adapter;
        if(baseAdapter != null) baseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
