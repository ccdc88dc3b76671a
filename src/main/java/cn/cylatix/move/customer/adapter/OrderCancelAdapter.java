/*
 * Binds OrderCancelBean rows whose only behavior is a click listener on each row's cancel image;
 * the bean itself carries no fields.
 */
package cn.cylatix.move.customer.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.cylatix.move.customer.bean.OrderCancelBean;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class OrderCancelAdapter extends a<OrderCancelBean, OrderCancelAdapter.ViewHolder> {

    public OrderCancelAdapter() {
        super(2131492975);
    }

    public static class ViewHolder extends b {
        public final ImageView cancel;

        public ViewHolder(View view) {
            super(view);
            cancel = view.findViewById(2131296396);
        }
    }

    @Override
    public void convert(ViewHolder holder, OrderCancelBean orderCancelBean) {
        // The id matches the one used to find the cancel ImageView, so the click target is that
        // image.
        holder.addOnClickListener(2131296396);
    }
}
