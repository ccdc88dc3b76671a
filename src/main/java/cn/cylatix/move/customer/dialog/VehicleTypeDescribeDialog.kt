/*
 * Shows a full-width dialog at the bottom of the screen with one ViewPager page per cached freight
 * vehicle type, linked to tabs titled with the type names. Pages load lazily: the first page is
 * refreshed during setup, and each other page when its tab is selected through
 * VehicleTypeDescribeTabListener. setItemPosition jumps to a page without animation.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePagerAdapter
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.utils.LocalCacheHelper
import cn.cylatix.move.customer.view.VehicleTypeDescribeViewForDialog

import com.androidkun.xtablayout.XTabLayout

class VehicleTypeDescribeDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vehicle_type_describe_dialog)
        init()
    }

    override fun initViews() {
        // Titles and views are built in the same order from this list, so tab i always matches
        // page i.
        val list = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().freightTransportSetRespList
        val titles = ArrayList<String>()
        for (resp in list) {
            // A type with a null name gets an empty tab title.
            titles.add(resp.freightVehicleModelTypeName ?: "")
        }
        val views = ArrayList<BasePaperView>()
        for (resp in list) {
            views.add(VehicleTypeDescribeViewForDialog(context, resp))
        }
        val adapter = BasePagerAdapter(views, titles)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<XTabLayout>(R.id.xTabLayout).setAllCaps(true)
        findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById(R.id.viewPager))
        // On each tab selection the listener refreshes that page and moves the pager to it; only
        // the first page is refreshed here, at setup.
        findViewById<XTabLayout>(R.id.xTabLayout).setOnTabSelectedListener(VehicleTypeDescribeTabListener(views, this))
        //首次加载
        views[0].refresh()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.btnCloseImageView).setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        val attributes = window?.attributes
        //获取设备屏幕宽度
        attributes?.width = context.resources.displayMetrics.widthPixels
        attributes?.gravity = Gravity.BOTTOM
        //设置dialog位置
        window?.attributes = attributes
    }

    /**
     * The position indexes the cached list order and uses a view from onCreate, so call it after
     * the dialog has been created.
     */
    fun setItemPosition(position: Int) {
        findViewById<ViewPager>(R.id.viewPager).setCurrentItem(position, false)
    }
}
