/*
 * Handles tab selection in the vehicle description dialog: the value of tab.j() picks the page to
 * refresh and the ViewPager item to show without animation.
 */
package cn.cylatix.move.customer.dialog

import androidx.viewpager.widget.ViewPager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.listener.OnXTabSelectedListener

import com.androidkun.xtablayout.XTabLayout

class VehicleTypeDescribeTabListener constructor(private val views: ArrayList<BasePaperView>, private val dialog: VehicleTypeDescribeDialog) : OnXTabSelectedListener() {
    override fun onTabSelected(tab: XTabLayout.Tab?) {
        // A null tab is ignored.
        if (tab == null) {
            return
        }
        views[tab.j()].refresh()
        dialog.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(tab.j(), false)
    }
}
