/*
 * Shows the ICP filing information. One button passes the text of ipcValueTextView to
 * CopyUtil.copy, and another opens the government filing site in an outside browser.
 */
package cn.cylatix.move.customer.activity

import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.utils.CopyUtil
import cn.cylatix.move.customer.utils.PageEnterHelper

/**
 * 描述：ICP备案信息页面
 */
class IPCDesActivity : BaseKotlinActivity() {

    override fun initListeners() {
        // The copied text is read at tap time, so it matches whatever the view currently shows.
        findViewById<TextView>(R.id.copyBtnTextView).setOnClickListener {
            CopyUtil.copy(context, findViewById<TextView>(R.id.ipcValueTextView).text.toString())
        }
        findViewById<TextView>(R.id.ipcWebTextView).setOnClickListener {
            PageEnterHelper.toOutsideWebBrowser(context, "https://beian.miit.gov.cn")
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_ipc_des
    }
}
