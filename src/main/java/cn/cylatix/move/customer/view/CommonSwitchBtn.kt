/*
 * Draws a switch from a background track and two knob views and keeps its state in its own
 * isChecked field. Taps and setChecked both go through onCheckedChange, which redraws from the
 * field and notifies the listener. Once forceOpen() is called, taps are ignored, and nothing here
 * resets that flag, though setChecked still works.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnCommonSwitchBtnChangeListener

class CommonSwitchBtn : BaseKotlinRelativeLayout {

    private var forceOpen: Boolean = false

    private var isChecked: Boolean = false
    private var onCommonSwitchBtnChangeListener: OnCommonSwitchBtnChangeListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int = R.layout.common_switch_btn

    override fun initListeners() {

        findViewById<RelativeLayout>(R.id.switchBtnBgView).setOnClickListener {

            if (forceOpen) {
                return@setOnClickListener
            }

            isChecked = !isChecked

            onCheckedChange()

        }

    }

    /**
     * Notifies on every call, even when the state did not change, e.g. setChecked(true) while
     * already on.
     */
    private fun onCheckedChange() {

        findViewById<RelativeLayout>(R.id.switchBtnBgView).setBackgroundResource(if (isChecked) R.drawable.two_track else R.drawable.one_track)
        // Exactly one knob view is visible: the first while off, the second while on.
        findViewById<View>(R.id.switchCircleView1).visibility = if (isChecked) View.GONE else View.VISIBLE
        findViewById<View>(R.id.switchCircleView2).visibility = if (isChecked) View.VISIBLE else View.GONE

        onCommonSwitchBtnChangeListener?.onCheckedChangeListener(isChecked)

    }

    fun forceOpen() {

        forceOpen = true

        // Reports true to the listener even if the switch was already on.
        setChecked(true)

    }

    fun isChecked(): Boolean = isChecked

    fun setOnCommonSwitchBtnChangeListener(onCommonSwitchBtnChangeListener: OnCommonSwitchBtnChangeListener?) {
        this.onCommonSwitchBtnChangeListener = onCommonSwitchBtnChangeListener
    }

    fun setChecked(isChecked: Boolean) {

        this.isChecked = isChecked

        onCheckedChange()

    }

    fun getOnCommonSwitchBtnChangeListener(): OnCommonSwitchBtnChangeListener? {
        return onCommonSwitchBtnChangeListener
    }

}
