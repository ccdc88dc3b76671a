/*
 * Time-stamp picker callbacks: one for an item tap with its position, one for the final id and
 * time. Both do nothing by default.
 */
package cn.cylatix.move.customer.dialog

import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderTimeStamp

open class OnThirdPlatformAutoOrderTimeStampDialogListener {

    open fun onItemClick(it : ThirdPlatformAutoOrderTimeStamp, position : Int) {

    }

    open fun onResult(id : Int, timeStamp: String?) {

    }
}
