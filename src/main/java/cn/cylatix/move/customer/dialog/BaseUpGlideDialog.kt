/*
 * Bottom-anchored dialog base: each show() pins the window to the screen bottom and applies the
 * share_style animation before the dialog appears.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.view.Gravity
import cn.cylatix.move.customer.R

open class BaseUpGlideDialog(context: Context) : BaseKotlinDialog(context, R.style.share_style) {

    override fun show() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.share_style) // 添加动画
        super.show()
    }
}
