package cn.cylatix.move.customer.activity

import androidx.recyclerview.widget.RecyclerView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.DistributionScenarioAdapter2
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.bean.OrderCategoryTabBean
import cn.cylatix.move.customer.listener.OnDistributionScenarioAdapter2Listener
import cn.cylatix.move.customer.utils.LocalCacheHelper
import cn.cylatix.move.customer.view.drag.IDragListener
import cn.cylatix.move.customer.view.drag.MyTouchHelper
import cn.cylatix.move.customer.view.drag.OnItemTouchCallbackListener
import cn.cylatix.move.customer.view.drag.RecyclerViewUtil
import cn.cylatix.move.customer.view.drag.TouchCallback
import java.util.Collections

/**
 * 配送场景设置. Lists the home page scenarios (the local menus) with a switch each and a handle to
 * drag them into another order. Every change is written back to the local menus at once; the
 * home page shows the enabled ones, in this order, when it next rebuilds its tabs.
 */
class DistributionScenarioSettingActivity : BaseKotlinActivity() {

    private val list: MutableList<OrderCategoryTabBean> = ArrayList()
    private var adapter: DistributionScenarioAdapter2? = null
    private var touchHelper: MyTouchHelper? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_distribution_scenario_setting
    }

    override fun initViews() {
        list.addAll(LocalCacheHelper.instance.getLocalMenus())

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        RecyclerViewUtil.vertical(this, recyclerView)
        adapter = DistributionScenarioAdapter2(this, list)
        recyclerView.adapter = adapter

        val touchCallback = TouchCallback(object : OnItemTouchCallbackListener {
            override fun onMove(oldPosition: Int, newPosition: Int): Boolean {
                // Positions are NO_POSITION while a layout is pending; such a move is refused.
                if (oldPosition !in list.indices || newPosition !in list.indices) {
                    return false
                }
                Collections.swap(list, oldPosition, newPosition)
                adapter?.notifyItemMoved(oldPosition, newPosition)
                saveMenus()
                return true
            }

            override fun onSwiped(position: Int) {}

            override fun onClear() {}
        })
        // Dragging starts only from a row's handle (through the adapter's drag listener), not from
        // a long press anywhere on the row; swiping is off.
        touchHelper = MyTouchHelper(touchCallback)
        touchHelper?.setEnableDrag(false)
        touchHelper?.setEnableSwipe(false)
        touchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun initListeners() {
        adapter?.setDragListener(IDragListener { viewHolder -> touchHelper?.startDrag(viewHolder) })
        adapter?.setDistributionScenarioAdapter2Listener(object : OnDistributionScenarioAdapter2Listener() {
            override fun onEnableBtnClick(it: OrderCategoryTabBean, position: Int) {
                it.enabled = !it.enabled
                // The row may have been dragged since it was bound, so its place is looked up.
                val index = list.indexOf(it)
                if (index >= 0) {
                    adapter?.notifyItemChanged(index)
                }
                saveMenus()
            }
        })
    }

    private fun saveMenus() {
        LocalCacheHelper.instance.setLocalMenus(ArrayList(list))
    }
}
