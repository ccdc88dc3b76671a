/*
 * Two independently overridable empty callbacks: onResult receives a list of AMap input Tip
 * objects, and onPioSearchResult receives a single resolved LocalAddressInfo.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.order.address.LocalAddressInfo
import com.amap.api.services.help.Tip

/**
 * 地址搜索结果监听器
 */

open class OnAddressSearchResultListener {
    open fun onResult(list: List<Tip>) {}
    open fun onPioSearchResult(localAddressInfo: LocalAddressInfo) {}
}
