/*
 * Builds a row of scenario tabs, each tied to a page in a non-swipeable view pager, from the
 * enabled menu beans in the local cache. setMenus filters the cache, skips the rebuild when the
 * filtered list equals the current one, and otherwise recreates the pages, the adapter, the tab
 * views and the selection listener. Selecting a tab refreshes its page, switches the pager and
 * slides a floating view with a label under it through moveFloatToTab. The menus list is the
 * shared state: its indices match the tab, page and title positions.
 */
package cn.cylatix.move.customer.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinMLayout
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.bean.OrderCategoryTabBean
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.listener.OnXTabSelectedListener
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.LocalCacheHelper
import cn.cylatix.move.customer.utils.ScreenAdaptive
import com.androidkun.xtablayout.XTabLayout

class MainPageOrderPreparePanelView : BaseKotlinMLayout {
    /**
     * Current tabs in display order. setMenus replaces it only when the filtered cache differs,
     * and changeTab and moveFloatToTab index into it by tab position.
     */
    private val menus: MutableList<OrderCategoryTabBean> = ArrayList()
    /**
     * Cleared at the start of each rebuild and set only when a Freight bean produces a
     * HuoYunPaperView.
     */
    var haveHuoYun = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        init()
    }

    /**
     * Compares order-sensitively, using each bean's equals. An empty menus always returns false,
     * so the first call to setMenus always builds the tabs, even when the cache yields no beans.
     */
    private fun compareEquals(list: MutableList<OrderCategoryTabBean>): Boolean {
        if (menus.isEmpty()) {
            return false
        }
        if (menus.size != list.size) {
            return false
        }
        for (i in menus.indices) {
            if (menus[i] != list[i]) {
                return false
            }
        }
        return true
    }

    /**
     * The target x is (position + 0.5) × 89.75, scaled by density, minus half the width of
     * animatedView. Position 0 then moves left by 6 and position 3 right by 4, both scaled. For
     * example, with density 2, position 1 and a 100 px wide view: 179.5 × 1.5 = 269.25, and 269.25
     * − 50 = 219.25.
     */
    fun moveFloatToTab(position: Int) {
        val cor = 6 * ScreenAdaptive.getDensity()
        var addition = 4 * ScreenAdaptive.getDensity()
        val f = 89.75f * ScreenAdaptive.getDensity() * (position + 0.5f)
        val f2 =
            f - (findViewById<View>(R.id.animatedView) as FrameLayout).width / 2.0f + (if (position == 0) {
                -cor
            } else if (position == 3) {
                addition
            } else {
                0.0f
            })

        // The view is made visible only in the end action, so it first appears once a move has
        // finished.
        findViewById<View>(R.id.animatedView).animate().translationX(f2).setDuration(200)
            .setInterpolator(DecelerateInterpolator()).withEndAction {
                findViewById<View>(R.id.animatedView).visibility = VISIBLE
            }

        //此为背景的文字，通过增加属性动画，别扭
        val animator: ValueAnimator = ValueAnimator.ofInt(0, 100)
        animator.setDuration(200)
        // Each animation frame sets the same text, the scenarioName at position in menus, so
        // position must be a valid index there.
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val list = menus
            findViewById<CustomFontTextView>(R.id.animatedTextView).setText(
                list.get(
                    position
                ).scenarioName
            )
        })
        animator.start()
    }

    /**
     * 设置任务类型
     */
    private fun setMenus() {
        // Only enabled beans of a known type from the local cache become tabs, in cache order.
        val localMenus: List<OrderCategoryTabBean> =
            LocalCacheHelper.getInstance().getLocalMenus()

        val menusTemp: MutableList<OrderCategoryTabBean> = ArrayList()
        for (bean in localMenus) {
            if (bean.enabled && isKnownScenario(bean)) {
                menusTemp.add(bean)
            }
        }

        // 在任务栏显示的属性没有改变，不需要重设
        if (compareEquals(menusTemp)) {
            // 重设属性在页面直接刷新
            BroadcastHelper.onMainPageDataCheckUpdate()
            ILog.e("http_message==============不不不不不不===需要刷新页面========")
            return
        }

        // The list is refilled in place rather than reassigned, so every reader of menus sees the
        // new tabs.
        menus.clear()
        menus.addAll(menusTemp)

        ILog.e("http_message=================需要刷新页面========")

        val views: MutableList<BasePaperView> =
            ArrayList()
        val oriTitles: MutableList<String> = ArrayList()
        haveHuoYun = false
        // isKnownScenario admits only these four types, so each bean adds exactly one page. This
        // keeps views, oriTitles and menus aligned by index.
        for (bean in menus) {
            val scenarioName = bean.scenarioName
            oriTitles.add(scenarioName ?: "")
            val scenarioType = bean.scenarioType
            if (scenarioType == ScenarioType.ExpressDelivery.getType()) { // 快运
                views.add(KuaiYunPaperView(context))
            } else if (scenarioType == ScenarioType.CakeFlower.getType()) { // 蛋糕鲜花
                views.add(CakeFlowerPaperView(context))
            } else if (scenarioType == ScenarioType.Freight.getType()) { // 货运
                views.add(HuoYunPaperView(context))
                haveHuoYun = true
            } else if (scenarioType == ScenarioType.Pet.getType()) { // 宠物
                views.add(PetPaperView(context))
            }
        }

        // 每一项加载数据
        if (views.isNotEmpty()) {
            for (item in views) {
                item.refresh()
            }
        }

        // 设置适配器，关联TabLayout与ViewPager
        val adapter = BasePagerAdapter(views, oriTitles)
        val viewPager = findViewById<NoScrollViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        viewPager.setScrollable(false)

        val tableLayout = findViewById<XTabLayout>(R.id.xTabLayout)
        tableLayout.setupWithViewPager(viewPager)
        //移动第一个到指定位置
        tableLayout.postDelayed({ if (menus.isNotEmpty()) moveFloatToTab(0) }, 200)
        // Tabs whose custom view is missing are ignored. Otherwise the selected page is refreshed
        // before the pager smoothly switches to it and the floating view moves.
        tableLayout.setOnTabSelectedListener(object : OnXTabSelectedListener() {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (tab == null) {
                    return
                }

                val customView = tab.customView ?: return

                (customView as CustomTabView).tabSelected(true)

                views[tab.position].refresh()

                viewPager.setCurrentItem(tab.position, true)
                moveFloatToTab(tab.position)
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
                if (tab == null) {
                    return
                }

                val customView = tab.customView ?: return

                (customView as CustomTabView).tabSelected(false)
            }
        })
        // The custom views are attached after setupWithViewPager has created one tab per adapter
        // page. Only tab 0 starts in the selected state.
        for ((i, item) in oriTitles.withIndex()) {
            val tabView = CustomTabView(context)
            tabView.setTabText(item)
            tabView.tabSelected(i == 0)
            tableLayout.getTabAt(i)?.setCustomView(tabView)
        }
    }

    /**
     * Selects the first tab whose scenario type matches, which fires the selection listener above.
     * When nothing matches, nothing happens.
     */
    fun changeTab(scenarioType: Int) {
        for ((position, item) in menus.withIndex()) {
            if (item.scenarioType == scenarioType) {
                findViewById<XTabLayout>(R.id.xTabLayout).getTabAt(position)?.select()
                break
            }
        }
    }

    fun checkHaveHuoYun(): Boolean {
        return haveHuoYun
    }

    /**
     * Accepts the same four types that the view-building chain in setMenus handles.
     */
    private fun isKnownScenario(bean: OrderCategoryTabBean): Boolean {
        val t = bean.scenarioType
        return t == ScenarioType.ExpressDelivery.getType() || t == ScenarioType.CakeFlower.getType() ||
                t == ScenarioType.Freight.getType() || t == ScenarioType.Pet.getType()
    }

    /**
     * The response argument is not read. The tabs are rebuilt from the local cache instead.
     */
    fun setCustomerHomeJurisdictionResp(customerHomeJurisdictionResp: CustomerHomeJurisdictionResp) {
        setMenus()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.main_page_order_prepare_panel_view
    }
}
