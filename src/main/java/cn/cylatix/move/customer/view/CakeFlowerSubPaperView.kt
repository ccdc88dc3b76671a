/*
 * One order page under the cake and flower tab; the two-argument constructor passes the creation
 * type and the CakeFlower scenario to the base, and initViews() forwards both to the address view.
 */
package cn.cylatix.move.customer.view

import android.content.Context

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.ScenarioType

/********************
 * 蛋糕鲜花下的订单界面
 */
class CakeFlowerSubPaperView : BasePaperView {

    /**
     * This constructor passes no creation type or scenario, so the base defaults apply.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, creationType: Int) : super(context, creationType, ScenarioType.CakeFlower.type)

    override fun getLayoutViewId(): Int {
        return R.layout.cake_flower_sub_paper_view
    }

    override fun initViews() {
        findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setOrderCreationType(orderCreationType)
        findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setScenarioType(sceneType)
    }
}
