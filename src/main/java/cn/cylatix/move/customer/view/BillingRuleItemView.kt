/*
 * Billing-rule row that inflates billing_rule_item_view in its constructor and, once init() has
 * wired the listeners, opens the billing rules page when billingRuleView is tapped.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.PageEnterHelper

/**
 * @Description: 计费规则，在基类之上加点击事件
 */
class BillingRuleItemView : BaseOrderView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.billingRuleView).setOnClickListener { PageEnterHelper.toBillingRules(context) }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.billing_rule_item_view
    }

}
