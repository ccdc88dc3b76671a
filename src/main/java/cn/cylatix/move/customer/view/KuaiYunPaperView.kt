/*
 * Serves as the express-delivery tab and holds up to two sub pages in a ViewPager: a help-delivery
 * page and a direct-delivery page, each added only when its flag in the cached response is 1.
 * setData rebuilds the pages only when either flag has changed since the last build; otherwise it
 * just refreshes the existing pages. The header views tvPs and ivZs jump to the first and last
 * page and are restyled when the page changes. The help-buy entry opens its activity, or the login
 * page when the user is not logged in.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.HelpBuyActivity
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.ExpressDeliveryResp
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.utils.LocalCacheHelper
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import kotlinx.android.synthetic.main.kuai_yun_paper_view.view.*

class KuaiYunPaperView : BasePaperView {

    constructor(context: Context) : super(context)

    private val views = mutableListOf<BasePaperView>()
    // Both start at -1 so the first setData builds the pages, unless the flags themselves are -1.
    private var lastHelpDelivery = -1
    private var lastSpecialDeliveryValue = -1

    private fun setData() {
        val resp = customerHomeJurisdictionResp?.expressDeliveryResp ?: ExpressDeliveryResp()
        val canHelpDelivery = resp.helpGiveFlag == 1
        val canSpellDelivery = resp.isSpecialDelivery == 1

        val canHelpBuy = resp.helpBuyFlag
        // Evaluated on every call, before the unchanged-flags shortcut, so help-buy visibility
        // always tracks the latest response.
        helpBuyTextView.visibility = if (1 == canHelpBuy) VISIBLE else GONE



        // When neither flag changed, the existing pages are kept and each reloads its own data
        // through forceFreshData.
        if (lastHelpDelivery == resp.helpGiveFlag && lastSpecialDeliveryValue == resp.isSpecialDelivery) {
            views.forEach {
                it.forceFreshData()
            }
            return
        }

        lastHelpDelivery = resp.helpGiveFlag
        lastSpecialDeliveryValue = resp.isSpecialDelivery
        // A flag changed, so the page list and titles are rebuilt from scratch and the old pages
        // are discarded.
        views.clear()
        val titleList = mutableListOf<String>()
        if (canHelpDelivery) {
            titleList.add("帮我送")
            tvPs.visibility = View.VISIBLE
            views.add(KuaiSongSubPaperView(context, customerHomeJurisdictionResp, OrderCreationType.NormalOrder.type))
            // The list is never empty here; views[0] is the help-delivery page just added.
            if (views.isNotEmpty()) {
                views[0].refresh()
            }
        } else {
            tvPs.visibility = View.GONE
        }

        if(canSpellDelivery){
            ivZs.visibility = View.VISIBLE
            titleList.add("专人直送")
            // Passing true makes this page the direct-delivery variant.
            views.add(KuaiSongSubPaperView(context, customerHomeJurisdictionResp, OrderCreationType.NormalOrder.type, true))
            if (views.isNotEmpty()) {
                views.last().refresh()
            }
        } else {
            ivZs.visibility = View.GONE
        }




        tvPs.setOnClickListener {
            viewPager.setCurrentItem(0)
        }
        ivZs.setOnClickListener {
            // With both pages this is index 1; with only the direct page it is index 0.
            viewPager.setCurrentItem(views.size - 1)
        }
        val adapter = BasePagerAdapter(views, titleList)
        viewPager.adapter = adapter
        // Attached again on each rebuild. When help delivery is off, page 0 is the direct page.
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Page 0 of help delivery styles tvPs as selected; any other page styles ivZs as selected.
            override fun onPageSelected(p0: Int) {
                // The canHelpDelivery check keeps page 0 from styling tvPs as selected when page 0
                // is the direct page.
                if(p0 == 0 && canHelpDelivery){
                    tvPs.setBackgroundResource(R.drawable.bg_theme_r8)
                    tvPs.setTextColor(Color.parseColor("#17191C"))
                    ivZs.setImageResource(R.mipmap.ui_icon_zs_un_select)
                } else {
                    tvPs.setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                    tvPs.setTextColor(Color.parseColor("#8A94A8"))
                    ivZs.setImageResource(R.mipmap.ui_icon_zs_select)
                }
                // Refreshes the newly selected page so it shows current state.
                views[p0].refresh()

            }

        })

    }

    override fun checkDataUpdate() {
        customerHomeJurisdictionResp = LocalCacheHelper.instance.getCustomerHomeJurisdictionResp()
        setData()
    }

    override fun forceFreshData() {
        // Unlike the sub page, this does not call super.forceFreshData.
        checkDataUpdate()
    }

    override fun initListeners() {
        helpBuyTextView.setOnClickListener {
            // Logged-out users go to the login page and the help-buy activity is not opened.
            if (!PrefHelper.isLogin()) {
                PageEnterHelper.toLoginPage(context, LoginFrom.FromMainPage.from)
                return@setOnClickListener
            }
            context.startActivity(Intent(context, HelpBuyActivity::class.java))
        }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.kuai_yun_paper_view
    }
}
