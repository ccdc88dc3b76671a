/*
 * Shows a recharge-failure screen. When a phone number arrives in the "phoneNo" extra, the screen
 * shows it after a contact label and dials it when the button is tapped.
 */
package cn.cylatix.move.customer.activity

import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.CommonNewBtnView

class RechargeFailedActivity : BaseKotlinActivity() {
    private var phoneNo: String? = null
    override fun getLayoutResID(): Int {
        return R.layout.activity_recharge_failed_a
    }

    override fun getIntentData() {
        phoneNo = intent.getStringExtra("phoneNo")
    }

    override fun initViews() {
        // With a null or empty number the layout's own text stays, and a button click does
        // nothing.
        if (!phoneNo.isNullOrEmpty()) {
            val phoneNoTextView = findViewById<TextView>(R.id.phoneNoTextView)
            phoneNoTextView.text = "联系电话：$phoneNo"
        }
    }

    override fun initListeners() {
        val commonNewBtnView = findViewById<CommonNewBtnView>(R.id.commonNewBtnView)
        commonNewBtnView.setBtnClickListener {
            if (!phoneNo.isNullOrEmpty()) {
                Util.callPhone(this, phoneNo)
            }
        }
    }
}
