/*
 * Shows the order remarks screen: initView configures the bar object from i_2.a with a colour
 * resource and flags, then opens the soft keyboard on the remarks field.
 */
package cn.cylatix.move.customer.activity;

import cn.cylatix.move.customer.base.BaseActivity;
import cn.cylatix.move.customer.databinding.ActivityRemarksBinding;
import cn.cylatix.move.customer.utils.KeyboardUtil;

import k.l.a.i_2;

/**
 * 订单备注
 */
public class RemarksActivity extends BaseActivity<ActivityRemarksBinding> {
    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public void initView() {
        i_2 bar = i_2.a(this);
        bar.a(2131099830);
        bar.a(true, 0.2f);
        bar.b(false);
        bar.c();
        KeyboardUtil.showSoftInput(this, binding.etRemarks);
    }
}
