/*
 * Shows the user's coupons in six tabbed pages, one CouponContentView per status, paged by a
 * ViewPager linked to XTabLayout. Selecting a tab moves the pager and reloads that page. A login
 * is required: without one, the login screen is started for request code 1, and on return the
 * screen either finishes or loads the first page.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.bean.CouponStatus
import cn.cylatix.move.customer.listener.OnXTabSelectedListener
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.view.CouponContentView

import com.androidkun.xtablayout.XTabLayout

import kotlinx.android.synthetic.main.activity_my_coupon.*

class MyCouponActivity : BaseKotlinActivity() {
    override fun getLayoutResID(): Int {
        return R.layout.activity_my_coupon
    }

    // The list order must match the titles order, because a tab's position indexes both.
    val views = ArrayList<CouponContentView>()

    var fromNotify = false
    var needRequest = false

    override fun initViews() {
        val titles = mutableListOf(
            "全部",
            "待使用",
            "待生效",
            "已使用",
            "已过期",
            "已失效"
        )

        // Cleared so that running initViews again does not add a second set of pages.
        views.clear()
        views.add(CouponContentView(context!!, CouponStatus.All.status))
        views.add(CouponContentView(context!!, CouponStatus.UnUsed.status))
        views.add(CouponContentView(context!!, CouponStatus.ToBeEffective.status))
        views.add(CouponContentView(context!!, CouponStatus.Used.status))
        views.add(CouponContentView(context!!, CouponStatus.Expired.status))
        views.add(CouponContentView(context!!, CouponStatus.InValid.status))

        val pagerAdapter = BasePagerAdapter(context, views, titles)
        viewPager.adapter = pagerAdapter

        // The number displayed equals the tab count, so all six tabs are shown at once.
        xTabLayout.setxTabDisplayNum(titles.size)
        xTabLayout.setupWithViewPager(viewPager)
        xTabLayout.setOnTabSelectedListener(object : OnXTabSelectedListener() {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // A null tab falls back to page 0 for both the pager and the refresh.
                viewPager.currentItem = tab?.j() ?: 0
                views[tab?.j() ?: 0].freshData()
            }
        })

        // checkFromNotify only reports login state and opens the login screen when needed, so when
        // logged out the first load waits for checkFromLogin.
        if (checkFromNotify()) {
            // 刷新数据
            views[0].freshData()
        }
    }

    fun checkFromNotify(): Boolean {
        if (!PrefHelper.isLogin()) {
            startActivityForResult(Intent(this, LoginNewActivity::class.java), 1)
            return false
        }
        return true
    }

    fun checkFromLogin() {
        if (!PrefHelper.isLogin()) {
            finish()
        } else {
            views[0].freshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored and the login state is checked again instead.
        if (requestCode == 1) {
            checkFromLogin()
        }
    }
}
