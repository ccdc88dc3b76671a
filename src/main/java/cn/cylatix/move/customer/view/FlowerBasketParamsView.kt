/*
 * Order-parameter panel for flower baskets, built on BaseOrderView around one
 * CakeFuncSpecItemsView. Each override calls the base version first and then passes the same data
 * on to that item view. A selection in the item view is reported through the inherited
 * onOrderParamsChangeListener as a level-1 spec item.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.listener.OnFuncSpecItemSelectedListener

class FlowerBasketParamsView : BaseOrderView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initListeners() {
        findViewById<CakeFuncSpecItemsView>(R.id.flowerBasketFuncSpecItemsView).setFuncSpecItemSelectedListener(object : OnFuncSpecItemSelectedListener() {
            // The detail may be null and is forwarded unchanged.
            override fun onItemSelected(leve1Detail: Leve1Detail?) {
                onOrderParamsChangeListener?.onFuncSpecItem1Selected(leve1Detail)
            }
        })
    }

    override fun initViews() {
        // Title and unit are fixed texts, "花篮" and "对", set on the one item view.
        findViewById<CakeFuncSpecItemsView>(R.id.flowerBasketFuncSpecItemsView).setTitleText("花篮")
        findViewById<CakeFuncSpecItemsView>(R.id.flowerBasketFuncSpecItemsView).setUnitText("对")
    }

    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        super.setDataFromCopyOrder(orderInfo)
        findViewById<CakeFuncSpecItemsView>(R.id.flowerBasketFuncSpecItemsView).setDataFromCopyOrder(orderInfo)
    }

    override fun setOrderCreationType(creationType: Int) {
        super.setOrderCreationType(creationType)
        // Runs after the base call, so whatever that call updates is already in place when refresh
        // runs.
        refresh()
    }

    override fun setOrderParamResultBean(orderParamResultBean: OrderParamResultBean?) {
        super.setOrderParamResultBean(orderParamResultBean)

        // A null bean passes null on to the item view instead of skipping the call.
        findViewById<CakeFuncSpecItemsView>(R.id.flowerBasketFuncSpecItemsView).setData(orderParamResultBean?.leve1Detail)
    }

    override fun getLayoutViewId(): Int {
        return R.layout.flower_basket_params_view
    }
}
