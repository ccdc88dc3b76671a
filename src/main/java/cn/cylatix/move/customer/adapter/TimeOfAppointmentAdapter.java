package cn.cylatix.move.customer.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.TimeOfAppointmentBean;

import cn.cylatix.move.customer.R;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class TimeOfAppointmentAdapter extends a<TimeOfAppointmentBean, TimeOfAppointmentAdapter.ViewHolder> {

    public TimeOfAppointmentAdapter() {
        super(2131492978);
    }

    public static class ViewHolder extends b {
        public final TextView time;
        public final TextView left;
        public final TextView top;

        public ViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            left = view.findViewById(2131296625);
            top = view.findViewById(2131296626);
        }
    }

    @Override
    public void convert(ViewHolder holder, TimeOfAppointmentBean timeOfAppointmentBean) {
        holder.time.setText(timeOfAppointmentBean.getTime());
        // Grid of four columns: the first column shows a left border, the first row a top border
        int position = holder.getAdapterPosition();
        // Positions 0, 4, 8 and so on get the left border; position 9 has it hidden.
        if (position % 4 == 0) {
            holder.left.setVisibility(View.VISIBLE);
        } else {
            holder.left.setVisibility(View.GONE);
        }

        // Positions 0 to 3 form the first row; position 4 and later have the top border hidden.
        if (position < 4) {
            holder.top.setVisibility(View.VISIBLE);
        } else {
            holder.top.setVisibility(View.GONE);
        }
    }
}
