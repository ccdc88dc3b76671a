/*
 * Shows each CreateAddressBookBean's name in a row, hides the divider under the last row, and
 * colors the name by the bean's select flag. The ViewHolder looks up the name and divider views
 * once, so convert only sets their state.
 */
package cn.cylatix.move.customer.adapter;

import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.bean.CreateAddressBookBean;

import k.f.a.a.a.a;
import k.f.a.a.a.b;

public class AddressBookAdapter extends a<CreateAddressBookBean, AddressBookAdapter.ViewHolder> {

    public AddressBookAdapter() {
        super(2131492968);
    }

    public static class ViewHolder extends b {
        public final TextView item;
        public final TextView line;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(2131296600);
            line = view.findViewById(2131296620);
        }
    }

    @Override
    public void convert(ViewHolder holder, CreateAddressBookBean bean) {
        holder.item.setText(bean.getName());
        // Registers a click listener on the child view with id 2131296457 for every bound row.
        holder.addOnClickListener(2131296457);

        // The last item has no divider line below it
        int position = holder.getLayoutPosition();
        // Index of the last row: with 5 items it is 4, so only the row at layout position 4 hides
        // its divider. With no data it is -1, and no position matches.
        int size = getData().size() - 1;
        if (size == position) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        boolean select = bean.isSelect();
        // Both branches set a color, so each row's color follows the current flag.
        if (select) {
            holder.item.setTextColor(0xFF91D813);
        } else {
            holder.item.setTextColor(0xFF000000);
        }
    }
}
