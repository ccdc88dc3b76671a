/*
 * Supplies convenient_order_adapter_item_view as its layout id to the base class and adds no
 * state, listeners or view setup of its own.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout

class ConvenientOrderAdapterItemView: BaseKotlinRelativeLayout {

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	override fun getLayoutViewId(): Int = R.layout.convenient_order_adapter_item_view

}
