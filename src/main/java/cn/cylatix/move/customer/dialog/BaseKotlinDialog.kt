/*
 * Base dialog whose constructors call h_2.l0(...).E() with the context cast to Activity when
 * useImmersionBar() returns true. Its dismiss always calls h_2.h with that same cast before
 * closing. show() first stretches the window when isFullScreen() is true.
 */
package cn.cylatix.move.customer.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context

import o2.h_2

open class BaseKotlinDialog : Dialog {

    var mContext: Context?

    constructor(context: Context) : super(context) {
        mContext = context
        // useImmersionBar is called from the constructor, so an override must not rely on subclass
        // fields. The context must also be an Activity, or the cast throws.
        if (useImmersionBar()) {
            h_2.l0(mContext as Activity, this).E()
        }
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
        if (useImmersionBar()) {
            h_2.l0(mContext as Activity, this).E()
        }
    }

    private fun fullScreen() {
        window?.run {
            val layoutParams = this.attributes

            layoutParams.width = context.resources.displayMetrics.widthPixels
            // Height is the screen height plus 150px; for example, 1920 becomes 2070.
            layoutParams.height = context.resources.displayMetrics.heightPixels + 150


            this.attributes = layoutParams
        }
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    open fun useImmersionBar(): Boolean {
        return true
    }

    open fun initViews() {

    }

    open fun initListeners() {

    }

    override fun dismiss() {
        h_2.h(mContext as Activity, this)
        super.dismiss()
    }

    open fun init() {
        initViews()
        initListeners()
    }

    override fun show() {
        if (isFullScreen()) {
            fullScreen()
        }
        super.show()
    }
}
