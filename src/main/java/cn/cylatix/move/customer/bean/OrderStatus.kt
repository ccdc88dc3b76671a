/*
 * Maps each order status code string to its display text. Both properties are var, so they can be
 * reassigned at runtime.
 */
package cn.cylatix.move.customer.bean

enum class OrderStatus(var status: String, var text: String) {
    Status_WaitPay("WAIT_PAY", "待支付"),
    Status_WaitTake("WAIT_TAKE", "待接单"),
    Status_WaitPickUp("WAIT_PICKUP", "待取件"),
    Status_Picking("PICKING", "取件中"),
    Status_Distributtion("DISTRIBUTION", "配送中"),
    Status_Completed("RECEIVED", "已完成"),
    Status_Canceled("CANCELED", "已取消"),
    Status_UnderWay("UNDERWAY", "进行中"),
    Status_Refunded("REFUNDED", "已退款")
}
