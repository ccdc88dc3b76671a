/*
 * Customer service page with two phone lines and an online chat entry. The layout-bound click
 * handlers either dial the number shown in a text view or open web chat through PageEnterHelper.
 */
package cn.cylatix.move.customer.activity;

import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityCustomerServiceBinding;
import cn.cylatix.move.customer.utils.PageEnterHelper;

/**
 * 在线客服 二合一
 */
public class CustomerServiceActivity extends ProductBaseActivity<ActivityCustomerServiceBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle("客服中心");
    }

    public void onActivityCustomerServiceClick(View view) {
        // The dialled number is whatever the text view displays, so the layout decides which
        // number is called.
        callPhone(bindingView.globalServicePhoneTextView.getText().toString());
    }

    public void onBusinessCooperationClick(View view) {
        // Same pattern for the partner line, read from its own text view.
        callPhone(bindingView.partnerPhoneTextView.getText().toString());
    }

    public void onLineServiceBtnClick(View view) {
        openCustomerService();
    }

    private void openCustomerService(){
        PageEnterHelper.Companion.toWebChatService(mContext);
    }

}
