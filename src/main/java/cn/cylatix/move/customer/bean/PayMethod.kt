/*
 * Pairs each numeric payment code with a text identifier; Null uses code 10.
 */
package cn.cylatix.move.customer.bean

//支付类型 1-微信 2-支付宝 3-余额
enum class PayMethod(val method: Int, var methodText: String) {
    WxPay(1, "ADAPAY_WX_LITE"), Alipay(2, "ADAPAY_ALIPAY"), BalancePay(3, "balance"), Null(
        10, "Empty_Method"
    );
}
