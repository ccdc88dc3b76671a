/*
 * Shows a map demo view and passes the activity lifecycle to it: onCreate with the saved state,
 * onResume, onPause, onSaveInstanceState and onDestroy.
 */
package cn.cylatix.move.customer.activity

import android.os.Bundle
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import kotlinx.android.synthetic.main.activity_map_demo.*

class MapDemoActivity : BaseKotlinActivity(){
    override fun getLayoutResID(): Int {
        return R.layout.activity_map_demo
    }

    override fun initListeners() {
        // The data button's click handler is empty.
        dataBtn.setBtnClickListener {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mapDemoView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, as in MainActivity.
        mapDemoView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapDemoView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapDemoView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapDemoView.onSaveInstanceState(outState)
    }
}
