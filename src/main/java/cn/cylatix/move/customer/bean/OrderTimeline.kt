/*
 * Builds a list of labelled order timestamps from an OrderInfo, adding one entry per positive
 * time. The entries come in the fixed order cancel, completion, pickup, picking, take, pay and
 * creation. A null OrderInfo gives an empty list, and zero times are skipped.
 */
package cn.cylatix.move.customer.bean

class OrderTimeline(
    var title: String?,
    var timestamp: Long
) {
    constructor() : this(null, 0L)

    companion object {
        fun getOrderTimelines(orderInfo: OrderInfo?): List<OrderTimeline> {
            if (null == orderInfo) {
                return emptyList()
            }
            val orderCreationType = orderInfo.orderCreationType
            val timeCreateOrder = orderInfo.timeCreateOrder
            val timePay = orderInfo.timePay
            val timeTake = orderInfo.timeTake
            val timePicking = orderInfo.timePicking
            val timePickup = orderInfo.timePickup
            val timeDistribution = orderInfo.timeDistribution
            val timeCompleted = orderInfo.timeComplete
            val timeCanceled = orderInfo.timeCancel
            var items = mutableListOf<OrderTimeline>()
            // The cancel label depends on payment: timePay of 0 gives 未支付取消时间, and any other value
            // gives 取消时间.
            if (timeCanceled > 0) {
                items.add(
                    OrderTimeline(
                        if (timePay == 0L) "未支付取消时间" else "取消时间",
                        timeCanceled
                    )
                )
            }
            if (timeCompleted > 0) {
                items.add(OrderTimeline("完成时间", timeCompleted))
            }
            if (timePickup > 0) {
                // Help buy orders label the pickup time 购买时间 and the picking time 到店时间; every
                // other type uses 取件时间 and 就位时间.
                if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                    items.add(OrderTimeline("购买时间", timePickup))
                } else {
                    items.add(OrderTimeline("取件时间", timePickup))
                }
            }
            if (timePicking > 0) {
                if (orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                    items.add(OrderTimeline("到店时间", timePicking))
                } else {
                    items.add(OrderTimeline("就位时间", timePicking))
                }
            }

            if (timeTake > 0) {
                items.add(OrderTimeline("接单时间", timeTake))
            }
            if (timePay > 0) {
                items.add(OrderTimeline("支付时间", timePay))
            }
            if (timeCreateOrder > 0) {
                items.add(OrderTimeline("创建时间", timeCreateOrder))
            }

            return items
        }
    }
}
