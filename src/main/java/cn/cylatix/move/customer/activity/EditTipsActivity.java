/*
 * Collects a tip amount, then either sends it on to payment or hands it back to the caller. When
 * the "type" extra is "orders", a non-zero amount opens PayActivity together with the order
 * number. Otherwise the amount goes to the static listener if one is set, or back through
 * setResult. The title bar's right button submits through the same method as a layout click, and
 * the text watcher only switches the font weight.
 */
package cn.cylatix.move.customer.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.OnCommonTitleViewListener;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityEditTipsBinding;
import cn.cylatix.move.customer.order.view.OnTipsResultListener;
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils;
import cn.cylatix.move.customer.utils.Util;

public class EditTipsActivity extends ProductBaseActivity<ActivityEditTipsBinding> {

    private String type;
    private String orderNo;
    private String tips;

    /**
     * Public and static. It is cleared in onDestroy and after use in onTipsSubmitClick, so it
     * serves at most one result.
     */
    public static OnTipsResultListener onMTipsResultListener;

    public static void setOnTipsResultListener(OnTipsResultListener onMTipsResultListener) {
        EditTipsActivity.onMTipsResultListener = onMTipsResultListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_tips;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle(getString(R.string.tip));
        bindingView.commonTitleView.setRightBtnText("确认");

        type = getIntent().getStringExtra("type");
        orderNo = getIntent().getStringExtra("orderNo");

        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(this, bindingView.tipsEdt);
        bindingView.tipsEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text is shown bold; an empty field goes back to the default face.
                if (s.length() > 0) {
                    bindingView.tipsEdt.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    bindingView.tipsEdt.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bindingView.commonTitleView.setOnCommonTitleViewListener(new OnCommonTitleViewListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }

            @Override
            public void onRightBtnClick() {
                // Passes null because the submit method never reads its view.
                onTipsSubmitClick(null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared on every destroy, not only when finishing.
        if (onMTipsResultListener != null) {
            onMTipsResultListener = null;
        }

        super.onDestroy();
    }


    public void onTipsSubmitClick(View view) {

        // Empty input counts as "0". Otherwise the typed integer passes through Util.changeY2F, so
        // the value sent on is that method's output, not the typed text.
        if (bindingView.tipsEdt.getText().length() == 0) {
            tips = "0";
        } else {
            tips = Util.changeY2F(Integer.parseInt(String.valueOf(bindingView.tipsEdt.getText()))) + "";
        }

        // In the "orders" case a zero tip is rejected with a toast, and starting PayActivity does
        // not finish this screen.
        if ("orders".equals(type)){
            if ("0".equals(tips)){
                showToast("小费金额不能为0");
                return;
            }
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("type", "tips");
            intent.putExtra("tradeAmount", tips);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        }else {
            // Without a listener, the amount returns through setResult. With one, finish runs
            // first, then the listener is called and cleared.
            if (onMTipsResultListener == null) {
                Intent intent = new Intent();
                intent.putExtra("tips", tips);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
                onMTipsResultListener.onResult(tips);
                onMTipsResultListener = null;
            }
        }



    }
}
