/*
 * Callback that hands a list of CakeAttrResp to onAttrsChecked.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.CakeAttrResp

open class OnNeedsAttrsCheckListener {
    open fun onAttrsChecked(attrResps: List<CakeAttrResp>) {}
}
