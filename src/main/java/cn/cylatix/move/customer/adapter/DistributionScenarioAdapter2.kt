/*
 * Lists distribution scenarios as recycler items, each with its name, an on/off switch and a drag
 * handle. On each bind, the switch is set from the bean's enabled flag. The switch's change
 * callback reports onEnableBtnClick with the bean and position. A long press on the handle asks
 * dragListener to start dragging this holder. Both listeners are optional and can be set to null
 * through their setters.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder
import cn.cylatix.move.customer.bean.OrderCategoryTabBean
import cn.cylatix.move.customer.listener.OnCommonNewSwitchListener
import cn.cylatix.move.customer.listener.OnDistributionScenarioAdapter2Listener
import cn.cylatix.move.customer.view.CommonNewSwitch
import cn.cylatix.move.customer.view.drag.IDragListener

class DistributionScenarioAdapter2(context: Context, list: MutableList<OrderCategoryTabBean>) : IBaseRecyclerViewAdapter<OrderCategoryTabBean>(context, list, R.layout.distribution_scenario_adapter) {

    private var dragListener: IDragListener? = null
    private var onDistributionScenarioAdapter2Listener: OnDistributionScenarioAdapter2Listener? = null

    override fun getConvertView(holder: IBaseRecyclerViewHolder, list: List<OrderCategoryTabBean>?, position: Int) {
        val categoryName = holder.getView(R.id.categoryName) as TextView
        val openSwitch = holder.getView(R.id.openSwitch) as CommonNewSwitch
        val moveImage = holder.getView(R.id.moveImage) as ImageView

        val orderCategoryTabBean = list!![position] as OrderCategoryTabBean
        val enabled = orderCategoryTabBean.enabled

        // Called before setOpen on every bind, so the switch shows the bean's current enabled
        // value.
        openSwitch.setAutoHandCheckStatus(false)
        openSwitch.setOpen(enabled)

        val scenarioName = orderCategoryTabBean.scenarioName
        categoryName.text = scenarioName

        // The drag starts from the handle image only, not from the whole item.
        moveImage.setOnLongClickListener {
            dragListener?.startDrag(holder)
            // Returning false leaves the long click unconsumed.
            false
        }

        openSwitch.setCommonNewSwitchListener(object: OnCommonNewSwitchListener() {
            // The new open value is not forwarded, so the receiver gets only the bean and its
            // position.
            override fun onCheckedChange(open: Boolean) {
                onDistributionScenarioAdapter2Listener?.onEnableBtnClick(orderCategoryTabBean, position)
            }

        })
    }

    fun setDistributionScenarioAdapter2Listener(onDistributionScenarioAdapter2Listener: OnDistributionScenarioAdapter2Listener?) {
        this.onDistributionScenarioAdapter2Listener = onDistributionScenarioAdapter2Listener
    }

    fun setDragListener(dragListener: IDragListener?) {
        this.dragListener = dragListener
    }

}
