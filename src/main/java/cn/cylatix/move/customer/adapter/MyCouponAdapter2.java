/*
 * Binds each CouponBean in the list to the CouponAdapterContentView in its row. That view's open
 * callback is forwarded to one adapter-level listener, with the coupon and its position added.
 */
package cn.cylatix.move.customer.adapter;

import android.content.Context;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter2;
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder2;
import cn.cylatix.move.customer.bean.CouponBean;
import cn.cylatix.move.customer.listener.OnMyCouponAdapterListener;
import cn.cylatix.move.customer.view.CouponAdapterContentView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyCouponAdapter2 extends IBaseRecyclerViewAdapter2 {

    private OnMyCouponAdapterListener onMyCouponAdapterListener;

    public MyCouponAdapter2(Context context, List<CouponBean> list) {
        super(context, list, R.layout.my_coupon_adapter);
        // These null checks run only after super(...) has already received both arguments.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNull(context);
    }

    @Override
    public void getConvertView(
            IBaseRecyclerViewHolder2 holder, List list, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "list");
        CouponAdapterContentView couponAdapterContentView =
                (CouponAdapterContentView) holder.getView(R.id.couponAdapterContentView);
        // The bean and position are captured when the row is bound. If the list changes without a
        // rebind, the callback reports the values from that earlier bind.
        final CouponBean couponBean = (CouponBean) list.get(position);
        couponAdapterContentView.setData(couponBean);
        couponAdapterContentView.setOnMyCouponAdapterListener(new OnMyCouponAdapterListener() {
            @Override
            public void onRegularOpen() {
                // The field is read when the callback fires, not when the row is bound, so a
                // listener set after binding still gets events. With no listener set, the event is
                // dropped.
                OnMyCouponAdapterListener listener = MyCouponAdapter2.this.onMyCouponAdapterListener;
                if (listener != null) {
                    listener.onRegularOpen(couponBean, position);
                }
            }
        });
    }

    /**
     * Stores the single receiver for all rows, replacing any earlier one; passing null stops
     * forwarding.
     */
    public final void setOnMyCouponAdapterListener(
            OnMyCouponAdapterListener onMyCouponAdapterListener) {
        this.onMyCouponAdapterListener = onMyCouponAdapterListener;
    }
}
