/*
 * Shows the WeChat Pay row of a payment selector, built on the shared payment view base. A tap on
 * its checkbox image asks the page listener to switch to WxPay unless that method is already
 * current. setPayMethod updates the base state and then marks the image selected only for WxPay.
 * setCheckBoxEnabled swaps the image and turns its click handling on or off.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.PayMethod

class WechatPayItemView : BasePaymentView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.wechat_pay_item_view
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.wechatPayCheckBoxImageView).setOnClickListener {
            // Tapping while WxPay is already the current method is ignored, so the listener hears
            // only real changes.
            if (curPayMethod == PayMethod.WxPay) return@setOnClickListener
            onPaymentPageListener?.onPayMethodChange(PayMethod.WxPay)
        }
    }

    fun setCheckBoxEnabled(enabled: Boolean){
        // When disabled, the image is swapped for the unselected icon and the view stops taking
        // clicks, long clicks and the enabled state, so the click listener above cannot fire.
        findViewById<ImageView>(R.id.wechatPayCheckBoxImageView).setImageResource(if(enabled) R.drawable.selector_icon_pay else R.mipmap.ui_icon_public_un_select)
        findViewById<ImageView>(R.id.wechatPayCheckBoxImageView).isClickable = enabled
        findViewById<ImageView>(R.id.wechatPayCheckBoxImageView).isLongClickable = enabled
        findViewById<ImageView>(R.id.wechatPayCheckBoxImageView).isEnabled = enabled
    }

    override fun setPayMethod(payMethod: PayMethod) {
        super.setPayMethod(payMethod)
        findViewById<ImageView>(R.id.wechatPayCheckBoxImageView).isSelected = payMethod == PayMethod.WxPay
    }
}
