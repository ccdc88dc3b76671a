/*
 * Shows one balance transaction, passed in the launching Intent as a serialized list item under
 * the key "listBean". loadData creates the presenter, fills in the title, time and signed amount,
 * then styles the screen by business type. Payments and refunds are styled at once. Recharges ask
 * the presenter for wallet detail and finish their styling in walletDetailSuccess. initDetail is
 * the shared step that sets the amount colour, the icon and which of the business-number, reward
 * and recharge rows show.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;
import cn.cylatix.move.customer.databinding.ActivityBalanceListDetailsBinding;
import cn.cylatix.move.customer.iview.IBalanceListDetailView;
import cn.cylatix.move.customer.presenter.BalanceListDetailsPresenter;
import cn.cylatix.move.customer.utils.TimeUtil;
import cn.cylatix.move.customer.utils.Util;

public class BalanceListDetailsActivity extends ProductBaseActivity<ActivityBalanceListDetailsBinding> implements IBalanceListDetailView {

    /**
     * Created in initView before the business-type switch, which needs it for recharges.
     */
    private BalanceListDetailsPresenter mPresenter;
    private WorkerWalletDetailPageRequestBean.RecordBean.ListBean listBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_list_details;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();
        // Must run before the switch below, because case 2 calls the presenter.
        initView();
        bindingView.includeToolbar.tvTitle.setText("余额交易详情");
        listBean = (WorkerWalletDetailPageRequestBean.RecordBean.ListBean)getIntent().getSerializableExtra("listBean");
        // Without an item the screen keeps only the toolbar title set above.
        if(listBean == null){
            return;
        }
        bindingView.title.setText(listBean.getBusinessTypeName());
        // happenTime arrives as a numeric string and is parsed to a long before TimeUtil formats
        // it.
        bindingView.happenTime.setText(TimeUtil.getTime(Long.parseLong(listBean.getHappenTime())));
        // Types other than 2, 3 and 4 keep only the title and time, with no styling, sign or
        // amount.
        switch (listBean.getBusinessType()){
            case 2: // recharge
                // Colour, icon and the reward/recharge rows are left to walletDetailSuccess, which
                // runs when the presenter answers.
                mPresenter.walletDetail(listBean.getId());
                bindingView.happenTimeTitle.setText("充值时间：");
                bindingView.amount.setText("+" + Util.changeF2Y(listBean.getHappenAmount()));
                break;
            case 3: // payment
                // Payments show in red with the spending icon, and the business-number row is the
                // only optional row shown.
                initDetail(R.color.color_red,R.drawable.icon_spending,View.VISIBLE,View.GONE,View.GONE);
                if(!TextUtils.isEmpty(listBean.getId())){
                    bindingView.businessNo.setText(listBean.getBusinessNo());
                }
                bindingView.happenTimeTitle.setText("支付时间：");
                bindingView.amount.setText("-" + Util.changeF2Y(listBean.getHappenAmount()));
                break;
            case 4: // refund
                // Refunds share the income styling of recharges but show the business-number row
                // instead of the amount rows.
                initDetail(R.color.black,R.drawable.icon_income,View.VISIBLE,View.GONE,View.GONE);
                if(!TextUtils.isEmpty(listBean.getId())){
                    bindingView.businessNo.setText(listBean.getBusinessNo());
                }
                bindingView.happenTimeTitle.setText("退回时间：");
                bindingView.amount.setText("+" + Util.changeF2Y(listBean.getHappenAmount()));
                break;
        }
    }

    private void initView(){
        mPresenter = new BalanceListDetailsPresenter(this);
        mPresenter.attachView(this);
    }

    /**
     * Each visibility argument drives a title view and its value view together, and callers pass
     * View.VISIBLE or View.GONE.
     */
    private void initDetail(@ColorRes int amountTextColor, @DrawableRes int icon, int businessVisibility, int rewardAmountVisibility, int rechargeAmountVisibility){
        bindingView.amount.setTextColor(getResources().getColor(amountTextColor));
        bindingView.amountText.setTextColor(getResources().getColor(amountTextColor));
        bindingView.iconIv.setImageDrawable(getDrawable(icon));
        bindingView.businessNo.setVisibility(businessVisibility);
        bindingView.businessNoTitle.setVisibility(businessVisibility);
        bindingView.rewardAmountTitle.setVisibility(rewardAmountVisibility);
        bindingView.rewardAmount.setVisibility(rewardAmountVisibility);
        bindingView.rechargeAmountTitle.setVisibility(rechargeAmountVisibility);
        bindingView.rechargeAmount.setVisibility(rechargeAmountVisibility);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void walletDetailSuccess(WorkerWalletDetailPageRequestBean.RecordBean.ListBean response) {
        // A missing or "0" reward hides the reward row and leaves only the recharge row visible.
        if(TextUtils.isEmpty(response.getRewardAmount()) || "0".equals(response.getRewardAmount())){
            initDetail(R.color.black,R.drawable.icon_income,View.GONE,View.GONE,View.VISIBLE);
            if(!TextUtils.isEmpty(response.getRechargeAmount())){
                bindingView.rechargeAmount.setText(Util.changeF2Y(response.getRechargeAmount()) + "元");
            }
        }else{
            initDetail(R.color.black,R.drawable.icon_income,View.GONE,View.VISIBLE,View.VISIBLE);
            bindingView.rewardAmount.setText(Util.changeF2Y(response.getRewardAmount()) + "元");
            // With no recharge amount the recharge row stays visible but keeps its layout text.
            if(TextUtils.isEmpty(response.getRechargeAmount())){
                return;
            }
            try {
                // The recharge row shows reward plus recharge: reward "500" and recharge "10000"
                // give 10500 before changeF2Y formats it. A non-integer string leaves the row text
                // unchanged.
                int rechargeAmount = Integer.parseInt(response.getRewardAmount())+Integer.parseInt(response.getRechargeAmount());
                bindingView.rechargeAmount.setText(Util.changeF2Y(rechargeAmount) + "元");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
