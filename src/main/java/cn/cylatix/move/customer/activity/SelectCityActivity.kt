/*
 * Shows the last located city name, read from AddressCacheHelper, both as the page title and in a
 * text view, and tapping that text view closes the screen.
 */
package cn.cylatix.move.customer.activity

import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.map.AddressCacheHelper

class SelectCityActivity : BaseKotlinActivity() {
    override fun initListeners() {
        val cityTextView = findViewById<TextView>(R.id.cityTextView)
        // Closing is the only action here, and no city choice is passed back to the caller.
        cityTextView.setOnClickListener { finish() }
    }

    override fun initTitle() {
        val commonTitleView = findViewById<CommonTitleView>(R.id.commonTitleView)
        commonTitleView.setTitle(AddressCacheHelper.lastLocationCityName)
    }

    override fun initViews() {
        val cityTextView = findViewById<TextView>(R.id.cityTextView)
        cityTextView.text = AddressCacheHelper.lastLocationCityName
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_select_city_a
    }
}
