/*
 * Shows each ExpressOrderOverflowListBean's plan name and customer amount in two text views,
 * writing an empty string when either value is null or empty.
 */
package cn.cylatix.move.customer.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.ExpressOrderOverflowListBean;

import i.t.t_2;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class ExpressOrderOverflowListAdapter extends a<ExpressOrderOverflowListBean, ExpressOrderOverflowListAdapter.ViewHolder> {

    public ExpressOrderOverflowListAdapter() {
        super(2131492971);
    }

    public static class ViewHolder extends b {
        public final TextView planName;
        public final TextView amount;


        public ViewHolder(View view) {
            super(view);
            planName = view.findViewById(2131296712);
            amount = view.findViewById(2131296348);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, ExpressOrderOverflowListBean bean) {
        // TextUtils.isEmpty covers both null and "", so either case clears the view.
        holder.planName.setText(TextUtils.isEmpty(bean.getPlanName()) ? "" : bean.getPlanName());
        // A non-empty amount goes through t_2.d and gets 元 appended; an empty one leaves the view
        // blank, with no unit.
        holder.amount.setText(!TextUtils.isEmpty(bean.getCustomerAmount()) ? t_2.d(bean.getCustomerAmount()) + "元" : "");
    }
}
