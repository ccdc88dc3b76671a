/*
 * Builds the address-book screen as a pager of AddressBookItemView pages, with the set of pages
 * chosen by the "from" intent extra. getIntentData reads the extra. initViews then fills matching
 * title and page lists for that mode and binds them to the pager and tab bar, and selecting a tab
 * moves the pager. Mode 0 shows a sender tab and a recipient tab, while the other modes show one
 * page with the tab bar hidden.
 */
package cn.cylatix.move.customer.activity

import android.view.View
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.listener.OnXTabSelectedListener
import cn.cylatix.move.customer.view.AddressBookItemView
import cn.cylatix.move.customer.view.NoScrollViewPager
import com.androidkun.xtablayout.XTabLayout
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_address_book_a.*

/**
 * 地址簿
 * from 为0时显示寄件和收件地址
 */
class AddressBookNewActivity : BaseKotlinActivity(){
    // Defaults to 0, the two-tab mode, when the extra is missing.
    private var from = 0
    private val fragmentList = ArrayList<AddressBookItemView>()
    private val titleList = ArrayList<String>()
    // Only the SetDefaultAddress mode sets this to true, and it passes the value to its page.
    private var isMgrStatus = false

    override fun getLayoutResID(): Int {
        return R.layout.activity_address_book_a
    }

    override fun getIntentData() {
        from = intent.getIntExtra("from",0)
    }

    override fun initListeners() {
        findViewById<CommonTitleView>(R.id.commonTitleView).onCommonTitleViewListener = object : OnCommonTitleViewListener(){
            override fun onLeftBtnClick() {
                finish()
            }
            override fun onRightBtnClick() {}
        }
    }

    override fun initViews() {
        // Clearing first stops titles and pages from doubling if initViews runs again. The adapter
        // pairs the two lists by position, so they must stay index-aligned.
        fragmentList.clear()
        titleList.clear()
        when(from) {
            0 -> {
                titleList.add("寄件地址")
                titleList.add("收件地址")
                // The second argument follows the tab title: 1 goes with the sender title and 2
                // with the recipient title.
                fragmentList.add(AddressBookItemView(context!!, 1))
                fragmentList.add(AddressBookItemView(context!!, 2))
            }
            AddressFrom.SelectFromAddress.from -> {
                tabLayout.visibility = View.GONE
                findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("寄件地址")
                titleList.add("寄件地址")
                fragmentList.add(AddressBookItemView(context!!, 1))
                // In the single-page selection modes the page gets the mode through its from
                // property, while the SetDefaultAddress branch passes it through the constructor.
                fragmentList[0].from = from
            }
            AddressFrom.SelectToAddress.from -> {
                tabLayout.visibility = View.GONE
                findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("收件地址")
                titleList.add("收件地址")
                fragmentList.add(AddressBookItemView(context!!, 2))
                fragmentList[0].from = from
            }
            AddressFrom.SetDefaultAddress.from -> {
                tabLayout.visibility = View.GONE
                isMgrStatus = true
                titleList.add("取件地址")
                fragmentList.add(AddressBookItemView(context!!, 1,from,isMgrStatus))
            }
        }
        tabLayout.setxTabDisplayNum(2)
        val adapter = BasePagerAdapter(fragmentList,titleList)
        findViewById<NoScrollViewPager>(R.id.viewPager).setScrollable(true)
        // Keeps every page alive off screen, for example 2 pages in mode 0 and 1 page in the
        // single-page modes.
        findViewById<NoScrollViewPager>(R.id.viewPager).offscreenPageLimit = fragmentList.size
        findViewById<NoScrollViewPager>(R.id.viewPager).adapter = adapter
        tabLayout.setupWithViewPager(findViewById<NoScrollViewPager>(R.id.viewPager))
        tabLayout.setOnTabSelectedListener(object : OnXTabSelectedListener() {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                if(tab == null) return
                // Passing false switches pages without a scroll animation.
                findViewById<NoScrollViewPager>(R.id.viewPager).setCurrentItem(tab.j(),false)
            }
        })
    }

    override fun initTitle() {
        findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("地址簿")
    }

}
