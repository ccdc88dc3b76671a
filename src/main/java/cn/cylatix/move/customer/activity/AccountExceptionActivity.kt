/*
 * Shows an account-exception notice as a screen that closes only through the close button or the
 * background image.
 */
package cn.cylatix.move.customer.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper

/**
 * 账号异常弹窗提示
 */
class AccountExceptionActivity : BaseKotlinActivity(){
    override fun getLayoutResID(): Int {
        return R.layout.activity_account_exception
    }

    override fun getNavigationBarColor(): Int {
        return R.color.black_half
    }

    override fun initListeners() {
        // This empty click handler makes taps inside the container do nothing, so they cannot end
        // the screen the way the close button and background image do.
        findViewById<RelativeLayout>(R.id.viewContainer).setOnClickListener {

        }
        findViewById<TextView>(R.id.closeBtn).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.bgImageView).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the shared singleton loading dialog on every resume, so none stays over this
        // notice.
        LoadingDialogHelper.getInstance().hideLoading()
    }

}
