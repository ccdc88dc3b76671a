/*
 * Builds the freight page from the home permission data held in the local cache: a pager of
 * vehicle types with matching tabs, plus an address view. checkDataUpdate reloads that data and
 * asks need2FreshPage whether it differs from the copy in freightTransports; only then does it
 * call setData to rebuild. setData keeps the full list for the next comparison but shows only
 * entries with status 1, one VehicleTypeDescribeView each. Selecting a tab refreshes that page and
 * passes its order creation type to the address view. TruckScaleTransformer shrinks, fades and
 * lowers pages as they move away from the centre.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnXTabSelectedListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.LocalCacheHelper

import com.androidkun.xtablayout.XTabLayout

import kotlin.math.abs

/**
 * 货运 paper
 */
class HuoYunPaperView(context: Context) : BasePaperView(context) {

    /**
     * Unfiltered copy of the list last applied by setData, compared item by item in
     * need2FreshPage.
     */
    private val freightTransports = ArrayList<FreightTransportSetResp>()

    override fun getLayoutViewId(): Int {
        return R.layout.huo_yun_paper_view
    }

    private fun setData() {
        // A missing response or list becomes an empty list, which gives no tabs and leaves the
        // address view as it was.
        val freightTransportSetRespSet = customerHomeJurisdictionResp?.freightTransportSetRespList
            ?: ArrayList<FreightTransportSetResp>()

        //只有这个地方数据倒了集合。
        freightTransports.clear()
        freightTransports.addAll(freightTransportSetRespSet)

        val titles = ArrayList<String>()
        val content: MutableList<VehicleTypeDescribeView> = ArrayList<VehicleTypeDescribeView>()

        // Only entries with status 1 become tabs, so tab positions index this filtered list, not
        // freightTransports.
        val freightTransportSetResps =
            freightTransportSetRespSet.filter { it.status == 1 }.toMutableList()

        for (t in freightTransportSetResps) {
            val name = t.freightVehicleModelTypeName
            titles.add(name ?: "")

            val currentFreightTransport = t
            val vehicleTypeDescribeView =
                VehicleTypeDescribeView(context, currentFreightTransport)
            content.add(vehicleTypeDescribeView)
        }

        val basePagerAdapter = BasePagerAdapter(content, titles)
        findViewById<ViewPager>(R.id.viewPager).setAdapter(basePagerAdapter)
        findViewById<ViewPager>(R.id.viewPager).setPageTransformer(true, TruckScaleTransformer())
        findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        findViewById<XTabLayout>(R.id.xTabLayout).setOnTabSelectedListener(object :
            OnXTabSelectedListener() {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (tab == null) return
                // Tab positions line up with content because both are built in the same loop over
                // the filtered list.
                content[tab.position].refresh()
                // Switches the page without animation, then copies that page's vehicle model type
                // and order creation type into the fields the page exposes.
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(tab.position,false)
                freightVehicleModelType = content[tab.position].getFreightVehicleModelType()
                orderCreationType = content[tab.position].getSelectOrderCreationType()
                findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setOrderCreationType(
                    orderCreationType
                )
            }
        })
        // The first page's order creation type and the freight scenario are applied only when at
        // least one entry is enabled; freightVehicleModelType is not reset here.
        if (content.size > 0) {
            for (child in content) {
                child.refresh()
            }
            orderCreationType = content[0].getSelectOrderCreationType()
            findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setOrderCreationType(
                orderCreationType
            )
            findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setScenarioType(
                ScenarioType.Freight.getType()
            )
        }
    }

    /**
     * Stays 1 until a tab is selected, and keeps the last selection across rebuilds.
     */
    var freightVehicleModelType = 1

    override fun checkDataUpdate() {
        // Must run before need2FreshPage, which reads customerHomeJurisdictionResp.
        customerHomeJurisdictionResp = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp()

        if (!need2FreshPage()) {
            ILog.e("http_message==============货运===不需要刷新页面========")
            return
        }
        ILog.e("http_message==============货运===需要刷新页面========")
        setData()

    }

    override fun forceFreshData() {
        // Goes through the same comparison, so it rebuilds only when the cached data differs or
        // nothing has been applied yet.
        checkDataUpdate()
    }


    override fun initListeners() {
        findViewById<LinearLayout>(R.id.seeDesc).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // Passes the selected tab position, which counts only enabled entries.
                DialogHelper.showVehicleTypeDescribeDialog(
                    mContext,
                    findViewById<XTabLayout>(R.id.xTabLayout).selectedTabPosition
                )
            }
        })
    }

    /**
     * 判定这个页面是否需要刷新
     */
    override fun need2FreshPage(): Boolean {
        // An empty copy always triggers a rebuild, so with an empty server list every check calls
        // setData again.
        if (freightTransports.isEmpty()) {
            return true
        }

        val freightTransportSetRespSet = customerHomeJurisdictionResp?.freightTransportSetRespList
            ?: ArrayList<FreightTransportSetResp>()

        if (freightTransports.size != freightTransportSetRespSet.size) {
            return true
        }

        // Compares with equals in order, so the same entries in a different order still count as a
        // change.
        for ((index, value) in freightTransports.withIndex()) {
            if (value != freightTransportSetRespSet[index]) {
                return true
            }
        }
        return false
    }

    inner class TruckScaleTransformer() : ViewPager.PageTransformer {
        private val CURRENT_SCALE = 1.0f
        private val SIDE_SCALE = 0.6f
        private val CURRENT_ALPHA = 1.0f
        private val SIDE_ALPHA = 0.5f
        private val SIDE_Y_OFFSET = 40f

        /**
         * position is the page's offset from the centre, in page widths: 0 is centred, and -1 and
         * 1 are the neighbours.
         */
        override fun transformPage(page: View, position: Float) {
            val pageWidth: Int = page.width
            val pageHeight: Int = page.height

            // Every property is reset to a baseline on each call, so nothing set by the previous
            // call carries over.
            page.setScaleX(1F)
            page.setScaleY(1F)
            page.setAlpha(1F)
            page.setTranslationX(0F)
            page.setTranslationY(0F)

            val absPosition = abs(position)
            if (position > 0) {
                page.setScaleX(SIDE_SCALE);
                page.setScaleY(SIDE_SCALE);
                page.setAlpha(SIDE_ALPHA);

                // The horizontal shift is 30% of the offset, towards the centre: at position 0.5
                // on a 1000 px page it is -150 px, and at -2 it is +600 px.
                val scale_length = position * pageWidth
                page.setTranslationX(-(scale_length * 0.3f))
                page.setTranslationY(SIDE_Y_OFFSET * absPosition)
            } else if (position < 0) {
                page.setScaleX(SIDE_SCALE);
                page.setScaleY(SIDE_SCALE);
                page.setAlpha(SIDE_ALPHA);

                val scale_length = position * pageWidth
                page.setTranslationX(-(scale_length * 0.3f))
                page.setTranslationY(SIDE_Y_OFFSET * absPosition)
            } else {
                page.setScaleX(CURRENT_SCALE);
                page.setScaleY(CURRENT_SCALE);
                page.setAlpha(CURRENT_ALPHA);

                page.setTranslationX(0F)
                page.setTranslationY(0F)
            }

            // Within one page of the centre, the fixed side values above are replaced by
            // interpolation. At 0.5, scale is 1 − 0.4·0.5 = 0.8, alpha is 0.75 and translationY is
            // 20, while translationX keeps its value from above. Pages farther away keep scale
            // 0.6, alpha 0.5 and a drop of 40 px per page.
            if (absPosition <= 1) {
                // Scale the page down (between SIDE_SCALE and CURRENT_SCALE)
                val scaleFactor = (CURRENT_SCALE - SIDE_SCALE)
                    .times(absPosition)
                page.setScaleX(CURRENT_SCALE - scaleFactor);
                page.setScaleY(CURRENT_SCALE - scaleFactor);

                val alphaFactor = (CURRENT_ALPHA - SIDE_ALPHA) *
                        absPosition
                page.setAlpha(CURRENT_ALPHA - alphaFactor);


                page.setTranslationY(SIDE_Y_OFFSET * absPosition)
            }
        }
    }
}
