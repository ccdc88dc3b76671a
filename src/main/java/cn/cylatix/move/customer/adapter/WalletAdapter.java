/*
 * Renders recharge rules as selectable items. A rule with a gift amount shows its recharge and
 * gift amounts in an inner layout; any other rule shows only its recharge amount followed by 元.
 * The selection flag read from each bean drives the background and the gift text colour, so a
 * change to that flag shows only once the row is bound again.
 */
package cn.cylatix.move.customer.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean;
import cn.cylatix.move.customer.utils.Util;

public class WalletAdapter extends
        com.chad.library.adapter.base.a_2<RechargeRuleRequestBean.RechargeDetailRulesBean, WalletAdapter.ViewHolder> {

    public WalletAdapter() {
        super(R.layout.item_wallet_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(WalletAdapter.ViewHolder holder,
                           RechargeRuleRequestBean.RechargeDetailRulesBean item) {
        String giftAmount = item.getGiftAmount();
        // TextUtils.isEmpty treats null and "" alike, so both take the else branch.
        if (!TextUtils.isEmpty(giftAmount)) {
            // This is an exact text match: "0" hides the gift, but "0.00" would still be shown as
            // a gift.
            boolean isNoGift = "0".equalsIgnoreCase(giftAmount);
            // The plain item text is cleared because a recycled row may have last shown a rule
            // without a gift.
            holder.item.setText("");
            holder.rechargeCon.setVisibility(View.VISIBLE);
            // Amounts are formatted by Util.changeF2YRecharge in both branches.
            holder.rechargeAmount.setText(Util.changeF2YRecharge(item.getRechargeAmount()));

            holder.giftAmount.setText("送" + Util.changeF2YRecharge(giftAmount) + "元");
            holder.chongTextView.setVisibility(isNoGift ? View.GONE :View.VISIBLE);
            holder.giftAmount.setVisibility(isNoGift ? View.GONE :View.VISIBLE);
            // The gift text is black when the rule is selected and red otherwise. mContext comes
            // from the superclass.
            holder.giftAmount.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.black : R.color.color_red));
        }else{
            holder.rechargeCon.setVisibility(View.GONE);
            holder.item.setText(Util.changeF2YRecharge(item.getRechargeAmount()) + "元");
        }

        // The background is set outside both branches, so selection is reflected whether or not
        // the rule has a gift.
        holder.item.setBackground(mContext.getDrawable(item.isSelected() ? R.drawable.bg_body_green_r4 : R.drawable.round_corner_bg_4));
    }

    /**
     * The holder looks up its five views once, at creation, so convert does not search the view
     * tree on every bind.
     */
    public static class ViewHolder extends com.chad.library.adapter.base.b_2 {
        private final TextView item;
        private final RelativeLayout rechargeCon;
        private final TextView chongTextView;
        private final TextView rechargeAmount;
        private final TextView giftAmount;

        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            chongTextView = view.findViewById(R.id.chongTextView);
            rechargeCon = view.findViewById(R.id.rechargeCon);
            rechargeAmount = view.findViewById(R.id.rechargeAmount);
            giftAmount = view.findViewById(R.id.giftAmount);
        }
    }
}
