/*
 * Describes an action button by its label, icon resource and numeric type; the factories give the
 * four order actions type codes 1 to 4.
 */
package cn.cylatix.move.customer.bean

import android.text.TextUtils
import cn.cylatix.move.customer.R

class BtnSingleBean(var text: String?, var resid: Int, var type: Int) {
    constructor() : this(null, 0, 0)

    companion object {
        fun getCustomServiceBtn(): BtnSingleBean {
            return BtnSingleBean("联系客服", R.mipmap.gxd_btn_contact_service, 1)
        }

        fun getCancelBtn(): BtnSingleBean {
            return BtnSingleBean("取消订单", R.mipmap.gxd_btn_cancel_order, 2)
        }

        // A null or empty username leaves the plain label; otherwise the name follows after a
        // spaced bar.
        fun getContactCourierBtn(username: String?): BtnSingleBean {
            return BtnSingleBean(
                if (TextUtils.isEmpty(username)) {
                    "联系配送员"
                } else {
                    "联系配送员  |  $username"
                }, R.mipmap.gxd_btn_mack_call, 3
            )
        }

        fun getCopyOrderBtn(): BtnSingleBean {
            return BtnSingleBean("再来一单", R.mipmap.gxd_btn_copy_order, 4)
        }
    }
}
