/*
 * Shows one row per overflow pricing entry, with the plan name and the customer amount; an empty
 * value shows as an empty string. The amount is converted with Util.changeF2Y.
 */
package cn.cylatix.move.customer.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.ExpressOrderOverflowListBean;
import cn.cylatix.move.customer.utils.Util;

public class ExpressOrderOverflowListCalculatePriceAdapter extends BaseQuickAdapter<ExpressOrderOverflowListBean, ExpressOrderOverflowListCalculatePriceAdapter.ViewHolder> {

    public ExpressOrderOverflowListCalculatePriceAdapter() {
        super(R.layout.item_express_order_overflow_list_calculate_price);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder helper, ExpressOrderOverflowListBean item) {


        // The empty check also covers null, so a row reused from an earlier bind is cleared rather
        // than left with the old plan name.
        helper.planName.setText(TextUtils.isEmpty(item.getPlanName()) ? "" : item.getPlanName());
        // Util.changeF2Y only runs on a non-empty amount; an empty or null amount leaves the field
        // blank.
        helper.amount.setText(TextUtils.isEmpty(item.getCustomerAmount()) ? "" : Util.changeF2Y(item.getCustomerAmount()));

    }

    /**
     * The holder looks up both text views once, when the row is inflated, so convert never
     * searches the view tree.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView planName;
        private final TextView amount;

        public ViewHolder(View itemView) {
            super(itemView);
            planName = itemView.findViewById(R.id.planName);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
