/*
 * Turns the first-run agreement prompt into styled text in which the two bracketed agreement
 * titles are colored and open pages built from PrefHelper's base URL.
 */
package cn.cylatix.move.customer.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import cn.cylatix.move.customer.view.CusClickSpan

object TextStyleUtils {
    /**第一次询问用户的协议样式化*/
    fun changeFirstTipAgreementSpan(textView: TextView, ctx: Context) {
        val baseUrl = PrefHelper.getBaseUrl()
        // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val protocolHint = StringBuilder()
            .append("请务必审慎阅读并同意")
            .append("《用户协议》")
            .append("和")
            .append("《隐私协议》")
            .append(",请点击“同意”并开始接受我们的服务")
        val spanableHint = SpannableStringBuilder(protocolHint)
        val color = ForegroundColorSpan(Color.parseColor("#3E810E"))
        // Offsets 10 to 16 cover the 6 characters of the first bracketed title after the
        // 10-character lead-in; editing any earlier text shifts this range and the 17 to 23 range.
        spanableHint.setSpan(color, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan1 =
            CusClickSpan(ctx, "用户协议", "$baseUrl/h5/#/license/agentCooperation/user/userServiceAgreement")
        spanableHint.setSpan(clickSpan1, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan2 = CusClickSpan(ctx, "隐私协议", "$baseUrl/h5/license/privateAgreement.html")
        // A new ForegroundColorSpan is needed because setting the same span object again would
        // move it off the first title.
        spanableHint.setSpan(ForegroundColorSpan(color.foregroundColor), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableHint.setSpan(clickSpan2, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spanableHint
    }
}
