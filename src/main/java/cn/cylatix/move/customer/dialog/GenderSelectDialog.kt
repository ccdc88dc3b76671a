/*
 * Bottom sheet offering two choices; each dismisses the sheet and then reports a fixed code, 1 or
 * 2, with its label string to onGenderSelectListener, while the close view only dismisses.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import cn.cylatix.move.customer.R

class GenderSelectDialog(context: Context) :
    BaseBottomSheetDialog(context, R.layout.custom_sex) {
    /**
     * Optional; when it is null, a choice simply closes the sheet.
     */
    var onGenderSelectListener: OnGenderSelectListener? = null

    override fun initListeners() {
        findViewById<TextView>(R.id.tvBoy).setOnClickListener {
            dismiss()
            onGenderSelectListener?.onGenderSelect(1, "\u7537")
        }
        findViewById<TextView>(R.id.tvGirl).setOnClickListener {
            dismiss()
            onGenderSelectListener?.onGenderSelect(2, "\u5973")
        }
        findViewById<TextView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
