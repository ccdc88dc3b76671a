/*
 * A rounded, shadowed container. The XML constructor reads the corner radius, background colour,
 * shadow colour and shadow radius. initViews then pads the layout and installs a ShadowDrawable
 * built from those values. Without XML all four fields stay 0.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.ShadowDrawable

/**
 * 带阴影布局
 */
class ShadowView : BaseKotlinRelativeLayout {

    private var radius = 0
    private var bgColor = 0
    private var shadowColor = 0
    private var shadowRadius = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.shadow_view)
        // Both radii are plain integers in dp, with defaults of 8 and 4, and initViews converts
        // them to pixels with dip2px.
        radius = a.getInt(1, 8)
        bgColor = a.getColor(0, Color.parseColor("#FFFFFF"))
        shadowColor =
            a.getColor(2, Color.parseColor("#14000000"))
        shadowRadius = a.getInt(3, 4)
        a.recycle()

         ILog.e("http_message==================radius: $radius  shadowRadius: $shadowRadius")

        init()
    }


    override fun initViews() {
        val shadowRadiusPadding = DeviceInfoHelper.dip2px(context, shadowRadius.toFloat())
        // Every side is padded by the same pixel width that is passed to ShadowDrawable as the
        // shadow radius.
        setPadding(shadowRadiusPadding, shadowRadiusPadding, shadowRadiusPadding, shadowRadiusPadding)
        ShadowDrawable.setShadowDrawable(
            this, bgColor, DeviceInfoHelper.dip2px(context, radius.toFloat()), shadowColor,
            DeviceInfoHelper.dip2px(context, shadowRadius.toFloat()), 0, 0
        )
    }
}
