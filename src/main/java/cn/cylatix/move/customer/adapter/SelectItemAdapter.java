/*
 * Shows each ExpressOrderBaseGoodsListRequestBean's name and styles the cell by its selected flag,
 * the same way SelectFloorAdapter styles floors.
 */
package cn.cylatix.move.customer.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class SelectItemAdapter extends a<ExpressOrderBaseGoodsListRequestBean, SelectItemAdapter.ViewHolder> {

    public SelectItemAdapter() {
        super(2131492977);
    }

    public static class ViewHolder extends b {
        public final TextView item;

        public ViewHolder(View view) {
            super(view);
            // Uses the same view id as the item view in AddressBookAdapter's holder.
            item = view.findViewById(2131296600);
        }
    }

    @Override
    public void convert(ViewHolder holder, ExpressOrderBaseGoodsListRequestBean bean) {
        holder.item.setText(bean.getName());
        // Background and text color come from the same flag, so a selected cell gets both the
        // selected drawable and the selected color.
        holder.item.setBackground(bean.isSelected() ? mContext.getDrawable(2131230822) : mContext.getDrawable(2131230966));
        holder.item.setTextColor(bean.isSelected() ? mContext.getResources().getColor(2131099693) : mContext.getResources().getColor(2131099684));
    }
}
