/*
 * Inflates server_switch_view and sends taps on serverSwitchPView to onServerClick. The private
 * clickCount and lastClickTimestamp fields persist across clicks. resetClickCount takes a
 * DialogInterface, sets clickCount back to zero and leaves lastClickTimestamp unchanged.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import kotlinx.android.synthetic.main.server_switch_view.view.*

class ServerSwitchView : BaseKotlinRelativeLayout {


    constructor(context: Context) : super(context) {
        init()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.server_switch_view
    }

    override fun initListeners() {
        serverSwitchPView.setOnClickListener { onServerClick() }
    }

    private var clickCount = 0
    private var lastClickTimestamp: Long = 0
    private fun onServerClick() {
    }

    private fun resetClickCount(dialog: DialogInterface) {
        clickCount = 0
    }
}
