/*
 * Binds ExpressOrderAppListPageRequestBean rows only to toggle a pay button; convert never reads
 * the bean's data.
 */
package cn.cylatix.move.customer.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class HistoricalOrdersAdapter extends a<ExpressOrderAppListPageRequestBean, HistoricalOrdersAdapter.ViewHolder> {

    public HistoricalOrdersAdapter() {
        super(2131492973);
    }

    public static class ViewHolder extends b {
        public final TextView payBtn;

        public ViewHolder(View view) {
            super(view);
            payBtn = view.findViewById(2131296700);
        }
    }

    @Override
    public void convert(ViewHolder holder, ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
        // Only the row at adapter position 2 hides the pay button and every other position shows
        // it. Setting visibility in both branches keeps a holder's earlier visibility from
        // carrying over.
        if (holder.getAdapterPosition() == 2)
            holder.payBtn.setVisibility(View.GONE);
        else
            holder.payBtn.setVisibility(View.VISIBLE);
    }
}
