/*
 * Carries three mutable, nullable string fields as one data class value.
 */
package cn.cylatix.move.customer.bean

data class DongGongPayRaidResult(
        var gh_id: String?,
        var path: String?,
        var pre_order_id: String?
)
