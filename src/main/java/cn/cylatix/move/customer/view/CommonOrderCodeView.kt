/*
 * Shows the order-code image. On tap, it opens a confirmation dialog asking whether to open WeChat
 * to place the order, and only the right-hand confirm button goes on to
 * PageEnterHelper.toWebChatQrCode.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.utils.PageEnterHelper

class CommonOrderCodeView: BaseKotlinRelativeLayout {

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	override fun getLayoutViewId(): Int = R.layout.common_order_code_view

	override fun initListeners() {
		super.initListeners()
		findViewById<ImageView>(R.id.iv_order_code).setOnClickListener {
			DialogHelper.showCommonPatternDialog(context, "下单码订单需要使用微信下单，是否打开微信？", "取消", "确定", object : OnCommonDialogListener() {
				// Only onRightBtnClick is overridden here, so the left button gets whatever
				// OnCommonDialogListener does by default.
				override fun onRightBtnClick() {
					PageEnterHelper.toWebChatQrCode(context)
				}
			})
		}
	}
}
