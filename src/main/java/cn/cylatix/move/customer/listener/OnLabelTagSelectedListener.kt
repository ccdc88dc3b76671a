/*
 * Callback that hands the chosen LabelTag list to onLabelTagSelected; it is empty by default.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.LabelTag

/**
 *  选择标签回调
 */
open class OnLabelTagSelectedListener {
    open fun onLabelTagSelected(labelTags: List<LabelTag>) {}

}
