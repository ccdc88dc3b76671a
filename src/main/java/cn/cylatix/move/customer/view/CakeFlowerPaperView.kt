/*
 * Builds the cake and flower tab: a ViewPager holding one CakeFlowerSubPaperView per entry of the
 * cached cakeFlowerResp list, plus three fixed buttons that jump to the flower, cake and other
 * page. checkDataUpdate() first reloads the cached response, then need2FreshPage() compares it
 * with the snapshot kept in cakeFlowers, and only a change makes setData() rebuild pages, buttons
 * and the page listener. Pages other than the first are refreshed lazily when they are selected.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.CakeFlowerResp
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.LocalCacheHelper

/********************
 * 蛋糕鲜花 页签下的 3个子页面
 */
class CakeFlowerPaperView : BasePaperView {

    // 记录当前支持的页面类型
    private val cakeFlowers = ArrayList<CakeFlowerResp>()
    
    constructor(context: Context) : super(context)

    override fun getLayoutViewId(): Int {
        return R.layout.cake_flower_paper_view
    }

    private fun setData() {
        // A missing response or a missing list both become an empty list, so the !! below cannot
        // fail and an empty result produces a pager with no pages.
        val cakeFlowerResp: ArrayList<CakeFlowerResp>? = customerHomeJurisdictionResp?.cakeFlowerResp ?: ArrayList()

        // Snapshot of the list being shown; need2FreshPage() compares against it, so it is
        // replaced before the pages are built.
        cakeFlowers.clear()
        cakeFlowers.addAll(cakeFlowerResp!!)

        val titles = ArrayList<String>()
        val views = ArrayList<BasePaperView>()
        cakeFlowerResp.forEach {
            // Type 1 maps to FlowerCar2, type 2 to CakeCar2, and every other value, including
            // unknown ones, to FlowerBasketCar2.
            val type = when (it.flowerCakeType) {
                1 -> OrderCreationType.FlowerCar2.type
                2 -> OrderCreationType.CakeCar2.type
                else -> OrderCreationType.FlowerBasketCar2.type
            }
            titles.add(it.flowerCakeTypeName ?: "")
            views.add(CakeFlowerSubPaperView(context, type))
        }

        // Only the first page is refreshed up front; the others wait for onPageSelected.
        if (views.isNotEmpty()) views[0].refresh()

        // Tab positions follow the order of cakeFlowers; -1 means the type is not present.
        val xhIndex = cakeFlowerResp.indexOfFirst { it.flowerCakeType == 1 }
        // Example: types [2, 1, 3] give xhIndex 1, dgIndex 0 and hlIndex 2; with [1, 2] hlIndex is
        // -1 and tapping tvHl does nothing.
        val dgIndex = cakeFlowerResp.indexOfFirst { it.flowerCakeType == 2 }
        // Only the first entry that is neither 1 nor 2 becomes the tvHl target; any further such
        // entries are reached only by swiping.
        val hlIndex = cakeFlowerResp.indexOfFirst { it.flowerCakeType != 1 && it.flowerCakeType != 2 }
        // Every call to setData sets these click listeners again, replacing the ones from an
        // earlier build.
        findViewById<CustomFontTextView>(R.id.tvXh).setOnClickListener {
            if (xhIndex >= 0) findViewById<ViewPager>(R.id.viewPager).currentItem = xhIndex
        }
        findViewById<CustomFontTextView>(R.id.tvDg).setOnClickListener {
            if (dgIndex >= 0) findViewById<ViewPager>(R.id.viewPager).currentItem = dgIndex
        }
        findViewById<CustomFontTextView>(R.id.tvHl).setOnClickListener {
            if (hlIndex >= 0) findViewById<ViewPager>(R.id.viewPager).currentItem = hlIndex
        }
        // Titles and pages are filled in the same loop, so index i of both lists belongs to entry
        // i of cakeFlowerResp.
        val adapter = BasePagerAdapter(views, titles)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter

        // The single page-change listener is replaced on every rebuild, so it always uses the
        // indexes of the current list.
        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The flower page highlights tvXh, the cake page tvDg, any other page tvHl; the
                // rest get the grey outline style.
                when (position) {
                    // Branches are tested in order and an index of -1 never equals a page
                    // position, so a type missing from the list never matches and its page falls
                    // into the else branch.
                    xhIndex -> {
                        findViewById<CustomFontTextView>(R.id.tvXh).setBackgroundResource(R.drawable.bg_theme_r8)
                        findViewById<CustomFontTextView>(R.id.tvXh).setTextColor(Color.parseColor("#17191C"))
                        findViewById<CustomFontTextView>(R.id.tvDg).setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                        findViewById<CustomFontTextView>(R.id.tvDg).setTextColor(Color.parseColor("#8A94A8"))
                        findViewById<CustomFontTextView>(R.id.tvHl).setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                        findViewById<CustomFontTextView>(R.id.tvHl).setTextColor(Color.parseColor("#8A94A8"))
                    }

                    dgIndex -> {
                        findViewById<CustomFontTextView>(R.id.tvXh).setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                        findViewById<CustomFontTextView>(R.id.tvXh).setTextColor(Color.parseColor("#8A94A8"))
                        findViewById<CustomFontTextView>(R.id.tvDg).setBackgroundResource(R.drawable.bg_theme_r8)
                        findViewById<CustomFontTextView>(R.id.tvDg).setTextColor(Color.parseColor("#17191C"))
                        findViewById<CustomFontTextView>(R.id.tvHl).setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                        findViewById<CustomFontTextView>(R.id.tvHl).setTextColor(Color.parseColor("#8A94A8"))
                    }

                    else -> {
                        findViewById<CustomFontTextView>(R.id.tvXh).setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                        findViewById<CustomFontTextView>(R.id.tvXh).setTextColor(Color.parseColor("#8A94A8"))
                        findViewById<CustomFontTextView>(R.id.tvDg).setBackgroundResource(R.drawable.bg_solid_white_line_grey_r8)
                        findViewById<CustomFontTextView>(R.id.tvDg).setTextColor(Color.parseColor("#8A94A8"))
                        findViewById<CustomFontTextView>(R.id.tvHl).setBackgroundResource(R.drawable.bg_theme_r8)
                        findViewById<CustomFontTextView>(R.id.tvHl).setTextColor(Color.parseColor("#17191C"))
                    }
                }
                // Runs the selected page's refresh() on every selection, including pages that were
                // shown before.
                views[position].refresh()
            }
        })
        // With a limit of 2 the pager keeps up to two pages on each side of the current one, so
        // all pages of a three-entry list stay attached.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
    }

    override fun checkDataUpdate() {
        // 更新数据
        customerHomeJurisdictionResp = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp()
        // The cache is read before the comparison, so need2FreshPage() and setData() both work on
        // the same, latest response.
        if (!need2FreshPage()) {
            ILog.e("http_message=========checkDataUpdate=============CakeFlowerPaperView===蛋糕鲜花==不需要刷新=")
            return
        }

        ILog.e("http_message=========checkDataUpdate=============CakeFlowerPaperView===蛋糕鲜花==需要刷新=")

        setData()
    }

    /**
     * Delegates to checkDataUpdate(), which reloads the cache; the pages are rebuilt only if the
     * list differs from the snapshot.
     */
    override fun forceFreshData() {
        // 强制刷新页面
        checkDataUpdate()
    }

    /**
     * 判断页面支持的页面类型是否变化：新增、减少等
     */
    override fun need2FreshPage(): Boolean {
        // An empty snapshot always counts as changed, so a tab with no entries is rebuilt on every
        // check.
        if (cakeFlowers.isEmpty()) return true

        val cakeFlowerResp: ArrayList<CakeFlowerResp>? = customerHomeJurisdictionResp?.cakeFlowerResp ?: ArrayList()
        // Example: a snapshot of types [1, 2] against a new list of [1, 2, 3] returns true here.
        if (cakeFlowers.size != cakeFlowerResp!!.size) return true

        // 比较是否一致
        cakeFlowers.forEachIndexed { index, resp ->
            if (resp != cakeFlowerResp[index]) return true
        }

        // Reached only when both lists have equal length and every pair is equal under
        // CakeFlowerResp's equals, position by position, so the same entries in a new order count
        // as a change.
        return false
    }

}
