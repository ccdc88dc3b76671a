/*
 * Opens Alipay's scan-to-pay page for a collection QR code value through an alipays scheme intent.
 * When that launch throws, it falls back to viewing the raw code value as a URI.
 */
package cn.cylatix.move.customer.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object  AliPayUtils {
    /**
     * @param qrcodeUrl 支付宝会话中的收款二维码值
     */
    fun aliPay(context:Context , qrcodeUrl:String){
        try {
            val url = "alipays://platformapi/startapp?saId=10000007&qrcode=$qrcodeUrl"
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ILog.e("====================================支付宝=下载页面==============")
            // An exception thrown in this fallback is not caught and reaches the caller.
            val intent = Intent(Intent.ACTION_VIEW)
            val uri: Uri = Uri.parse(qrcodeUrl)
            intent.data = uri
            // NEW_TASK lets this launch start from a non-Activity Context; the first intent sets
            // no flags.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
