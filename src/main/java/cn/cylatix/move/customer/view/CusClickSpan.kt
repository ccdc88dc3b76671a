/*
 * A clickable text span that opens WebViewActivity, passing its title and url as the "title" and
 * "url" extras.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.cylatix.move.customer.activity.WebViewActivity

class CusClickSpan(var ctx: Context, var title: String, var url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(ctx, WebViewActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        ctx.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link color and underline first; the two lines after
        // it replace both.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#3E810E")
        // 去掉默认的样式，下划线
        ds.isUnderlineText = false
    }
}
