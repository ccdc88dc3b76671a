/*
 * Shows each SelectFloorBean's floor text and switches its background and text color between two
 * fixed resource pairs, according to the bean's selected flag.
 */
package cn.cylatix.move.customer.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.SelectFloorBean;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class SelectFloorAdapter extends a<SelectFloorBean, SelectFloorAdapter.ViewHolder> {

    public SelectFloorAdapter() {
        super(2131492976);
    }

    public static class ViewHolder extends b {
        public final TextView floor;

        public ViewHolder(View view) {
            super(view);
            floor = view.findViewById(2131296511);
        }
    }

    @Override
    public void convert(ViewHolder holder, SelectFloorBean bean) {
        holder.floor.setText(bean.getFloor());
        // Selected and unselected states use the same drawable and color ids as SelectItemAdapter,
        // so both lists share one look.
        holder.floor.setBackground(bean.isSelected() ? mContext.getDrawable(2131230822) : mContext.getDrawable(2131230966));
        holder.floor.setTextColor(bean.isSelected() ? mContext.getResources().getColor(2131099693) : mContext.getResources().getColor(2131099684));
    }
}
