/*
 * Runs a wallet top-up screen. loadData creates the presenter, asks it for recharge rules and
 * shows them in a three-column grid, or shows a fixed list of amounts when the call fails or
 * returns nothing. The user either picks a tile, tracked by selectPosition, or types a custom
 * amount, and isEdit records which of the two is active; onWXPayClick sends the chosen amount to
 * the presenter. workerRechargeSuccess keeps the returned order number and either opens a
 * mini-program payment or parses prepay parameters and starts WeChat Pay. onResume then asks the
 * presenter to check that order, and a successful check relaunches this screen single-top so
 * onNewIntent shows the success view.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.WalletAdapter;
import cn.cylatix.move.customer.base.ITextWatcherListener;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean;
import cn.cylatix.move.customer.bean.WalletRechargeRequestBean;
import cn.cylatix.move.customer.bean.WxPayBean;
import cn.cylatix.move.customer.databinding.ActivityDepositAmountBinding;
import cn.cylatix.move.customer.iview.IDepositAmountView;
import cn.cylatix.move.customer.presenter.DepositAmountPresenter;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.MoneyValueFilter;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.utils.Util;
import cn.cylatix.move.customer.utils.WXPay;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DepositAmountActivity extends ProductBaseActivity<ActivityDepositAmountBinding>
        implements IDepositAmountView, com.chad.library.adapter.base.a_2.i_2 {
    /**
     * Fallback amounts used by initNativeAmount; each becomes a tile and is sent to walletRecharge
     * unchanged, as a string, when that tile is chosen.
     */
    public static int amount[] = {10000, 20000, 30000, 50000, 80000, 100000};
    private DepositAmountPresenter mPresenter;
    private WalletAdapter walletAdapter;
    private List<RechargeRuleRequestBean.RechargeDetailRulesBean> rechargeDetailRulesBeans;
    /**
     * Set by workerRechargeSuccess and cleared on a successful check or on failure code 2405;
     * while it is non-empty, every onResume asks the presenter for its payment result.
     */
    private String orderNo;
    /**
     * Index of the chosen tile; it starts at 0 to match the first entry, which both rule-loading
     * paths mark as selected.
     */
    private int selectPosition = 0;
    /**
     * True while the custom-amount field is active; it decides which branch onWXPayClick takes and
     * whether text changes update the button's look.
     */
    private boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_amount;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();
        // Must run before the rule query because it creates mPresenter, which would otherwise
        // still be null.
        initView();
        bindingView.commonTitleView.setTitle("充值");
        walletAdapter = new WalletAdapter();
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.recyclerView.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener(this);
        //查询充值赠送规则
        mPresenter.rechargeRule();

        // Every character typed passes through MoneyValueFilter, and the text is capped at 9
        // characters.
        bindingView.editText.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(9)});

        bindingView.editText.addTextChangedListener(new ITextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = bindingView.editText.getText().toString().trim();
                if (isEdit) {
                    // Only in custom mode does the button dim when the field is empty, e.g. after
                    // the last digit is deleted.
                    isCanComment(trim.length() != 0);
                }
            }
        });

        //EditText获取焦点监听
        bindingView.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isEdit = true;
                    isCanComment(bindingView.editText.getText().toString().trim().length() == 0 ? false : true);
                    bindingView.editTextEnd.setVisibility(View.VISIBLE);

                    // Edit mode and the button look are set even before the rules arrive; only the
                    // tile deselection waits for them.
                    if (rechargeDetailRulesBeans == null || walletAdapter == null) {
                        return;
                    }
                    for (RechargeRuleRequestBean.RechargeDetailRulesBean rechargeDetailRulesBean : rechargeDetailRulesBeans) {
                        rechargeDetailRulesBean.setSelected(false);
                    }
                    walletAdapter.notifyDataSetChanged();
                } else {
                    //失去焦点
                    if (rechargeDetailRulesBeans == null || walletAdapter == null) {
                        // Until the rules have loaded, losing focus returns before anything below
                        // runs, so the field stays in custom mode.
                        return;
                    }
                    // isEdit is cleared before setText("") so that the text watcher, which fires
                    // on that clear, leaves the button enabled.
                    isEdit = false;
                    isCanComment(true);
                    bindingView.editTextEnd.setVisibility(View.GONE);
                    bindingView.editText.setText("");
                }
            }
        });
    }

    //textView点击事件
    public void onEdtAmountClicked(View view) {
        // Enters custom mode and deselects every tile, then focuses the field and shows the
        // keyboard; if focus actually moves, requestFocus also triggers the focus listener, which
        // repeats the first steps.
        isEdit = true;
        isCanComment(bindingView.editText.getText().toString().trim().length() == 0 ? false : true);
        bindingView.editTextEnd.setVisibility(View.VISIBLE);

        if (rechargeDetailRulesBeans == null || walletAdapter == null) {
            // Before the rules load, this returns without focusing the field or opening the
            // keyboard.
            return;
        }
        for (RechargeRuleRequestBean.RechargeDetailRulesBean rechargeDetailRulesBean : rechargeDetailRulesBeans) {
            rechargeDetailRulesBean.setSelected(false);
        }
        walletAdapter.notifyDataSetChanged();

        bindingView.editText.requestFocus();
        //显示键盘
        InputMethodManager imm = (InputMethodManager) bindingView.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(bindingView.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String type = intent.getStringExtra("type");
        // The "pay" extra is only put there by onWalletRechargeCallBackSuccess; any other or
        // missing value brings the recharge form back.
        if (!TextUtils.isEmpty(type) && "pay".equals(type)) {
            bindingView.recharge.setVisibility(View.GONE);
            bindingView.rechargeSuccess.setVisibility(View.VISIBLE);
            return;
        }

        bindingView.recharge.setVisibility(View.VISIBLE);
        bindingView.rechargeSuccess.setVisibility(View.GONE);
    }

    //成功页面返回首页
    public void onPaySuccessClick(View v) {
        finish();
    }

    @Override
    public void onRechargeRuleBackFail() {
        // Replaces the list with the six fallback amounts, the first one selected.
        initNativeAmount();
        walletAdapter.setNewData(rechargeDetailRulesBeans);
    }

    @Override
    public void onRechargeRuleSuccess(RechargeRuleRequestBean rechargeRuleRequestBean) {
        // A null response, a null rule list or an empty one all fall back to the fixed amounts;
        // otherwise the server list is used with its first entry preselected, in line with
        // selectPosition's start value of 0.
        if (rechargeRuleRequestBean == null || rechargeRuleRequestBean.getRechargeDetailRules() == null || rechargeRuleRequestBean.getRechargeDetailRules().size() <= 0) {
            initNativeAmount();
        } else {
            rechargeDetailRulesBeans = rechargeRuleRequestBean.getRechargeDetailRules();
            rechargeDetailRulesBeans.get(0).setSelected(true);
        }
        walletAdapter.setNewData(rechargeDetailRulesBeans);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Runs each time the screen comes back to the foreground, so a stored orderNo is checked
        // once the user returns from paying.
        super.onResume();
        //查询微信支付结果
        checkWxPayWhetherSuccess();
    }

    public void onWXPayClick(View view) {
        if (isEdit) {
            if (bindingView.editText.getText().toString().trim().length() == 0) {
                return;
            }
            // The trimmed text goes through Util.changeY2F; a result of 0 is refused with a toast
            // and nothing is sent.
            int result = Util.changeY2F(bindingView.editText.getText().toString().trim());
            ILog.Companion.e("=====================结果: " + result);
            if (result == 0) {
                ToastHelper.Companion.showToastCustom(this, "金额需要大于0");
                return;
            }
            mPresenter.walletRecharge(String.valueOf(result));
        } else {
            //提交充值
            if (rechargeDetailRulesBeans != null) {
                // Bounds guard: e.g. with 6 tiles, selectPosition 5 passes because 6 >= 6.
                if (rechargeDetailRulesBeans.size() >= selectPosition + 1) {
                    mPresenter.walletRecharge(rechargeDetailRulesBeans.get(selectPosition).getRechargeAmount());
                }
            }
        }
    }

    @Override
    public void onWalletRechargeCallBackFail() {
        // A failed payment check closes the screen.
        finish();
    }

    @Override
    public void onWalletRechargeCallBackSuccess() {
        showToast("支付成功");
        // Clearing the order number stops later onResume calls from checking the same order again.
        orderNo = "";
        // Picked up by onNewIntent through the "pay" extra (this screen, on top, gets the intent).
        Intent intent = new Intent(this, DepositAmountActivity.class);
        intent.putExtra("type", "pay");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void workerRechargeFail(int code, String message) {
        // Code 2405 with a non-empty message opens RechargeFailedActivity and passes the message
        // as the "phoneNo" extra; any other failure only shows the message as a toast.
        if (code == 2405 && !TextUtils.isEmpty(message)) {
            orderNo = "";
            Intent intent = new Intent(this, RechargeFailedActivity.class);
            intent.putExtra("phoneNo", message);
            startActivity(intent);
            return;
        }

        showToast(message);
    }

    @Override
    public void workerRechargeSuccess(WalletRechargeRequestBean walletRechargeRequestBean, String wxMIniProgramPath) {
        orderNo = walletRechargeRequestBean.getOrderNo();
        // Channel type 8 hands the order number, passed twice, to the mini-program payment and
        // returns without caching anything.
        if (8 == walletRechargeRequestBean.getChannelType()) {
            PageEnterHelper.Companion.toWXMiniProgramPay(mContext, orderNo, orderNo, wxMIniProgramPath, 2, cn.cylatix.move.customer.bean.PayMethod.WxPay.getMethodText());
            return;
        }
        String result = walletRechargeRequestBean.getPrePaidResult();
        // With an empty prepay string nothing is launched, but orderNo stays set, so onResume will
        // still check it.
        if (TextUtils.isEmpty(result)) return;
        // Splits "k=v&k=v" pairs into a map; Guava throws IllegalArgumentException on a pair
        // without "=" or on a repeated key, and a missing key leaves that WxPayBean field null.
        Map<String, String> params = Splitter.on("&").withKeyValueSeparator("=").split(result);
        WxPayBean wxPayBean = new WxPayBean();
        wxPayBean.setPartnerid(params.get("partnerid"));
        wxPayBean.setPrepayid(params.get("prepayid"));
        wxPayBean.setNoncestr(params.get("noncestr"));
        wxPayBean.setTimestamp(params.get("timestamp"));
        wxPayBean.setSign(params.get("sign"));
        //缓存微信支付单号
        t5.d_2.c(orderNo, "walletPayOrderNo");
        //缓存支付方式
        t5.d_2.c("wallet", "payType");

        //调用微信支付
        WXPay.startWechatPay(wxPayBean, this);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.a_2 adapter, View view, int position) {
        // A tap before the rules load is ignored; otherwise the screen leaves custom mode, with
        // isEdit cleared before the text so the watcher does not dim the button.
        if (rechargeDetailRulesBeans == null || walletAdapter == null) {
            return;
        }
        isEdit = false;
        isCanComment(true);
        bindingView.editTextEnd.setVisibility(View.GONE);
        bindingView.editText.setText("");

        for (RechargeRuleRequestBean.RechargeDetailRulesBean rechargeDetailRulesBean : rechargeDetailRulesBeans) {
            rechargeDetailRulesBean.setSelected(false);
        }
        // An out-of-range position only clears the flags and leaves selectPosition unchanged.
        if (rechargeDetailRulesBeans.size() > position) {
            selectPosition = position;
            rechargeDetailRulesBeans.get(position).setSelected(true);
            walletAdapter.notifyDataSetChanged();
            bindingView.edtAmountBg.setBackground(getDrawable(R.drawable.round_corner_bg_line_4));
        }

        //隐藏键盘
        Util.hideInputKeyboard(bindingView.editText);
    }

    private void checkWxPayWhetherSuccess() {

        // Both the stored order number and the presenter are needed.
        if (!TextUtils.isEmpty(orderNo) && mPresenter != null) {
            mPresenter.walletRechargeCallBack(orderNo);
        }
    }

    private void initView() {
        mPresenter = new DepositAmountPresenter(this);
        mPresenter.attachView(this);
    }

    private void initNativeAmount() {
        // Rebuilds the list from the amount array, e.g. 10000 becomes a tile with rechargeAmount
        // "10000".
        rechargeDetailRulesBeans = new ArrayList<>();
        for (int i : amount) {
            RechargeRuleRequestBean.RechargeDetailRulesBean rechargeDetailRulesBean = new RechargeRuleRequestBean.RechargeDetailRulesBean();
            rechargeDetailRulesBean.setRechargeAmount(i + "");
            rechargeDetailRulesBeans.add(rechargeDetailRulesBean);
        }
        rechargeDetailRulesBeans.get(0).setSelected(true);
    }

    /**
     * Changes only the button's look (black at full opacity, or white at half); it does not block
     * clicks, which is why onWXPayClick checks for empty text itself.
     */
    private void isCanComment(boolean isCan) {
        if (isCan) {
            bindingView.comment.setTextColor(getResources().getColor(R.color.black));
            bindingView.comment.setAlpha((float) 1.0);
        } else {
            bindingView.comment.setTextColor(getResources().getColor(R.color.white));
            bindingView.comment.setAlpha((float) 0.5);
        }
    }
}
