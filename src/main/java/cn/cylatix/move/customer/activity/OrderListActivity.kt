/*
 * Shows orders in three swipeable pages, each an OrderListItemView bound to one order status, with
 * an XTabLayout linked to the ViewPager. initViews builds the titles and views lists in the same
 * order, so a tab position, a pager position and a views index all name the same page. Selecting a
 * tab switches the page and then either refreshes page 0 or calls restoreWeekPeriodData on pages 1
 * and 2, and the time icon is visible only on those two. The title bar's left button closes the
 * screen and its right button opens OrdersSearchActivity.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.listener.OnOrdersGetForOnGoingOrdersListener
import cn.cylatix.move.customer.listener.OnXTabSelectedListener
import cn.cylatix.move.customer.view.OrderListItemView
import com.androidkun.xtablayout.XTabLayout

/**
 * 订单
 */
class OrderListActivity : BaseKotlinActivity() {

    /**
     * Index of the page to open on entry, read from the "selPosition" extra; a missing extra gives
     * 0, the first page.
     */
    var selPosition = 0 // 进入页面的时候，传入的选中的item的头
    override fun getLayoutResID(): Int = R.layout.activity_order_list


    override fun initTitle() {
        findViewById<CommonTitleView>(R.id.commonTitleView).setRightBtnIcon(R.mipmap.icon_list_search)
        findViewById<CommonTitleView>(R.id.commonTitleView).onCommonTitleViewListener = object : OnCommonTitleViewListener() {
            override fun onLeftBtnClick() {
                finish()
            }

            override fun onRightBtnClick() {
                val intent = Intent(getContext(), OrdersSearchActivity::class.java)
                startActivity(intent)
            }

        }
    }

    override fun initViews() {
        selPosition = intent.getIntExtra("selPosition", 0)

        val titles = ArrayList<String>()
        titles.add(getString(R.string.ordering))
        titles.add(getString(R.string.orders_completed))
        titles.add(getString(R.string.orders_Cancelled))

        val views = ArrayList<OrderListItemView>()
        // Only the first page gets a count listener; onGet passes tab 0 a label with the count
        // appended when count is above zero (3 gives "进行中 3") and the bare label for zero or less.
        views.add(OrderListItemView(this, OrderStatus.Status_UnderWay.status, object : OnOrdersGetForOnGoingOrdersListener() {
            override fun onGet(count: Int) {
                if (count > 0) {
                    val tabAt = findViewById<XTabLayout>(R.id.xTabLayout).P(0)
                    tabAt?.q("进行中 $count")
                } else {
                    val tabAt = findViewById<XTabLayout>(R.id.xTabLayout).P(0)
                    tabAt?.q("进行中")
                }
            }
        }))
        views.add(OrderListItemView(this, OrderStatus.Status_Completed.status))
        views.add(OrderListItemView(this, OrderStatus.Status_Canceled.status))

        val orderCategoryAdapter = BasePagerAdapter(views, titles)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = orderCategoryAdapter

        val xTabLayout = findViewById<XTabLayout>(R.id.xTabLayout)
        xTabLayout.setxTabDisplayNum(titles.size)
        xTabLayout.setupWithViewPager(viewPager)
        xTabLayout.setOnTabSelectedListener(object : OnXTabSelectedListener() {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if (tab == null) return
                val position = tab.j()
                findViewById<ViewPager>(R.id.viewPager).setCurrentItem(position, false)

                // Pages 1 and 2 restore their data and show the time icon used for date selection;
                // page 0 reloads fresh data and hides the icon.
                if (1 == position || 2 == position) {
                    views[position].restoreWeekPeriodData()
                    findViewById<ImageView>(R.id.ivTime).visibility = View.VISIBLE
                } else if (position == 0) {
                    views[position].refreshData()
                    findViewById<ImageView>(R.id.ivTime).visibility = View.GONE
                }
            }
        })
        // Page 0 is already current once the adapter is set, so it is refreshed directly here; any
        // other start page is reached by moving the pager without animation.
        if (selPosition != 0) {
            viewPager.setCurrentItem(selPosition, false)
        } else {
            views[selPosition].refreshData()
        }
        // Date selection goes to whichever view has the same index as the currently selected tab.
        findViewById<ImageView>(R.id.ivTime).setOnClickListener {
            views[findViewById<XTabLayout>(R.id.xTabLayout).selectedTabPosition].showDateSelect()
        }
    }

    /**
     * Public and taking a View, which is the signature android:onClick in a layout requires; it
     * opens MainActivity.
     */
    fun onGotoAddOrderClick(v: View) {
        val intent = Intent(getContext(), MainActivity::class.java)
        startActivity(intent)
    }

    override fun getNavigationBarColor(): Int = R.color.page_color
}
